// Stand-in for Cloud Firestore: a collection of the local database (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public final class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    public Task<QuerySnapshot> get() {
        return FirebaseFirestore.getInstance().query(path);
    }
}
