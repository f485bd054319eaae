/*
 * Creates an invite code for one device and stores it in the Firestore "invites" collection, with
 * the code as the document id. The user types or generates a code, picks a duration from the radio
 * group, where the custom option reveals a row for a number of days, and can copy the code to the
 * clipboard. Saving turns the choice into milliseconds with pickDurationMs. It then writes the
 * document in a transaction that refuses a code already in use.
 */
package com.example.school;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AdminInviteActivity extends AppCompatActivity {

    private EditText etCode, etCustomDays, etNotes;
    private RadioGroup rgDurations;
    private LinearLayout customDaysRow;
    private Button btnGenerate, btnSave, btnCopy;

    // مدد ثابتة
    private static final long MS_DAY    = 24L * 60 * 60 * 1000;
    /**
     * Each duration is a whole number of MS_DAY, which is 86,400,000 ms; WEEK_MS, for example, is
     * 604,800,000.
     */
    private static final long WEEK_MS   = 7  * MS_DAY;
    private static final long MONTH_MS  = 30 * MS_DAY;       // شهر = 30 يوم
    private static final long TWO_M_MS  = 2  * MONTH_MS;     // شهرين
    private static final long YEAR_MS   = 365* MS_DAY;       // سنة
    /**
     * saveInvite compares against this exact value to choose the "lifetime" plan.
     */
    private static final long FOREVER   = 9_999_999_999_999L;// نهاية المدى بالمللي ثانية

    // لتوليد كود
    private static final char[] ALPHA = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789".toCharArray();
    /**
     * Code characters come from the 32 in ALPHA, where I, O, 0 and 1 do not appear, so a
     * 10-character code has 32^10 possible values.
     */
    private static final SecureRandom RNG = new SecureRandom();

    @Override protected void onCreate(Bundle s) {
        super.onCreate(s);
        setContentView(R.layout.activity_admin_invite);

        etCode = findViewById(R.id.etCode);
        etCustomDays = findViewById(R.id.etCustomDays);
        etNotes = findViewById(R.id.etNotes);
        rgDurations = findViewById(R.id.rgDurations);
        customDaysRow = findViewById(R.id.customDaysRow);
        btnGenerate = findViewById(R.id.btnGenerate);
        btnSave = findViewById(R.id.btnSave);
        btnCopy = findViewById(R.id.btnCopy);

        // The custom-days row is visible only while the custom option is checked.
        rgDurations.setOnCheckedChangeListener((g, id) -> {
            if (id == R.id.rbCustom) customDaysRow.setVisibility(LinearLayout.VISIBLE);
            else customDaysRow.setVisibility(LinearLayout.GONE);
        });

        // Each tap replaces the field with a new 10-character code.
        btnGenerate.setOnClickListener(v -> etCode.setText(genCode(10)));
        btnCopy.setOnClickListener(v -> {
            String code = safeText(etCode);
            // Copies the trimmed field text, and nothing is copied when it is empty.
            if (code.isEmpty()) { toast("لا يوجد كود لنسخه"); return; }
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("invite", code));
            toast("تم نسخ الكود");
        });

        btnSave.setOnClickListener(v -> saveInvite());
    }

    private void saveInvite() {
        // Upper-cased with a fixed locale, so a code typed in lower case names the same document
        // as its generated form.
        String code = safeText(etCode).toUpperCase(Locale.US);
        if (code.isEmpty()) { toast("اكتبي/ولّدي كوداً أولاً"); return; }

        long durationMs = pickDurationMs();
        // A result of -1 covers both no choice and bad custom input.
        if (durationMs <= 0) { toast("مدة غير صحيحة"); return; }

        String notes = safeText(etNotes);

        FirebaseFirestore db = FirebaseFirestore.getInstance();
        Map<String, Object> data = new HashMap<>();
        // Every new invite starts active and limited to one device.
        data.put("status", "active");
        data.put("durationMs", durationMs);
        data.put("maxDevices", 1L);            // جهاز واحد
        // Only the forever choice gets the lifetime plan; every other duration, custom ones
        // included, gets the duration plan.
        data.put("plan", durationMs == FOREVER ? "lifetime" : "duration");
        // Filled in by the server at write time, not by this device's clock.
        data.put("createdAt", FieldValue.serverTimestamp());
        if (!notes.isEmpty()) data.put("notes", notes);

        // Reading inside the transaction and throwing when the document exists makes the write
        // fail instead of overwriting an invite; the failure listener then shows the error's
        // message.
        db.runTransaction(tr -> {
            DocumentReference ref = db.collection("invites").document(code);
            DocumentSnapshot snap = tr.get(ref);
            if (snap.exists()) throw new RuntimeException("الكود موجود مسبقًا، اختاري/ولّدي كودًا مختلفًا");
            tr.set(ref, data);
            return null;
        }).addOnSuccessListener(v -> toast("تم إنشاء الكود بنجاح"))
                .addOnFailureListener(e -> toast("فشل: " + e.getMessage()));
    }

    private long pickDurationMs() {
        // getCheckedRadioButtonId returns -1 when nothing is checked, which falls through to the
        // final -1.
        int id = rgDurations.getCheckedRadioButtonId();
        if (id == R.id.rbWeek)   return WEEK_MS;
        if (id == R.id.rbMonth)  return MONTH_MS;
        if (id == R.id.rbTwoM)   return TWO_M_MS;
        if (id == R.id.rbYear)   return YEAR_MS;
        if (id == R.id.rbForever)return FOREVER;

        if (id == R.id.rbCustom) {
            String s = safeText(etCustomDays);
            if (s.isEmpty()) return -1;
            long days;
            // Non-numeric text, zero and negative days all give -1; an entry of 10 days gives
            // 864,000,000 ms.
            try { days = Long.parseLong(s); } catch (Exception e) { return -1; }
            if (days <= 0) return -1;
            return days * MS_DAY;
        }
        return -1;
    }

    // ==== utils ====
    private static String genCode(int len) {
        char[] out = new char[len];
        for (int i = 0; i < len; i++) out[i] = ALPHA[RNG.nextInt(ALPHA.length)];
        return new String(out);
    }
    private String safeText(EditText et) {
        // Returns the trimmed text, or an empty string when the text is null.
        return (et.getText() == null) ? "" : et.getText().toString().trim();
    }
    private void toast(String s) { Toast.makeText(this, s, Toast.LENGTH_LONG).show(); }
}
