// Stand-in for Firebase Auth's continuation after a backend request: passes the request's outcome on.
package b.c.c.l.d0.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class h implements Continuation<Object, Task<Object>> {

    public h(g api, c1 request) {
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task;
    }
}
