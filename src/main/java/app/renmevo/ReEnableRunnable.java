/*
 * Posted after a delay to restore the analyzer button's label and re-enable the view that was
 * disabled on click.
 */
package app.renmevo;

import android.view.View;

import com.sylenia.animateddrawings.MainActivity;
import com.sylenia.animateddrawings.R;

public final class ReEnableRunnable implements Runnable {

    public final MainActivity activity;
    public final View view;

    @Override
    public final void run() {
        activity.aiAnalyzerButton.setText(activity.getText(R.string.start_ai_analyzer));
        view.setEnabled(true);
    }

    public ReEnableRunnable(MainActivity activity, View view) {
        super();
        this.activity = activity;
        this.view = view;
    }
}
