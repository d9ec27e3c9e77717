/*
 * On a failed update in EditTask, closes the waiting dialog and shows the update-failed toast.
 * Unlike the success path, it stays on the screen instead of calling onBackPressed.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class EditTaskErrorListener implements OnFailureListener {
    public final EditTask task;
    public final AlertDialog dialog;
    public EditTaskErrorListener (
            final EditTask task, final AlertDialog dialog
    ) {
        this.task   = task;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        dialog.cancel();
        task.showToast(task.getResString(R.string.update_failed), Toast.LENGTH_SHORT);
    }
}
