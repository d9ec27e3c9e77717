package valnotia.social.traffic.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void backReturnsToEarnTab() {
        l.reset();
        FirebaseAuth.reset();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword("me@mail.test", "secret1");
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> user = new HashMap<>();
        user.put(app.getString(R.string.bal_attr), 100.0);
        l.b().a(app.getString(R.string.users_coll)).i(auth.a()).c(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        main.tabLayout.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        main.findViewById(R.id.faq_row).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();

        FAQ activity = Robolectric.buildActivity(FAQ.class, opened).setup().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.elayout).getVisibility());
    }
}
