// Stand-in for firebase-firestore (not served here), which the app uses only as its licence
// server. A licence server's stand-in always refuses: every read finds no document, and every
// write, update and transaction commit fails with FirebaseFirestoreException.refused().
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(path);
    }

    /** Runs the function on reads that find nothing, then refuses the commit. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> function) {
        try {
            function.apply(new Transaction());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.forException(FirebaseFirestoreException.refused());
    }
}
