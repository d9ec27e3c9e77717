/*
 * When the task fails on MainActivity, shows a generic error toast and sets the bronze, silver and
 * gold coin counts to zero.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class MainFailure implements OnFailureListener {
    public final MainActivity activity;
    @Override
    public void onFailure(Exception e) {
        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
        // All three counts are reset, not just one, so none keeps a value from before the failure.
        activity.bronzeCoins = 0;
        activity.silverCoins = 0;
        activity.goldCoins = 0;
    }

    public MainFailure(MainActivity activity) {
        this.activity = activity;
    }
}
