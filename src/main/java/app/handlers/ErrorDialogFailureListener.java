package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class ErrorDialogFailureListener implements b.c.a.a.l.d_2 {
    public final AlertDialog dialog;
    public final MainActivity activity;

    public ErrorDialogFailureListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void c(Exception e) {
        dialog.cancel();

        activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
}
