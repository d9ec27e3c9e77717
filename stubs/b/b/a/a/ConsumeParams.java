// Stand-in for Play Billing's ConsumeParams: a is the purchase token.
package b.b.a.a;

public class ConsumeParams {
    public String a;

    public ConsumeParams(Object unused) {
    }
}
