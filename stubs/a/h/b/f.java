// Stand-in for AdColony's internal state: e is "configured"; g() holds the installed reward listener o.
package a.h.b;

public class f {
    public static boolean e;
    private static final f state = new f();

    public b.a.a.o o;

    public static f g() {
        return state;
    }
}
