/*
 * Rewards the referrer once a referral code has been checked. The first element of list is taken
 * as the referrer's snapshot, and reward is added to its balance. The new balance goes into a task
 * built for that document's users_coll entry.
 */
package app.handlers;

import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class InviteSuccess implements OnSuccessListener {
    public final RefereeCheckListener parent;
    public final List list;

    public InviteSuccess(RefereeCheckListener parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void onSuccess(Object result) {
        Invite invite = parent.parent.invite;
        // Precondition: list holds at least one element and its first is a DocumentSnapshot.
        // Otherwise get(0) or the cast throws.
        b.c.c.p.DocumentSnapshot referrerDoc = (b.c.c.p.DocumentSnapshot) list.get(0);

        // Worked example: a stored balance of 50 and a reward of 10 give 60.
        double balance = referrerDoc.b(invite.getResString(R.string.bal_attr)) + invite.reward;

        HashMap<String, Object> balMap = new HashMap<>();
        balMap.put(invite.getResString(R.string.bal_attr), balance);

        Task<Void> updateTask = invite.firestore.a(invite.getResString(R.string.users_coll)).i(referrerDoc.c()).d(balMap);
        // Only a success listener is attached. The toast and the locking below run at once,
        // without waiting for this task.
        updateTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReferralNotifyListener(invite, referrerDoc));


        parent.parent.invite.showToast(parent.parent.invite.getResString(R.string.refcode_accepted), Toast.LENGTH_SHORT);

        // Locks the code input and the button so a second code cannot be entered on this screen.
        parent.parent.invite.referCodeInput.setFocusable(false);
        parent.parent.invite.referCodeInput.setFocusableInTouchMode(false);
        parent.parent.invite.useCodeButton.setClickable(false);
    }
}
