/*
 * Completion handler for the maintenance-check Task on the login screen; it cancels the waiting
 * dialog however the Task ended.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.LoginActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

public class MaintenanceCheckComplete implements OnCompleteListener<b.c.c.p.DocumentSnapshot> {

  public final LoginActivity activity;
  public final AlertDialog dialog;
  
  public MaintenanceCheckComplete(LoginActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onComplete(Task<b.c.c.p.DocumentSnapshot> task) {
    // Any exception from cancel is caught and shown as the err_occurred toast instead of leaving
    // the listener.
    try {
      dialog.cancel();
    } catch (Exception e) {
      activity.showToast(activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
    }
  }

}
