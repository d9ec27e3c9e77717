package b.b.b.a;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Small shared helpers: a fixed size inside a LinearLayout, joining two strings, and a log line.
 */
public class a_2 {

    public static void h(int w, int h, View v) {
        v.setLayoutParams(new LinearLayout.LayoutParams(w, h));
    }

    public static String r(String a, String b) {
        return a + b;
    }

    /**
     * Only message is used, and every call logs at warning level under the tag App.
     */
    public static void i(int type, int level, String message, boolean toFile) {
        Log.w("App", message);
    }
}
