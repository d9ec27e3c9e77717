/*
 * Second step of crediting a reward: with the user snapshot just read, it adds amount to the value
 * stored under bal_attr. It writes the sum through the same userRef the read came from, then hands
 * on to BalanceUpdateSuccess on the main thread.
 */
package app.handlers;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import b.c.c.p.DocumentReference;
import b.c.c.p.DocumentSnapshot;

import valnotia.social.traffic.exchange.R;

public class RewardCreditSuccess implements OnSuccessListener<DocumentSnapshot> {
    public final RewardsLookupSuccess parent;
    public final int amount;
    public final DocumentReference userRef;
    @Override
    public void onSuccess(DocumentSnapshot doc) {
        double prevBalance = doc.b(parent.submissions.getResString(R.string.bal_attr));
        // amount is an int widened to double, so a balance of 120.5 plus 3 gives 123.5.
        double newBalance = prevBalance + amount;

        Map<String, Object> updatedUser = new HashMap<>();
        updatedUser.put(parent.submissions.getResString(R.string.bal_attr), newBalance);

        userRef.d(updatedUser).addOnSuccessListener(TaskExecutors.MAIN_THREAD, new BalanceUpdateSuccess(this));
    }

    public RewardCreditSuccess(RewardsLookupSuccess parent, int amount, DocumentReference userRef) {
        this.parent = parent;
        this.amount = amount;
        this.userRef = userRef;
    }
}
