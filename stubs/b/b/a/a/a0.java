// Stand-in for Play Billing's consume timeout: reports a service timeout.
package b.b.a.a;

public class a0 implements Runnable {
    final ConsumeResponseListener listener;
    final ConsumeParams params;

    public a0(ConsumeResponseListener listener, ConsumeParams params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(r.k, params.a);
    }
}
