// Stand-in for Cloud Firestore's QuerySnapshot: the documents a query found, as an ArrayList.
package b.c.c.p;

import java.util.ArrayList;
import java.util.List;

public class QuerySnapshot {

    private final ArrayList<DocumentSnapshot> documents;

    QuerySnapshot(ArrayList<DocumentSnapshot> documents) {
        this.documents = documents;
    }

    public List<DocumentSnapshot> k() {
        return documents;
    }

    public List<DocumentSnapshot> getDocuments() {
        return k();
    }

    public int size() {
        return documents.size();
    }
}
