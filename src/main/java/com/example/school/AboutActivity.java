/*
 * Shows a fixed about screen. onCreate inflates the layout, finds a toolbar, eight text views and
 * one button by id, and fills the text views with constant Arabic texts for the name, version,
 * summary, privacy, terms, permissions and contact sections. The toolbar's navigation icon closes
 * the screen. The button passes a fixed international number to openWhatsapp, which builds a web
 * link and hands it to the system as a view intent. No state is kept, so every text is set again
 * each time the activity is created.
 */
package com.example.school;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below expects its id in this layout; a missing id returns null, and
        // the later setText or listener call on it throws.
        setContentView(R.layout.activity_fragment_abou);

        MaterialToolbar toolbar = findViewById(R.id.topAppBar);
        MaterialTextView appName = findViewById(R.id.appName);
        MaterialTextView appVersion = findViewById(R.id.appVersion);
        MaterialTextView summary = findViewById(R.id.summary);

        MaterialTextView privacyText = findViewById(R.id.privacyText);
        MaterialTextView termsText   = findViewById(R.id.termsText);
        MaterialTextView permText    = findViewById(R.id.permText);
        MaterialTextView contactText = findViewById(R.id.contactText);
        MaterialButton btnWa = findViewById(R.id.openWhatsappBtn);

        // Toolbar back
        toolbar.setNavigationOnClickListener(v -> finish());

        // Header + About
        appName.setText("تطبيق إدارة المدرسة");
        // The version shown is a literal string, not read from the installed package, so it must
        // be edited by hand on each release.
        appVersion.setText("الإصدار 1.0.0");
        summary.setText(
                "تطبيق محلي لإدارة بيانات الطلاب، الصفوف، الشعب، والمساعدات المدرسية.\n" +
                        "يدعم العمل دون إنترنت مع استيراد/تصدير Excel، رسائل جماعية، ونسخ احتياطي."
        );

        // سياسة الخصوصية
        privacyText.setText(
                "نحترم خصوصيتك ولا نشارك بياناتك مع أي طرف ثالث.\n" +
                        "كل البيانات تبقى محفوظة محلياً على جهازك، إلا إذا قمت أنتِ/قمت أنت برفعها أو مشاركتها."
        );

        // شروط الاستخدام
        termsText.setText(
                "باستخدام هذا التطبيق فإنك توافق على:\n" +
                        "• استخدام البيانات المدرسية للأغراض التعليمية/الإغاثية فقط.\n" +
                        "• عدم إساءة استخدام أرقام الهواتف أو البيانات الشخصية.\n" +
                        "• الالتزام بالقوانين والأنظمة المحلية."
        );

        // الصلاحيات
        permText.setText(
                "الصلاحيات المستخدمة:\n" +
                        "• التخزين: لحفظ النسخ الاحتياطية واستيراد/تصدير بيانات الطلاب.\n" +
                        "• الرسائل القصيرة (SMS): لإرسال رسائل جماعية اختيارية لأولياء الأمور أو الطلاب.\n" +
                        "• الإنترنت: اختياري للتحديث أو المزامنة في الإصدارات القادمة."
        );

        // تواصل
        contactText.setText(
                "للاستفسار والدعم الفني:\n" +
                        "📧 support@school.example\n" +
                        "📞 0500000000"
        );

        // زر واتساب
        btnWa.setOnClickListener(v -> openWhatsapp("972500000000")); // الرقم بصيغة دولية (بدون +)
    }

    /**
     * The number is appended as-is after the link prefix, so it must already be digits in
     * international form with no plus sign. startActivity throws when no app can handle the view
     * intent; the catch turns that, or any other failure, into a short toast instead of a crash.
     */
    private void openWhatsapp(String intlPhone) {
        try {
            String url = "https://wa.me/" + intlPhone;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Toast.makeText(this, "تعذّر فتح واتساب", Toast.LENGTH_SHORT).show();
        }
    }
}
