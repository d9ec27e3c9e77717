/*
 * Runs after a user document snapshot is read: it adds amount to what doc.b returns for the
 * bal_attr name and sends the total back as a one-key map through doc.d().d. The write's success,
 * failure and completion listeners all run on the main thread. Any exception thrown while building
 * the update shows the err_occurred toast and cancels the waiting dialog. A failure of the write
 * task itself goes to ShowErrorFailure, not to this catch.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

// Adds the coins of a bought package to the balance in the user's document
public class PurchaseHolder implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    public final MainActivity activity;
    public final double amount;
    public final AlertDialog dialog;

    public PurchaseHolder(MainActivity activity, double amount, AlertDialog dialog) {
        this.activity = activity;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot doc) {
        try {
            // Example: a stored 120 and an amount of 50 give 170, and the map holds that total,
            // not the 50 added.
            double balance = doc.b(activity.getResString(R.string.bal_attr)) + amount;
            Map<String, Object> updates = new HashMap<>();
            updates.put(activity.getResString(R.string.bal_attr), balance);

            Task<Void> updateTask = doc.d().d(updates);
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PurchaseSuccess(this, balance));
            updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ShowErrorFailure(this));
            updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new CancelTaskOnComplete(this));
        } catch (Exception e) {
            activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            dialog.cancel();
        }
    }
}
