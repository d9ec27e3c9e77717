package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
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
