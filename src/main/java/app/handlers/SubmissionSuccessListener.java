/*
 * Success callback for the submission write. It leaves the screen through onBackPressed when
 * interstitialAd is null, its b() returns true or its c() returns false, and otherwise stays where
 * it is. In every case it then shows the answer_submitted toast for a long duration.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;

public class SubmissionSuccessListener implements OnSuccessListener {

    public final SubmissionCounterListener owner;

    @Override
    public void onSuccess(Object o) {
        if( owner.outer.activity.interstitialAd == null || owner.outer.activity.interstitialAd.b() || !owner.outer.activity.interstitialAd.c() ) {
            owner.outer.activity.onBackPressed();
        }
        owner.outer.activity.showToast(owner.outer.activity.getResString(R.string.answer_submitted), Toast.LENGTH_LONG);
    }

    public SubmissionSuccessListener( SubmissionCounterListener owner ){
        this.owner = owner;
    }
}
