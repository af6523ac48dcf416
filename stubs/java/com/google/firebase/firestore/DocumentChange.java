// Stand-in for Cloud Firestore: a document that a query added.
package com.google.firebase.firestore;

public final class DocumentChange {
    private final QueryDocumentSnapshot document;

    DocumentChange(QueryDocumentSnapshot document) {
        this.document = document;
    }

    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
