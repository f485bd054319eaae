/*
 * Shows one school class chosen by the "classId" intent extra, lists its sections with their
 * student counts, and lets the user add, edit or delete sections, or delete the class together
 * with its students and their attendance. The screen's data arrives from three sources: a LiveData
 * stream for the class row, a LiveData stream for the sections list, and a one-off background
 * count of students. Each source stores its piece in a field and calls renderDetails, which draws
 * nothing until the class row is present, so the three may arrive in any order. Writes run on
 * plain threads and report back through runOnUiThread. The sections list refreshes itself through
 * the observed LiveData rather than by explicit reloads.
 */
package com.example.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.school.databinding.ActivityClassDetailsBinding;

import java.util.List;

public class ClassDetailsActivity extends AppCompatActivity {

    /**
     * Set to null in onDestroy so that callbacks arriving late can tell the views are gone.
     */
    private ActivityClassDetailsBinding binding;
    private AppDataBase db;

    /**
     * Read once in onCreate; -1 means the extra was missing, and every query below filters by this
     * id.
     */
    private int classId;

    // ✅ نحتفظ بالبيانات
    private ClassSchool currentClass;

    // ✅ إحصائيات
    private int lastSectionCount = 0;
    /**
     * lastSectionCount is set by the sections observer and lastStudentCount by the count thread;
     * until its source reports, each is shown as 0.
     */
    private int lastStudentCount = 0;

    /**
     * Created only on the first call to setupSectionsRecycler; later calls reuse it and only
     * replace the LiveData observer.
     */
    private SectionsAdapter sectionAdapter;

    // ✅ لنحذف الـ Observer القديم عند إعادة ضبط الـ RecyclerView
    private LiveData<List<SectionWithStudentCount>> sectionsLive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any listener or observer touches
        // its views.
        binding = ActivityClassDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The same singleton database is shared with every other screen that calls DataBaseClient.
        db = DataBaseClient.getINSTANCE(this).appDataBase();

        binding.backBtn.setOnClickListener(v -> finish());

        // A missing extra yields the default -1, which is treated as an error.
        classId = getIntent().getIntExtra("classId", -1);
        if (classId == -1) {
            Toast.makeText(this, "خطأ في تحميل بيانات الصف", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the queries and listeners below from being set up with an
            // invalid id.
            return;
        }

        // All three loaders query by classId, so they must follow the check above; their order
        // among themselves does not matter because renderDetails waits for the class row.
        setupSectionsRecycler();
        loadClassDetails();

        //  نجيب الإحصائيات مرة واحدة من قاعدة البيانات
        loadCountsFromDatabase();

        // ✅ حذف الصف مع الكل
        binding.deleteClassBtn.setOnClickListener(v -> confirmDeleteClass());

        // ✅ إضافة شعبة
        binding.addSectionBtn.setOnClickListener(v -> openAddSectionDialog());
    }

