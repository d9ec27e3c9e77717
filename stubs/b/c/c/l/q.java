// Stand-in for Firebase Auth's FirebaseUser: the signed-in user, with its app and e-mail address.
package b.c.c.l;

public abstract class q {

    public abstract b.c.c.d_2 x();

    public abstract String n();
}
