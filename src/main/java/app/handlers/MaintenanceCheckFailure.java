/*
 * Failure handler for the maintenance check: it builds the can't-start dialog through
 * LoginActivity.showCantStartDialog and passes it to styleDialog, without reading the exception.
 */
package app.handlers;

import valnotia.social.traffic.exchange.LoginActivity;
import com.google.android.gms.tasks.OnFailureListener;

public class MaintenanceCheckFailure implements OnFailureListener {

    public final LoginActivity activity;

    public MaintenanceCheckFailure(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception e) {
        activity.styleDialog(LoginActivity.showCantStartDialog(activity));
    }
}
