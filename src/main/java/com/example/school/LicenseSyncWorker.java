/*
 * Background job that reconciles the locally stored licence with the user's record in Firestore.
 * It signs in anonymously if needed and reads users/{id}. It expires the local licence if the
 * record is missing, not "active", has no expiry, carries a different device fingerprint or is
 * past its expiry. Otherwise it saves the expiry locally and stamps last-seen fields on the
 * record. Network failures and timeouts ask WorkManager to retry.
 */
package com.example.school;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.example.school.gate.GateStore;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LicenseSyncWorker extends Worker {

    /**
     * MainActivity enqueues the job under this name, which keeps a single scheduled copy.
     */
    public static final String UNIQUE_WORK_NAME = "license_sync_12h";

    public LicenseSyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context ctx = getApplicationContext();

        String userId = GateStore.getId(ctx);
        // A null or blank id means there is no licence to check, and success ends this run without
        // a retry.
        if (userId == null || userId.trim().isEmpty()) {
            return Result.success(); // ما في حساب مسجّل، لا نعمل شيء
        }

        try {
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // Blocking on Tasks.await works because WorkManager calls doWork off the main thread.
            // Each wait gives up after 20 seconds, and the timeout reaches the catch, which asks
            // for a retry.
            if (auth.getCurrentUser() == null)
                Tasks.await(auth.signInAnonymously(), 20, TimeUnit.SECONDS);

            FirebaseFirestore db = FirebaseFirestore.getInstance();
            DocumentReference ref = db.collection("users").document(userId);

            DocumentSnapshot snap = Tasks.await(ref.get(), 20, TimeUnit.SECONDS);

            if (!snap.exists()) {
                GateStore.forceExpire(ctx);
                return Result.success();
            }

            String status = snap.getString("status");
            Timestamp expTs = snap.getTimestamp("expiresAt");
            String deviceFp = snap.getString("deviceFingerprint");
            String currentFp = DeviceFingerprint.compute(ctx);

            // All three checks must pass; a record without a stored fingerprint never matches the
            // computed one.
            if (!"active".equals(status) || expTs == null || !currentFp.equals(deviceFp)) {
                GateStore.forceExpire(ctx);
                return Result.success();
            }

            long expMillis = expTs.toDate().getTime();
            // Compares the device clock with the server expiry in milliseconds; a time exactly
            // equal to the expiry still counts as valid.
            if (System.currentTimeMillis() > expMillis) {
                GateStore.forceExpire(ctx);
                return Result.success();
            }

            // حدّث الترخيص المحلي
            GateStore.saveLicense(ctx, userId, expMillis);

            // سجّل آخر ظهور
            Map<String, Object> up = new HashMap<>();
            up.put("lastSeenAt", FieldValue.serverTimestamp());
            up.put("lastSeenDevice", DeviceFingerprint.metadata(ctx));
            // If this update fails, the job retries, but the licence saved just above stays
            // stored. serverTimestamp makes Firestore fill in its own time instead of the device
            // clock.
            Tasks.await(ref.update(up), 20, TimeUnit.SECONDS);

            return Result.success();
        } catch (Exception e) {
            return Result.retry(); // إعادة محاولة لاحقًا
        }
    }
}
