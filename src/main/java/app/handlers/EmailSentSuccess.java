/*
 * Success step of the chain that ResendEmailClick starts. It confirms by toast that the email was
 * sent, makes the send button clickable again after ResendEmailClick disabled it, and closes the
 * waiting dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class EmailSentSuccess implements OnSuccessListener {
    public final ConfirmEmail confirmEmail;
    public final AlertDialog dialog;

    public EmailSentSuccess(ConfirmEmail confirmEmail, AlertDialog dialog) {
        this.confirmEmail = confirmEmail;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        confirmEmail.showToast(confirmEmail.getString(R.string.email_conf_sent), Toast.LENGTH_SHORT);
        confirmEmail.sendEmailButton.setClickable(true);
        dialog.cancel();
    }
}
