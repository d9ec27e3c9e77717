/*
 * Click handler that shows the nocoins_avail toast when rewardAd is null, when its b returns true
 * or when its c returns false; otherwise the click does nothing here.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class FreeCoinsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public FreeCoinsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The null test comes first, so b and c are only ever called on a set rewardAd.
        if(activity.rewardAd == null || activity.rewardAd.b() || !activity.rewardAd.c())
            activity.showToast(activity.getResString(R.string.nocoins_avail), Toast.LENGTH_SHORT);
    }
}
