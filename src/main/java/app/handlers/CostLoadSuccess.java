/*
 * Middle step of opening a campaign for editing. From the cost document it derives the unit cost
 * for the task's action and shows the total coin value. It then starts a Task for the camp_coll
 * document, whose listeners set the status view, report errors and cancel the dialog.
 */
package app.handlers;

import android.widget.Toast;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class CostLoadSuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final EditTaskSuccess parent;

    public CostLoadSuccess(EditTaskSuccess parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot costSnapshot) {
        double coinsValue = 0;

        try {
            // Any exception while collecting or choosing the cost ends the flow with an error
            // toast and a back press, so no campaign Task is started.
            this.parent.task.unitCost = this.parent.task.getCostValue(this.parent.task.collectCosts(costSnapshot), this.parent.task.action);
            // For example, an amount of 20 at a unit cost of 3 gives 60 coins.
            coinsValue = this.parent.task.amount * this.parent.task.unitCost;
        } catch (Exception e) {
            parent.task.showToast(parent.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
            parent.task.onBackPressed();
            return;
        }

        String formatted = this.parent.task.formatNumber(coinsValue);
        if(formatted.contains("."))
            formatted = "2147483647...";

        this.parent.task.coinsView.setText(formatted);

        Task<b.c.c.p.DocumentSnapshot> campaignTask = parent.task.firestore.a(parent.task.getResString(R.string.camp_coll))
                .i(parent.task.taskId).b();
        Executor executor = TaskExecutors.MAIN_THREAD;
        campaignTask.addOnSuccessListener(executor, new CampaignStatusSuccess(this));
        campaignTask.addOnFailureListener(executor, new ErrorToastListener(this));
        campaignTask.addOnCompleteListener(executor, new CampaignStatusCancelOnComplete(this));
    }
}
