/*
 * Confirms a task update from an edit dialog and opens a waiting dialog first. When the task's
 * unitCost is positive, it hands the task built from task.firestore, the users_coll string and
 * task.auth to BalanceUpdateCallback on success or DismissOnFailureListener on failure, both on
 * the main thread. With a unitCost of zero or less, it shows an error toast and cancels the
 * waiting dialog itself.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.TaskExecutors;

public class UpdateTaskConfirmListener implements DialogInterface.OnClickListener {

    public final EditTask task;
    public final int position;
    public final AlertDialog dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog waitingDialog = task.showWaitingDialog(task.getResString(R.string.updating_task));

        if( task.unitCost > 0 ) {
            Task<b.c.c.p.DocumentSnapshot> balanceTask = task.firestore.a(task.getResString(R.string.users_coll)).i(task.auth.a()).b();
            Executor executor = TaskExecutors.MAIN_THREAD;
            balanceTask.addOnSuccessListener(executor, new BalanceUpdateCallback(task, position, waitingDialog));
            balanceTask.addOnFailureListener(executor, new DismissOnFailureListener(task, waitingDialog));
        } else {
            // No unit cost was found, so nothing is updated
            task.showToast(task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            waitingDialog.cancel();
        }
        // "this." is needed because the dialog parameter shadows the field. The stored dialog is
        // cancelled on both branches, just after the waiting dialog opens.
        this.dialog.cancel();
    }

    public UpdateTaskConfirmListener(EditTask task, int position, AlertDialog dialog){
        this.task = task;
        this.position = position;
        this.dialog = dialog;
    }
}
