/*
 * Success callback that starts referral handling on the Invite screen from the senderDoc snapshot.
 * Only when the referee value is null or empty does it build a query on users from the nick_attr
 * key and referralCode. It then attaches RefereeCheckListener, ErrorNotifyListener and
 * InviteLookupCancelOnComplete to that query on the main thread. The fields act as shared state:
 * RefereeCheckListener reads referralCode, invite and userRef through its reference to this
 * object.
 */
package app.handlers;

import android.app.AlertDialog;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;

public class InviteLookupListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final AlertDialog dialog;
    public final String referralCode;
    public final b.c.c.p.DocumentReference userRef;
    public final b.c.c.p.CollectionReference users;
    public final Invite invite;

    public InviteLookupListener(Invite invite, b.c.c.p.CollectionReference users, String referralCode, b.c.c.p.DocumentReference userRef, AlertDialog dialog) {
        this.invite = invite;
        this.users = users;
        this.referralCode = referralCode;
        this.userRef = userRef;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot senderDoc) {

        String refCode = senderDoc.e(invite.getResString(R.string.nick_attr));
        String referee = senderDoc.e(invite.getResString(R.string.referee_attr));
        double balance = senderDoc.b(invite.getResString(R.string.bal_attr));

        // A referee that is already set ends the handling here: no query runs and no listener is
        // attached.
        if(referee == null || referee.isEmpty()) {
            Task<b.c.c.p.QuerySnapshot> queryTask = users.g(invite.getResString(R.string.nick_attr), referralCode).a();
            Executor executor = TaskExecutors.MAIN_THREAD;

            // refCode and balance travel to the next step, which compares the codes and adds the
            // reward to this balance.
            queryTask.addOnSuccessListener(executor, new RefereeCheckListener(this, refCode, balance));
            queryTask.addOnFailureListener(executor, new ErrorNotifyListener(this));
            queryTask.addOnCompleteListener(executor, new InviteLookupCancelOnComplete(this));
        }
    }
}
