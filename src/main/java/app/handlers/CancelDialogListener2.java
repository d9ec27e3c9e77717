package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.EditTask;

public class CancelDialogListener2 implements DialogInterface.OnClickListener {

    public CancelDialogListener2(EditTask editTask) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
