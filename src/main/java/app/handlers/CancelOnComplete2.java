package app.handlers;

import b.c.a.a.l.OnCompleteListener;
import b.c.a.a.l.Task;

public class CancelOnComplete2  implements OnCompleteListener<Void> {
    public final AcceptSubmissionsSuccessListener holder;
    @Override
    public void onComplete(Task<Void> task) {
        holder.dialog.cancel();
    }

    public CancelOnComplete2(AcceptSubmissionsSuccessListener acceptSubmissionsSuccessListener) {
        this.holder = acceptSubmissionsSuccessListener;
    }
}
