package app.handlers;

import android.view.View;

import valnotia.social.traffic.exchange.MainActivity;

public class ShowDialogClickListener2 implements View.OnClickListener {

    public final MainActivity activity;

    public ShowDialogClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MainActivity.openDialog(activity);
    }
}
