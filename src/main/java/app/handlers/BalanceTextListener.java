/*
 * Refreshes the balance shown on the main screen each time a user document load succeeds, by
 * reading the balance attribute, formatting it through MainActivity.formatNumber and writing it
 * into earnBalanceText.
 */
package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class BalanceTextListener implements OnSuccessListener<b.c.c.p.DocumentSnapshot>{

    public final MainActivity activity;

    public BalanceTextListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot doc) {
        //Updates the balance on the UI

        String plainBalance=activity.formatNumber(doc.b(activity.getResString(R.string.bal_attr)));
        activity.earnBalanceText.setText(plainBalance);
    }
}
