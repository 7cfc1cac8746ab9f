package app.renmevo;

import actions.ViewAction;

import com.sylenia.animateddrawings.MainActivity;

public final class ShowButtonCallback extends ViewAction {

    public final MainActivity activity;


    @Override
    public final void apply() {
        // 0 is View.VISIBLE. This shows MainActivity's ad view when the action is applied.
        activity.adView.setVisibility(0);
    }

    public ShowButtonCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
