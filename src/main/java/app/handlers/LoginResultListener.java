package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;

/**
 * Completion callback for login; it fires on success and failure alike and only dismisses the
 * dialog.
 */
public class LoginResultListener implements b.c.a.a.l.c_2<b.c.c.p.g> {

  public final LoginActivity activity;
  public final AlertDialog dialog;
  
  public LoginResultListener(LoginActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void a(b.c.a.a.l.g<b.c.c.p.g> task) {
    try {
      dialog.cancel();
    } catch (Exception e) {
      activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
  }

}
