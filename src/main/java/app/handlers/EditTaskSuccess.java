package app.handlers;

import android.app.AlertDialog;

import java.util.concurrent.Executor;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class EditTaskSuccess implements e_2 {
    public final EditTask task;
    public final AlertDialog dialog;

    public EditTaskSuccess(EditTask task, AlertDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    @Override
    public void d(Object result) {
        b.c.c.p.g userSnapshot = (b.c.c.p.g) result;
        String balance = task.formatNumber(userSnapshot.b(task.getResString(R.string.bal_attr)));
        this.task.balanceView.setText(balance);

        b.c.a.a.l.g<b.c.c.p.g> costTask = this.task.firestore.a(this.task.getResString(R.string.def_coll))
                .i(this.task.getResString(R.string.cost_table)).b();
        b.c.a.a.l.b0<b.c.c.p.g> costLoad = (b.c.a.a.l.b0<b.c.c.p.g>) costTask;
        Executor executor = b.c.a.a.l.i.a;
        costLoad.d(executor, new ProgressUpdateSuccess(this));
        costLoad.c(executor, new EditFailureCancel(this));
    }
}
