/*
 * Reads the user's current balance from a fetched document snapshot, adds a fixed amount to it,
 * and sends a one-entry map holding the new total back to the same user document. Three
 * main-thread listeners are attached to that write: one for success, one for failure and one for
 * completion. Each receives this object, so it can reach the activity, the dialog and the new
 * balance. Any exception while reading or building the update shows an error toast and cancels the
 * dialog instead.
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

// Parse document
public class AddBalanceListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    // Global variables
    public final MainActivity activity;
    public final int amount;
    public final b.c.c.p.DocumentReference userDoc;
    public final AlertDialog dialog;

    // Constructor
    public AddBalanceListener(MainActivity act, int amount, b.c.c.p.DocumentReference uDoc, AlertDialog dialog) {
        this.activity = act;
        this.amount = amount;
        this.userDoc = uDoc;
        this.dialog = dialog;
    }

    // Main onSuccess method
    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot userSnapshot) {
        double balance;
        try {
            // The stored value plus the int amount is kept as a double, so a stored 12 plus an
            // amount of 5 gives 17.0.
            balance = userSnapshot.b(activity.getResString(R.string.bal_attr)) + amount;
            Map<String, Object> updatedUser = new HashMap<>();
            updatedUser.put(activity.getResString(R.string.bal_attr), balance);

            // Add balance to current amount and upload to database
            Task<Void> updateTask = userDoc.d(updatedUser);
            // The reward listener gets the computed balance, not a value re-read from the
            // database.
            updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CoinsRewardListener(this, balance));
            updateTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new RecordCoinsFailListener(this));
            // The completion listener runs after either success or failure.
            updateTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new CloseDialogOnCompleteListener(this));
        } catch (Exception e) {
            // This branch is reached only when no write was started, so no listener is attached to
            // cancel the dialog here.
            activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            dialog.cancel();
        }
    }
}
