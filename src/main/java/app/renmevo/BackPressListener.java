/*
 * A click listener that sends a view click to the activity's back-press handling.
 */
package app.renmevo;

import android.view.View;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class BackPressListener implements View.OnClickListener {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }

    public BackPressListener(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
