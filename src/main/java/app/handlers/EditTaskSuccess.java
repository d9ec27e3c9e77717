/*
 * Continues the loading chain of the EditTask screen. It formats the balance from the user
 * snapshot into balanceView. It then builds a second task from the def_coll and cost_table names,
 * whose outcome goes to CostLoadSuccess or EditFailureCancel on the main thread. The dialog is not
 * closed here; it stays in this object for those listeners, which receive this.
 */
package app.handlers;

import android.app.AlertDialog;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class EditTaskSuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final EditTask task;
    public final AlertDialog dialog;

    public EditTaskSuccess(EditTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot userSnapshot) {
        String balance = task.formatNumber(userSnapshot.b(task.getResString(R.string.bal_attr)));
        this.task.balanceView.setText(balance);

        // This second task starts only after the balance is shown, so the steps before the cost
        // step are already on screen.
        Task<b.c.c.p.DocumentSnapshot> costTask = this.task.firestore.a(this.task.getResString(R.string.def_coll))
                .i(this.task.getResString(R.string.cost_table)).b();
        Executor executor = TaskExecutors.MAIN_THREAD;
        costTask.addOnSuccessListener(executor, new CostLoadSuccess(this));
        costTask.addOnFailureListener(executor, new EditFailureCancel(this));
    }
}
