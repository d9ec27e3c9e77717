package app.handlers;

import android.widget.Toast;

import b.c.a.a.l.d_2;
import valnotia.social.traffic.exchange.R;

public class RecordCoinsFailListener implements d_2 {

    public final AddBalanceListener owner;

    @Override
    public void c(Exception e) {
        owner.activity.showToast(owner.activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public RecordCoinsFailListener(AddBalanceListener owner){
        this.owner = owner;
    }
}
