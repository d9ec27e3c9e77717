// Stand-in for Play Billing's SKU-details query: answers on the main thread with the offered SKUs among those asked.
package b.b.a.a;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class w implements Callable<Void> {
    final List<String> skus;
    final i listener;

    public w(BillingClientImpl client, String skuType, List<String> skus, String unused, i listener) {
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        // Details come only from SKUs a test offered, not from the Play Store as the library
        // queries.
        final List<SkuDetails> found = new ArrayList<>();
        for (SkuDetails details : BillingClientImpl.offered) {
            if (skus.contains(details.a())) found.add(details);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(r.i, found);
            }
        });
        return null;
    }
}
