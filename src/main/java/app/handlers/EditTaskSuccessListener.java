/*
 * After a successful save in EditTask, closes the waiting dialog, shows the changes-saved toast
 * and leaves the screen through onBackPressed.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class EditTaskSuccessListener implements OnSuccessListener {
    public final EditTask task;
    public final AlertDialog dialog;
    public EditTaskSuccessListener (
            final EditTask task, final AlertDialog dialog
    ) {
        this.task   = task;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        dialog.cancel();
        task.showToast(task.getResString(R.string.changes_saved), Toast.LENGTH_SHORT);
        // The toast is shown before going back, so it stays visible after the screen closes.
        task.onBackPressed();
    }
}
