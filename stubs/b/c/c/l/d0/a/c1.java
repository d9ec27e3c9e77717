// Stand-in for Firebase Auth's request base of its backend client: of the app, user and callbacks set on it, only the user is kept.
package b.c.c.l.d0.a;

import com.google.firebase.auth.FirebaseAuth;

import b.c.c.l.q;

public abstract class c1 {

    q user;

    public void c(b.c.c.d_2 app) {
    }

    public void d(q user) {
        this.user = user;
    }

    public void e(FirebaseAuth.d_2 callback) {
    }

    public void f(FirebaseAuth.d_2 callback) {
    }
}
