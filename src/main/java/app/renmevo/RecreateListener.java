/*
 * A click listener that recreates the activity.
 */
package app.renmevo;

import android.view.View;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class RecreateListener implements View.OnClickListener {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void onClick(View v) {
        activity.recreate();
    }

    public RecreateListener(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
