/*
 * Step under BalanceUpdateCallback: when the previous Task succeeds, its result is ignored and a
 * Task for the camp_coll document of parent.task.taskId is started. CampaignAmountUpdateListener
 * takes that Task's success and ErrorToastDismissListener its failure, both on the main thread.
 */
package app.handlers;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class BudgetCampaignLoadListener implements OnSuccessListener {

    public final BalanceUpdateCallback parent;

    public BudgetCampaignLoadListener(BalanceUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        Task<b.c.c.p.DocumentSnapshot> campaignTask = parent.task.firestore.a(parent.task.getResString(R.string.camp_coll)).i(parent.task.taskId)
                .b();
        campaignTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CampaignAmountUpdateListener(this));
        campaignTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ErrorToastDismissListener(this));
    }

}
