// Stand-in for AdColony's AdColonyInterstitialListener: c request filled, d not filled, b opened, a closed.
package b.a.a;

public abstract class n {

    public abstract void c(m ad);

    public void d(p zone) {
    }

    public void b(m ad) {
    }

    public void a(m ad) {
    }
}
