/*
 * Runs when a snapshot loads during email confirmation. It builds a one-entry map keyed by the
 * bal_attr string, whose value is read from the snapshot with the iniCoin_table string, and passes
 * it through the chain on confirmEmail.firestore for the key from confirmEmail.auth. The resulting
 * task reports on the main thread, where views can be touched: two success listeners, one of them
 * EmailConfirmedListener, and CreateAccountFailListener on failure.
 */
package app.handlers;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.TaskExecutors;

public class ConfirmEmailBalanceListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    public final ConfirmEmail confirmEmail;
    public final AlertDialog dialog;

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot snapshot) {
        Map<String, Object> data = new HashMap<>();
        data.put(confirmEmail.getResString(R.string.bal_attr), snapshot.b(confirmEmail.getResString(R.string.iniCoin_table)));
        Task<Void> writeTask = confirmEmail.firestore.a(confirmEmail.getResString(R.string.users_coll))
                .i(confirmEmail.auth.a())
                .c(data);
        Executor executor = TaskExecutors.MAIN_THREAD;
        writeTask.addOnSuccessListener(executor, new EmailConfirmedListener(this));
        writeTask.addOnFailureListener(executor, new CreateAccountFailListener(this));
        writeTask.addOnSuccessListener(executor, new DismissOnSuccessListener(this));
    }

    public ConfirmEmailBalanceListener(ConfirmEmail confirmEmail, AlertDialog dialog) {
        this.confirmEmail = confirmEmail;
        this.dialog = dialog;
    }
}
