/*
 * Approves one pending submission when its accept button is tapped. It builds a map with the
 * verified attribute set to true and passes it to d on the submission document with the given id.
 * On success, AcceptSuccessListener receives the row layout and owner name; on failure,
 * AcceptFailureListener receives only the screen.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class SubmissionApproveClickListener implements View.OnClickListener {
    public final Submissions submissions;
    public final String submissionId;
    /**
     * The row for this submission in the Submissions list, passed on unchanged to the success
     * listener.
     */
    public final LinearLayout layout;
    public final String ownerName;
    public SubmissionApproveClickListener(
            final Submissions submissions,
            final String submissionId,
            final LinearLayout layout,
            final String ownerName
    ) {
        this.submissions  = submissions;
        this.submissionId = submissionId;
        this.layout       = layout;
        this.ownerName    = ownerName;
    }

    @Override
    public void onClick(View v) {
        // The map holds a single entry, so the verified attribute is the only value handed to d.
        Map<String, Object> data = new HashMap<>();
        data.put(submissions.getResString(R.string.verified_attr), true);
        submissions.firestore.collection(
                submissions.getResString(R.string.subm_coll)
        )
                .document(submissionId)
                .d(data)
                .addOnSuccessListener(
                        new AcceptSuccessListener(
                                submissions, layout, ownerName
                        )
                )
                .addOnFailureListener(
                        new AcceptFailureListener(
                                submissions
                        )
                );
    }
}
