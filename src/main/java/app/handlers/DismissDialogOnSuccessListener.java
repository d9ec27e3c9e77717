package app.handlers;

import android.app.AlertDialog;

import valnotia.social.traffic.exchange.CreateCampaign;

public class DismissDialogOnSuccessListener implements b.c.a.a.l.c_2<b.c.c.p.g> {
    public final AlertDialog dialog;

    public DismissDialogOnSuccessListener(CreateCampaign campaign, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(b.c.a.a.l.g<b.c.c.p.g> task) {
        dialog.cancel();
    }
}
