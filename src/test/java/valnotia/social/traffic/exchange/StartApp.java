/*
 * Renders the start of LoginActivity with native graphics: the activity is set up, the main looper
 * runs four seconds ahead, and the window's view tree is walked into a text summary and drawn into
 * a 720×1280 PNG. Both describe and draw start from a decor view. A dialog still showing is added
 * after the activity in the text and drawn 300 pixels lower on the same canvas.
 */
package valnotia.social.traffic.exchange;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the test suite): launches LoginActivity under Robolectric as Android
 * would, lets the splash run, prints the screen it reaches and writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Advances the main looper's clock by four seconds, so anything posted with a delay up to
        // that has run; real time does not pass.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);

        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog can return a dialog already dismissed, so only one still showing is
        // described or drawn.
        boolean dialogShown = dialog != null && dialog.isShowing();
        StringBuilder screen = new StringBuilder("Screen reached: ").append(activity.getClass().getSimpleName())
                .append(" \"").append(activity.getTitle()).append("\"\n");
        describe(activity.getWindow().getDecorView(), screen);
        if (dialogShown) {
            screen.append("Dialog shown over it:\n");
            describe(dialog.getWindow().getDecorView(), screen);
        }
        System.out.println(screen);

        // The canvas size is fixed; draw measures each view with AT_MOST the space left, so taller
        // content is cut off.
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        draw(activity.getWindow().getDecorView(), canvas, 0);
        if (dialogShown) {
            draw(dialog.getWindow().getDecorView(), canvas, 300);
        }
        File out = new File("target/start-screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Picture of the window: " + out.getAbsolutePath());
    }

    private static void draw(View view, Canvas canvas, int top) {
        // Width is forced to the canvas width. Height may be anything up to what remains below
        // top, for example 1280 - 300 = 980 for the dialog.
        view.measure(View.MeasureSpec.makeMeasureSpec(canvas.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight() - top, View.MeasureSpec.AT_MOST));
        // Laid out at the origin; the vertical offset comes from the canvas translate instead.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // save and restore undo the translate, so the next draw starts at the canvas origin again.
        canvas.save();
        canvas.translate(0, top);
        view.draw(canvas);
        canvas.restore();
    }

    private static void describe(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested first because it is also a TextView. Fields print as [hint: text]
        // even when empty; other TextViews print only with non-empty text.
        if (view instanceof EditText) {
            out.append("  [").append(((EditText) view).getHint()).append(": ").append(((EditText) view).getText()).append("]\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
