/*
 * Cancels the purchase holder's dialog when the task finishes. Completion fires on success and on
 * failure, so the dialog closes whichever way the task ends.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CancelTaskOnComplete implements OnCompleteListener<Void> {
    public final PurchaseHolder holder;
    @Override
    public void onComplete(Task<Void> task) {
        holder.dialog.cancel();
    }

    public CancelTaskOnComplete(PurchaseHolder purchaseHolder) {
        this.holder = purchaseHolder;
    }
}
