/*
 * Failure handler for EditTask that shows the generic short error toast, then cancels the supplied
 * dialog. The exception's details are ignored.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class TaskErrorFailure implements OnFailureListener {
    public final EditTask task;
    public final AlertDialog dialog;

    public TaskErrorFailure(EditTask editTask, AlertDialog alertDialog) {
        this.task = editTask;
        this.dialog = alertDialog;
    }

    @Override
    public void onFailure(Exception e) {
        // Unlike EditFailureCancel, the screen and the dialog come straight from the constructor,
        // not through an EditTaskSuccess holder.
        task.showToast(task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        dialog.cancel();
    }
}
