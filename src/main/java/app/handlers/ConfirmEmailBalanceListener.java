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

    public final ConfirmEmail email;
    public final AlertDialog dialog;

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot snapshot) {
        Map<String, Object> data = new HashMap<>();
        data.put(email.getResString(R.string.bal_attr), snapshot.b(email.getResString(R.string.iniCoin_table)));
        Task<Void> writeTask = email.firestore.a(email.getResString(R.string.users_coll))
                .i(email.auth.a())
                .c(data);
        Executor executor = TaskExecutors.MAIN_THREAD;
        writeTask.addOnSuccessListener(executor, new EmailConfirmedListener(this));
        writeTask.addOnFailureListener(executor, new CreateAccountFailListener(this));
        writeTask.addOnSuccessListener(executor, new DismissOnSuccessListener(this));
    }

    public ConfirmEmailBalanceListener(ConfirmEmail email, AlertDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }
}
