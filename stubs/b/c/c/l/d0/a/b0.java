// Stand-in for Firebase Auth's reload-user request.
package b.c.c.l.d0.a;

public class b0 extends c1 {
}
