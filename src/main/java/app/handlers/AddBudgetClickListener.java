/*
 * Opens a budget dialog for the task being edited, built from the addbudg_layout view, with the
 * cost label starting at "0". CostTextWatcher keeps that label in step with the input, and
 * ConfirmButtonListener gets the same input plus the shown dialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class AddBudgetClickListener implements View.OnClickListener {

    public final EditTask task;

    public AddBudgetClickListener(EditTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder mainBuilder = new AlertDialog.Builder(task.context);
        View adBudgetLayout = task.getLayoutInflater().inflate(R.layout.addbudg_layout, null);

        final EditText budget_inp = adBudgetLayout.findViewById(R.id.abudget_inp);
        Button add_bttn = adBudgetLayout.findViewById(R.id.addbudg_bttn);
        TextView cost_view = adBudgetLayout.findViewById(R.id.coins_view);
        cost_view.setText("0");

        mainBuilder.setView(adBudgetLayout);

        mainBuilder.create();
        // show() returns the dialog that ConfirmButtonListener needs, so the listeners are
        // attached only after this call.
        AlertDialog currentDialog = mainBuilder.show();

        budget_inp.addTextChangedListener(new CostTextWatcher(task, budget_inp, cost_view));
        add_bttn.setOnClickListener(new ConfirmButtonListener(task, budget_inp, currentDialog));
    }
}
