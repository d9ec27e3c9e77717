// Stand-in for Firebase Auth's password-reset-mail request.
package b.c.c.l.d0.a;

import b.c.c.l.a_2;

public class f0 extends c1 {

    final String email;

    public f0(String email, a_2 settings, String tenantId, String requestType) {
        this.email = email;
    }
}
