// Stand-in for Play Billing's BillingFlowParams: account id, old SKU, old SKU token, profile id, proration mode,
// SKUs, vr flag.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;

public class d_2 {
    public String a, b, c, d;
    public int e;
    public ArrayList<SkuDetails> f;
    public boolean g;

    public d_2(Object unused) {
    }
}
