package app.handlers;

import android.app.AlertDialog;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

// Parse document
public class AddBalanceListener implements b.c.a.a.l.e_2 {

    // Global variables
    public final MainActivity activity;
    public final int amount;
    public final b.c.c.p.f userDoc;
    public final AlertDialog dialog;

    // Constructor
    public AddBalanceListener(MainActivity act, int amount, b.c.c.p.f uDoc, AlertDialog dialog) {
        this.activity = act;
        this.amount = amount;
        this.userDoc = uDoc;
        this.dialog = dialog;
    }

    // Main onSuccess method
    @Override
    public void d(Object o) {
        b.c.c.p.g task = (b.c.c.p.g) o;
        double balance;
        try {
            balance = task.b(activity.getResString(R.string.bal_attr)) + amount;
            Map<String, Object> mTable = new HashMap<>();
            mTable.put(activity.getResString(R.string.bal_attr), balance);

            // Add balance to current amount and upload to database
            b.c.a.a.l.g<Void> updateTask = userDoc.d(mTable);
            updateTask.d(b.c.a.a.l.i.a, new BalanceUpdatedListener(this, balance));
            updateTask.c(b.c.a.a.l.i.a, new BalanceUpdateFailureListener(this));
            updateTask.b(b.c.a.a.l.i.a, new BalanceUpdateCompleteListener(this));
        } catch (Exception e) {
            activity.showToast(activity.getResString(R.string.err_occurred), 0);
            dialog.cancel();
        }
    }
}
