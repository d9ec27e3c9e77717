/*
 * Receives the result of a product-details query and, for each returned SkuDetails, builds
 * purchase parameters and launches the Play Billing purchase screen. Each product is validated,
 * then the client's connection and feature flags pick either an error result or a buy-intent
 * request. That request runs as a Future with a 5000 ms limit. A zero response code opens
 * ProxyBillingActivity with the returned BUY_INTENT, and other outcomes are reported back to the
 * client through client.b; a missing or empty list only shows a no-items toast.
 */
package app.handlers;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class PurchaseFlowListener implements b.b.a.a.i {

  public final MainActivity activity;
  
  public PurchaseFlowListener(MainActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void a(b.b.a.a.BillingResult next, List<SkuDetails> p2) {
    // No list (a failed request) or an empty one shows the no-items toast and starts no flow.
    if (p2 != null && p2.size() > 0) {
      
      // Each product gets its own single-item list and its own launch, so a list of three products
      // starts three separate flows.
      for (SkuDetails next_item : p2) {
        ArrayList<SkuDetails> products = new ArrayList<SkuDetails>();
        products.add(next_item);
        
        if (products.isEmpty()) {
          throw new IllegalArgumentException("SkuDetails must be provided.");
        } else {
          for (SkuDetails product : products) {
            if (product == null) throw new IllegalArgumentException("SKU cannot be null.");
          }

          // A multi-product list must share one type and one package name (either all empty or all
          // equal); any mismatch throws IllegalArgumentException.
          if (products.size() > 1) {
            SkuDetails product = products.get(0);
            String productType = product.b();

            for (SkuDetails skuDetails : products) {
              if (!productType.equals(skuDetails.b())) {
                throw new IllegalArgumentException("SKUs should have the same type.");
              }
            }
            
            String packageName = product.c();
            
            if (TextUtils.isEmpty(packageName)) {
              
              for (SkuDetails skuDetails : products) {
                if (!TextUtils.isEmpty(skuDetails.c()))
                  throw new IllegalArgumentException("All SKUs must have the same package name.");
              }
              
            }
            
            else {
              for (SkuDetails skuDetails : products) {
                if (!packageName.equals(skuDetails.c()))
                  throw new IllegalArgumentException("All SKUs must have the same package name.");
              }
            }
          }

          // The purchase parameters have every optional field cleared and a proration mode of 0,
          // with the product list built above, so only the product decides which branches below
          // fire.
          b.b.a.a.d_2 d = new b.b.a.a.d_2(null);
          d.a = null;
          d.d = null;
          d.b = null;
          d.c = null;
          d.e = 0;
          d.f = products;
          d.g = false;
          // Both casts require the activity's billingClient and context to hold these concrete
          // types; otherwise they throw ClassCastException.
          b.b.a.a.BillingClientImpl client = (b.b.a.a.BillingClientImpl) activity.billingClient;
          Activity act = (Activity) activity.context;

          b.b.a.a.BillingResult result;
          // false once the result was already handled inside the launch attempt
          boolean reportResult = true;
          // client.a() gates the whole launch; when it is false the result is r.j and no request
          // is made.
          if (client.a()) {

            ArrayList<SkuDetails> productArrayList = new ArrayList<SkuDetails>();
            productArrayList.addAll(d.f);
            SkuDetails skud = productArrayList.get(0);
            String stype = skud.b();

            // A subscription needs client.h and a replacement (d.b set) needs client.i; each
            // missing flag selects its own error result.
            if (stype.equals("subs") && !client.h) {
              b.c.a.a.g.i.b_2.f("BillingClient", "Current client doesn't support subscriptions.");
              result = b.b.a.a.r.l;
            }
            else if (d.b != null && !client.i) {
              b.c.a.a.g.i.b_2.f("BillingClient", "Current client doesn't support subscriptions update.");
              result = b.b.a.a.r.m;
            }
            else {
              //examine the feature list
              boolean allPackaged = true;

              // allPackaged stays true only if every product has a non-empty package name; for
              // example, one product with package "x" gives true, while an empty name sets it
              // false.
              for (SkuDetails skuDetails : d.f) {
                if (skuDetails.c().isEmpty()) {
                  allPackaged = false;
                  break;
                }
              }

              // With the parameters cleared above, only allPackaged can make this true, and then
              // client.j must be set to continue.
              boolean extendedFeature = d.g || d.a != null || d.d != null || d.e != 0 || allPackaged;

              if (extendedFeature && !client.j) {
                b.c.a.a.g.i.b_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                result = b.b.a.a.r.g;
              }
              else {
                // Builds a comma-separated list of the products' string forms for the log line;
                // for example, two products give "A, B".
                String each = "";

                for (int it = 0; it < productArrayList.size(); it++) {
                  each = String.valueOf(each).concat(String.valueOf(productArrayList.get(it)));
                  if (it < productArrayList.size() - 1) {
                    each = String.valueOf(each).concat(", ");
                  }
                }

                b.c.a.a.g.i.b_2.c("BillingClient", new StringBuilder(40 + String.valueOf(each).length() + stype.length()).append("Constructing buy intent for ").append(each).append(", item type: ").append(stype).toString());
                Future bundleTask;

                // client.j selects the request that carries a Bundle of extra params; otherwise a
                // plain request is used, with a separate variant when d.b is set.
                if (client.j) {
                  boolean isResParam21 = client.k;
                  boolean isPendingPImpacted = client.n;
                  String libVer = client.b_4;
                  Bundle extParams = new Bundle();
                  extParams.putString("playBillingLibraryVersion", libVer);
                  if (d.e != 0)  extParams.putInt("prorationMode", d.e);

                  if (!TextUtils.isEmpty(d.a)) extParams.putString("accountId", d.a);
                  if (!TextUtils.isEmpty(d.d)) extParams.putString("obfuscatedProfileId", d.d);
                  if (d.g) extParams.putBoolean("vr", true);
                  if (!TextUtils.isEmpty(d.b)) extParams.putStringArrayList("skusToReplace", new ArrayList<String>(Arrays.asList(d.b)));
                  if (!TextUtils.isEmpty(d.c)) extParams.putString("oldSkuPurchaseToken", d.c);

                  // enablePendingPurchases is added only when both client.k and client.n are set.
                  if (isResParam21 && isPendingPImpacted) extParams.putBoolean("enablePendingPurchases", true);
                  // skuDetailsToken is read from the product's JSON and added only when it is
                  // non-empty.
                  if (!skud.b.optString("skuDetailsToken").isEmpty()) extParams.putString("skuDetailsToken", skud.b.optString("skuDetailsToken"));
                  if (!TextUtils.isEmpty(skud.c())) extParams.putString("skuPackageName", skud.c());
                  if (!TextUtils.isEmpty(null)) extParams.putString("accountName", null);

                  // The first product is the main item, and the rest go into additionalSkus by
                  // their a() value; with one product this is skipped.
                  if (productArrayList.size() > 1) {
                    ArrayList<String> skuLst = new ArrayList<String>(productArrayList.size() - 1);

                    for (int i = 1; i < productArrayList.size(); i++) {
                      skuLst.add(productArrayList.get(i).a());
                    }

                    extParams.putStringArrayList("additionalSkus", skuLst);
                  }

                  // This integer is passed to the request: 9 when client.k is set, otherwise 7
                  // when d.g is set, and 6 in any other case.
                  int bt = 6;

                  if (client.k) {
                    bt = 9;
                  }
                  else if (d.g) {
                    bt = 7;
                  }

                  // client.c schedules the request with a 5000 ms limit; the returned Future is
                  // awaited below with the same limit.
                  bundleTask = client.c(new b.b.a.a.k(client, bt, skud, stype, d, extParams), 5000L, null);
                }
                else bundleTask = client.c(d.b != null ? new b.b.a.a.j(client, d, skud): new b.b.a.a.l(client, skud, stype), 5000L, null);

                try {
                  // Blocks the calling thread for up to 5000 ms. A timeout or cancellation goes to
                  // the first catch, and any other exception to the second.
                  Bundle bundle = (Bundle)bundleTask.get(5000L, TimeUnit.MILLISECONDS);
                  // The response code and debug message are read from the bundle; a nonzero code
                  // becomes a BillingResult that is reported at once.
                  int i_3 = b.c.a.a.g.i.b_2.a(bundle, "BillingClient");
                  String relx = b.c.a.a.g.i.b_2.e(bundle, "BillingClient");

                  if (i_3 != 0) {
                    b.c.a.a.g.i.b_2.f("BillingClient", new StringBuilder(52).append("Unable to buy item, Error response code: ").append(i_3).toString());
                    b.b.a.a.BillingResult.a_2 z = b.b.a.a.BillingResult.a();
                    z.a = i_3;
                    z.b = relx;
                    result = z.a();
                    client.b(result);
                  }
                  else {
                    // On success the buy intent is handed to ProxyBillingActivity along with the
                    // client's result receiver, and the result becomes r.i.
                    Intent purSteps = new Intent(act, ProxyBillingActivity.class);
                    purSteps.putExtra("result_receiver", client.p);
                    purSteps.putExtra("BUY_INTENT", (PendingIntent)bundle.getParcelable("BUY_INTENT"));
                    act.startActivity(purSteps);
                    result = b.b.a.a.r.i;
                  }
                  // This flag is set only when the try completes: the error path has already
                  // called client.b and the success path has handed off to the started activity,
                  // so the closing report is skipped.
                  reportResult = false;
                }

                catch (TimeoutException | CancellationException te) {
                  // Prefixes the product list for the log line; an empty list still yields the
                  // bare prefix.
                  String infox = String.valueOf(each);

                  if (infox.length() != 0) infox = "; for sku: ".concat(infox); else infox = new String("; for sku: ");
                  
                  b.c.a.a.g.i.b_2.f("BillingClient", new StringBuilder(55 + String.valueOf(infox).length()).append("Time out while launching billing flow: ").append(infox).append("; try to reconnect").toString());
                  // A timeout or cancellation is reported as r.k, while other exceptions below are
                  // reported as r.j.
                  result = b.b.a.a.r.k;
                }

                catch (Exception e2) {
                  String infox = String.valueOf(each);

                  if (infox.length() != 0) infox = "; for sku: ".concat(infox); else infox = new String("; for sku: ");

                  b.c.a.a.g.i.b_2.f("BillingClient", new StringBuilder(54 + String.valueOf(infox).length()).append("Exception while launching billing flow: ").append(infox).append("; try to reconnect").toString());
                  result = b.b.a.a.r.j;
                }
              }
            }

          }
          else result = b.b.a.a.r.j;
          // Reports every result the try did not handle: the client.a() check failing, unsupported
          // features, timeouts and exceptions.
          if (reportResult) client.b(result);
          int responseCode = result.a;
        }
      }
    }
    
    else {
      activity.showToast(activity.getResString(R.string.no_items), Toast.LENGTH_SHORT);
      
    }
  }
  
}
