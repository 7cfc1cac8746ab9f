package app.renmevo;

import android.view.View;

import actions.ViewAction;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class ShowViewCallback extends ViewAction {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void apply() {
        // This reveals the ad view once this action is applied.
        activity.adView.setVisibility(View.VISIBLE);
    }

    public ShowViewCallback(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
