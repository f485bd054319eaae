// Stand-in for firebase-firestore, the licence server's: every snapshot is of a missing
// document, so it holds no fields.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

public class DocumentSnapshot {
    DocumentSnapshot() {}

    public boolean exists() {
        return false;
    }

    public String getString(String field) {
        return null;
    }

    public Long getLong(String field) {
        return null;
    }

    public Timestamp getTimestamp(String field) {
        return null;
    }
}
