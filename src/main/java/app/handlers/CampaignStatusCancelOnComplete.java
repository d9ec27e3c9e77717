/*
 * Completion handler on the campaign Task that CostLoadSuccess starts; it cancels the
 * EditTaskSuccess dialog once the Task ends, whether it succeeded or failed.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import b.c.c.p.DocumentSnapshot;

public class CampaignStatusCancelOnComplete implements OnCompleteListener<DocumentSnapshot> {
    public final CostLoadSuccess holder;
    @Override
    public void onComplete(Task<DocumentSnapshot> task) {
        holder.parent.dialog.cancel();
    }

    public CampaignStatusCancelOnComplete(CostLoadSuccess holder) {
        this.holder = holder;
    }
}
