// Stand-in for AdColony's AdColonyAdViewListener (banners): a request filled, b not filled.
package b.a.a;

public abstract class h {

    public abstract void a(g adView);

    public void b(p zone) {
    }
}
