/*
 * Cancels the given dialog when the task fails, with no toast. The Submissions argument is
 * accepted but not kept.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsFailureCancel implements OnFailureListener {
    public final AlertDialog dialog;

    @Override
    public void onFailure(Exception e) {
        dialog.cancel();
    }

    public SubmissionsFailureCancel(Submissions submissions, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }
}
