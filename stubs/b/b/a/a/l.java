// Stand-in for Play Billing's buy-intent request (plain): answers as k does.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

public class l extends k {

    public l(BillingClientImpl client, SkuDetails sku, String skuType) {
        super(client, 0, sku, skuType, null, null);
    }
}
