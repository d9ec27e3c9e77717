// Stand-in for Cloud Firestore's FirebaseFirestore: one in-memory store for the process, seeded from firestore-defaults.txt.
package b.c.c.p;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class l {

    private static final l instance = new l();

    // collection name -> document id -> fields
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();

    private l() {
        load();
    }

    public static l b() {
        return instance;
    }

    public CollectionReference a(String path) {
        // Takes any path unchecked; real Firestore throws IllegalArgumentException when the path
        // does not name a collection.
        return new CollectionReference(this, path);
    }

    public CollectionReference collection(String path) {
        return a(path);
    }

    // For tests: forget every write and hold only the defaults again
    public static void reset() {
        instance.collections.clear();
        instance.load();
    }

    TreeMap<String, Map<String, Object>> docs(String collection) {
        return collections.computeIfAbsent(collection, name -> new TreeMap<>());
    }

    // Lines read "collection/document field=type:value"; blank lines and lines starting with # are skipped
    private void load() {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                l.class.getResourceAsStream("/firestore-defaults.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                int slash = line.indexOf('/');
                int space = line.indexOf(' ');
                int equals = line.indexOf('=', space);
                int colon = line.indexOf(':', equals);
                String type = line.substring(equals + 1, colon);
                String text = line.substring(colon + 1);
                // Every n value loads as a Double, so 3 becomes 3.0, where real Firestore keeps
                // whole numbers written as integers as integers.
                Object value = type.equals("n") ? (Object) Double.valueOf(text)
                        : type.equals("b") ? (Object) Boolean.valueOf(text) : text;
                docs(line.substring(0, slash)).computeIfAbsent(line.substring(slash + 1, space), id -> new HashMap<>())
                        .put(line.substring(space + 1, equals), value);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
