/*
 * Closes the dialog two levels up, through RefereeCheckListener's parent, once the task completes,
 * whether it succeeded or failed.
 */
package app.handlers;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class CancelOnComplete implements OnCompleteListener<Void> {
    public final RefereeCheckListener parent;

    public CancelOnComplete(RefereeCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void onComplete(Task<Void> task) {
        parent.parent.dialog.cancel();
    }
}
