package app.handlers;

// Last step of leaving a screen by Back: the caller has already finished itself and started the
// screen it returns to (with the tab to reopen), so nothing is left to do here.
public class BackNavigation {

    /**
     * Callers rely on this having no effect; anything added runs after they have finished.
     */
    public static void onBack() {
    }
}
