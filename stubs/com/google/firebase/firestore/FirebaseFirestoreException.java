// Stand-in for firebase-firestore, the licence server's: the refusal it gives every write.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public FirebaseFirestoreException(String message) {
        super(message);
    }

    static FirebaseFirestoreException refused() {
        return new FirebaseFirestoreException("رفض خادم التراخيص الطلب");
    }
}
