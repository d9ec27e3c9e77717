/*
 * Success callback for the confirmation write. It shows the succ_confirmed_acc toast, finishes the
 * ConfirmEmail screen and starts MainActivity. finish() only marks the activity to close, so the
 * startActivity call after it still runs.
 */
package app.handlers;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class EmailConfirmedListener implements OnSuccessListener {

    public final ConfirmEmailBalanceListener owner;

    @Override
    public void onSuccess(Object o) {
        owner.confirmEmail.showToast(owner.confirmEmail.getString(R.string.succ_confirmed_acc), Toast.LENGTH_SHORT);
        owner.confirmEmail.finish();
        owner.confirmEmail.startActivity(new Intent(owner.confirmEmail.context, MainActivity.class));
    }

    public EmailConfirmedListener(ConfirmEmailBalanceListener owner){
        this.owner = owner;
    }
}
