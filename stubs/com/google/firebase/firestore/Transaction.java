// Stand-in for firebase-firestore, the licence server's: a transaction whose reads find no
// document; FirebaseFirestore.runTransaction refuses its commit.
package com.google.firebase.firestore;

import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    Transaction() {}

    public DocumentSnapshot get(DocumentReference ref) throws FirebaseFirestoreException {
        return new DocumentSnapshot();
    }

    public Transaction set(DocumentReference ref, Object data) {
        return this;
    }

    public Transaction update(DocumentReference ref, Map<String, Object> data) {
        return this;
    }
}
