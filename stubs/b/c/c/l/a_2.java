// Stand-in for Firebase Auth's ActionCodeSettings: settings of the password-reset mail (j = request type); nothing reads them.
package b.c.c.l;

public class a_2 {

    public int j;

    // Stand-in for ActionCodeSettings.Builder
    public static class a_3 {
        public a_3(Object unused) {
        }
    }

    public a_2(a_3 builder) {
    }
}
