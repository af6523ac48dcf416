// Stand-in for Cloud Firestore (firebase-firestore is not served). The database is a local JSON
// file named by the system property "firestore.data":
//   { "<collection>": { "<document id>": { "<field>": value, ... }, ... }, ... }
// A query fails when the property is unset or the file can't be read, as with no connection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseFirestore {
    public static final String DATA_FILE_PROPERTY = "firestore.data";
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    Task<QuerySnapshot> query(String collection) {
        String file = System.getProperty(DATA_FILE_PROPERTY);
        if (file == null) {
            return Tasks.forException(new FileNotFoundException("no Firestore data file set"));
        }
        try (Reader reader = new FileReader(file)) {
            Map<String, Map<String, Map<String, Object>>> database = new Gson().fromJson(reader,
                    new TypeToken<Map<String, Map<String, Map<String, Object>>>>() { }.getType());
            Map<String, Map<String, Object>> documents = database == null ? null : database.get(collection);
            return Tasks.forResult(new QuerySnapshot(documents == null ? new LinkedHashMap<>() : documents));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }
}
