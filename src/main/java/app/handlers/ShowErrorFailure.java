/*
 * Shows the generic error toast on the purchase holder's activity when the task fails. Unlike
 * CancelTaskOnComplete, it does not cancel the holder's dialog.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

import valnotia.social.traffic.exchange.R;

public class ShowErrorFailure implements OnFailureListener {
    public final PurchaseHolder holder;

    public ShowErrorFailure(PurchaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFailure(Exception e) {
        holder.activity.showToast(holder.activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
