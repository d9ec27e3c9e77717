// Stand-in for AdColony's AdColonyAdView: the banner view.
package b.a.a;

import android.content.Context;
import android.view.View;

public class g extends View {

    public g(Context context) {
        super(context);
    }
}
