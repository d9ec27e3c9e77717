/*
 * Cancels the given dialog when the attached view is clicked; the activity argument is accepted
 * but not stored.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;

import valnotia.social.traffic.exchange.IndividualTasksActivity;

public class CancelClickListener implements View.OnClickListener {

    // Global variables
    public final AlertDialog dialog;

    // Constructor
    public CancelClickListener(IndividualTasksActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    // onClick
    @Override
    public void onClick(View view) {
        // Uses cancel, so any cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
