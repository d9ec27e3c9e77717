/*
 * Opens a yes/no confirmation dialog on the Submissions screen, sending yes to
 * AcceptAllConfirmListener and no to SubmissionsCancelClickListener.
 */
package app.handlers;

import android.app.AlertDialog;
import android.text.Html;
import android.view.View;

import valnotia.social.traffic.exchange.R;
import valnotia.social.traffic.exchange.Submissions;

public class ShowConfirmDialogClickListener implements View.OnClickListener {

  public final Submissions screen;
  
  public ShowConfirmDialogClickListener(Submissions screen) {
    this.screen = screen;
  }
  
  @Override
  public void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
    // The message is the font_formatting format string filled with the theme's dialog_text_default
    // color and the message text, then parsed as HTML so the color applies.
    builder.setMessage(Html.fromHtml(String.format(screen.getResString(R.string.font_formatting), screen.resolveThemeColor(R.attr.dialog_text_default), screen.getResString(R.string.acc_all_dialog_mess))));
    builder.setPositiveButton(screen.getResString(R.string.yes), new AcceptAllConfirmListener(screen));
    builder.setNegativeButton(screen.getResString(R.string.no), new SubmissionsCancelClickListener(screen));

    builder.create();
    // styleDialog receives the dialog that show() returns, once that dialog is already on screen.
    screen.styleDialog(builder.show());
  }
  
}
