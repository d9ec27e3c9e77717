/*
 * Decides from the maintenance flag in report whether the login screen may open. When the flag is
 * set, a dialog that cannot be cancelled shows the maintenance message with a single exit button.
 * Otherwise LoginActivity.setupLoginScreen runs.
 */
package app.handlers;

import android.app.AlertDialog;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class MaintenanceCheckSuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {

    public final LoginActivity activity;

    public MaintenanceCheckSuccess(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot report) {
        boolean maintenance = report.a(activity.getResString(R.string.mainta_table));

        if (maintenance) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

            builder.setMessage(activity.getResString(R.string.maintainance_mess));
            // Not cancellable, so back or an outside tap cannot close it; the exit button is the
            // only way out.
            builder.setCancelable(false);
            builder.setPositiveButton(activity.getResString(R.string.exit_label), null);
            builder.create();

            final AlertDialog dialog = builder.show();

            // The listener is set on the button after show(). That replaces the builder's default
            // click handling, so a click runs MaintenanceExitClickListener instead of just closing
            // the dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                    new MaintenanceExitClickListener(
                            activity
                    ));

            activity.styleDialog(dialog);
        } else {
            LoginActivity.setupLoginScreen(activity);
        }
    }
}
