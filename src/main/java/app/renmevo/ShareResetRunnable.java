/*
 * Posted two seconds after a share to restore the share button's label and enable it again.
 */
package app.renmevo;

import com.sylenia.animateddrawings.MainActivity;
import com.sylenia.animateddrawings.R;

public final class ShareResetRunnable implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        activity.shareButton.setText(activity.getText(R.string.btn_share));
        activity.shareButton.setEnabled(true);
    }

    public ShareResetRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
