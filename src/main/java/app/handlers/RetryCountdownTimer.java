package app.handlers;

import android.os.CountDownTimer;

import valnotia.social.traffic.exchange.MainActivity;

public class RetryCountdownTimer extends CountDownTimer {

    public final MainActivity activity;
    public final int id;

    public RetryCountdownTimer(MainActivity activity, long millisInFuture, long countDownInterval, int id) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        MainActivity.onTaskRowAdded(activity, id);
    }
}
