/*
 * Reports a failed answer attempt: when the watched task fails, it shows a short failed-answer
 * toast through the task screen and then cancels the dialog it was given.
 */
package app.handlers;

import android.app.AlertDialog;
import android.widget.Toast;

import valnotia.social.traffic.exchange.IndividualTasksActivity;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.OnFailureListener;

public class AnswerFailureListener implements OnFailureListener {

  public final IndividualTasksActivity activity;
  
  public final AlertDialog dialog;
  
  public AnswerFailureListener(IndividualTasksActivity activity, AlertDialog dialog) {
    this.dialog = dialog;
    this.activity = activity;
  }
  @Override
  public void onFailure(Exception e) {
    activity.showToast(activity.getResString(R.string.failed_answer), Toast.LENGTH_SHORT);
    // The dialog is cancelled after the toast, so it never stays open once the attempt has failed.
    dialog.cancel();
  }

}
