// Stand-in for Play Billing's buy-intent request (with extra params): the store answers OK (code 0); no purchase follows unless a test reports one.
package b.b.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public class k implements Callable<Bundle> {

    public k(BillingClientImpl client, int apiVersion, SkuDetails sku, String skuType, d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        return bundle;
    }
}
