/*
 * Raw-typed success callback that ignores the result and cancels the dialog held by a
 * ConfirmEmailBalanceListener, so it can be attached to any task type.
 */
package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

public class DismissOnSuccessListener implements OnSuccessListener {
    public final ConfirmEmailBalanceListener holder;

    public DismissOnSuccessListener(ConfirmEmailBalanceListener holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object o) {
        holder.dialog.cancel();
    }
}
