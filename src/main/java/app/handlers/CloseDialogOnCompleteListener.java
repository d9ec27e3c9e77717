/*
 * Completion callback that cancels the dialog stored in an AddBalanceListener once the Void task
 * ends, after either success or failure.
 */
package app.handlers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class CloseDialogOnCompleteListener implements OnCompleteListener<Void> {
    public final AddBalanceListener holder;

    public CloseDialogOnCompleteListener(AddBalanceListener holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete(Task<Void> task) {
        holder.dialog.cancel();
    }
}
