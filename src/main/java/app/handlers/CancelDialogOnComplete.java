/*
 * Runs when the task it is attached to completes, on success or failure, and cancels the dialog
 * held by the given InviteLoadListener so the waiting feedback closes on both outcomes.
 */
package app.handlers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class CancelDialogOnComplete implements OnCompleteListener<b.c.c.p.DocumentSnapshot> {

    public final InviteLoadListener listener;

    public CancelDialogOnComplete(InviteLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onComplete(Task<b.c.c.p.DocumentSnapshot> task) {
        listener.dialog.cancel();
    }
}
