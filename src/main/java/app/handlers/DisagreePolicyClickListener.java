/*
 * Click handler for refusing the policy on LoginActivity. It dismisses the policy dialog and shows
 * a long you_disagree toast. It then calls finishAffinity, which finishes this activity and those
 * below it in the same task.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

public class DisagreePolicyClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    public final AlertDialog dialog;

    public DisagreePolicyClickListener(LoginActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        activity.showToast(activity.getResString(R.string.you_disagree), Toast.LENGTH_LONG);

        activity.finishAffinity();
    }
}
