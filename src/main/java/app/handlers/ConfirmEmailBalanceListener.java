package app.handlers;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import b.c.a.a.l.b0;
import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class ConfirmEmailBalanceListener implements e_2 {

    public final ConfirmEmail email;
    public final AlertDialog dialog;

    @Override
    public void d(Object o) {
        b.c.c.p.g snapshot = (b.c.c.p.g) o;
        Map<String, Object> data = new HashMap<>();
        data.put(email.getResString(R.string.bal_attr), snapshot.b(email.getResString(R.string.iniCoin_table)));
        b0<Void> writeTask = (b0) email.firestore.a(email.getResString(R.string.users_coll))
                .i(email.auth.a())
                .c(data);
        Executor executor = b.c.a.a.l.i.a;
        writeTask.d(executor, new EmailConfirmedListener(this));
        writeTask.c(executor, new CreateAccountFailListener(this));
        writeTask.d(executor, new DismissOnSuccessListener(this));
    }

    public ConfirmEmailBalanceListener(ConfirmEmail email, AlertDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }
}
