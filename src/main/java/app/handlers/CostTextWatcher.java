/*
 * Recomputes the total cost shown in a text view whenever the quantity field changes, multiplying
 * the entered quantity by the activity's unitCost; only onTextChanged does any work.
 */
package app.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import valnotia.social.traffic.exchange.EditTask;

public class CostTextWatcher implements TextWatcher  {

    // Global variables
    public final EditTask task;
    public final EditText field;
    public final TextView view;

    // Constructor
    public CostTextWatcher(EditTask activity, EditText editText, TextView textView) {
        this.task = activity;
        this.field = editText;
        this.view = textView;
    }

    // Do nothing
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){ /* Do nothing */ }

    // Update total cost
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        String qtyString = field.getText().toString();
        int cost = 0;

        // If the changed text is empty, the view is left untouched and keeps its last total.
        if (s.length() != 0) {
            if (!qtyString.isEmpty()) {
                // The text is parsed as a double and then passed through formatNumber to strip a
                // trailing ".0" so parseInt accepts it: "4" becomes 4.0, then "4", then 4 ×
                // unitCost, for example 4 × 10 = 40.
                double qty = Double.valueOf(qtyString);
                cost = Integer.parseInt(task.formatNumber(qty)) * (task.unitCost);
            }
            view.setText(String.valueOf(cost));
        }
    }

    // Do nothing
    @Override
    public void afterTextChanged(Editable s) { /* Do nothing */}
}
