/*
 * A click listener that disables the share button and shows a loading label, then opens a share
 * chooser with a plain-text subject and body. It restores the button after two seconds with
 * ShareResetRunnable.
 */
package app.renmevo;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sylenia.animateddrawings.MainActivity;
import com.sylenia.animateddrawings.R;

public final class ShareClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.shareButton.setEnabled(false);
        activity.shareButton.setText(R.string.loading);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String subject = activity.getString(R.string.share_subject);
        String body = activity.getString(R.string.share_body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_intent)));
        // A Handler made without a Looper uses the current thread's Looper, which here is the UI
        // thread that delivered the click. The reset therefore runs on the UI thread.
        new Handler().postDelayed(new ShareResetRunnable(activity), 2000L);
    }

    public ShareClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
