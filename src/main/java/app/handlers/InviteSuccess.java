package app.handlers;

import android.widget.Toast;

import java.util.HashMap;
import java.util.List;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;

public class InviteSuccess implements e_2 {
    public final RefereeCheckListener parent;
    public final List list;

    public InviteSuccess(RefereeCheckListener parent, List list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void d(Object result) {
        Invite invite = parent.parent.invite;
        b.c.c.p.g refq = (b.c.c.p.g) list.get(0);

        double balance = refq.b(invite.getResString(R.string.bal_attr)) + invite.reward;

        HashMap<String, Object> balMap = new HashMap<>();
        balMap.put(invite.getResString(R.string.bal_attr), balance);

        b.c.a.a.l.g<Void> updateTask = invite.firestore.a(invite.getResString(R.string.users_coll)).i(refq.c()).d(balMap);
        b.c.a.a.l.b0<Void> update = (b.c.a.a.l.b0<Void>) updateTask;
        update.d(b.c.a.a.l.i.a, new ReferralNotifyListener(invite, refq));


        parent.parent.invite.showToast(parent.parent.invite.getResString(R.string.refcode_accepted), Toast.LENGTH_SHORT);

        parent.parent.invite.referCodeInput.setFocusable(false);
        parent.parent.invite.referCodeInput.setFocusableInTouchMode(false);
        parent.parent.invite.useCodeButton.setClickable(false);
    }
}
