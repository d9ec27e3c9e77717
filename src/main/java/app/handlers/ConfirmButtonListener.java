/*
 * Validates a quantity typed into a field and, when it is positive, opens a styled yes/no
 * confirmation dialog. Yes passes the quantity and the original dialog to
 * UpdateTaskConfirmListener. No cancels the original dialog through CancelDialogListener. Empty
 * input, or a value of zero or less, shows a toast and opens no dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class ConfirmButtonListener implements View.OnClickListener {

    // Global variables
    public final EditTask task;
    public final EditText field;
    public final AlertDialog dialog;

    // Validate the entered task count and ask for confirmation
    @Override
    public void onClick (View view) {

        // Retrieve input from field
        String qtyString = field.getText().toString();

        // The empty check comes first, so parseInt never receives an empty string.
        if (!qtyString.isEmpty()) {

            // Get quantity from edit text
            int quantity = Integer.parseInt(qtyString);

            // Example: "0" leads to the greater-than-zero toast, while "3" opens the confirmation
            // with quantity 3.
            if (quantity > 0) {

                // Create confirmation dialog, style, and show dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(task.context);
                builder.setMessage(Html.fromHtml(task.getResString(R.string.conf_tcount_edit)));
                // Both buttons act on the outer input dialog, not on the confirmation dialog built
                // here.
                builder.setPositiveButton(task.getResString(R.string.yes), new UpdateTaskConfirmListener(task, quantity, dialog));
                builder.setNegativeButton(task.getResString(R.string.no), new CancelDialogListener(task, dialog));

                builder.create();

                // Styling happens after show because AlertDialog only returns its buttons once the
                // dialog has been created and shown.
                task.styleDialog(builder.show());

            } else {
                task.showToast(task.getResString(R.string.greater_zero_mess), Toast.LENGTH_SHORT);
            }
        } else {
            task.showToast(task.getResString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
        }
    }

    // Constructor
    public ConfirmButtonListener(EditTask activity, EditText field, AlertDialog dialog) {
        this.task = activity;
        this.field = field;
        this.dialog = dialog;
    }
}
