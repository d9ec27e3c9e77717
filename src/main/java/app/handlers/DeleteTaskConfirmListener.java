/*
 * Runs when the user confirms a task deletion in EditTask. It shows a waiting dialog, then queries
 * the submissions collection with the task id attribute name and task.taskId. On success,
 * DeleteSubmissionsListener receives the collection reference and the dialog. On failure,
 * RemoveFailureListener receives the dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import b.c.c.p.CollectionReference;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class DeleteTaskConfirmListener implements DialogInterface.OnClickListener {
    public final EditTask task;

    public DeleteTaskConfirmListener(final EditTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This method never closes the dialog itself; only the two listeners below receive it.
        AlertDialog removeDialog = task.showWaitingDialog(
                task.getResString(R.string.deleting_task)
        );
        CollectionReference submissions = task.firestore.collection(
                task.getResString(R.string.subm_coll)
        );
        submissions.g(
                task.getResString(R.string.task_id_attr), task.taskId
        )
                .get()
                .addOnSuccessListener(
                        new DeleteSubmissionsListener(
                                task, submissions, removeDialog)
                )
                .addOnFailureListener(
                        new RemoveFailureListener(
                                task, removeDialog
                        )
                );
    }
}
