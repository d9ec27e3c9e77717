/*
 * Dialog button handler for the Submissions screen that only cancels the dialog it was clicked in
 * and keeps no state.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsCancelClickListener implements DialogInterface.OnClickListener {
    public SubmissionsCancelClickListener(Submissions context) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
