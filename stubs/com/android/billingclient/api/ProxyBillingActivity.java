// Stand-in for Play Billing's ProxyBillingActivity, the door to the Play Store purchase screen: with no Play Store
// here it closes at once and reports nothing.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
