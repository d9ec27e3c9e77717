// Stand-in for Play Billing's SkuDetailsResponseListener: a is onSkuDetailsResponse.
package b.b.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface i {
    void a(BillingResult result, List<SkuDetails> details);
}
