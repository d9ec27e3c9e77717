/*
 * Shows the purchase dialog after the coin document has loaded. The bronze, silver and gold
 * amounts are stored on the activity and shown with a suffix in an inflated purchase_layout. Each
 * of the three buy buttons gets a ripple background and its own click listener. Each listener is
 * given this and its button, so it can reach the activity and the stored amounts.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class PurchaseDialogSuccess implements OnSuccessListener<b.c.c.p.DocumentSnapshot> {
    public final MainActivity activity;

    public PurchaseDialogSuccess(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(b.c.c.p.DocumentSnapshot document_snapshot) {
        // Stored on the activity, not in locals, so the click listeners, which reach activity
        // through this, see the same values that are shown.
        activity.bronzeCoins = document_snapshot.b(activity.getResString(R.string.bronze));
        activity.silverCoins = document_snapshot.b(activity.getResString(R.string.silver));
        activity.goldCoins = document_snapshot.b(activity.getResString(R.string.gold));

        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        // Inflated with no parent, because the builder attaches the view to the dialog itself.
        View view = activity.getLayoutInflater().inflate(R.layout.purchase_layout, null);

        TextView bronze_coins_display = view.findViewById(R.id.bronze_coins_disp);
        bronze_coins_display.setText(activity.formatNumber(activity.bronzeCoins) + " " + activity.getResString(R.string.purch_coins_suffix));

        TextView silver_coins_display = view.findViewById(R.id.silver_coins_disp);
        silver_coins_display.setText(activity.formatNumber(activity.silverCoins) + " " + activity.getResString(R.string.purch_coins_suffix));

        TextView gold_coins_display = view.findViewById(R.id.gold_coins_disp);
        gold_coins_display.setText(activity.formatNumber(activity.goldCoins) + " " + activity.getResString(R.string.purch_coins_suffix));

        LinearLayout bronze_buy_button = view.findViewById(R.id.purch_bronze);
        bronze_buy_button.setBackground(activity.getDrawable(R.drawable.ripple_only));

        // The button is passed along with this, so the listener can act on the view that was
        // clicked.
        bronze_buy_button.setOnClickListener(new BronzeClick(this, bronze_buy_button));

        LinearLayout silver_buy_button = view.findViewById(R.id.purch_silver);
        silver_buy_button.setBackground(activity.getDrawable(R.drawable.ripple_only));

        silver_buy_button.setOnClickListener(new SilverClick(this, silver_buy_button));

        LinearLayout gold_buy_button = view.findViewById(R.id.purch_gold);
        gold_buy_button.setBackground(activity.getDrawable(R.drawable.ripple_only));

        gold_buy_button.setOnClickListener(new GoldButtonClickListener(this, gold_buy_button));

        builder.setView(view);
        builder.create();
        // show() builds and displays the dialog. No reference is kept, so only the user or the
        // listeners' own code can close it.
        builder.show();
    }
}
