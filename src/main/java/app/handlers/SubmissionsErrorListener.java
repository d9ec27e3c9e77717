/*
 * When the task it listens to fails, replaces the loading layout with the no-submissions layout
 * and shows an error toast, so the screen does not stay on the loading view.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;
import com.google.android.gms.tasks.OnFailureListener;

public class SubmissionsErrorListener implements OnFailureListener {

    // Global variables
    public final Submissions submissions;

    // Constructor
    public SubmissionsErrorListener(Submissions submissions) {
        this.submissions = submissions;
    }

    @Override
    public void onFailure(Exception e) {
        // The loading view is hidden before the empty state is shown, so the two never appear
        // together.
        submissions.loadingLayout.setVisibility(View.GONE);
        submissions.noSubmissionsLayout.setVisibility(View.VISIBLE);
        submissions.showToast(submissions.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
