package app.renmevo;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

/**
 * Closes the dialog it was built with. It has no other effect on the activity.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    @Override
    public final void onClick(View v) {
        int count = AnimatedDrawingsActivity.fileCount;
        dialog.dismiss();
    }

    public DismissDialogListener(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
