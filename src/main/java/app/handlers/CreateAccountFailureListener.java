package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class CreateAccountFailureListener implements b.c.a.a.l.d_2 {
    public final ConfirmEmail email;
    public final AlertDialog dialog;

    public CreateAccountFailureListener(ConfirmEmail email, AlertDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }

    @Override
    public void c(Exception e) {
        email.showToast(email.getResString(R.string.create_acc_failed), Toast.LENGTH_SHORT);

        dialog.cancel();
    }
}
