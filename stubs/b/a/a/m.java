// Stand-in for AdColony's AdColonyInterstitial: b() isExpired (an ad is spent once shown); c() show: in a rewarded zone
// pays the reward to the installed reward listener, then closes.
package b.a.a;

import a.h.b.f;

public class m {
    // the coins one rewarded view pays
    static final int REWARD = 10;

    final String zoneId;
    final n listener;
    boolean shown;

    m(String zoneId, n listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean b() {
        return shown;
    }

    /**
     * Shows nothing: reward and close come at once, where AdColony reports them after the ad
     * plays.
     */
    public boolean c() {
        shown = true;
        o rewardListener = f.g().o;
        if (rewardListener != null && a_2.rewardZones.contains(zoneId)) rewardListener.a(new q(REWARD, true));
        listener.a(this);
        return true;
    }
}
