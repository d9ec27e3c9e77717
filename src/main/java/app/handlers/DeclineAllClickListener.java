/*
 * Opens a yes/no dialog before all submissions are declined: Yes goes to DeclineAllConfirmListener
 * and No goes to SubmissionsDismissClickListener.
 */
package app.handlers;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class DeclineAllClickListener implements View.OnClickListener {
    public final Submissions activity;

    public DeclineAllClickListener(Submissions activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

        // The message is font_formatting filled with the theme's dialog text color and the
        // dec_all_dialog_mess text, then parsed as HTML so the color takes effect.
        builder.setMessage(Html.fromHtml(String.format(activity.getResString(R.string.font_formatting),
                activity.resolveThemeColor(R.attr.dialog_text_default), activity.getResString(R.string.dec_all_dialog_mess))));
        builder.setPositiveButton(activity.getResString(R.string.yes), new DeclineAllConfirmListener(activity));
        builder.setNegativeButton(activity.getResString(R.string.no), new SubmissionsDismissClickListener(activity));

        builder.create();
        AlertDialog dialog = builder.show();
        // Styling is applied to the dialog that show returns, so it acts on a dialog already on
        // screen.
        activity.styleDialog(dialog);
    }
}
