/*
 * Sends a notification once a balance update succeeds, reading the submissions object, message and
 * user id two levels up through the RewardCreditSuccess parent chain.
 */
package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

public class BalanceUpdateSuccess implements OnSuccessListener<Void> {
    public final RewardCreditSuccess parent;
    @Override
    public void onSuccess(Void x) {
        parent.parent.submissions.sendNotification(parent.parent.message, parent.parent.userId);
    }

    public BalanceUpdateSuccess(RewardCreditSuccess parent) {
        this.parent = parent;
    }
}
