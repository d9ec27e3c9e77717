package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import b.c.a.a.l.d_2;

public class RefcodeFailureHandler implements d_2 {

    public final RefereeCheckListener parent;

    public RefcodeFailureHandler(RefereeCheckListener parent) {
        this.parent = parent;
    }

    @Override
    public void c(Exception e) {
        parent.parent.invite.showToast(parent.parent.invite.getResString(R.string.invalid_refcode), Toast.LENGTH_SHORT);
    }
}
