// Stand-in for AdColony's AdColonyRewardListener: a is onReward.
package b.a.a;

public interface o {
    void a(q reward);
}
