/*
 * Completion handler for a DocumentSnapshot Task in campaign creation; it cancels the dialog once
 * the Task ends, whether it succeeded or failed, and keeps nothing else.
 */
package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.CreateCampaign;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class DismissDialogOnCompleteListener implements OnCompleteListener<b.c.c.p.DocumentSnapshot> {
    public final AlertDialog dialog;

    public DismissDialogOnCompleteListener(CreateCampaign campaign, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<b.c.c.p.DocumentSnapshot> task) {
        dialog.cancel();
    }
}
