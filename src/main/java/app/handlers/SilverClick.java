/*
 * Starts the silver package purchase when the layout is tapped, and keeps that layout unclickable
 * for one second afterwards.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class SilverClick implements android.view.View.OnClickListener {
    public final PurchaseDialogSuccess holder;
    public final LinearLayout layout;
    @Override
    public void onClick(View view) {
        layout.setClickable(false);
        // Only onFinish does work: after 1000 ms it makes the layout clickable again, while the 1
        // ms ticks are empty. The purchase call below runs at once, not when the timer ends.
        new CountDownTimer(1000, 1) {
            @Override
            public void onTick(long millisUntilFinished) {}

            @Override
            public void onFinish() {
                layout.setClickable(true);
            }
        }.start();
        MainActivity.purchasePackage(holder.activity, holder.activity.getResString(R.string.silver));
    }

    public SilverClick(PurchaseDialogSuccess purchaseDialogSuccess, LinearLayout linearLayout) {
        this.holder = purchaseDialogSuccess;
        this.layout = linearLayout;
    }
}
