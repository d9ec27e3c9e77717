/*
 * Completion handler that cancels the dialog given at construction once the Task ends, on success
 * or on failure; the dialog is the only thing it keeps from the constructor.
 */
package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class DeclineCompleteListener implements OnCompleteListener<Void> {

    public final AlertDialog dialog;

    public DeclineCompleteListener(Submissions submissions, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<Void> task) {
        dialog.cancel();
    }
}
