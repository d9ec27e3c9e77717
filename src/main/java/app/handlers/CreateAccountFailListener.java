package app.handlers;

import android.widget.Toast;

import b.c.a.a.l.d_2;
import valnotia.social.traffic.exchange.R;

public class CreateAccountFailListener implements d_2 {

    public final ConfirmEmailBalanceListener owner;

    @Override
    public void c(Exception e) {
        owner.email.showToast(owner.email.getResString(R.string.create_acc_failed), Toast.LENGTH_SHORT);
    }

    public CreateAccountFailListener(ConfirmEmailBalanceListener owner) {
        this.owner = owner;
    }
}
