/*
 * Cancels the stored dialog when a dialog button is pressed, even if the pressed button belongs to
 * a different dialog; the EditTask argument is not kept.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;

import valnotia.social.traffic.exchange.EditTask;

public class CancelDialogListener implements DialogInterface.OnClickListener {

    // Dialog to cancel
    public final AlertDialog dialog;

    // Constructor
    public CancelDialogListener(EditTask parent, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick (DialogInterface dialogInterface, int i) {
        dialog.cancel();
    }
}
