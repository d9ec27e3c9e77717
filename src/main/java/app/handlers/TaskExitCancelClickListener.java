/*
 * Dialog button that only cancels its dialog, leaving the user on the screen; the EditTask
 * argument is not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.EditTask;

public class TaskExitCancelClickListener implements DialogInterface.OnClickListener {

    public TaskExitCancelClickListener(EditTask editTask) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
