/*
 * When the task it listens to fails, shows the generic error toast on the invite screen reached
 * through the owning InviteLookupListener, ignoring the exception's details.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class ErrorNotifyListener implements OnFailureListener {

  public final InviteLookupListener owner;
  
  public ErrorNotifyListener(InviteLookupListener owner) {
    this.owner = owner;
  }
  
  @Override
  public void onFailure(Exception e) {
    owner.invite.showToast(owner.invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
  }
  
}
