// Stand-in for Play Billing's buy-intent request (replacing an old SKU): answers as k does.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

public class j extends k {

    public j(BillingClientImpl client, d_2 params, SkuDetails sku) {
        super(client, 0, sku, null, params, null);
    }
}
