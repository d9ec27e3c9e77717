package app.handlers;

import java.util.List;

import b.c.a.a.l.e_2;
import b.c.c.p.f;
import b.c.c.p.y;

public class SubmissionListCleanupListener implements e_2 {

    public final BaseActivity.CleanupHandler owner;

    @Override
    public void d(Object o) {
        List<b.c.c.p.g> documents = ((y) o).k();

        for( int i=0; i < documents.size(); i++ ) {
            if ( i > owner.activity.maxItems ) {
                f docRef = documents.get(i).d();
                docRef.a();
            }
        }
    }

    public SubmissionListCleanupListener(BaseActivity.CleanupHandler owner){
        this.owner = owner;
    }
}
