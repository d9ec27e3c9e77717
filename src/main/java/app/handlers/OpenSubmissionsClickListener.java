/*
 * Click handler that moves from EditTask to Submissions. It disables the button against repeat
 * taps, copies every extra of EditTask's own intent into the new intent, starts Submissions and
 * finishes EditTask.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.Submissions;

public class OpenSubmissionsClickListener implements View.OnClickListener {
    public final EditTask task;

    public OpenSubmissionsClickListener(EditTask task) {
            this.task = task;
    }

    @Override
    public void onClick(View view) {
        task.showSubmissionsButton.setClickable(false);
        Intent intent = new Intent(task.context, Submissions.class);

        intent.putExtras(task.getIntent());
        task.startActivity(intent);
        task.finish();
    }
}
