// Stand-in for firebase-firestore, the licence server's: reads find no document, writes are
// refused.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class DocumentReference {
    private final String path;

    DocumentReference(String path) {
        this.path = path;
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot());
    }

    public Task<Void> update(Map<String, Object> data) {
        return Tasks.forException(FirebaseFirestoreException.refused());
    }
}
