/*
 * Runs after ConfirmEmail's check succeeds. If a flag read from confirmEmail.user is set, it opens
 * a second waiting dialog and requests the R.string.iniCoin_table document from the
 * R.string.def_coll collection. ConfirmEmailBalanceListener handles success and
 * CreateAccountFailureListener handles failure. Otherwise it shows the R.string.not_yet_verified
 * toast. In both cases the button is re-enabled and the original dialog is closed.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class ConfirmEmailSuccessListener implements OnSuccessListener {
    public final AlertDialog dialog;
    public final ConfirmEmail confirmEmail;
    public ConfirmEmailSuccessListener(final ConfirmEmail confirmEmail, final AlertDialog dialog) {
        this.confirmEmail  = confirmEmail;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if user holds any other type.
        if (((b.c.c.l.e0.c0) confirmEmail.user).c.h) {
            // This local dialog hides the field of the same name. The fetch listeners own the new
            // dialog, while the dialog.cancel() below still closes the field's dialog.
            AlertDialog dialog = confirmEmail.showWaitingDialog(
                    confirmEmail.getResString(R.string.creating_user_data)
            );
            confirmEmail.firestore.collection(confirmEmail.getResString(R.string.def_coll))
                    .document(confirmEmail.getResString(R.string.iniCoin_table))
                    .get()
                    .addOnSuccessListener(
                            new ConfirmEmailBalanceListener(
                                    confirmEmail, dialog
                            )
                    )
                    .addOnFailureListener(
                            new CreateAccountFailureListener(
                                    confirmEmail, dialog
                            )
                    );
        }
        else confirmEmail.showToast(confirmEmail.getString(R.string.not_yet_verified), Toast.LENGTH_SHORT);
        confirmEmail.alreadyConfirmedButton.setClickable(true);
        dialog.cancel();
    }
}
