package app.handlers;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

// Referral notification listener
public class ReferralNotifyListener implements OnSuccessListener {

    // Global variables
    public final Invite invite;
    /**
     * Captured when the listener is built. The notification uses this snapshot, not the result
     * passed to onSuccess.
     */
    public final b.c.c.p.DocumentSnapshot user;

    // Constructor
    public ReferralNotifyListener(Invite invite, b.c.c.p.DocumentSnapshot user) {

        // Define variables
        this.invite = invite;
        this.user = user;
    }

    // onSuccess
    @Override
    public void onSuccess(Object o) {

        // Send the referral notification to the owner of the document
        invite.sendNotification(invite.getResString(R.string.referral_notif), user.c());
    }
}
