// Stand-in for Cloud Firestore's DocumentReference: get, set, update and delete of one document in the in-memory store.
package b.c.c.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final l store;
    private final String collection;
    final String id;

    DocumentReference(l store, String collection, String id) {
        this.store = store;
        this.collection = collection;
        this.id = id;
    }

    // A missing document gives a snapshot whose getters return null
    public Task<DocumentSnapshot> b() {
        return Tasks.forResult(new DocumentSnapshot(this, store.docs(collection).get(id)));
    }

    public Task<DocumentSnapshot> get() {
        return b();
    }

    // Merges the fields into the document; there must be one to update
    public Task<Void> d(Map<String, Object> fields) {
        Map<String, Object> doc = store.docs(collection).get(id);
        if (doc == null) {
            return Tasks.forException(new Exception("NOT_FOUND: No document to update: " + collection + "/" + id));
        }
        doc.putAll(fields);
        return Tasks.forResult(null);
    }

    // Creates or overwrites the document with the fields of a Map
    @SuppressWarnings("unchecked")
    public Task<Void> c(Object data) {
        // Only a Map works here; any other object throws ClassCastException, while Firestore also
        // takes plain objects.
        store.docs(collection).put(id, new HashMap<>((Map<String, Object>) data));
        return Tasks.forResult(null);
    }

    public Task<Void> a() {
        store.docs(collection).remove(id);
        return Tasks.forResult(null);
    }
}
