package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import valnotia.social.traffic.exchange.MainActivity;

// Confirm click listener
public class FilterOptionClickListener implements View.OnClickListener {

    // Global variables
    public final MainActivity activity;
    public final TextView amountView;
    public final TextView statusView;
    public final AlertDialog dialog;

    // Constructor
    public FilterOptionClickListener(MainActivity act, TextView amountView, TextView statusView, AlertDialog dialog) {
        this.activity = act;
        this.amountView = amountView;
        this.statusView = statusView;
        this.dialog = dialog;
    }

    // Default onClick method
    @Override
    public void onClick(View v) {
        String data = amountView.getText().toString();
        MainActivity.applyFilter(activity, data, statusView);
        dialog.cancel();
    }
}
