// Stand-in for Play Billing's SKU-details timeout: reports a service timeout.
package b.b.a.a;

public class y implements Runnable {
    final i listener;

    public y(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(r.k, null);
    }
}
