/*
 * Trims a notification query result to owner.activity.maxItems: each document at that index or
 * later gets a called on its reference, and earlier documents are left alone.
 */
package app.handlers;

import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.DocumentReference;
import b.c.c.p.QuerySnapshot;

public class NotificationCleanupListener implements OnSuccessListener<QuerySnapshot> {

    public final BaseExchangeActivity.CleanupHandler owner;

    @Override
    public void onSuccess(QuerySnapshot notifications) {
        List<b.c.c.p.DocumentSnapshot> documents = notifications.k();

        for( int i=0; i < documents.size(); i++ ) {
            // With maxItems 20 and 25 documents, indexes 20 to 24 are handled; with maxItems 0,
            // every document is.
            if ( i >= owner.activity.maxItems ) {
                DocumentReference docRef = documents.get(i).d();
                docRef.a();
            }
        }
    }

    public NotificationCleanupListener(BaseExchangeActivity.CleanupHandler owner){
        this.owner = owner;
    }
}
