/*
 * When its method a runs, this callback stores both the client given at construction and the
 * delivered result in MainActivity's fields, so later activity code can read them.
 */
package app.handlers;

import valnotia.social.traffic.exchange.MainActivity;

public class ActivityResultListener implements b.b.a.a.c_2 {

    public final MainActivity activity;
    public final b.b.a.a.BillingClient listener;

    public ActivityResultListener(MainActivity activity, b.b.a.a.BillingClient activityResultListener) {
        this.activity = activity;
        listener = activityResultListener;
    }

    public void a(b.b.a.a.BillingResult result) {
        activity.billingClient = listener;
        activity.billingResult = result;
    }
}
