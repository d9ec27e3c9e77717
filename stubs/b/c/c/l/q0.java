// Stand-in for Firebase Auth's send-verification-mail step: runs after the token step; the mail counts as sent.
package b.c.c.l;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class q0 implements Continuation<r, Task<Void>> {

    public q0(q user) {
    }

    @Override
    public Task<Void> then(Task<r> token) {
        if (!token.isSuccessful()) {
            return Tasks.forException(token.getException());
        }
        return Tasks.forResult(null);
    }
}
