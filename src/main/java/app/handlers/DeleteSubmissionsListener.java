/*
 * Removal step for a campaign under EditTask. For each submission document in the query result, it
 * calls a on the matching reference in the submissions collection. It then starts a Task on the
 * campaign's camp_coll document, which reports to RemoveSuccessListener or
 * RemoveTaskFailureListener.
 */
package app.handlers;

import android.app.AlertDialog;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class DeleteSubmissionsListener implements OnSuccessListener<b.c.c.p.QuerySnapshot>{

    public final EditTask task;
    public final b.c.c.p.CollectionReference submissions;
    public final AlertDialog dialog;

    public DeleteSubmissionsListener(EditTask task, b.c.c.p.CollectionReference submissions, AlertDialog dialog) {
        this.task=task;
        this.submissions=submissions;
        this.dialog=dialog;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot snapshot) {

        //Removes all associated data to the campaign from the database


        for (b.c.c.p.DocumentSnapshot sub : snapshot.k()) {

            // The Tasks from these per-submission calls are not kept, so the campaign step below
            // starts without waiting for them.
            submissions.i(sub.c()).a();

        }

        Task<Void> removeTask = task.firestore.a(task.getResString(R.string.camp_coll))
                .i(task.taskId)
                .a();
        Executor executor = TaskExecutors.MAIN_THREAD;
        removeTask.addOnSuccessListener(executor, new RemoveSuccessListener(this));
        removeTask.addOnFailureListener(executor, new RemoveTaskFailureListener(this));
    }

}
