// Stand-in for firebase-firestore, the licence server's: a marker for the server's time.
package com.google.firebase.firestore;

public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue();

    private FieldValue() {}

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
