/*
 * Charges the user's balance for adding units to a task once the user document has loaded. The
 * cost is amount times the task's unit cost. If the balance covers it, the reduced balance is
 * written back and the follow-up listeners receive this callback, so they can reach the task,
 * amount and dialog. Otherwise a toast is shown and the dialog is cancelled.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class BalanceUpdateCallback implements OnSuccessListener<b.c.c.p.DocumentSnapshot>{
    public final EditTask task;
    public final int amount;
    public final AlertDialog dialog;

    public BalanceUpdateCallback(EditTask task, int amount, AlertDialog dialog) {
        this.task=task;
        this.amount=amount;
        this.dialog=dialog;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot userDoc) {


        // For example 10 units at a unit cost of 2.5 give 25.0; a balance of 100 becomes (int)
        // 75.0 = 75 and is saved, while a balance of 20 gives -5 and is refused.
        double totalPrice=amount*task.unitCost;
        //Subtracts totalPrice from user balance and checks if it may be negative
        int newBalance=(int) (userDoc.b(task.getResString(R.string.bal_attr)) - totalPrice);
        if(newBalance>=0) {

            //If it isn't, updates the database
            HashMap<String, Object> balData = new HashMap<>();
            balData.put(task.getResString(R.string.bal_attr), newBalance);

            Task<Void> updateTask=userDoc.d().d(balData);
            Executor executor=TaskExecutors.MAIN_THREAD;
            updateTask.addOnSuccessListener(executor, new BudgetCampaignLoadListener(this));
            updateTask.addOnFailureListener(executor, new ShowErrorListener(this));

        } else {
            //Else, cancels additions to the task
            task.showToast(task.getResString(R.string.insufficient_bal), Toast.LENGTH_SHORT);
            dialog.cancel();
        }
    }



}
