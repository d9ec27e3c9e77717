// Stand-in for Play Billing's BillingClientStateListener: a is onBillingSetupFinished.
package b.b.a.a;

public interface c_2 {
    void a(BillingResult result);
}
