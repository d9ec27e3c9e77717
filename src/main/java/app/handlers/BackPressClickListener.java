/*
 * Bridges a dialog button to the edit screen: any button click, whatever its index, runs
 * EditTask.onBackPressed on the held task.
 */
package app.handlers;

import android.content.DialogInterface;

import valnotia.social.traffic.exchange.EditTask;

public class BackPressClickListener implements DialogInterface.OnClickListener{

    public final EditTask task;

    public BackPressClickListener(final EditTask task) {
        this.task=task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        task.onBackPressed();
    }

}
