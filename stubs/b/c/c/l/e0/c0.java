// Stand-in for Firebase Auth's user object behind FirebaseUser: uid, e-mail, and c.h for "e-mail verified".
package b.c.c.l.e0;

import b.c.c.l.q;

public class c0 extends q {

    // The user's account state as last read
    public static class State {
        public boolean h;
    }

    private final b.c.c.d_2 app;
    public final String uid;
    private final String email;
    public final State c = new State();

    public c0(b.c.c.d_2 app, String uid, String email, boolean verified) {
        this.app = app;
        this.uid = uid;
        this.email = email;
        c.h = verified;
    }

    @Override
    public b.c.c.d_2 x() {
        return app;
    }

    @Override
    public String n() {
        return email;
    }
}
