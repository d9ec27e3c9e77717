/*
 * Handles a failed confirmation check on the ConfirmEmail screen. It shows either a network toast
 * or a generic error toast, re-enables the already-confirmed button and closes the waiting dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class ConfirmEmailErrorListener implements OnFailureListener {
    public final AlertDialog dialog;
    public final ConfirmEmail confirmEmail;
    public ConfirmEmailErrorListener (
            final ConfirmEmail confirmEmail, final AlertDialog dialog
    ) {
        this.confirmEmail = confirmEmail;
        this.dialog       = dialog;
    }

    @Override
    public void onFailure(Exception e) {
        // Searches the lowercased exception text, so the R.string.network_error resource must
        // itself be lowercase to ever match.
        if (
                e.toString().toLowerCase().contains(confirmEmail.getString(R.string.network_error))
        ) confirmEmail.showToast(confirmEmail.getString(R.string.network_error_mess), Toast.LENGTH_SHORT);
        else confirmEmail.showToast(confirmEmail.getString(R.string.err_occurred), Toast.LENGTH_SHORT);
        confirmEmail.alreadyConfirmedButton.setClickable(true);
        dialog.cancel();
    }
}
