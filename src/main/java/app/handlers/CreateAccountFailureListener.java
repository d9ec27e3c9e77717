/*
 * Failure callback on the ConfirmEmail screen for any exception: it shows a short
 * create_acc_failed toast and then cancels the waiting dialog it was given, so the screen can be
 * used again.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class CreateAccountFailureListener implements OnFailureListener {
    public final ConfirmEmail confirmEmail;
    public final AlertDialog dialog;

    public CreateAccountFailureListener(ConfirmEmail confirmEmail, AlertDialog dialog) {
        this.confirmEmail = confirmEmail;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        confirmEmail.showToast(confirmEmail.getResString(R.string.create_acc_failed), Toast.LENGTH_SHORT);

        dialog.cancel();
    }
}
