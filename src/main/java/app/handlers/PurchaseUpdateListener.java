/*
 * Receives purchase updates from MainActivity's billing client and credits coins for completed
 * purchases. For a response code of 0, each purchase that is not pending and not yet acknowledged
 * is consumed through the activity's billing client. The consume listener then adds the bronze,
 * silver or gold coin amount that matches the product id. A response code of 1 only shows a
 * cancellation toast.
 */
package app.handlers;

import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import java.util.List;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class PurchaseUpdateListener implements b.b.a.a.PurchasesUpdatedListener{

    public final MainActivity activity;

    public PurchaseUpdateListener(final MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onPurchasesUpdated(b.b.a.a.BillingResult e, List<Purchase> purchases) {
        int responseCode = e.a;
        if (responseCode == 0) {

            //Starts the process of verifying the purchase.
            if (purchases != null) {
                for (final Purchase purchase : purchases) {
                    //A purchase state of 4 means pending, anything else counts as purchased
                    final int pstate=purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;

                    // A missing acknowledged flag defaults to true, so such a purchase is skipped
                    // and no coins are credited.
                    if (pstate == 1 && !purchase.c.optBoolean("acknowledged", true)){
                        //If not pending and not verified, starts verification of the payment
                        final String productId=purchase.c.optString("productId");

                        // The token field is preferred, falling back to purchaseToken when it is
                        // absent.
                        String purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));

                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        b.b.a.a.ConsumeParams params =
                                    new b.b.a.a.ConsumeParams(null);

                        params.a=purchaseToken;
                        b.b.a.a.BillingClient billingClient = activity.billingClient;

                        // Coins are credited only when the consume result code is 0 and the
                        // product id equals one of the three product resources; any other id gets
                        // no credit.
                        final b.b.a.a.ConsumeResponseListener listener = new b.b.a.a.ConsumeResponseListener() {
                            @Override
                            public void onConsumeResponse(b.b.a.a.BillingResult e, String s) {

                                if(e.a == 0){
                                    //If everything goes alright, gives the user the money
                                    if(productId.equals(activity.getResString(R.string.bronze))){
                                        MainActivity.addBalance(activity, activity.bronzeCoins);
                                    } else if(productId.equals(activity.getResString(R.string.silver))){
                                        MainActivity.addBalance(activity, activity.silverCoins);
                                    } else if(productId.equals(activity.getResString(R.string.gold))){
                                        MainActivity.addBalance(activity, activity.goldCoins);
                                    }

                                }
                            }
                        };

                        b.b.a.a.BillingClientImpl clientImpl = (b.b.a.a.BillingClientImpl) billingClient;
                        b.b.a.a.BillingResult result;
                        // When clientImpl.a() is false, the listener is called right away with the
                        // fixed result r.j. When c returns non-null, the loop moves to the next
                        // purchase without calling it here. Otherwise it is called with the result
                        // of e().
                        if (!clientImpl.a()) {
                            result = b.b.a.a.r.j;
                        } else {
                            if (clientImpl.c(new b.b.a.a.b0(clientImpl, params, listener), 30000L, new b.b.a.a.a0(listener, params)) != null) {
                                continue;
                            }
                            result = clientImpl.e();
                        }
                        listener.onConsumeResponse(result, params.a);
                    }
                }
            }
        } else if (responseCode == 1) {
            //Cancels the action when user presses "Cancel"
            activity.showToast(activity.getResString(R.string.purch_cancelled), Toast.LENGTH_SHORT);
        }

    }
}
