/*
 * A click listener that dismisses the dialog and then finishes the activity. Dismissing first
 * closes the dialog before the activity goes away.
 */
package app.renmevo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

public final class ExitDialogListener implements View.OnClickListener {

    public final AnimatedDrawingsActivity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }

    public ExitDialogListener(AnimatedDrawingsActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
