// Stand-in for Cloud Firestore's CollectionReference: a named collection of the in-memory store.
package b.c.c.p;

import java.util.ArrayList;
import java.util.Random;

public class CollectionReference extends Query {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random random = new Random();

    CollectionReference(l store, String collection) {
        super(store, collection, new ArrayList<>(), null, null);
    }

    public DocumentReference i(String id) {
        return new DocumentReference(store, collection, id);
    }

    public DocumentReference document(String id) {
        return i(id);
    }

    // A document with a new random id
    public DocumentReference h() {
        StringBuilder id = new StringBuilder();
        for (int n = 0; n < 20; n++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        return i(id.toString());
    }
}
