// Stand-in for Play Billing's BillingResult: a is the response code (0 OK, 1 cancelled by the user).
package b.b.a.a;

public class BillingResult {
    public int a;

    public static a_2 a() {
        return new a_2();
    }

    // Stand-in for BillingResult.Builder: a response code, b debug message.
    public static class a_2 {
        public int a;
        public String b;

        public BillingResult a() {
            BillingResult result = new BillingResult();
            result.a = a;
            return result;
        }
    }
}
