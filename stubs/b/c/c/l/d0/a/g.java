// Stand-in for Firebase Auth's backend client: answers the reload and password-reset requests from the accounts in FirebaseAuth.
package b.c.c.l.d0.a;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import b.c.c.l.e0.c0;

public class g {

    // Reload: the request's user (the same object as FirebaseAuth.f) takes the account's verified flag
    public Task<Object> b(c1 request) {
        Boolean verified = FirebaseAuth.getInstance().isVerified(request.user.n());
        if (verified == null) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        }
        ((c0) request.user).c.h = verified;
        return Tasks.forResult(null);
    }

    // Password reset mail
    public Task<Object> d(c1 request) {
        String email = ((f0) request).email;
        if (!FirebaseAuth.isEmail(email)) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        if (FirebaseAuth.getInstance().isVerified(email) == null) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }
}
