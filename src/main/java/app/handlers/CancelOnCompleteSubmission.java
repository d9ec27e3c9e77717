package app.handlers;

import b.c.a.a.l.OnCompleteListener;
import b.c.a.a.l.Task;
import b.c.c.p.QuerySnapshot;

public class CancelOnCompleteSubmission implements OnCompleteListener<QuerySnapshot> {
    public final InviteLookupListener holder;
    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        holder.dialog.cancel();
    }

    public CancelOnCompleteSubmission(InviteLookupListener inviteLookupListener) {
        this.holder = inviteLookupListener;
    }
}
