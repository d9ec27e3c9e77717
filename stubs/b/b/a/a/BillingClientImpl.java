// Stand-in for Play Billing's BillingClientImpl: it answers unpaid. No Play Store service binds here, so setup ends
// in "billing unavailable"; only the test hooks at the bottom make it ready or report a purchase.
package b.b.a.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class BillingClientImpl extends BillingClient {

    // The latest client made, and the SKUs the store offers: both for the test hooks.
    static BillingClientImpl last;
    static final List<SkuDetails> offered = new ArrayList<>();

    // 0 disconnected, 1 connecting, 2 connected, 3 closed
    public int a = 0;
    public String b_4 = "3.0.3";
    public u d;
    public Context e;
    public a_2 g;
    // supported: subscriptions, subscription update, extra buy-intent params, buy-intent API 9
    public boolean h, i, j, k;
    public boolean n;
    public ResultReceiver p = new ResultReceiver(null);
    final PurchasesUpdatedListener updatesListener;

    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        e = context.getApplicationContext();
        d = new u(e);
        n = enablePendingPurchases;
        updatesListener = listener;
        last = this;
    }

    public boolean a() {
        return a == 2;
    }

    // Runs the call at once; the calls post their answers to the main thread, as the library does.
    public <T> Future<T> c(Callable<T> call, long timeoutMs, Runnable onTimeout) {
        // The call runs on the calling thread, and timeoutMs and onTimeout are ignored; Play
        // Billing runs it on a background executor and posts onTimeout after the delay.
        FutureTask<T> task = new FutureTask<>(call);
        task.run();
        return task;
    }

    public BillingResult e() {
        return r.j;
    }

    public void b(BillingResult result) {
        updatesListener.onPurchasesUpdated(result, null);
    }

    // Stand-in for the connection to the Play Store billing service.
    public class a_2 implements ServiceConnection {
        final c_2 stateListener;

        public a_2(c_2 listener, Object unused) {
            stateListener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a = 2;
            h = i = j = k = true;
            stateListener.a(r.i);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = 0;
        }
    }

    // Test hook: the Play Store service connects to the latest client, which then offers these in-app SKUs.
    public static void testConnect(String... skus) {
        offered.clear();
        for (String sku : skus) {
            Map<String, Object> json = new HashMap<>();
            json.put("productId", sku);
            json.put("type", "inapp");
            offered.add(new SkuDetails(new JSONObject(json)));
        }
        last.g.onServiceConnected(null, null);
    }

    // Test hook: the store reports a bought, not yet acknowledged purchase of this SKU to the latest client.
    public static void testPurchase(String sku) {
        Map<String, Object> json = new HashMap<>();
        json.put("productId", sku);
        json.put("purchaseState", 0);
        json.put("acknowledged", false);
        json.put("purchaseToken", "token." + sku);
        last.updatesListener.onPurchasesUpdated(r.i, Collections.singletonList(new Purchase(new JSONObject(json))));
    }
}
