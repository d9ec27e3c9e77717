/*
 * Failure callback for the write started by ConfirmEmailBalanceListener. Whatever the exception,
 * it only shows the create_acc_failed string as a short toast on the owner's ConfirmEmail screen.
 */
package app.handlers;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import valnotia.social.traffic.exchange.R;

public class CreateAccountFailListener implements OnFailureListener {

    public final ConfirmEmailBalanceListener owner;

    @Override
    public void onFailure(Exception e) {
        owner.confirmEmail.showToast(owner.confirmEmail.getResString(R.string.create_acc_failed), Toast.LENGTH_SHORT);
    }

    public CreateAccountFailListener(ConfirmEmailBalanceListener owner) {
        this.owner = owner;
    }
}
