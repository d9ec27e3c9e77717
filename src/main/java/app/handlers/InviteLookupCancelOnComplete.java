/*
 * Completion handler for the invite query; it cancels the InviteLookupListener's dialog once the
 * QuerySnapshot Task ends, whether the query succeeded or failed.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import b.c.c.p.QuerySnapshot;

public class InviteLookupCancelOnComplete implements OnCompleteListener<QuerySnapshot> {
    public final InviteLookupListener holder;
    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        holder.dialog.cancel();
    }

    public InviteLookupCancelOnComplete(InviteLookupListener inviteLookupListener) {
        this.holder = inviteLookupListener;
    }
}
