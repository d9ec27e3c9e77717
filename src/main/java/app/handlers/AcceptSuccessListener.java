/*
 * Finishes the screen side of an accepted submission once its task succeeds. It removes that
 * submission's row, lowers the pending count shared through Submissions, and switches to the
 * empty-state layout when none remain. It then calls the static reward and credit helpers on
 * Submissions and confirms with a toast.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnSuccessListener;

public class AcceptSuccessListener implements OnSuccessListener {

    public final Submissions submissions;
    public final LinearLayout layout;
    public final String ownerId;

    public AcceptSuccessListener(Submissions submissions, LinearLayout layout, String ownerId) {
        this.submissions = submissions;
        this.layout = layout;
        this.ownerId = ownerId;
    }

    @Override
    public void onSuccess(Object o) {
        layout.setVisibility(View.GONE);
        submissions.scrollLayout.removeView(layout);

        submissions.pendingCount--;

        // Uses <= so a count already at or below zero still shows the empty state; for example, 1
        // pending drops to 0 here and the empty layout appears.
        if(submissions.pendingCount <= 0) {
            submissions.mainLayout.setVisibility(View.GONE);
            submissions.noSubmissionsLayout.setVisibility(View.VISIBLE);
        }

        Submissions.applyRewards(submissions, submissions.getResString(R.string.rec_coins_mess), ownerId);

        Submissions.creditCoinsBack(submissions, 1, null);

        submissions.showToast(submissions.getResString(R.string.accepted), Toast.LENGTH_SHORT);

    }

}
