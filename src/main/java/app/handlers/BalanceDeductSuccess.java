/*
 * Charges a user for a new campaign and, when the money is there, moves on to creating it. The
 * cost is the campaign's unitCost times the parent's count, taken from the balance held in
 * userDoc. A result of zero or more is written back through userRef, and the returned task is
 * chained to CampaignSubmitSuccess or ErrorDetailFailure. Otherwise the parent's dialog is closed
 * and an insufficient-balance toast is shown.
 */
package app.handlers;

import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class BalanceDeductSuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final CampaignNameCheckSuccess parent;
    public final b.c.c.p.DocumentReference userRef;

    public BalanceDeductSuccess(CampaignNameCheckSuccess parent, b.c.c.p.DocumentReference userRef) {
        this.parent = parent;
        this.userRef = userRef;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot userDoc) {
        double balance = userDoc.b(parent.campaign.getResString(R.string.bal_attr));
        // Worked example: a balance of 100 with unitCost 2 and count 30 leaves 40 and passes. A
        // count of 60 leaves -20 and goes to the else branch.
        double deducted = balance - (parent.campaign.unitCost * parent.count);

        // Zero is accepted, so a user may spend the entire balance on one campaign.
        if (deducted >= 0) {
            HashMap<String, Object> balMap = new HashMap<>();
            balMap.put(parent.campaign.getResString(R.string.bal_attr), deducted);
            Task<Void> update = userRef.d(balMap);
            // Both listeners run on the main thread because the later steps read and change views.
            Executor executor = TaskExecutors.MAIN_THREAD;
            update.addOnSuccessListener(executor, new CampaignSubmitSuccess(this));
            update.addOnFailureListener(executor, new ErrorDetailFailure(this));
        } else {
            parent.dialog.cancel();
            parent.campaign.showToast(parent.campaign.getResString(R.string.insufficient_bal),
                    Toast.LENGTH_SHORT);
        }
    }
}
