/*
 * A click listener that disables the clicked view, sets a loading label and opens
 * AnimatedDrawingsActivity. ReEnableRunnable is posted to restore the button after 2000 ms, which
 * blocks repeat launches during that time.
 */
package app.renmevo;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;
import com.sylenia.animateddrawings.MainActivity;
import com.sylenia.animateddrawings.R;

public final class StartAnalyzerClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        view.setEnabled(false);
        activity.aiAnalyzerButton.setText(R.string.loading);
        activity.startActivity(new Intent(activity, AnimatedDrawingsActivity.class));
        new Handler().postDelayed(new ReEnableRunnable(activity, view), 2000L);
    }

    public StartAnalyzerClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
