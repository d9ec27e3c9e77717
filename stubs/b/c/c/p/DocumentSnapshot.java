// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document's fields at read time (null fields when missing).
package b.c.c.p;

import java.util.HashMap;
import java.util.Map;

public class DocumentSnapshot {

    private final DocumentReference reference;
    private final Map<String, Object> fields;

    DocumentSnapshot(DocumentReference reference, Map<String, Object> fields) {
        this.reference = reference;
        // A missing document becomes an empty map; real Firestore snapshots likewise give null
        // getters but also report exists() false.
        this.fields = fields == null ? new HashMap<>() : new HashMap<>(fields);
    }

    Object get(String field) {
        return fields.get(field);
    }

    public String e(String field) {
        return (String) fields.get(field);
    }

    public String getString(String field) {
        return e(field);
    }

    public Double b(String field) {
        Number value = (Number) fields.get(field);
        return value == null ? null : value.doubleValue();
    }

    public Boolean a(String field) {
        return (Boolean) fields.get(field);
    }

    public String c() {
        return reference.id;
    }

    public String getId() {
        return c();
    }

    public DocumentReference d() {
        return reference;
    }
}
