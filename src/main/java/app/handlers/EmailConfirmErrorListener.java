/*
 * Handles a failed email-confirmation task. It lowercases the exception text and matches it
 * against known resource strings to pick a toast, then re-enables the confirm button and closes
 * the dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class EmailConfirmErrorListener implements OnFailureListener {

  /**
   * Variables:
   */

  // ConfirmEmail Instance
  public final ConfirmEmail confirmEmail;
  // Dialog
  public final AlertDialog dialog;

  /**
   * Constructors:
   */

  public EmailConfirmErrorListener(ConfirmEmail confirmEmail, AlertDialog dialog) {
    this.confirmEmail = confirmEmail;
    this.dialog = dialog;
  }

  @Override
  public void onFailure(Exception e) {
    // The text is lowercased so the contains checks below match whatever the case, provided the
    // resource strings are lowercase themselves.
    String exception_txt = e.toString().toLowerCase();

    // The checks run in order and the first matching fragment wins; any other text falls to the
    // generic error toast.
    if (exception_txt.contains(confirmEmail.getString(R.string.too_many_req))) {
      confirmEmail.showToast(confirmEmail.getString(R.string.toomanyreq_mess), Toast.LENGTH_SHORT);
    }

    else if (exception_txt.contains(confirmEmail.getString(R.string.network_error))) {
      confirmEmail.showToast(confirmEmail.getString(R.string.network_error_mess), Toast.LENGTH_SHORT);
    }

    else {
      confirmEmail.showToast(confirmEmail.getString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    // This runs after every branch, so the user can always tap again to retry.
    confirmEmail.alreadyConfirmedButton.setClickable(true);
    dialog.cancel();
  }
}
