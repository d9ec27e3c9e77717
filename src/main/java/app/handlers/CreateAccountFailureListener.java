package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class CreateAccountFailureListener implements OnFailureListener {
    public final ConfirmEmail email;
    public final AlertDialog dialog;

    public CreateAccountFailureListener(ConfirmEmail email, AlertDialog dialog) {
        this.email = email;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        email.showToast(email.getResString(R.string.create_acc_failed), Toast.LENGTH_SHORT);

        dialog.cancel();
    }
}
