/*
 * Dialog button handler that cancels the dialog it belongs to; the EditTask passed to the
 * constructor is not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.EditTask;

public class CancelDialogClick implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    public CancelDialogClick(EditTask editTask) {
    }
}
