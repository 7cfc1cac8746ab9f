/*
 * A click listener for the refresh confirmation. It dismisses the dialog, shows the interstitial
 * if one is loaded, and then recreates the activity.
 */
package app.renmevo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class RefreshConfirmListener implements View.OnClickListener {

    public final AnimatedDrawingsActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        }
        activity.recreate();
    }

    public RefreshConfirmListener(AnimatedDrawingsActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
