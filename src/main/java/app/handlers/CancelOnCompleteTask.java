package app.handlers;

import b.c.a.a.l.OnCompleteListener;
import b.c.a.a.l.Task;
import b.c.c.p.DocumentSnapshot;

public class CancelOnCompleteTask implements OnCompleteListener<DocumentSnapshot> {
    public final ProgressUpdateSuccess holder;
    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        holder.parent.dialog.cancel();
    }

    public CancelOnCompleteTask(ProgressUpdateSuccess progressUpdateSuccess) {
        this.holder = progressUpdateSuccess;
    }
}
