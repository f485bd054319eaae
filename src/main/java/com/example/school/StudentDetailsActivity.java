/*
 * Shows one student, chosen by the "student_id" intent extra, as one block of labelled text plus a
 * list of the aid distributions received. Student data comes from a LiveData query observed on the
 * main thread, while aid types and distributions are read on a plain background thread; both paths
 * end in renderDetails, which needs currentStudent and shows lastAidCount, so the text is complete
 * once both have finished, in either order. The edit button passes the id to AddStudentActivity;
 * the delete button asks for confirmation, then removes the Student row off the main thread and
 * closes the screen.
 */
package com.example.school;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.ActivityStudentDetailsBinding;

import java.util.List;

public class StudentDetailsActivity extends AppCompatActivity {

    private ActivityStudentDetailsBinding binding;
    /**
     * Id read from the intent; -1 stands for a missing extra and ends the screen in onCreate.
     */
    private int studentId;

    /**
     * Null until the observed query first emits a student; renderDetails and deleteStudent both
     * return early while it is null.
     */
    private StudentWithAge currentStudent; // الطالب الحالي للحذف والعرض



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStudentDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        binding.backBtn.setOnClickListener(v -> finish());

        studentId = getIntent().getIntExtra("student_id", -1);

        // The return is needed because finish only schedules closing; without it the loads below
        // would run for id -1.
        if (studentId == -1) {
            Toast.makeText(this, "خطأ في تحميل بيانات الطالب", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // Buttons are wired before loading starts; both loads complete later, so nothing here
        // waits for data.
        setupButtons();
        loadStudentDetails();
        loadReceivedAids();
    }

    // =========================
    // ✅ تهيئة الأزرار
    // =========================


    private void setupButtons() {

        // زر تعديل الطالب
        binding.editStudentBtn.setOnClickListener(v -> {
            Intent intent = new Intent(this, AddStudentActivity.class);
            intent.putExtra("student_id", studentId);
            startActivity(intent);
        });

        // ✅ زر حذف الطالب مع تأكيد
        binding.deleteStudentBtn.setOnClickListener(v -> {
            // A null negative listener just dismisses the dialog; only the positive button reaches
            // deleteStudent.
            new AlertDialog.Builder(this)
                    .setTitle("تأكيد الحذف")
                    .setMessage("هل أنت متأكد أنك تريد حذف هذا الطالب؟")
                    .setPositiveButton("نعم", (dialog, which) -> deleteStudent())
                    .setNegativeButton("لا", null)
                    .show();
        });
    }

    // =========================
    // ✅ دالة حذف الطالب
    // =========================
    private void deleteStudent() {
        // Does nothing if delete is confirmed before the student has loaded.
        if (currentStudent == null) return;

        // The DAO calls here are synchronous, so they run on a new thread instead of the main
        // thread.
        new Thread(() -> {
            AppDataBase db = DataBaseClient.getINSTANCE(getApplicationContext()).appDataBase();

            // جلب الطالب من الداتابيز
            Student student = db.studentDao().getStudentByIdSync(currentStudent.id);
            // @Delete needs the Student entity, not the StudentWithAge projection, hence the fetch
            // by id; if the row is already gone nothing is deleted.
            if (student != null) {
                db.studentDao().deleteStudent(student);
            }

            // العودة للـ UI thread
            runOnUiThread(() -> {
                // The toast and finish run whether or not a row was found.
                Toast.makeText(this, "تم حذف الطالب", Toast.LENGTH_SHORT).show();
                finish();
            });
        }).start();
    }

    // =========================
    // ✅ جلب بيانات الطالب
    // =========================
    private void loadStudentDetails() {
        AppDataBase db = DataBaseClient.getINSTANCE(this).appDataBase();

        // The observer is bound to this activity's lifecycle and gets a new value when Room sees
        // the queried tables change; a null value, as after the row is deleted, leaves the last
        // shown student in place.
        db.studentDao().getStudentWithAgeById(studentId)
                .observe(this, student -> {
                    if (student == null) return;
                    currentStudent = student;
                    renderDetails();
                });
    }

    /**
     * Aid count shown by renderDetails; it stays 0 until the background read in loadReceivedAids
     * has finished.
     */
    private int lastAidCount = 0;

    // =========================
    // ✅ جلب المساعدات المستلمة
    // =========================
    private void loadReceivedAids() {
        AppDataBase db = DataBaseClient.getINSTANCE(this).appDataBase();

        new Thread(() -> {
            List<AidType> types = db.aidTypeDao().getAllAidTypes();
            List<AidDistribution> received = db.aidDistributionDao().getAidsForStudent(studentId);
            // A null list counts as 0 aids.
            lastAidCount = received == null ? 0 : received.size();

            runOnUiThread(() -> {
                // The screen may have been closed or rotated meanwhile: onDestroy cleared binding.
                if (binding == null) return;
                // The adapter receives the lists as read, so received may be null here.
                ReceivedAidAdapter adapter =
                        new ReceivedAidAdapter(types, received);

                binding.aidHistoryRecycler.setLayoutManager(new LinearLayoutManager(this));
                binding.aidHistoryRecycler.setAdapter(adapter);

                // حتى لا يتعارض تمرير RecyclerView مع ScrollView
                binding.aidHistoryRecycler.setNestedScrollingEnabled(false);
                binding.aidHistoryRecycler.setHasFixedSize(false);

                // Auto-measure lets the list take its full height inside the outer scroll view,
                // which goes with the disabled nested scrolling above.
                LinearLayoutManager lm = (LinearLayoutManager)
                        binding.aidHistoryRecycler.getLayoutManager();
                if (lm != null) lm.setAutoMeasureEnabled(true);

                // ✅ بعد ما يصير عدد المساعدات معروف
                renderDetails();
            });
        }).start();
    }

    // =========================
    // ✅ عرض بيانات الطالب
    // =========================
    private void renderDetails() {

        // Called from both the student observer and the aid callback, so it returns until the
        // student row has arrived.
        if (currentStudent == null) return;

        String fullName = safe(currentStudent.name);
        String nationalId = safe(currentStudent.nationalId);
        String birthDate = safe(currentStudent.birthDate);
        // age comes from the query; a null value, for example from a null birthDate, shows as a
        // dash.
        String age = (currentStudent.age == null) ? "—" : String.valueOf(currentStudent.age);

        String phone = safe(currentStudent.phone);
        String altPhone = safe(currentStudent.altPhone);
        String gender = safe(currentStudent.gender);

        String notes = safe(currentStudent.notes);
        String preDisp = safe(currentStudent.preDisplacementAddress);
        String postDisp = safe(currentStudent.postDisplacementAddress);

        String classSection = safe(currentStudent.classSectionLabel);

        String orphan = currentStudent.isOrphan ? "نعم" : "لا";
        String orphanType = safe(currentStudent.orphanType);
        String livingWith = safe(currentStudent.orphanLivingWith);

        // Each flag is 1 when either the student's own column or any link row says so:
        // hasChronicDisease false with one student_diseases row still gives 1.
        int hasChronic = (currentStudent.hasChronicDisease || currentStudent.hasChronicFromLinks) ? 1 : 0;
        int hasDis = (currentStudent.hasDisability || currentStudent.hasDisabilityFromLinks) ? 1 : 0;
        int hasWar = (currentStudent.hasWarInjury || currentStudent.hasWarInjuryFromLinks) ? 1 : 0;

        String hasDisabilityTxt = (hasDis == 1) ? "نعم" : "لا";
        String hasWarTxt = (hasWar == 1) ? "نعم" : "لا";
        String hasChronicTxt = (hasChronic == 1) ? "نعم" : "لا";

        String chronicType = safe(currentStudent.chronicDiseaseType);
        String chronicOther = safe(currentStudent.chronicDiseaseOther);

        String disabilityType = safe(currentStudent.disabilityType);
        String disabilityOther = safe(currentStudent.disabilityOther);

        String warType = safe(currentStudent.warInjuryType);
        String warOther = safe(currentStudent.warInjuryOther);


        // =========================
        // ✅ نطبع البيانات بشكل ترتيب مخصص
        // =========================
        String text =
                "اسم الطالب: " + fullName +
                        "\nرقم الهوية: " + nationalId +
                        "\nالجنس: " + gender +
                        "\nتاريخ الميلاد: " + birthDate +
                        "\nالعمر: " + age +
                        "\nرقم الهاتف: " + phone +
                        "\nرقم الهاتف البديل: " + altPhone +
                        "\nالصف/الشعبة: " + classSection +

                        "\nاسم المدرسة: " + safe(
                        currentStudent.schoolname != null && !currentStudent.schoolname.trim().isEmpty()
                                ? currentStudent.schoolname
                                : Prefs.getSchoolName(this)
                ) +


                        "\nاسم المدير/الإدارة: " + safe(
                        currentStudent.adminstorname != null && !currentStudent.adminstorname.trim().isEmpty()
                                ? currentStudent.adminstorname
                                : Prefs.getPrincipalName(this)
                ) +



                        "\nعنوان قبل النزوح: " + preDisp +
                        "\nعنوان بعد النزوح: " + postDisp +

                        "\nيتيم: " + orphan +
                        "\nنوع اليتم: " + orphanType +
                        "\nيسكن مع: " + livingWith +

                        // ✔️ الأمراض المزمنة
                        "\nأمراض مزمنة (من الجدول/الروابط): " + hasChronicTxt +
                        "\nنوع المرض المزمن: " + chronicType +
                        "\nمرض مزمن (أخرى): " + chronicOther +

                        // ✔️ الإعاقة
                        "\nإعاقات: " + hasDisabilityTxt +
                        "\nنوع الإعاقة: " + disabilityType +
                        "\nإعاقة (أخرى): " + disabilityOther +

                        // ✔️ إصابات الحرب
                        "\nإصابات حرب: " + hasWarTxt +
                        "\nنوع إصابة الحرب: " + warType +
                        "\nإصابة حرب (أخرى): " + warOther +

                        // ✔️ المساعدات
                        "\nعدد المساعدات المستلمة: " + lastAidCount +

                        // ✔️ الملاحظات
                        "\nملاحظات أخرى: " + notes;

        // School and principal names use the student's own fields unless null or blank, then fall
        // back to the Prefs values, and pass through safe().
        binding.studentDetailsText.setText(text);

    }

    // =========================
    // ✅ تنظيف الناتج
    // =========================
    private String safe(String s) {
        // Null, empty and all-blank strings become a dash; anything else comes back trimmed, so "
        // x " gives "x".
        if (s == null) return "—";
        s = s.trim();
        return s.isEmpty() ? "—" : s;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing binding lets the UI callback in loadReceivedAids see that the screen is gone.
        binding = null;
    }
}
