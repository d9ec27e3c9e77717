// Stand-in for AdColony's AdColonyReward: a amount, c zone id, d success.
package b.a.a;

public class q {
    public final int a;
    public final String c;
    public final boolean d;

    q(int amount, String zoneId, boolean success) {
        a = amount;
        c = zoneId;
        d = success;
    }
}
