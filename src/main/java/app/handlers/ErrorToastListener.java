/*
 * When the task it listens to fails, shows the generic error toast on the task screen reached
 * through owner.parent.task, ignoring the exception's details.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class ErrorToastListener implements OnFailureListener {

  public final CostLoadSuccess owner;
  
  public ErrorToastListener(CostLoadSuccess owner) {
    this.owner = owner;
  }
  @Override
  public void onFailure(Exception e) {
    owner.parent.task.showToast(owner.parent.task.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
  }
}
