/*
 * Dialog button handler on LoginActivity that cancels the dialog and then calls finishAffinity,
 * closing this activity and those below it in its task.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.LoginActivity;

public class ExitAppDialogClickListener implements DialogInterface.OnClickListener {
    public final LoginActivity activity;

    public ExitAppDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        activity.finishAffinity();
    }
}
