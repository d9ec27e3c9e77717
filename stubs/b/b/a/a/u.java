// Stand-in for Play Billing's broadcast manager: the context and the purchases-updated receiver.
package b.b.a.a;

import android.content.Context;

public class u {
    public Context a;
    public v b;

    u(Context context) {
        a = context;
        b = new v(this);
    }
}
