package app.handlers;

import android.app.AlertDialog;

import b.c.a.a.l.c_2;
import b.c.c.p.y;
import valnotia.social.traffic.exchange.Submissions;

public class DialogCancelListener implements c_2<y> {

    public final AlertDialog dialog;

    @Override
    public void a(b.c.a.a.l.g<y> task) {
        dialog.cancel();
    }

    public DialogCancelListener(Submissions owner, AlertDialog dialog) {
        this.dialog = dialog;
    }
}
