/*
 * Dialog button handler for Submissions that cancels its dialog whichever button index was
 * pressed, the same action as the cancel handler.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.Submissions;

public class SubmissionsDismissClickListener implements DialogInterface.OnClickListener {
    public SubmissionsDismissClickListener(Submissions context) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
