package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

public class BalanceUpdateSuccess implements OnSuccessListener<Void> {
    public final RewardCreditSuccess parent;
    @Override
    public void onSuccess(Void x) {
        parent.parentSubmissions.submissions.sendNotification(parent.parentSubmissions.nickname, parent.parentSubmissions.userId);
    }

    public BalanceUpdateSuccess(RewardCreditSuccess balanceCheckSuccess2) {
        this.parent = balanceCheckSuccess2;
    }
}
