/*
 * Starts the gold package purchase from the purchase dialog's activity when the layout is tapped.
 * The layout is disabled for one second first, so rapid repeated taps cannot launch several
 * purchases.
 */
package app.handlers;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class GoldButtonClickListener implements View.OnClickListener {
  
  public final PurchaseDialogSuccess host;

  public final LinearLayout layout;
  
  public GoldButtonClickListener(PurchaseDialogSuccess host, LinearLayout layout) {
    this.host = host;
    this.layout = layout;
  }
  
  @Override
  public void onClick(View v) {
    layout.setClickable(false);
    // re-enable the button after one second to block repeated taps
    new CountDownTimer(1000, 1) {

      // There is no per-tick work; with a 1 ms interval only onFinish matters.
      @Override
      public void onTick(long millisUntilFinished) {
        
      }

      @Override
      public void onFinish() {
        layout.setClickable(true);
      }

    }.start();
    // The purchase starts at once, without waiting for the timer to finish.
    MainActivity.purchasePackage(host.activity, host.activity.getResString(R.string.gold));
  }
  
}
