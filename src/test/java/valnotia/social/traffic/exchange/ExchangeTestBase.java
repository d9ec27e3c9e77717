package valnotia.social.traffic.exchange;

import android.content.Context;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import b.c.c.p.l;

import static org.robolectric.Shadows.shadowOf;

// What the screen tests share: empty Firestore and Auth stand-ins before each test, string lookup, looper idling
@RunWith(RobolectricTestRunner.class)
public abstract class ExchangeTestBase {

    protected Context app;
    protected String uid;

    protected static String s(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // Runs what the main looper has due, including posts delayed up to 100 ms
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Before
    public void resetStubs() {
        app = RuntimeEnvironment.getApplication();
        l.reset();
        FirebaseAuth.reset();
    }

    // Creates an account, which stays signed in, and keeps its id in uid
    protected void signUp(String email) {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        uid = FirebaseAuth.getInstance().a();
    }
}
