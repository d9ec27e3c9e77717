/*
 * Completion callback that cancels the dialog held by the SubmissionCounterListener's outer
 * object.
 */
package app.handlers;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class CancelDialogOnCompleteListener implements OnCompleteListener<Void> {
    public final SubmissionCounterListener holder;

    public CancelDialogOnCompleteListener(SubmissionCounterListener holder) {
        this.holder = holder;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // onComplete fires after both success and failure, so the dialog closes in either case.
        holder.outer.dialog.cancel();
    }
}
