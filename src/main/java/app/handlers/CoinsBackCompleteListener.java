/*
 * Completion handler for the balance Task that AcceptSubmissionsSuccessListener starts; it cancels
 * that listener's dialog whether the Task succeeded or failed.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CoinsBackCompleteListener  implements OnCompleteListener<Void> {
    public final AcceptSubmissionsSuccessListener holder;
    @Override
    public void onComplete(Task<Void> task) {
        holder.dialog.cancel();
    }

    public CoinsBackCompleteListener(AcceptSubmissionsSuccessListener acceptSubmissionsSuccessListener) {
        this.holder = acceptSubmissionsSuccessListener;
    }
}
