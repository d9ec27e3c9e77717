/*
 * Handles a failed answer submission. It calls a() on the submission reference, tells the user the
 * answer failed, and closes the waiting dialog that was opened for the submission.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;

public class CampaignFailureHandler implements OnFailureListener {
    public final IndividualTasksActivity activity;
    public final b.c.c.p.DocumentReference submissionRef;
    public final AlertDialog dialog;

    public CampaignFailureHandler(IndividualTasksActivity activity, b.c.c.p.DocumentReference submissionRef, AlertDialog dialog) {
        this.activity = activity;
        this.submissionRef = submissionRef;
        this.dialog = dialog;
    }


    @Override
    public void onFailure(Exception e) {
        // Called before the toast and the dialog cancel. Its result is not waited on, so the UI
        // reacts at once.
        submissionRef.a();
        this.activity.showToast(this.activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);
        dialog.cancel();
    }
}
