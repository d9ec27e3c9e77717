/*
 * Closes the waiting dialog, reached through holder.parent.parent, when the attached task
 * completes, whether it succeeded or failed.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class DialogDismissCompleteListener implements OnCompleteListener<Void> {
    public final CampaignAmountUpdateListener holder;
    public DialogDismissCompleteListener(final CampaignAmountUpdateListener holder) { this.holder = holder; }

    @Override
    public void onComplete(Task<Void> task) { holder.parent.parent.dialog.cancel(); }
}
