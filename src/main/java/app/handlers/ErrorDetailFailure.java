/*
 * Closes the dialog and shows the exception's own toString text as the toast, so the user sees the
 * exception class and message instead of a generic error.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

public class ErrorDetailFailure implements OnFailureListener {
    public final BalanceDeductSuccess holder;
    @Override
    public void onFailure(Exception e) {
        holder.parent.dialog.cancel();
        holder.parent.campaign.showToast(e.toString(), Toast.LENGTH_SHORT);
    }

    public ErrorDetailFailure(BalanceDeductSuccess balanceDeductSuccess) {
        this.holder = balanceDeductSuccess;
    }
}
