/*
 * After a campaign submission succeeds, closes the dialog held two parents up, tells the user the
 * campaign is under review and leaves the campaign screen as if Back were pressed.
 */
package app.handlers;

import android.widget.Toast;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class ReviewSuccessListener implements OnSuccessListener {
  public final CampaignSubmitSuccess owner;
  
  @Override
  public void onSuccess(Object p1) {
    owner.parent.parent.dialog.cancel();
    owner.parent.parent.campaign.showToast(owner.parent.parent.campaign.getResString(R.string.camp_underreview), Toast.LENGTH_SHORT);
    owner.parent.parent.campaign.onBackPressed();
  }

  public ReviewSuccessListener(CampaignSubmitSuccess owner) {
    this.owner = owner;
  }
  
}
