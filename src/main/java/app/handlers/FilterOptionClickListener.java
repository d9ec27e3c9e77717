/*
 * Click handler for a filter choice: it passes the text of platformView, together with
 * filterNameView, to MainActivity.applyFilter, then cancels the dialog that offered the choice.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import valnotia.social.traffic.exchange.MainActivity;

// Confirm click listener
public class FilterOptionClickListener implements View.OnClickListener {

    // Global variables
    public final MainActivity activity;
    /**
     * Read on each click, so the filter gets the text this view holds at click time.
     */
    public final TextView platformView;
    public final TextView filterNameView;
    /**
     * Dialog that offers the choices; it is cancelled only after applyFilter returns.
     */
    public final AlertDialog dialog;

    // Constructor
    public FilterOptionClickListener(MainActivity act, TextView platformView, TextView filterNameView, AlertDialog dialog) {
        this.activity = act;
        this.platformView = platformView;
        this.filterNameView = filterNameView;
        this.dialog = dialog;
    }

    // Default onClick method
    @Override
    public void onClick(View v) {
        String data = platformView.getText().toString();
        MainActivity.applyFilter(activity, data, filterNameView);
        dialog.cancel();
    }
}
