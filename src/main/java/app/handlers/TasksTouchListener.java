/*
 * Hides the keyboard on any touch of the attached view. Returning false leaves the event
 * unconsumed, so the view's normal touch handling and click listeners still run.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;

import valnotia.social.traffic.exchange.IndividualTasksActivity;

public class TasksTouchListener implements View.OnTouchListener {
    public final IndividualTasksActivity activity;
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        activity.hideKeyboard();
        return false;
    }

    public TasksTouchListener(IndividualTasksActivity individualTasksActivity) {
        this.activity = individualTasksActivity;
    }
}
