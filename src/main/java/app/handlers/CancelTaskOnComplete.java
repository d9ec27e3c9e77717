package app.handlers;

import b.c.a.a.l.OnCompleteListener;
import b.c.a.a.l.Task;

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
