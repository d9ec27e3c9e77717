package valnotia.social.traffic.exchange;

import android.content.Context;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import b.c.c.p.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FAQTest {

    @Test
    public void showsQuestionsAndAnswers() {
        Context app = RuntimeEnvironment.getApplication();
        String[] questions = app.getResources().getStringArray(R.array.faq_questions);
        String[] answers = app.getResources().getStringArray(R.array.faq_answers);
        FAQ activity = Robolectric.buildActivity(FAQ.class).setup().get();
        LinearLayout faq = activity.findViewById(R.id.faq_layout);
        assertEquals(2 * questions.length, faq.getChildCount());
        for (int i = 0; i < questions.length; i++) {
            assertEquals(questions[i], ((TextView) faq.getChildAt(2 * i)).getText().toString());
            assertEquals(answers[i], ((TextView) faq.getChildAt(2 * i + 1)).getText().toString());
        }
    }

    @Test
    public void upFinishesFaqAndLeavesMainActivityOpen() {
        l.reset();
        FirebaseAuth.reset();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("me@mail.test", "secret1");
        Map<String, Object> user = new HashMap<>();
        user.put(RuntimeEnvironment.getApplication().getString(R.string.bal_attr), 100.0);
        l.b().a(RuntimeEnvironment.getApplication().getString(R.string.users_coll)).i(auth.a()).c(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        main.faqRow.performClick();
        assertFalse(main.isFinishing());

        FAQ activity = Robolectric.buildActivity(FAQ.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
