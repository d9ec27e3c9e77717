package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

public class InviteLoadFailureListener implements b.c.a.a.l.d_2 {

    public final InviteLoadListener listener;

    public InviteLoadFailureListener(InviteLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void c(Exception e) {
        listener.invite.showToast(listener.invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
