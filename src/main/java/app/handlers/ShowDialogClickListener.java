/*
 * Forwards each click to MainActivity's static openDialog with the stored activity; the clicked
 * view itself is ignored.
 */
package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class ShowDialogClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openDialog(activity);
    }
}
