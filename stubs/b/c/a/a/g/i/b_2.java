// Stand-in for Play Billing's logging helper (BillingHelper): f warns, c logs verbose, a and e read a bundle.
package b.c.a.a.g.i;

import android.os.Bundle;
import android.util.Log;

public class b_2 {

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void c(String tag, String message) {
        Log.v(tag, message);
    }

    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE");
    }

    public static String e(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }
}
