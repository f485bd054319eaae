/*
 * Checks an entered activation code and, when it is valid, saves a licence expiry on the device
 * and opens MainActivity. Codes that pass LicenseManager's monthly or daily check expire at the
 * end of the current month or day and need no network. Every other code, and the free-trial
 * button, goes through askServer: it signs in anonymously, then runs a Firestore transaction whose
 * Long result is the expiry in milliseconds. Both paths end in accept, which saves the licence
 * through GateStore and closes this screen. deviceCode is computed once in onCreate and is written
 * into the trial and licence documents.
 */
package com.example.school;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.school.databinding.ActivityActivationBinding;
import com.example.school.gate.GateStore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The licence gate's screen. A monthly or daily code (LicenseManager) activates offline; any other
 * code is an invite redeemed at the licence server (invites/{code}, written by
 * AdminInviteActivity), which then holds the licence in users/{id} as LicenseSyncWorker reads it.
 */
public class ActivationActivity extends AppCompatActivity {

    // A daily code is accepted on its own day only.
    private static final int DAILY_WINDOW_DAYS = 1;
    /**
     * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000. The L keeps the product
     * in long arithmetic.
     */
    private static final long TRIAL_MS = 7L * 24 * 60 * 60 * 1000;

    private ActivityActivationBinding b;
    /**
     * Set in onCreate before any button can be pressed. startTrial uses it as the trials document
     * id, so each device gets at most one trial.
     */
    private String deviceCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityActivationBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        deviceCode = DeviceFingerprint.compute(this);
        b.tvDeviceCode.setText(deviceCode);
        b.btnCopyDeviceCode.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("device_code", deviceCode));
            Toast.makeText(this, "تم نسخ كود الجهاز", Toast.LENGTH_SHORT).show();
        });
        b.btnActivate.setOnClickListener(v -> activate());
        b.btnFreeTrial.setOnClickListener(v -> requestTrial());
        // Starts with the progress bar hidden and both buttons enabled.
        setBusy(false);
    }

    private void activate() {
        // A null Editable becomes "". Upper-casing with Locale.US makes typed case irrelevant and
        // avoids locale-specific mappings such as the Turkish dotless i.
        String code = (b.etCode.getText() == null) ? ""
                : b.etCode.getText().toString().trim().toUpperCase(Locale.US);
        if (code.isEmpty()) {
            showStatus("اكتب كود التفعيل أولاً");
            return;
        }
        // The monthly check runs before the daily one. Offline codes pass a null id to accept
        // because no user is signed in on this path.
        if (LicenseManager.verifyMonthly(code)) {
            accept(null, endOf(Calendar.MONTH));
        } else if (LicenseManager.verifyDaily(code, DAILY_WINDOW_DAYS)) {
            accept(null, endOf(Calendar.DAY_OF_MONTH));
        } else {
            // Only a code that fails both offline checks reaches the server, as an invite id.
            askServer(tr -> redeemInvite(tr, code));
        }
    }

    private void requestTrial() {
        askServer(this::startTrial);
    }

    /** Reads invites/{code} and, while it is active, moves it to this device's licence. */
    private Long redeemInvite(Transaction tr, String code) throws FirebaseFirestoreException {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference inviteRef = db.collection("invites").document(code);
        DocumentSnapshot invite = tr.get(inviteRef);
        // The exception message is what askServer's failure listener shows after its prefix.
        if (!invite.exists()) throw new FirebaseFirestoreException("الكود غير صحيح");
        Long durationMs = invite.getLong("durationMs");
        // Any status other than "active" rejects the code, so an invite already marked "used"
        // cannot be redeemed twice. A missing durationMs rejects it too.
        if (!"active".equals(invite.getString("status")) || durationMs == null) {
            throw new FirebaseFirestoreException("الكود مستخدم أو غير فعّال");
        }
        // Expiry is counted from the device clock at redemption. For example, a durationMs of
        // 604,800,000 gives a licence seven days from now.
        long exp = System.currentTimeMillis() + durationMs;
        String uid = currentUid();
        Map<String, Object> used = new HashMap<>();
        used.put("status", "used");
        used.put("usedBy", uid);
        used.put("usedAt", FieldValue.serverTimestamp());
        // The invite update and the users write are in one transaction, so both commit or neither
        // does. tr.set replaces the whole users document.
        tr.update(inviteRef, used);
        tr.set(db.collection("users").document(uid), licence(exp, code));
        return exp;
    }

    /** One trial per device: trials/{device code} records it. */
    private Long startTrial(Transaction tr) throws FirebaseFirestoreException {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        DocumentReference trialRef = db.collection("trials").document(deviceCode);
        // The read comes before both writes, as Firestore transactions require. A second trial on
        // the same device fails here.
        if (tr.get(trialRef).exists()) {
            throw new FirebaseFirestoreException("استُخدمت الفترة التجريبية على هذا الجهاز");
        }
        long exp = System.currentTimeMillis() + TRIAL_MS;
        String uid = currentUid();
        Map<String, Object> trial = new HashMap<>();
        trial.put("userId", uid);
        trial.put("createdAt", FieldValue.serverTimestamp());
        tr.set(trialRef, trial);
        tr.set(db.collection("users").document(uid), licence(exp, "trial"));
        return exp;
    }

    /**
     * Builds the users document. source is the invite code or "trial"; createdAt is filled in by
     * the server.
     */
    private Map<String, Object> licence(long exp, String source) {
        Map<String, Object> user = new HashMap<>();
        user.put("status", "active");
        user.put("expiresAt", new Timestamp(new Date(exp)));
        user.put("deviceFingerprint", deviceCode);
        user.put("device", DeviceFingerprint.metadata(this));
        user.put("source", source);
        user.put("createdAt", FieldValue.serverTimestamp());
        return user;
    }

    /** Signs in anonymously, runs the transaction at the licence server, and takes its expiry. */
    private void askServer(Transaction.Function<Long> work) {
        setBusy(true);
        showStatus("جارٍ التحقق...");
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // Reuses an existing session instead of signing in again.
        Task<?> signIn = (auth.getCurrentUser() != null) ? Tasks.forResult(null) : auth.signInAnonymously();
        // The transaction runs only after sign-in succeeds. A sign-in or transaction failure lands
        // in the same failure listener, and both listeners are scoped to this activity.
        signIn.onSuccessTask(x -> FirebaseFirestore.getInstance().runTransaction(work))
                .addOnSuccessListener(this, exp -> accept(currentUid(), exp))
                .addOnFailureListener(this, e -> {
                    setBusy(false);
                    showStatus("تعذّر التفعيل: " + e.getMessage());
                });
    }

    private static String currentUid() {
        // Only called after sign-in has succeeded, inside the transaction or its success listener.
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /**
     * id is null for offline codes and the user id for server licences.
     */
    private void accept(String id, long expMs) {
        GateStore.saveLicense(this, id, expMs);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so Back from MainActivity does not return here.
        finish();
    }

    /** The last millisecond of the current month or day. */
    private static long endOf(int field) {
        Calendar c = Calendar.getInstance();
        if (field == Calendar.MONTH) c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    /**
     * Disables both buttons while a request runs, so a second one cannot start. Only the failure
     * path re-enables them; on success the activity finishes.
     */
    private void setBusy(boolean busy) {
        b.progressActivation.setVisibility(busy ? View.VISIBLE : View.GONE);
        b.btnActivate.setEnabled(!busy);
        b.btnFreeTrial.setEnabled(!busy);
    }

    /**
     * The status row stays visible after the first message; later messages replace the text.
     */
    private void showStatus(String message) {
        b.activationStatusRow.setVisibility(View.VISIBLE);
        b.tvActivationStatus.setText(message);
    }
}
