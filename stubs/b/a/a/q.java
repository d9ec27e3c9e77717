// Stand-in for AdColony's AdColonyReward: a amount, d success.
package b.a.a;

public class q {
    public final int a;
    public final boolean d;

    q(int amount, boolean success) {
        a = amount;
        d = success;
    }
}
