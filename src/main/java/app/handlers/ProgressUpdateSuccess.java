package app.handlers;

import android.widget.Toast;

import java.util.concurrent.Executor;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.R;

public class ProgressUpdateSuccess implements e_2 {
    public final EditTaskSuccess parent;

    public ProgressUpdateSuccess(EditTaskSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void d(Object result) {
        b.c.c.p.g costSnapshot = (b.c.c.p.g) result;
        double coinsValue = 0;

        try {
            this.parent.task.pendingStatus = this.parent.task.getCostValue(this.parent.task.collectCosts(costSnapshot), this.parent.task.action);
            coinsValue = this.parent.task.amount * this.parent.task.pendingStatus;
        } catch (Exception e) {
            parent.task.showToast(parent.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            parent.task.onBackPressed();
        }

        String formatted = this.parent.task.formatNumber(coinsValue);
        if(formatted.contains("."))
            formatted = "2147483647...";

        this.parent.task.coinsView.setText(formatted);

        b.c.a.a.l.g<b.c.c.p.g> campaignTask = parent.task.firestore.a(parent.task.getResString(R.string.camp_coll))
                .i(parent.task.taskTitle).b();
        b.c.a.a.l.b0<b.c.c.p.g> campaignLoad = (b.c.a.a.l.b0<b.c.c.p.g>) campaignTask;
        Executor executor = b.c.a.a.l.i.a;
        campaignLoad.d(executor, new BalanceCheckSuccess(this));
        campaignLoad.c(executor, new ErrorToastListener(this));
        campaignLoad.b(executor, new CancelOnCompleteTask(this));
    }
}
