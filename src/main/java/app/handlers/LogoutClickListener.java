/*
 * Click handler on ConfirmEmail that asks the user to confirm logging out. The dialog message is
 * curr_acc_logged_out, set through String.format into the font_formatting HTML template together
 * with the theme's dialogTextColor. Yes goes to SignOutClickListener and no goes to
 * DismissClickListener. The dialog returned by show is passed to styleDialog.
 */
package app.handlers;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class LogoutClickListener implements View.OnClickListener {
    public final ConfirmEmail confirmEmail;

    public LogoutClickListener(ConfirmEmail confirmEmail) {
        this.confirmEmail = confirmEmail;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(confirmEmail.context);

        builder.setMessage(Html.fromHtml(
                String.format(confirmEmail.getResString(R.string.font_formatting),
                        confirmEmail.resolveThemeColor(R.attr.dialogTextColor), confirmEmail.getString(R.string.curr_acc_logged_out))));

        builder.setPositiveButton(confirmEmail.getResString(R.string.yes), new SignOutClickListener(confirmEmail));
        builder.setNegativeButton(confirmEmail.getResString(R.string.no), new DismissClickListener(confirmEmail));

        builder.create();

        confirmEmail.styleDialog(builder.show());
    }
}
