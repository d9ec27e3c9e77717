package app.handlers;

import android.widget.Toast;

import b.c.a.a.l.d_2;
import valnotia.social.traffic.exchange.R;

public class ClaimFailListener implements d_2 {

    public final SubmissionsUpdateListener owner;

    @Override
    public void c(Exception e) {
        owner.submissions.showToast(owner.submissions.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }

    public ClaimFailListener(SubmissionsUpdateListener owner){
        this.owner = owner;
    }
}
