package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;

/**
 * Failure callback for a progress update; every exception gives the same generic error toast.
 */
public class ErrorToastListener implements b.c.a.a.l.d_2 {

  public final ProgressUpdateSuccess owner;
  
  public ErrorToastListener(ProgressUpdateSuccess owner) {
    this.owner = owner;
  }
  @Override
  public void c(Exception e) {
    owner.parent.activity.showToast(owner.parent.activity.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
  }
}
