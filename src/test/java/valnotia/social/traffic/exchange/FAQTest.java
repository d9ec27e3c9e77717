/*
 * Checks the FAQ screen in two ways. It must list each question followed by its answer. Up
 * navigation must close it and return to the MainActivity that is still open, without starting a
 * new one.
 */
package valnotia.social.traffic.exchange;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FAQTest extends ExchangeTestBase {

    @Test
    public void showsQuestionsAndAnswers() {
        String[] questions = app.getResources().getStringArray(R.array.faq_questions);
        String[] answers = app.getResources().getStringArray(R.array.faq_answers);
        FAQ activity = Robolectric.buildActivity(FAQ.class).setup().get();
        LinearLayout faq = activity.findViewById(R.id.faq_layout);
        // Each question and its answer are two views in turn, so question i sits at child 2i and
        // its answer at 2i + 1. For example, three pairs give six children.
        assertEquals(2 * questions.length, faq.getChildCount());
        for (int i = 0; i < questions.length; i++) {
            assertEquals(questions[i], ((TextView) faq.getChildAt(2 * i)).getText().toString());
            assertEquals(answers[i], ((TextView) faq.getChildAt(2 * i + 1)).getText().toString());
        }
    }

    @Test
    public void upFinishesFaqAndLeavesMainActivityOpen() {
        signUp("me@mail.test");
        Map<String, Object> user = new HashMap<>();
        user.put(s(R.string.bal_attr), 100.0);
        l.b().a(s(R.string.users_coll)).i(uid).c(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles a full second, longer than idle()'s 100 ms, so that anything MainActivity posted
        // with a delay of up to a second has run before the row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        main.faqRow.performClick();
        assertFalse(main.isFinishing());

        // The FAQ screen is built from the intent that MainActivity started, as it would be on a
        // device.
        FAQ activity = Robolectric.buildActivity(FAQ.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        // Up must only finish FAQ; no new MainActivity is started, because the earlier one stays
        // open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
