// Stand-in for Play Billing's consume request: the purchase is consumed and the answer posted to the main thread.
package b.b.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public class b0 implements Callable<Void> {
    final ConsumeParams params;
    final ConsumeResponseListener listener;

    public b0(BillingClientImpl client, ConsumeParams params, ConsumeResponseListener listener) {
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsumeResponse(r.i, params.a);
            }
        });
        return null;
    }
}
