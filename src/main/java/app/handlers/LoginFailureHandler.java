package app.handlers;

import valnotia.social.traffic.exchange.LoginActivity;
import b.c.a.a.l.d_2;

public class LoginFailureHandler implements d_2 {

    public final LoginActivity activity;

    public LoginFailureHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(Exception e) {
        activity.styleDialog(LoginActivity.showCantStartDialog(activity));
    }
}
