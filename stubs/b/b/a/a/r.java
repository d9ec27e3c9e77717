// Stand-in for Play Billing's table of ready-made results; only their response codes are read.
package b.b.a.a;

public class r {
    public static final BillingResult b_4 = make(3);  // billing unavailable
    public static final BillingResult c = make(5);    // developer error
    public static final BillingResult f = make(5);
    public static final BillingResult g = make(-2);   // feature not supported
    public static final BillingResult i = make(0);    // OK
    public static final BillingResult j = make(-1);   // service disconnected
    public static final BillingResult k = make(-3);   // service timeout
    public static final BillingResult l = make(-2);
    public static final BillingResult m = make(-2);

    private static BillingResult make(int code) {
        BillingResult.a_2 builder = BillingResult.a();
        builder.a = code;
        return builder.a();
    }
}
