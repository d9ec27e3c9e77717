package app.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnSuccessListener;

public class DeclineSuccessListener implements OnSuccessListener {

    public final Submissions submissions;
    public final LinearLayout layout;
    public final String ownerName;

    public DeclineSuccessListener(final Submissions submissions, final LinearLayout layout, final String ownerName) {
        this.submissions=submissions;
        this.layout=layout;
        this.ownerName=ownerName;
    }

    /**
     * Runs only after the decline succeeds; the notification goes to ownerName.
     */
    @Override
    public void onSuccess(Object o) {

        //Hides the submission layout on confirmation of the decline
        layout.setVisibility(View.GONE);

        //Removes the view from the scroll layout and decreases status
        (submissions.scrollLayout).removeView(layout);
        // One card is gone, so the count drops by one; the test below uses <=0, so a count that
        // has slipped below zero still shows the empty message.
        submissions.pendingCount--;

        //If there are no submission cards in the screen, shows a message saying so
        if(submissions.pendingCount<=0) {
            (submissions.mainLayout).setVisibility(View.GONE);
            (submissions.noSubmissionsLayout).setVisibility(View.VISIBLE);
        }

        //Sends a notification to the user about it
        submissions.sendNotification(submissions.getResString(R.string.subm_declined), ownerName);

        //Shows the toast
        submissions.showToast(submissions.getResString(R.string.declined), Toast.LENGTH_SHORT);
    }

}
