/*
 * Second step of the referral flow started by InviteLookupListener. It checks the users returned
 * for the entered code. When the code is accepted, it sends the referee and a raised balance
 * through parent.userRef and attaches InviteSuccess, RefcodeFailureHandler and CancelOnComplete to
 * that task. Otherwise it shows an invalid_refcode toast.
 */
package app.handlers;

import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class RefereeCheckListener implements OnSuccessListener<b.c.c.p.QuerySnapshot> {
    public final String refCode;
    public final double balance;
    public final InviteLookupListener parent;

    public RefereeCheckListener(InviteLookupListener inviteLookupListener, String refCode, double balance) {
        parent = inviteLookupListener;
        this.refCode = refCode;
        this.balance = balance;
    }

    @Override
    public void onSuccess(b.c.c.p.QuerySnapshot snapshot) {
        List<b.c.c.p.DocumentSnapshot> candidates = snapshot.k();

        // The code is accepted when at least one user matched and either the entered code is
        // non-empty and differs from refCode, or refCode is null. For example, "ABC" against
        // refCode "XYZ" passes, while "ABC" against "ABC" is refused.
        if(candidates.size() > 0 &&
                (!(parent.referralCode.isEmpty() || parent.referralCode.equals(refCode)) || refCode == null)) {
            HashMap<String, Object> properties = new HashMap<>();

            properties.put(parent.invite.getResString(R.string.referee_attr), parent.referralCode);
            // The stored balance is the passed balance plus invite.referredReward; for example, 10
            // with a reward of 5 is written as 15.
            properties.put(parent.invite.getResString(R.string.bal_attr), balance + parent.invite.referredReward);

            Task<Void> updateTask = parent.userRef.d(properties);
            Executor executor = TaskExecutors.MAIN_THREAD;

            updateTask.addOnSuccessListener(executor, new InviteSuccess(this, candidates));
            updateTask.addOnFailureListener(executor, new RefcodeFailureHandler(this));
            updateTask.addOnCompleteListener(executor, new CancelOnComplete(this));
        } else {
            parent.invite.showToast(parent.invite.getResString(R.string.invalid_refcode), Toast.LENGTH_SHORT);
        }
    }
}
