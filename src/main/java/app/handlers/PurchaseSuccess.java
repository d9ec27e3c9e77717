/*
 * Confirms a successful purchase with a toast, then shows the stored amount, formatted by the
 * activity, in the earn balance text.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import valnotia.social.traffic.exchange.R;

public class PurchaseSuccess implements OnSuccessListener<Void> {
    public final PurchaseHolder holder;
    /**
     * The value shown on success. It is fixed when the listener is built, not read back after the
     * write.
     */
    public final double amount;

    public PurchaseSuccess(PurchaseHolder purchaseHolder, double amount) {
        this.holder = purchaseHolder;
        this.amount = amount;
    }

    @Override
    public void onSuccess(Void unused) {
        holder.activity.showToast(holder.activity.getResString(R.string.purch_succ), Toast.LENGTH_SHORT);
        holder.activity.earnBalanceText.setText(holder.activity.formatNumber(amount));
    }
}
