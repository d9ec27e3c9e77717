/*
 * Dialog button handler that calls submitDecisionForAll with false for the held Submissions; it is
 * the decline counterpart of AcceptAllConfirmListener.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.Submissions;

public class DeclineAllConfirmListener implements DialogInterface.OnClickListener {
    public final Submissions submissions;

    public DeclineAllConfirmListener(Submissions submissions) {
        this.submissions = submissions;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Submissions.submitDecisionForAll(submissions, false);
    }
}
