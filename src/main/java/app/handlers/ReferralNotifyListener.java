package app.handlers;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;

// Referral notification listener
public class ReferralNotifyListener implements b.c.a.a.l.e_2 {

    // Global variables
    public final Invite invite;
    public final b.c.c.p.g user;

    // Constructor
    public ReferralNotifyListener(Invite _parent, b.c.c.p.g uDoc) {

        // Define variables
        this.invite = _parent;
        this.user = uDoc;
    }

    // onSuccess
    @Override
    public void d(Object o) {

        // Send the referral notification to the owner of the document
        invite.sendNotification(invite.getResString(R.string.referral_notif), user.c());
    }
}
