package app.handlers;

import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.R;

public class RefereeCheckListener implements b.c.a.a.l.e_2 {
    public final String refCode;
    public final double balance;
    public final InviteLookupListener parent;

    public RefereeCheckListener(InviteLookupListener inviteLookupListener, String s, double d) {
        parent = inviteLookupListener;
        refCode = s;
        balance = d;
    }

    @Override
    public void d(Object o) {
        List<b.c.c.p.g> candidates = ((b.c.c.p.y) o).k();

        if(candidates.size() > 0 &&
                (!(parent.ownerId.isEmpty() || parent.ownerId.equals(refCode)) || refCode == null)) {
            HashMap<String, Object> properties = new HashMap<>();

            properties.put(parent.invite.getResString(R.string.referee_attr), parent.ownerId);
            properties.put(parent.invite.getResString(R.string.bal_attr), balance + parent.invite.balance);

            b.c.a.a.l.g<Void> update = parent.lookup.d(properties);
            b.c.a.a.l.b0<Void> updateTask = (b.c.a.a.l.b0) update;
            Executor executor = b.c.a.a.l.i.a;

            updateTask.d(executor, new InviteSuccess(this, candidates));
            updateTask.c(executor, new RefcodeFailureHandler(this));
            updateTask.b(executor, new CancelOnComplete(this));
        } else {
            parent.invite.showToast(parent.invite.getResString(R.string.invalid_refcode), Toast.LENGTH_SHORT);
        }
    }
}