    private void confirmDeleteClass() {
        // currentClass stays null until the class LiveData first delivers a row, so deletion is
        // refused before the screen has loaded.
        if (currentClass == null) {
            Toast.makeText(this, "بيانات الصف غير محمّلة بعد", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the positive button starts deletion; the null listener on the negative button just
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle("حذف الصف")
                .setMessage(
                        "هل أنتِ متأكدة من حذف هذا الصف؟\n\n" +
                                "سيتم حذف:\n" +
                                "• جميع الشعب التابعة له\n" +
                                "• جميع الطلاب في هذا الصف\n" +
                                "• جميع سجلات الحضور لهؤلاء الطلاب\n\n" +
                                "لا يمكن التراجع عن هذه العملية."
                )
                .setPositiveButton("نعم، حذف الكل", (d, w) -> deleteClassFromDb())
                .setNegativeButton("إلغاء", null)
                .show();
    }

    /**
     * Runs on its own thread because Room rejects database work on the main thread.
     */
    private void deleteClassFromDb() {
        new Thread(() -> {
            try {
                //  حذف مرة واحدة داخل Transaction واحدة لضمان الاتساق
                db.runInTransaction(() -> {
                    // 1) قائمة ids لطلاب هذا الصف
                    List<Integer> studentIds = db.studentDao().getStudentIdsByClass(classId);

                    // 2) حذف الحضور لهؤلاء الطلاب
                    if (studentIds != null && !studentIds.isEmpty()) {
                        // Skipped when the class has no students, since they have no attendance to
                        // remove.
                        db.attendanceDao().deleteByStudentIds(studentIds);
                    }

                    // 3) حذف الطلاب
                    db.studentDao().deleteByClassId(classId);

                    // 4) حذف الشعب
                    db.sectionDao().deleteByClassId(classId);

                    // 5) حذف الصف
                    ClassSchool existing = db.classSchoolDao().getById(classId);
                    // If the class row is already gone, only its dependent rows are removed.
                    if (existing != null) {
                        db.classSchoolDao().delete(existing);
                    }
                });

                // Reached only after the transaction commits; the screen closes because the class
                // it shows no longer exists.
                runOnUiThread(() -> {
                    Toast.makeText(this, "تم حذف الصف وكل البيانات التابعة له", Toast.LENGTH_LONG).show();
                    finish();
                });

            } catch (Exception e) {
                // An exception inside runInTransaction rolls back every step, so the data is not
                // left partly deleted; the screen stays open and shows the message.
                e.printStackTrace();
                runOnUiThread(() ->
                        Toast.makeText(this, "حدث خطأ أثناء الحذف: " + e.getMessage(), Toast.LENGTH_LONG).show()
                );
            }
        }).start();
    }

    /**
     * Can be called more than once: the adapter and layout are built on the first call only, while
     * the sections observer is replaced on every call.
     */
    private void setupSectionsRecycler() {
        if (sectionAdapter == null) {
            // Both callbacks pass only the section id, so the edit and delete paths read the row
            // fresh from the database.
            sectionAdapter = new SectionsAdapter(new SectionsAdapter.Listener() {
                @Override
                public void onEdit(@NonNull SectionWithStudentCount item) {
                    // ✅ لو section null ما في شي ننفذه
                    if (item.section == null) {
                        return;
                    }
                    openEditSectionDialog(item.section.getId());
                }

                @Override
                public void onDelete(@NonNull SectionWithStudentCount item) {
                    // ✅ نفس الشي
                    if (item.section == null) {
                        return;
                    }
                    confirmDeleteSection(item.section.getId());
                }
            });

            binding.sectionsRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.sectionsRecycler.setAdapter(sectionAdapter);

            // ✅ يمنع التعارض مع ScrollView
            binding.sectionsRecycler.setNestedScrollingEnabled(false);
            // The list's height depends on how many sections it holds, so the size is not fixed.
            binding.sectionsRecycler.setHasFixedSize(false);

            // ✅ يجعل الـ RecyclerView يطلع طوله الطبيعي حسب المحتوى (للـ ScrollView)
            RecyclerView.LayoutManager lm = binding.sectionsRecycler.getLayoutManager();
            // Always true here, because a LinearLayoutManager was set just above.
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).setAutoMeasureEnabled(true);
            }
        }

        // ✅ لو في observer قديم يحذفه
        if (sectionsLive != null) {
            // Without this step, a second call would leave two observers that each push data into
            // the same adapter.
            sectionsLive.removeObservers(this);
        }

        // Room's LiveData emits again after writes to the tables it reads, so added, edited or
        // deleted sections appear without a manual reload.
        sectionsLive = db.sectionDao().getSectionsWithCountByClassLive(classId);
        // Each emission recomputes the section count. The class's student count comes from
        // loadCountsFromDatabase alone, so students without a section are counted too.
        sectionsLive.observe(this, list -> {
            // A null emission is ignored, and the list keeps its last contents.
            if (list == null) return;

            sectionAdapter.setData(list);

            // ✅ ثبت عدد الشعب
            lastSectionCount = list.size();

            // ✅ حدّث رسالة الإحصائيات
            renderDetails();
        });
    }

