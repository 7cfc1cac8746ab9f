package app.renmevo;

import actions.ViewAction;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class ShowViewCallback extends ViewAction {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void apply() {
        // 0 is View.VISIBLE. This reveals the ad view once this action is applied.
        activity.adView.setVisibility(0);
    }

    public ShowViewCallback(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
