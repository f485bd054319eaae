/*
 * Collects a new aid type's name and optional fee in an alert dialog, validates them, and saves
 * the type on a background thread. The add button's click handler is attached in the show
 * listener, so failed validation leaves the dialog open with errors on the fields. On success it
 * builds an AidType with today's date and the fee and stores it through the DAO upsert. Then, on
 * the UI thread, it shows a toast, notifies the listener set through setOnAidTypeAddedListener,
 * and closes the dialog. Arabic-Indic and Persian digits typed in the fee are turned into ASCII
 * before parsing.
 */
package com.example.school;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.example.school.databinding.DialogAddAidTypeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * يفتح نافذة لإضافة نوع مساعدة جديدة (اسم + رسوم اختيارية).
 * - createdAt (المحفوظ) = تاريخ اليوم بصيغة YYYY-MM-DD بأرقام إنجليزية ASCII
 * - يحوّل أرقام عربية إلى إنجليزية عند الإدخال
 */
public class AddAidTypeDialogFragment extends DialogFragment {

    public interface OnAidTypeAddedListener {
        void onAidTypeAdded(AidType aidType);
    }

    /**
     * May stay null, in which case a saved type is reported only by the toast. The success
     * callback reads it on the UI thread after the save, so it should be set before the user
     * presses add.
     */
    private OnAidTypeAddedListener listener;
    /**
     * Set in onCreateDialog and read later by the click handler to get the field values.
     */
    private DialogAddAidTypeBinding binding;

    /** استقبال رد عند إضافة نوع مساعدة */
    public void setOnAidTypeAddedListener(OnAidTypeAddedListener l) {
        this.listener = l;
    }

    // ---------- Helpers: تحويل الأرقام العربية/الفارسية إلى إنجليزية ----------
    private static String toAsciiDigits(@Nullable String s) {
        // Null becomes an empty string, so callers never get null back.
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            // Arabic-Indic digits U+0660..U+0669
            if (ch >= 0x0660 && ch <= 0x0669) sb.append((char) ('0' + (ch - 0x0660)));
                // Extended Arabic-Indic (Persian) U+06F0..U+06F9
            else if (ch >= 0x06F0 && ch <= 0x06F9) sb.append((char) ('0' + (ch - 0x06F0)));
            else sb.append(ch);
        }
        return sb.toString();
    }
    /** تاريخ من 10 خانات بأرقام إنجليزية 0-9 */
    private static String date10Ascii(@Nullable String raw) {
        // Runs the raw text through AidTargetDao.clampDate10, then converts any Eastern digits in
        // its result to ASCII.
        return toAsciiDigits(AidTargetDao.clampDate10(raw));
    }
    // ---------------------------------------------------------------------------

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        binding = DialogAddAidTypeBinding.inflate(LayoutInflater.from(getContext()));

        // اظهار/إخفاء حقل القيمة حسب الخيار
        binding.chkHasFee.setOnCheckedChangeListener((b, checked) -> {
            // GONE hides the fee field and frees its space. Any text left in it is ignored,
            // because the fee is read only while the box is checked.
            binding.layoutFeeValue.setVisibility(checked ? View.VISIBLE : View.GONE);
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The null positive listener still shows the button. The show listener later replaces its
        // click handler on the button itself, which skips the dialog's automatic dismiss.
        builder.setTitle("إضافة مساعدة جديدة")
                .setView(binding.getRoot())
                .setPositiveButton("إضافة", null) // نربط الحدث لاحقًا لمنع الإغلاق التلقائي
                .setNegativeButton("إلغاء", (dialog, which) -> dialog.dismiss());

        AlertDialog dialog = builder.create();

        dialog.setOnShowListener(d -> {
            // getButton is called inside the show listener because the dialog's buttons are set up
            // only when it is shown.
            Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            b.setOnClickListener(_v -> {
                String name    = binding.etAidName.getText().toString().trim();
                boolean hasFee = binding.chkHasFee.isChecked();

                // ===== Validation =====
                boolean ok = true;
                // Remains 0.0 unless a fee is checked and parsed.
                double feeVal = 0.0;

                // The code records errors instead of returning at once, so problems in both fields
                // are flagged in one press.
                if (TextUtils.isEmpty(name)) { binding.etAidName.setError("يرجى إدخال اسم المساعدة"); ok = false; }

                if (hasFee) {
                    String feeText = binding.etFeeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(feeText)) {
                        binding.etFeeValue.setError("يرجى إدخال قيمة الرسوم");
                        ok = false;
                    } else {
                        try {
                            // دعم الأرقام العربية داخل إدخال الرسوم
                            feeVal = Double.parseDouble(toAsciiDigits(feeText));
                        } catch (NumberFormatException e) {
                            binding.etFeeValue.setError("قيمة غير صالحة");
                            ok = false;
                        }
                    }
                }

                if (!ok) return;

                AidType type = new AidType();
                type.name = name;

                // createdAt = تاريخ اليوم
                String createdKey = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                type.createdAt = date10Ascii(createdKey);

                // الرسوم
                type.hasFee = hasFee;
                type.feeAmount = hasFee ? feeVal : 0.0;

                // تنفيذ الإدخال في Thread خلفي
                // The activity is taken while the dialog is still attached: the user may cancel
                // or rotate before the save ends, and the thread must not ask the fragment then.
                final android.app.Activity act = requireActivity();
                new Thread(() -> {
                    try {
                        DataBaseClient db = DataBaseClient.getINSTANCE(act);
                        // An id of zero or below counts as a failed save and leaves the dialog
                        // open. A positive id is stored on the type before the listener receives
                        // it.
                        int id = db.appDataBase().aidTypeDao().upsertAidType(type);
                        if (id <= 0) {
                            act.runOnUiThread(() ->
                                    Toast.makeText(act, "تعذّر حفظ نوع المساعدة.", Toast.LENGTH_SHORT).show());
                            return;
                        }
                        type.id = id;
                        // نجاح
                        act.runOnUiThread(() -> {
                            Toast.makeText(act, "تمت إضافة نوع المساعدة", Toast.LENGTH_SHORT).show();
                            // This runs on the UI thread, so the listener may touch views
                            // directly.
                            if (listener != null) listener.onAidTypeAdded(type);
                            dialog.dismiss();
                        });
                    } catch (Exception ex) {
                        // Any exception from the database call ends in a long toast with its
                        // message, or with no text if the message is null. The dialog stays open
                        // so the user can retry.
                        act.runOnUiThread(() ->
                                Toast.makeText(act, "خطأ أثناء الحفظ: " + (ex.getMessage()==null? "" : ex.getMessage()), Toast.LENGTH_LONG).show());
                    }
                }).start();
            });
        });

        return dialog;
    }

}
