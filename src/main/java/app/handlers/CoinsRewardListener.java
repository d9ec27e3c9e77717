/*
 * Success callback that writes the stored amount, formatted by the activity, into its
 * earned-balance text and then shows the rec_coins_mess string as a short toast. The amount
 * replaces the text outright rather than being added to it.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.R;

public class CoinsRewardListener implements OnSuccessListener {

    public final AddBalanceListener owner;
    public final double amount;

    @Override
    public void onSuccess(Object o) {
        owner.activity.earnBalanceText.setText(owner.activity.formatNumber(amount));
        owner.activity.showToast(owner.activity.getResString(R.string.rec_coins_mess), Toast.LENGTH_SHORT);
    }

    public CoinsRewardListener(AddBalanceListener owner, double amount){
        this.owner = owner;
        this.amount = amount;
    }
}
