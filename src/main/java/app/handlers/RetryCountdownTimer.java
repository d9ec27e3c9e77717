/*
 * Waits out a countdown and, when it finishes, calls MainActivity's static onTaskRowAdded with the
 * stored activity and position; ticks do nothing, so only the total duration matters.
 */
package app.handlers;

import android.os.CountDownTimer;

import valnotia.social.traffic.exchange.MainActivity;

public class RetryCountdownTimer extends CountDownTimer {

    public final MainActivity activity;
    public final int position;

    public RetryCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval, int position) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        MainActivity.onTaskRowAdded(activity, position);
    }
}
