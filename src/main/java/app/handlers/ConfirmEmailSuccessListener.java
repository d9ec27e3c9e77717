package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

/**
 * Runs after the user record reload and checks whether the email is verified before account data
 * is created.
 */
public class ConfirmEmailSuccessListener implements OnSuccessListener {
    public final AlertDialog dialog;
    public final ConfirmEmail email;
    public ConfirmEmailSuccessListener(final ConfirmEmail email, final AlertDialog dialog) {
        this.email  = email;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        // Only a verified user goes on to read the initial coin document and create account data.
        if (((b.c.c.l.e0.c0) email.user).c.h) {
            // This local dialog shadows the field. The field's dialog is cancelled below, and the
            // new one is handed to the balance listeners.
            AlertDialog dialog = email.showWaitingDialog(
                    email.getResString(R.string.creating_user_data)
            );
            email.firestore.collection(email.getResString(R.string.def_coll))
                    .document(email.getResString(R.string.iniCoin_table))
                    .get()
                    .addOnSuccessListener(
                            new ConfirmEmailBalanceListener(
                                    email, dialog
                            )
                    )
                    .addOnFailureListener(
                            new CreateAccountFailureListener(
                                    email, dialog
                            )
                    );
        }
        else email.showToast(email.getString(R.string.not_yet_verified), Toast.LENGTH_SHORT);
        // The button is enabled again on both branches, even while account creation is still
        // running.
        email.alreadyConfirmedButton.setClickable(true);
        dialog.cancel();
    }
}
