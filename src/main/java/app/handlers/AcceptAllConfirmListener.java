/*
 * Dialog button handler for Submissions that calls submitDecisionForAll with true for the held
 * activity; DeclineAllConfirmListener does the same with false.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.Submissions;

public class AcceptAllConfirmListener implements DialogInterface.OnClickListener {
    public final Submissions activity;

    public AcceptAllConfirmListener(Submissions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Submissions.submitDecisionForAll(activity, true);
    }
}
