/*
 * A click listener that dismisses the dialog it holds.
 */
package app.renmevo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    public DismissDialogListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
