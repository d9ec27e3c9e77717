package app.handlers;

import android.app.AlertDialog;

import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;

public class InviteLookupListener implements b.c.a.a.l.e_2 {
    public final AlertDialog dialog;
    public final String ownerId;
    public final b.c.c.p.f lookup;
    public final b.c.c.p.b_2 service;
    public final Invite invite;

    public InviteLookupListener(Invite invite, b.c.c.p.b_2 service, String ownerId, b.c.c.p.f lookup, AlertDialog dialog) {
        this.invite = invite;
        this.service = service;
        this.ownerId = ownerId;
        this.lookup = lookup;
        this.dialog = dialog;
    }

    @Override
    public void d(Object o) {
        b.c.c.p.g senderDoc = (b.c.c.p.g) o;

        String refCode = senderDoc.e(invite.getResString(R.string.nick_attr));
        String referee = senderDoc.e(invite.getResString(R.string.referee_attr));
        double balance = senderDoc.b(invite.getResString(R.string.bal_attr));

        if(referee != null || referee != "") {
            b.c.a.a.l.g<b.c.c.p.y> query = service.g(invite.getResString(R.string.nick_attr), ownerId).a();
            b.c.a.a.l.b0<b.c.c.p.y> queryTask = (b.c.a.a.l.b0) query;
            Executor executor = b.c.a.a.l.i.a;

            queryTask.d(executor, new RefereeCheckListener(this, refCode, balance));
            queryTask.c(executor, new ErrorNotifyListener(this));
            queryTask.b(executor, new CancelOnCompleteSubmission(this));
        }
    }
}
