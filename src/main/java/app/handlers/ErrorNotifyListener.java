package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

/**
 * Failure callback for the invite lookup; the exception is ignored and only a generic toast is
 * shown.
 */
public class ErrorNotifyListener implements b.c.a.a.l.d_2 {

  public final InviteLookupListener owner;
  
  public ErrorNotifyListener(InviteLookupListener having) {
    owner = having;
  }
  
  @Override
  public void c(Exception p1) {
    owner.invite.showToast(owner.invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
  }
  
}
