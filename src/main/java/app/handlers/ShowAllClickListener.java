/*
 * Click handler that applies the all_label filter through MainActivity.applyFilter, passing the
 * given TextView along. It then cancels the dialog so it closes after the choice.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import valnotia.social.traffic.exchange.MainActivity;
import valnotia.social.traffic.exchange.R;

public class ShowAllClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final TextView view;
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        MainActivity.applyFilter(activity, activity.getResString(R.string.all_label), view);
        dialog.cancel();
    }

    public ShowAllClickListener(MainActivity activity, TextView view, AlertDialog dialog){
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }
}
