// Stand-in for Cloud Firestore: the documents of one query, all reported as added.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents = new ArrayList<>();

    QuerySnapshot(Map<String, Map<String, Object>> documents) {
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            this.documents.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
        }
    }

    /**
     * In this stub each document becomes one change with no change type or index, unlike
     * Firestore's DocumentChange.
     */
    public List<DocumentChange> getDocumentChanges() {
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot document : documents) {
            changes.add(new DocumentChange(document));
        }
        return changes;
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
