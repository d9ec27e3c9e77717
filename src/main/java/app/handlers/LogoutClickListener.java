package app.handlers;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import valnotia.social.traffic.exchange.ConfirmEmail;
import valnotia.social.traffic.exchange.R;

public class LogoutClickListener implements View.OnClickListener {
    public final ConfirmEmail email;

    public LogoutClickListener(ConfirmEmail email) {
        this.email = email;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(email.context);

        builder.setMessage(Html.fromHtml(
                String.format(email.getResString(R.string.font_formatting),
                        email.resolveThemeColor(R.attr.dialogTextColor), email.getString(R.string.curr_acc_logged_out))));

        builder.setPositiveButton(email.getResString(R.string.yes), new SignOutClickListener(email));
        builder.setNegativeButton(email.getResString(R.string.no), new DismissClickListener(email));

        builder.create();

        email.styleDialog(builder.show());
    }
}
