/*
 * Runs when the version check read fails: it shows and styles the cannot start dialog, then
 * cancels the waiting dialog.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.LoginActivity;

public class VersionCheckFailure implements OnFailureListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;
    @Override
    public void onFailure(Exception e) {
        AlertDialog loginDialog = LoginActivity.showCantStartDialog(activity);
        activity.styleDialog(loginDialog);
        // Any exception from cancel is caught and dropped, so it cannot escape this handler after
        // the new dialog is up.
        try {
            dialog.cancel();
        }
        catch (Exception err) {

        }
    }

    public VersionCheckFailure(LoginActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }
}
