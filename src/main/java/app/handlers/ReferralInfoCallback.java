/*
 * Shows the referral rewards on the invite screen once the referrals document loads. Both reward
 * values are stored on Invite first. Each is then passed through formatNumber and inserted into a
 * format string resource, one for the use-code button and one for the code label.
 */
package app.handlers;

import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnSuccessListener;

public class ReferralInfoCallback implements OnSuccessListener<b.c.c.p.DocumentSnapshot>{

    public final InviteLoadListener inviteLoader;

    public ReferralInfoCallback(InviteLoadListener inviteLoader) {
        this.inviteLoader=inviteLoader;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot referrals) {

        //Fetches referral information and updates the UI accordingly
        inviteLoader.invite.reward=referrals.b(inviteLoader.invite.getResString(R.string.referee_attr));
        inviteLoader.invite.referredReward=referrals.b(inviteLoader.invite.getResString(R.string.referred__reward_attr));

        inviteLoader.invite.useCodeButton.setText(String.format(inviteLoader.invite.getResString(R.string.ref_code_bttn), inviteLoader.invite.formatNumber(inviteLoader.invite.referredReward)));
        inviteLoader.invite.refCodeLabel.setText(String.format(inviteLoader.invite.getResString(R.string.ref_code_label), inviteLoader.invite.formatNumber(inviteLoader.invite.reward)));

    }
}
