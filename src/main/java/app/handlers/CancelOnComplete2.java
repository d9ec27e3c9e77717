package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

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
