// Stand-in for Play Billing's purchases-updated receiver: b_4 registered, c its manager. No Play Store sends to it here.
package b.b.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class v extends BroadcastReceiver {
    public boolean b_4;
    public u c;

    v(u manager) {
        c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