    /**
     * The dialog view is inflated on the main thread, the section is read on a background thread,
     * and the dialog is built only once that read returns; if the section is not found, a message
     * is shown and no dialog opens.
     */
    private void openEditSectionDialog(int sectionId) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_edit_section, null, false);
        EditText etName  = view.findViewById(R.id.etSectionName);
        EditText etNotes = view.findViewById(R.id.etSectionNotes);
        TextView tvPreview = view.findViewById(R.id.tvSectionPreview);

        //  نجيب بيانات الشعبة من DB
        new Thread(() -> {
            Section s = db.sectionDao().getById(sectionId);

            runOnUiThread(() -> {
                if (s == null) {
                    Toast.makeText(this, "لم يتم العثور على الشعبة", Toast.LENGTH_SHORT).show();
                    return;
                }

                etName.setText(s.getSectionName());
                etNotes.setText(s.getNotes());
                // findViewById returns null when the layout has no such view, so the preview line
                // is optional.
                if (tvPreview != null) {
                    tvPreview.setText("الشعبة الحالية: " + safe(s.getSectionName()));
                }

                new AlertDialog.Builder(this)
                        .setTitle("تعديل الشعبة")
                        .setView(view)
                        .setPositiveButton("حفظ", (d, w) -> {
                            String newName  = etName.getText().toString().trim();
                            String newNotes = etNotes.getText().toString().trim();

                            // An input made only of spaces trims to empty and is rejected like a
                            // blank one.
                            if (newName.isEmpty()) {
                                Toast.makeText(this, "اسم الشعبة مطلوب", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            new Thread(() -> {
                                // ✅ نمنع تكرار الاسم داخل نفس الصف (مع استثناء نفس السطر)
                                if (isSectionNameUsedByOther(newName, sectionId)) {
                                    runOnUiThread(() ->
                                            Toast.makeText(this,
                                                    "اسم الشعبة موجود مسبقًا في هذا الصف",
                                                    Toast.LENGTH_SHORT).show()
                                    );
                                    return;
                                }

                                // The row is read again rather than reusing s, so the update
                                // starts from whatever is stored now.
                                Section toUpdate = db.sectionDao().getById(sectionId);
                                if (toUpdate != null) {
                                    toUpdate.setSectionName(newName);
                                    // Blank notes are stored as null, the same as in the add path.
                                    toUpdate.setNotes(newNotes.isEmpty() ? null : newNotes);
                                    db.sectionDao().update(toUpdate);
                                }

                                // A section deleted meanwhile is not recreated; the message says so.
                                runOnUiThread(() -> Toast.makeText(this, toUpdate != null ? "تم حفظ التعديل" : "لم يتم العثور على الشعبة", Toast.LENGTH_SHORT).show());
                            }).start();
                        })
                        .setNegativeButton("إلغاء", null)
                        .show();
            });
        }).start();
    }
    //  دايالوج إضافة شعبة + منع التكرار
    private void openAddSectionDialog() {
        // Reuses the edit layout; only the preview text differs.
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_edit_section, null, false);

        EditText etName  = view.findViewById(R.id.etSectionName);
        EditText etNotes = view.findViewById(R.id.etSectionNotes);
        TextView tvPreview = view.findViewById(R.id.tvSectionPreview);

        if (tvPreview != null) {
            tvPreview.setText("ستُضاف الشعبة لهذا الصف مباشرة بعد الحفظ.");
        }

        new AlertDialog.Builder(this)
                .setTitle("إضافة شعبة")
                .setView(view)
                .setPositiveButton("حفظ", (d, w) -> {
                    // Null text is treated as an empty string, so it falls into the "name
                    // required" case below.
                    String name  = (etName.getText()  == null) ? "" : etName.getText().toString().trim();
                    String notes = (etNotes.getText() == null) ? "" : etNotes.getText().toString().trim();

                    if (name.isEmpty()) {
                        Toast.makeText(this, "اسم الشعبة مطلوب", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The duplicate check and the insert both happen off the main thread inside
                    // addSectionToDb.
                    addSectionToDb(name, notes);
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    //  حفظ الشعبة في قاعدة البيانات مع تحقق التكرار
    private void addSectionToDb(String name, String notes) {
        new Thread(() -> {
            try {
                //  منع التكرار
                if (isSectionNameUsedByOther(name, -1)) {
                    runOnUiThread(() ->
                            Toast.makeText(this,
                                    "اسم الشعبة موجود مسبقًا في هذا الصف",
                                    Toast.LENGTH_SHORT).show());
                    return;
                }

                Section s = new Section();
                s.setClassId(classId);
                s.setSectionName(name.trim());
                s.setNotes(notes == null || notes.trim().isEmpty() ? null : notes.trim());

                // Room returns -1 as the row id when an insert is ignored under a conflict
                // strategy, so that case gets its own message.
                long id = db.sectionDao().insert(s);
                if (id == -1) {
                    runOnUiThread(() ->
                            Toast.makeText(this,
                                    "تعذر إضافة الشعبة (قد تكون موجودة بالفعل)",
                                    Toast.LENGTH_SHORT).show());
                    return;
                }

                runOnUiThread(() ->
                        Toast.makeText(this, "تمت إضافة الشعبة بنجاح", Toast.LENGTH_SHORT).show()
                );

            } catch (Exception e) {
                // Any other failure, such as an exception thrown by the insert, is shown with the
                // exception's message.
                runOnUiThread(() ->
                        Toast.makeText(this,
                                "فشل الإضافة: " + e.getMessage(),
                                Toast.LENGTH_LONG).show()
                );
            }
        }).start();
    }

    /* ✅ تحقق: هل فيه شعبة بنفس الاسم في نفس الصف (ما عدا نفس السطر عند التعديل) */
    private boolean isSectionNameUsedByOther(@NonNull String name, int excludeSectionId) {
        // Runs on the caller's thread; both callers are background threads. For example, a stored
        // name "شعبة أ" and a typed "ا" both normalize to "ا" and count as a match.
        List<Section> all = db.sectionDao().getSectionsForClassSync(classId);
        // A class with no sections cannot have a duplicate.
        if (all == null || all.isEmpty()) return false;

        String target = normalizeSectionName(name);

        for (Section sec : all) {
            if (sec == null) continue;
            // The add path passes -1, which fails this test, so every section is compared.
            if (excludeSectionId > 0 && sec.getId() == excludeSectionId) continue;

            String cur = normalizeSectionName(sec.getSectionName());
            if (cur.equals(target)) return true;
        }
        return false;
    }


    /**
     * The id is captured in the button lambda, so the section deleted is the one chosen when the
     * dialog opened.
     */
    private void confirmDeleteSection(int sectionId) {
        new AlertDialog.Builder(this)
                .setTitle("حذف الشعبة")
                .setMessage("هل أنت متأكد من حذف هذه الشعبة؟")
                .setPositiveButton("نعم", (d, w) -> deleteSectionFromDb(sectionId))
                .setNegativeButton("لا", null)
                .show();
    }

    private void deleteSectionFromDb(int sectionId) {
        new Thread(() -> {
            // If the row is already gone, nothing is deleted, but the same message is still shown.
            Section existing = db.sectionDao().getById(sectionId);
            if (existing != null) {
                db.sectionDao().delete(existing);
            }
            runOnUiThread(() -> Toast.makeText(this, "تم حذف الشعبة", Toast.LENGTH_SHORT).show());
        }).start();
    }

    // ✅ تحميل بيانات الصف
    private void loadClassDetails() {
        // The LiveData emits again whenever the class row changes; a null emission, for example
        // after the row is deleted, is ignored and currentClass keeps its last value.
        db.classSchoolDao().getClassByIdLive(classId).observe(this, cls -> {
            if (cls == null) return;

            currentClass = cls;
            renderDetails();
        });
    }

    // ✅ احسب عدد الطلاب من قاعدة البيانات
    private void loadCountsFromDatabase() {
        new Thread(() -> {
            // A single read that is never repeated, so students added or removed elsewhere are not
            // reflected until this screen is created again.
            int c = db.studentDao().getStudentCountForClass(classId);

            runOnUiThread(() -> {
                // The field is written on the UI thread, the same thread where renderDetails reads
                // it.
                lastStudentCount = c;
                renderDetails();
            });
        }).start();
    }

    private void renderDetails() {
        // Nothing is drawn before the class loads, nor after onDestroy cleared binding (the count
        // query may return after the screen is closed or rotated). Counts that arrived earlier
        // stay in the fields for the next render.
        if (currentClass == null || binding == null) return;

        String notes = currentClass.getNotes();
        // Blank notes are shown as "—"; otherwise they are trimmed. For example, 3 sections, 20
        // students and empty notes give a line showing 3, 20 and "—".
        if (notes == null || notes.trim().isEmpty()) notes = "—";
        else notes = notes.trim();

        // ✅ الاسم لوحده
        binding.classDetailsText.setText(safe(currentClass.getClassName()));

        // ✅ سطر فرعي فيه كل شيء
        if (binding.classSubMetaText != null) {
            binding.classSubMetaText.setText(
                    "عدد الشعب: " + lastSectionCount +
                            "  •  عدد الطلاب: " + lastStudentCount +
                            "  •  ملاحظات: " + notes
            );
        }
    }
    // ✅ تحويل اسم الشعبة لشكل موحد عشان يعتبر "ب" و "شعبة ب" نفس الحاجة
    private String normalizeSectionName(String s) {
        // Null becomes "", so the comparison in isSectionNameUsedByOther never meets a null.
        if (s == null) return "";
        String t = s.trim();

        // توحيد الهمزات
        t = t.replace('أ', 'ا')
                .replace('إ', 'ا')
                .replace('آ', 'ا');

        // حذف كلمة "شعبة" نفسها لو موجودة
        // مثال: "شعبة ب" -> "ب"
        t = t.replace("شعبة", "").trim();

        return t;
    }

    private String safe(String s) {
        // Null, empty or whitespace-only text is displayed as "—"; anything else is shown trimmed.
        if (s == null) return "—";
        s = s.trim();
        return s.isEmpty() ? "—" : s;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the sections observer before binding is cleared, so no emission reaches the
        // adapter after this point.
        if (sectionsLive != null) {
            sectionsLive.removeObservers(this);
        }
        binding = null;
    }
}
