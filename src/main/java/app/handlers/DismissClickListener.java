/*
 * Cancels the dialog whose button was pressed; the ConfirmEmail constructor argument is not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.ConfirmEmail;

// Dismiss the dialog
public class DismissClickListener implements DialogInterface.OnClickListener {

    // Constructor
    public DismissClickListener(ConfirmEmail _parent) { }

    // Cancel the dialog
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
