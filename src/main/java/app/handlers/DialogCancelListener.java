/*
 * Completion callback that cancels the given dialog once the query task finishes. Because it
 * reacts to completion, the dialog closes after a failed query as well as a successful one.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.OnCompleteListener;
import b.c.c.p.QuerySnapshot;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.Task;

public class DialogCancelListener implements OnCompleteListener<QuerySnapshot> {

    public final AlertDialog dialog;

    @Override
    public void onComplete(Task<QuerySnapshot> task) {
        dialog.cancel();
    }

    public DialogCancelListener(Submissions owner, AlertDialog dialog) {
        this.dialog = dialog;
    }
}
