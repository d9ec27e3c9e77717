// Stand-in for Play Billing's ConsumeResponseListener.
package b.b.a.a;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult result, String purchaseToken);
}
