/*
 * Adds the BalanceUpdateCallback's amount, reached through parent.parent, to the campaign's amount
 * attribute and passes the result in a one-entry map to documentSnapshot.d().d. The returned Task
 * reports to SaveSuccessListener or ErrorToastFailureListener, and in either case to
 * DialogDismissCompleteListener.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class CampaignAmountUpdateListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    public final BudgetCampaignLoadListener parent;

    public CampaignAmountUpdateListener(BudgetCampaignLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot documentSnapshot) {
        // The sum is cast to int, which drops any fraction: 10.0 plus 5 stores 15, and by Java's
        // narrowing rule a sum beyond the int range becomes Integer.MAX_VALUE.
        int newQuantity = (int)(documentSnapshot.b(parent.parent.task.getResString(R.string.amount_attr)) + parent.parent.amount);

        Map<String, Object> updatedQuantity = new HashMap<>();
        updatedQuantity.put(parent.parent.task.getResString(R.string.amount_attr), newQuantity);

        Task<Void> saveTask = documentSnapshot.d().d(updatedQuantity);
        saveTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SaveSuccessListener(this));
        saveTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ErrorToastFailureListener(this));
        saveTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new DialogDismissCompleteListener(this));
    }

}
