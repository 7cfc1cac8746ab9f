package app.renmevo;

import android.view.View;

import actions.ViewAction;

import com.sylenia.animateddrawings.MainActivity;

public final class ShowButtonCallback extends ViewAction {

    public final MainActivity activity;


    @Override
    public final void apply() {
        // This shows MainActivity's ad view when the action is applied.
        activity.adView.setVisibility(View.VISIBLE);
    }

    public ShowButtonCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
