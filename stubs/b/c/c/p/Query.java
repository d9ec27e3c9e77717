// Stand-in for Cloud Firestore's Query: equality filters and one orderBy over a collection of the in-memory store.
package b.c.c.p;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction { ASCENDING, DESCENDING }

    final l store;
    final String collection;
    private final List<Object[]> filters;
    private final String orderField;
    private final Direction direction;

    Query(l store, String collection, List<Object[]> filters, String orderField, Direction direction) {
        this.store = store;
        this.collection = collection;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query g(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(store, collection, more, orderField, direction);
    }

    public Query whereEqualTo(String field, Object value) {
        return g(field, value);
    }

    public Query c(String field, Direction direction) {
        // Replaces any earlier ordering, so only one orderBy field applies; real Firestore adds
        // each orderBy call as a further sort key.
        return new Query(store, collection, filters, field, direction);
    }

    public Query orderBy(String field, Direction direction) {
        return c(field, direction);
    }

    // Matching documents in id order, or by the orderBy field (documents without that field are left out)
    @SuppressWarnings("unchecked")
    public Task<QuerySnapshot> a() {
        ArrayList<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : store.docs(collection).entrySet()) {
            boolean match = orderField == null || doc.getValue().containsKey(orderField);
            for (Object[] filter : filters) {
                // Uses Objects.equals, so Integer 1 does not match a stored Double 1.0, whereas
                // real Firestore compares numbers by value and would match.
                match &= doc.getValue().containsKey((String) filter[0])
                        && Objects.equals(doc.getValue().get((String) filter[0]), filter[1]);
            }
            if (match) {
                found.add(new DocumentSnapshot(new DocumentReference(store, collection, doc.getKey()), doc.getValue()));
            }
        }
        if (orderField != null) {
            found.sort((x, y) -> {
                Object u = x.get(orderField);
                Object v = y.get(orderField);
                int order = u instanceof Number && v instanceof Number
                        ? Double.compare(((Number) u).doubleValue(), ((Number) v).doubleValue())
                        : ((Comparable) u).compareTo(v);
                return direction == Direction.DESCENDING ? -order : order;
            });
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    public Task<QuerySnapshot> get() {
        return a();
    }
}
