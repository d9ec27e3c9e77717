package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class EmailSentSuccess implements OnSuccessListener {
    public final ConfirmEmail email;
    public final AlertDialog dialog;

    public EmailSentSuccess(ConfirmEmail email, AlertDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object result) {
        email.showToast(email.getString(R.string.email_conf_sent), Toast.LENGTH_SHORT);
        email.sendEmailButton.setClickable(true);
        dialog.cancel();
    }
}
