/*
 * Failure handler for MainActivity that puts its panels back into a usable state and reports an
 * error.
 */
package app.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class ErrorRevertFailure implements OnFailureListener {
    public final MainActivity activity;
    public final LinearLayout progressLayout;
    public final LinearLayout contentLayout;

    public ErrorRevertFailure(MainActivity activity, LinearLayout progressLayout, LinearLayout contentLayout) {
        this.activity = activity;
        this.progressLayout =progressLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    public void onFailure(Exception e) {
        // Shows progressLayout and hides contentLayout. It also swaps the activity's campaign
        // loading view for its scroll view, so that list does not stay on the loader after the
        // failure.
        this.progressLayout.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.GONE);
        activity.myCampLoading.setVisibility(View.GONE);
        activity.myCampScroll.setVisibility(View.VISIBLE);

        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
