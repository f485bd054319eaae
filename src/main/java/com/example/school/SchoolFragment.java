/*
 * Home screen showing the school name, today's date, and the list of classes with their sections,
 * plus per-class and per-section student counts and today's absence counts. After the view is
 * created it gets the database, sets up the header, the list and the buttons, and then registers
 * several LiveData observers. Each observer pushes one piece of data into the shared ClassAdapter,
 * so the adapter combines results that arrive independently and in any order. Row clicks come back
 * through IClassSchool. They either replace this fragment with an attendance sheet or start an
 * activity for adding a student or editing a class.
 */
package com.example.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.FragmentSchoolBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SchoolFragment extends Fragment implements IClassSchool {

    private AppDataBase db;
    /**
     * Valid only between onCreateView and onDestroyView; it is set to null when the view is
     * destroyed.
     */
    private FragmentSchoolBinding b;
    /**
     * Created in setupRecycler; every observer callback writes into it.
     */
    private ClassAdapter classAdapter;

    public static SchoolFragment newInstance() {
        return new SchoolFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        b = FragmentSchoolBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must be assigned before the observe methods below, since each of them dereferences db.
        db = DataBaseClient.getINSTANCE(requireContext()).appDataBase();

        setupHeader();
        // The adapter must exist before the observers are registered, because their callbacks call
        // classAdapter directly.
        setupRecycler();
        setupTopButtons();

        observeClassesWithSections();
        observeStudents();
        observeTodayAbsence();
        observeSectionAbsenceToday();
        observeClassAbsenceToday();
        observeSectionsForAllClasses();  // ✅ مهم جداً
    }

    /* ================= Header ================= */
    private void setupHeader() {
        String schoolName = getSchoolName(requireContext());
        b.tvSchoolName.setText(schoolName);

        String todayKey = DateKeys.todayKey();
        b.tvTodayDate.setText(todayKey);
    }

    private String getSchoolName(Context ctx) {
        String name = Prefs.getSchoolName(ctx);
        // A null or blank stored name gives the fixed placeholder; otherwise the name is trimmed,
        // e.g. "  Noor  " becomes "Noor".
        if (name == null || name.trim().isEmpty()) return "اسم المدرسة غير محدد";
        return name.trim();
    }

    /* ================= RecyclerView ================= */
    private void setupRecycler() {
        classAdapter = new ClassAdapter();
        // Click callbacks from rows are routed to this fragment's IClassSchool methods.
        classAdapter.setListener(this);

        b.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.recyclerView.setAdapter(classAdapter);

    }

    /* ================= Buttons ================= */
    private void setupTopButtons() {

        // ✅ إضافة طالب
        b.btnAddStudent.setOnClickListener(v -> openAddStudentScreen(null, null));

        // ✅ إضافة شعبة (لأنها مرتبطة بصف)
        b.btnAddSection.setOnClickListener(v -> showClassPickerForSection());
    }
    private void observeClassesWithSections() {
        // Each emission rebuilds the whole list. Null rows and rows without a class are skipped,
        // and a null section list is replaced by an empty one, so the adapter never receives null
        // sections.
        db.classSchoolDao().getAllClassesWithSectionsLive().observe(getViewLifecycleOwner(), rows -> {
            if (rows == null) rows = new ArrayList<>();

            List<ClassSchool> classes = new ArrayList<>();

            for (ClassWithSections row : rows) {
                if (row == null || row.classSchool == null) continue;

                ClassSchool cls = row.classSchool;

                if (row.sections != null) {
                    cls.setSections(row.sections);
                } else {
                    cls.setSections(new ArrayList<>());
                }

                classes.add(cls);
            }

            // ترتيب احتياطي
            classes.sort((a, b) -> Integer.compare(a.getClassid(), b.getClassid()));

            // The list was sorted by class id just before this, so the displayed order is id order
            // whatever order the query returns.
            classAdapter.submitList(classes);

            // Counts only the rows kept above, not any null rows that were skipped.
            b.tvTotalClasses.setText(String.valueOf(classes.size()));
        });
    }

    private void observeStudents() {
        // One pass counts students per class id and per section id. For example, three students in
        // class 3 with sections 7, 7 and null give class 3 → 3 and section 7 → 2.
        db.studentDao().getAllStudentsLive().observe(getViewLifecycleOwner(), students -> {
            if (students == null) students = new ArrayList<>();

            // 1. إجمالي الطلاب
            b.tvTotalStudents.setText(String.valueOf(students.size()));

            // 2. ✅ خريطة لتخزين عدد الطلاب في كل صف: (ClassID, Count)
            Map<Integer, Integer> classCounts = new HashMap<>();
            // ✅ خريطة لتخزين عدد الطلاب في كل شعبة: (SectionID, Count)
            Map<Integer, Integer> sectionCounts = new HashMap<>();

            // 3. المرور على الطلاب وحساب العدد
            for (Student s : students) {
                if (s == null) continue;

                // حساب لكل صف
                int cId = s.getClassId();
                // getOrDefault starts each new key at 0 before the increment.
                classCounts.put(cId, classCounts.getOrDefault(cId, 0) + 1);

                // حساب لكل شعبة
                Integer sId = s.getSectionId();
                // A student with no section counts toward the class but not toward any section.
                if (sId != null) {
                    sectionCounts.put(sId, sectionCounts.getOrDefault(sId, 0) + 1);
                }
            }

            // 4. ✅ إرسال البيانات للأدابتر
            classAdapter.setClassStudentCounts(classCounts);
            // Both maps are replaced on every emission; a class or section with no students has no
            // entry.
            classAdapter.setSectionStudentCounts(sectionCounts);
        });
    }


    /* ================= Summary ================= */
    private void observeTodayAbsence() {
        // The date key is computed once, at registration, and the query keeps that key for the
        // lifetime of this view.
        String todayKey = DateKeys.todayKey();

        db.attendanceDao()
                .countByDateAndStatus(todayKey, "غائب")
                .observe(getViewLifecycleOwner(), c -> {
                    // The total is computed but not shown anywhere yet
                    int total = (c == null) ? 0 : c;
                });
    }
    /* ================= Navigation (حسب مشروعك) ================= */

    private void openAddStudentScreen(@Nullable Integer classId, @Nullable Integer sectionId) {
        // Extras are added only when non-null, so a null id means the extra is absent. Any failure
        // to start the activity shows a toast instead of throwing.
        try {
            Intent i = new Intent(requireContext(), AddStudentActivity.class);
            if (classId != null) i.putExtra("class_id", classId);
            if (sectionId != null) i.putExtra("section_id", sectionId);
            startActivity(i);
        } catch (Exception e) {
            Toast.makeText(requireContext(),
                    "تعذّر فتح شاشة إضافة الطالب، تأكدي من اسم الـ Activity.",
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * The activity is named by a string, so a wrong name fails only at runtime, inside this try.
     * The id goes under the key classId, which differs from the key in the add-student intent.
     */
    private void openAddClassScreen(@Nullable Integer classId) {
        try {
            Context ctx = requireContext();
            Intent i = new Intent();

            // ⚠️ لو الاسم غير صحيح، يفشل الآن
            i.setClassName(ctx, "com.example.school.AddClassActivity");

            if (classId != null) i.putExtra("classId", classId);

            startActivity(i);

        } catch (Exception e) {
            Toast.makeText(requireContext(),
                    "تعذّر فتح شاشة الصفوف وال\u0634\u0651\u064f\u0639\u0628، تأكدي من اسم الـ Activity.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The class list is read with a synchronous DAO call, so it runs on a new single-thread
     * executor created for this call, and the dialog is then built on the UI thread.
     */
    private void showClassPickerForSection() {
        if (!isAdded()) return;

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            try {
                // ✅ هنا بالخلفية فقط
                List<ClassSchool> classes = db.classSchoolDao().getAllClassesSync();
                // A null result is treated as no classes.
                if (classes == null) classes = new ArrayList<>();

                classes.sort((a, b) -> Integer.compare(a.getClassid(), b.getClassid()));

                List<String> names = new ArrayList<>();
                List<Integer> ids = new ArrayList<>();

                for (ClassSchool c : classes) {
                    if (c == null) continue;

                    String name = c.getClassName();
                    // A class without a usable name is labeled with its id, e.g. id 4 becomes "صف
                    // #4".
                    if (name == null || name.trim().isEmpty()) name = "صف #" + c.getClassid();

                    // names and ids are parallel lists, so dialog index which maps to
                    // ids.get(which).
                    names.add(name);
                    ids.add(c.getClassid());
                }

                // ✅ SAFE لو Fragment صار قديم/مفصول
                if (!isAdded()) {
                    executor.shutdown();
                    return;
                }

                // ✅ نستخدم نسخ للـ lambda (بدون أخطاء تجمع)
                final List<String> namesCopy = new ArrayList<>(names);
                final List<Integer> idsCopy = new ArrayList<>(ids);

                requireActivity().runOnUiThread(() -> {
                    // Checked once more because the runnable runs later, on the UI thread.
                    if (!isAdded()) return;

                    // With no classes, a toast is shown and no dialog opens.
                    if (idsCopy.isEmpty()) {
                        Toast.makeText(requireContext(),
                                "لا يوجد صفوف لإضافة شُعب لها.\nأضيفي الصفوف من شاشة الإعدادات أولاً.",
                                Toast.LENGTH_LONG).show();
                        return;
                    }

                    new AlertDialog.Builder(requireContext())
                            .setTitle("اختر الصف لإضافة شُعبة")
                            .setItems(namesCopy.toArray(new String[0]), (d, which) -> {
                                // Guards the index before it is used on the ids list.
                                if (which < 0 || which >= idsCopy.size()) return;
                                openAddClassScreen(idsCopy.get(which));
                            })
                            .setNegativeButton("إلغاء", null)
                            .show();
                });

            } catch (Exception e) {
                e.printStackTrace();

                // If the fragment has detached, the error is only printed and no toast is shown.
                if (!isAdded()) return;

                requireActivity().runOnUiThread(() ->
                        Toast.makeText(requireContext(),
                                "تعذّر تحميل الصفوف: " + e.getMessage(),
                                Toast.LENGTH_LONG).show()
                );
            } finally {
                // Runs on every path, including the early returns, so the executor's thread is
                // always released.
                executor.shutdown();
            }
        });
    }

    /* ================= Click Events ================= */
    @Override
    public void onClassClick(ClassSchool cls) {
        // ✅ فتح سجل الحضور للصف (بدون شعبة)
        openAttendanceSheetScreen(cls, null);
    }

    /**
     * Passes the section id; onClassClick passes null, meaning the whole class.
     */
    @Override
    public void onSectionClick(ClassSchool cls, int sectionId) {
        // ✅ فتح سجل الحضور للشعبة
        openAttendanceSheetScreen(cls, sectionId);
    }
    /**
     * A long click and the add-section button both open the same class screen with the class id.
     */
    @Override
    public void onClassLongClick(ClassSchool cls) {
        // ✅ حذف/تعديل الصف (بدون أخطار)
        openAddClassScreen(cls.getClassid());
    }
    @Override
    public void onAddSectionClick(ClassSchool cls) {
        // ✅ هنا كبسة على (+ شعبة) تبعت للشاشة
        openAddClassScreen(cls.getClassid());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers use the view lifecycle owner, so they stop before this reference is cleared.
        b = null;
    }
    private void observeSectionAbsenceToday() {
        // Builds a map from section id to today's absence count. Rows with a null section id are
        // skipped, and if an id appears twice the later row wins.
        String todayKey = DateKeys.todayKey();

        db.attendanceDao()
                .getSectionAbsenceCountsByDateAndStatus(
                        todayKey,
                        "غائب"
                )
                .observe(getViewLifecycleOwner(), list -> {

                    Map<Integer, Integer> map = new HashMap<>();
                    if (list != null) {
                        for (SectionAbsenceCount row : list) {
                            if (row != null && row.sectionId != null) {
                                map.put(row.sectionId, row.count);
                            }
                        }
                    }

                    classAdapter.setSectionAbsenceCounts(map);
                });
    }
    private void observeClassAbsenceToday() {
        // Same as for sections, but keyed by class id. Only null rows are skipped.
        String todayKey = DateKeys.todayKey();

        db.attendanceDao()
                .getClassAbsenceCountsByDateAndStatus(
                        todayKey,
                        "غائب"
                )
                .observe(getViewLifecycleOwner(), list -> {

                    Map<Integer, Integer> map = new HashMap<>();

                    if (list != null) {
                        for (ClassAbsenceCount row : list) {
                            if (row == null) continue;
                            map.put(row.classId, row.count);
                        }
                    }

                    classAdapter.setClassAbsenceCounts(map);
                });
    }

    /**
     * Replaces the container's content and adds the transaction to the back stack, so Back returns
     * to this screen. An exception while building or committing the transaction shows a toast.
     */
    private void openAttendanceSheetScreen(ClassSchool cls, @Nullable Integer sectionId) {
        try {
            AttendanceSheetFragment frag =
                    AttendanceSheetFragment.newInstance(cls.getClassid(), sectionId);

            requireActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fragment_container, frag) // لازم id صحيح
                    .addToBackStack(null)
                    .commit();

        } catch (Exception e) {
            Toast.makeText(requireContext(),
                    "تعذّر فتح سجل الحضور، تأكدي من الـ container id.",
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Groups all sections by class id. For example, sections (1, class 2), (2, class 2) and (3,
     * class 5) give {2: [1, 2], 5: [3]}. A class with no sections has no key.
     */
    private void observeSectionsForAllClasses() {
        db.sectionDao().getAllSectionsLive().observe(getViewLifecycleOwner(), sections -> {
            Map<Integer, List<Section>> map = new HashMap<>();

            if (sections != null) {
                for (Section s : sections) {
                    if (s == null) continue;

                    int classId = s.getClassId();
                    if (!map.containsKey(classId)) {
                        map.put(classId, new ArrayList<>());
                    }
                    map.get(classId).add(s);
                }
            }

            classAdapter.setSectionsByClass(map);
        });
    }


}
