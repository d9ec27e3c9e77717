/*
 * Handles a failed load started from MainActivity by showing the generic err_occurred toast. The
 * exception's details are discarded and no screen state is changed.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class LoadErrorListener implements OnFailureListener{

    public final MainActivity activity;

    public LoadErrorListener(final MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onFailure(Exception e) {

        //Shows an error message
        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);

    }
}
