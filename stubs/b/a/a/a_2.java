// Stand-in for AdColony, the ad SDK: c configures, h requests an interstitial (filled at once with a new ad).
package b.a.a;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import a.h.b.f;

public class a_2 {
    // The zones named at configure; the stand-in treats them as the rewarded zones (the app names only its reward zone).
    static final Set<String> rewardZones = new HashSet<>();

    public static boolean c(Activity activity, i options, String appId, String... zoneIds) {
        rewardZones.addAll(Arrays.asList(zoneIds));
        f.e = true;
        return true;
    }

    public static boolean h(String zoneId, n listener) {
        if (listener == null) {
            return false;
        }
        listener.c(new m(zoneId, listener));
        return true;
    }
}
