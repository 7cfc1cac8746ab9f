/*
 * On click, logs the current file count and shows a confirmation dialog reused from the quiz
 * layout, with its title and buttons relabelled for a page refresh. Cancel only dismisses the
 * dialog. Refresh hands off to RefreshConfirmListener.
 */
package app.renmevo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;
import com.sylenia.animateddrawings.R;

public final class RefreshClickListener implements View.OnClickListener {

    public final AnimatedDrawingsActivity activity;

    @Override
    public final void onClick(View view) {
        AnimatedDrawingsActivity.logMessage("Refresh Count: " + AnimatedDrawingsActivity.fileCount);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // A null parent is passed because the view's parent is the dialog that the builder
        // creates.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_quiz_confirmation, null);
        builder.setView(dialogView);
        TextView title = dialogView.findViewById(R.id.dialog_title);
        Button cancelButton = dialogView.findViewById(R.id.dialog_cancel_btn);
        Button refreshButton = dialogView.findViewById(R.id.dialog_leave_button);
        refreshButton.setText(R.string.btn_refresh);
        cancelButton.setText(R.string.btn_cancel);
        title.setText(R.string.refresh_page);
        // The dialog is created before the listeners are attached, because both listeners need a
        // reference to it.
        AlertDialog dialog = builder.create();
        cancelButton.setOnClickListener(new DismissDialogListener(dialog));
        refreshButton.setOnClickListener(new RefreshConfirmListener(activity, dialog));
        dialog.show();
    }

    public RefreshClickListener(AnimatedDrawingsActivity activity) {
        super();
        this.activity = activity;
    }
}
