package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import b.c.a.a.l.e_2;
import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class EmailSentSuccess implements e_2 {
    public final ConfirmEmail email;
    public final AlertDialog dialog;

    public EmailSentSuccess(ConfirmEmail email, AlertDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }

    @Override
    public void d(Object result) {
        email.showToast(email.getString(R.string.email_conf_sent), Toast.LENGTH_SHORT);
        email.resendButton.setClickable(true);
        dialog.cancel();
    }
}
