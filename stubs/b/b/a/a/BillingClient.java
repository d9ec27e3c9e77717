// Stand-in for Play Billing's BillingClient: the type MainActivity holds; BillingClientImpl is the one made.
package b.b.a.a;

public abstract class BillingClient {
}
