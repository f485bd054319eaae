/*
 * Shows one day's attendance for the students of a chosen class and section, lets the user mark
 * each student or every listed student at once, and shows present, absent and excused counts. The
 * class choice decides which sections load, and class plus section decide the student query. Each
 * new query removes the observers of the previous LiveData, so only the latest scope is watched.
 * Attendance and excused maps for the current date are copied locally, passed to the adapter, and
 * used for the optional status filter and the summary. Picking another date re-subscribes both
 * maps without reloading students.
 */
package com.example.school;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.FragmentQuickAttendanceBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QuickAttendanceFragment extends Fragment implements IStudent {

    /**
     * View binding; it is set to null in onDestroyView, which is why most UI helpers check it
     * first.
     */
    private FragmentQuickAttendanceBinding b;
    private HomeViewModel viewModel;

    private StudentAdapter adapter;

    /**
     * Date key in yyyy-MM-dd form. The picker parses and formats it with that pattern, and every
     * attendance read and write uses it.
     */
    private String currentDate;

    /**
     * These four LiveData references are kept only so the next subscription can remove the
     * observers of the one it replaces.
     */
    private LiveData<List<StudentWithAge>> studentsLive;
    private LiveData<List<Section>> sectionsLive;
    private LiveData<Map<Integer, Boolean>> attendanceLive;
    private LiveData<Map<Integer, Boolean>> excusedLive;

    /**
     * Maps dropdown text to an id. The "all" entry maps to 0, which the click handlers turn into a
     * null selection. If two items share a label, the later id overwrites the earlier one.
     */
    private final Map<String, Integer> classIdByLabel = new HashMap<>();
    private final Map<String, Integer> sectionIdByLabel = new HashMap<>();
    private final Map<Integer, String> classNameById = new HashMap<>();
    private final Map<Integer, String> sectionNameById = new HashMap<>();

    /**
     * The students actually displayed after the status filter. Bulk actions, the summary and the
     * empty state all work on this list.
     */
    private final List<StudentWithAge> currentStudents = new ArrayList<>();
    /**
     * Every student in the class/section scope, sorted by name, before the status filter is
     * applied.
     */
    private final List<StudentWithAge> allStudentsForScope = new ArrayList<>();

    /**
     * A missing key means the student is unmarked for the date. An excused entry only counts when
     * the attendance value is false.
     */
    private final Map<Integer, Boolean> attendanceMap = new HashMap<>();
    private final Map<Integer, Boolean> excusedMap = new HashMap<>();

    /**
     * Null means no restriction on that level.
     */
    private Integer selectedClassId = null;
    private Integer selectedSectionId = null;

    /**
     * Null, or one of the FILTER_ values below. Any other text shows every student.
     */
    private String statusFilter = null;

    public static final String ARG_STATUS_FILTER = "status_filter";
    public static final String FILTER_PRESENT = "present";
    public static final String FILTER_ABSENT = "absent";
    public static final String FILTER_EXCUSED = "excused";

    /**
     * A null or blank filter sets no arguments, so the fragment then shows every status.
     */
    public static QuickAttendanceFragment newInstance(String statusFilter) {
        QuickAttendanceFragment fragment = new QuickAttendanceFragment();

        if (statusFilter != null && !statusFilter.trim().isEmpty()) {
            Bundle args = new Bundle();
            args.putString(ARG_STATUS_FILTER, statusFilter);
            fragment.setArguments(args);
        }

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        b = FragmentQuickAttendanceBinding.inflate(inflater, container, false);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so other fragments of the same activity share this ViewModel.
        // init receives the database on each view creation.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        viewModel.init(DataBaseClient.getINSTANCE(requireContext()).appDataBase());

        // Attendance always opens on today's date.
        currentDate = DateKeys.todayKey();

        Bundle args = getArguments();
        if (args != null) {
            statusFilter = args.getString(ARG_STATUS_FILTER);
        }

        // setupRecycler must run before the observers are attached, because their callbacks call
        // methods on the adapter.
        setupToolbar();
        setupRecycler();
        setupBulkActions();
        setupDateChip();
        setupFilterDropdowns();
        observeAttendanceMaps();
        observeClasses();
    }

    /* ================= BASIC UI ================= */

    private void setupToolbar() {
        if (b == null || b.topBar == null) return;

        b.topBar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    private void setupRecycler() {
        if (b == null) return;

        adapter = new StudentAdapter();
        adapter.setStudentListener(this);

        b.recyclerStudents.setLayoutManager(new LinearLayoutManager(requireContext()));
        b.recyclerStudents.setAdapter(adapter);
    }

    private void setupDateChip() {
        if (b == null || b.chipDate == null) return;

        updateDateChipText();
        b.chipDate.setOnClickListener(v -> showAttendanceDatePicker());
    }

    private void updateDateChipText() {
        if (b == null || b.chipDate == null) return;

        // The chip reads as "today" only while currentDate equals today's key; any other date
        // shows the editing wording.
        String today = DateKeys.todayKey();

        String text;
        if (today.equals(currentDate)) {
            text = "حضور اليوم (" + currentDate + ")";
        } else {
            text = "تعديل حضور تاريخ " + currentDate;
        }

        String statusLabel = getStatusFilterLabel();
        if (statusLabel != null) {
            text += " - " + statusLabel;
        }

        b.chipDate.setText(text);
    }

    private String getStatusFilterLabel() {
        if (FILTER_PRESENT.equals(statusFilter)) {
            return "الحاضرون فقط";
        }
        if (FILTER_ABSENT.equals(statusFilter)) {
            return "الغائبون فقط";
        }
        if (FILTER_EXCUSED.equals(statusFilter)) {
            return "المأذونون فقط";
        }
        return null;
    }

    private void showAttendanceDatePicker() {
        if (!isAdded()) return;

        Calendar calendar = Calendar.getInstance();

        // If the stored key fails to parse, the calendar stays at the current time, so the picker
        // opens on today.
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(currentDate);
            if (d != null) {
                calendar.setTime(d);
            }
        } catch (Exception ignored) {
        }

        DatePickerDialog picker = new DatePickerDialog(
                requireContext(),
                (view, year, month, dayOfMonth) -> {
                    Calendar selected = Calendar.getInstance();
                    // The picker's month is zero-based, like Calendar's, so it is passed
                    // unchanged; month index 2 becomes "03" in the formatted key.
                    selected.set(year, month, dayOfMonth);

                    currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                            .format(selected.getTime());

                    updateDateChipText();
                    // Only the attendance maps are re-subscribed for the new date. The student
                    // list stays, and the map emissions re-apply the status filter.
                    observeAttendanceMaps();
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        picker.show();
    }

    /* ================= FILTERS ================= */

    private void setupFilterDropdowns() {
        if (b == null) return;

        makeDropdownReadOnly(b.etClass);
        makeDropdownReadOnly(b.etSection);
    }

    private void makeDropdownReadOnly(AutoCompleteTextView v) {
        if (v == null) return;

        // With no input type and no key listener, no keyboard or typing is possible. A tap or
        // gaining focus opens the list instead.
        v.setInputType(InputType.TYPE_NULL);
        v.setKeyListener(null);
        v.setCursorVisible(false);

        v.setOnClickListener(view -> v.showDropDown());
        v.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                v.showDropDown();
            }
        });
    }

    private void observeClasses() {
        viewModel.getAllClassesLive().observe(getViewLifecycleOwner(), classes -> {
            // Copies the emitted list so it can be sorted by ascending class id without changing
            // the source.
            List<ClassSchool> list = classes == null ? new ArrayList<>() : new ArrayList<>(classes);
            Collections.sort(list, (first, second) -> Integer.compare(first.getClassid(), second.getClassid()));

            classIdByLabel.clear();
            classNameById.clear();

            List<String> labels = new ArrayList<>();
            labels.add("كل الصفوف");
            classIdByLabel.put("كل الصفوف", 0);

            for (ClassSchool c : list) {
                if (c == null) continue;

                // A null or blank name falls back to a label built from the id.
                String label = safe(c.getClassName(), "صف #" + c.getClassid());
                labels.add(label);
                classIdByLabel.put(label, c.getClassid());
                classNameById.put(c.getClassid(), label);
            }

            adapter.setClassNameMap(classNameById);

            b.etClass.setAdapter(new ArrayAdapter<>(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    labels
            ));

            // The default "all" selection and the first loads happen only while the field is
            // empty. Later emissions keep the user's choice and do not reload students.
            if (b.etClass.getText() == null || b.etClass.getText().toString().trim().isEmpty()) {
                b.etClass.setText("كل الصفوف", false);
                selectedClassId = null;

                loadSectionsForCurrentClass();
                reloadStudents();
            }

            // Re-attached on every emission so lookups use the freshly rebuilt classIdByLabel.
            b.etClass.setOnItemClickListener((parent, view, position, id) -> {
                String selected = (String) parent.getItemAtPosition(position);
                Integer classId = classIdByLabel.get(selected);

                // The "all" entry (0) or an unknown label clears the class restriction.
                selectedClassId = classId == null || classId == 0 ? null : classId;
                // Section ids belong to the previous class, so the section choice goes back to
                // "all".
                selectedSectionId = null;

                b.etSection.setText("كل الشعب", false);

                loadSectionsForCurrentClass();
                reloadStudents();
            });
        });
    }

    private void loadSectionsForCurrentClass() {
        // Drops the observers of the previous class's sections before subscribing to new ones.
        if (sectionsLive != null) {
            sectionsLive.removeObservers(getViewLifecycleOwner());
        }

        sectionIdByLabel.clear();
        sectionNameById.clear();

        List<String> labels = new ArrayList<>();
        labels.add("كل الشعب");
        sectionIdByLabel.put("كل الشعب", 0);

        // With no class chosen, the dropdown holds only the "all" entry. Names for every section
        // are still collected so the adapter can label student rows.
        if (selectedClassId == null) {
            sectionsLive = viewModel.getAllSectionsLive();

            sectionsLive.observe(getViewLifecycleOwner(), sections -> {
                sectionNameById.clear();

                List<Section> list = sections == null ? new ArrayList<>() : new ArrayList<>(sections);
                for (Section sec : list) {
                    if (sec == null) continue;

                    String label = safe(sec.getSectionName(), "شعبة #" + sec.getId());
                    sectionNameById.put(sec.getId(), label);
                }

                adapter.setSectionNameMap(sectionNameById);

                b.etSection.setAdapter(new ArrayAdapter<>(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        labels
                ));

                b.etSection.setText("كل الشعب", false);
            });

            return;
        }

        // A class is chosen, so only its sections are offered.
        sectionsLive = viewModel.getSectionsForClassLive(selectedClassId);

        sectionsLive.observe(getViewLifecycleOwner(), sections -> {
            List<Section> list = sections == null ? new ArrayList<>() : new ArrayList<>(sections);

            // Each emission rebuilds the labels after the "all" entry.
            labels.subList(1, labels.size()).clear();
            for (Section sec : list) {
                if (sec == null) continue;

                String label = safe(sec.getSectionName(), "شعبة #" + sec.getId());
                labels.add(label);
                sectionIdByLabel.put(label, sec.getId());
                sectionNameById.put(sec.getId(), label);
            }

            adapter.setSectionNameMap(sectionNameById);

            b.etSection.setAdapter(new ArrayAdapter<>(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    labels
            ));

            // Fills the field only when it is empty, so a chosen section survives re-emissions.
            if (b.etSection.getText() == null || b.etSection.getText().toString().trim().isEmpty()) {
                b.etSection.setText("كل الشعب", false);
            }

            b.etSection.setOnItemClickListener((parent, view, position, id) -> {
                String selected = (String) parent.getItemAtPosition(position);
                Integer sectionId = sectionIdByLabel.get(selected);

                // The "all" entry or an unknown label clears the section restriction before
                // students are queried again.
                selectedSectionId = sectionId == null || sectionId == 0 ? null : sectionId;
                reloadStudents();
            });
        });
    }

    /* ================= DATA ================= */

    private void reloadStudents() {
        // Removes the old scope's observers, or a late emission from a previous class or section
        // would overwrite the list.
        if (studentsLive != null) {
            studentsLive.removeObservers(getViewLifecycleOwner());
        }

        FilterState state = new FilterState();
        state.classId = selectedClassId;
        state.sectionId = selectedSectionId;

        // The query receives the current class and section; a null in either means no filter on
        // that level.
        studentsLive = viewModel.filterStudentsMerged(state);

        studentsLive.observe(getViewLifecycleOwner(), students -> {
            List<StudentWithAge> list = students == null ? new ArrayList<>() : new ArrayList<>(students);

            // Case-insensitive name order. Null students and null or blank names compare as an
            // empty string, so they sort first.
            list.sort((first, second) -> {
                String ta = first == null ? "" : safe(first.name, "");
                String tb = second == null ? "" : safe(second.name, "");
                return ta.compareToIgnoreCase(tb);
            });

            allStudentsForScope.clear();
            allStudentsForScope.addAll(list);

            renderFilteredStudents();
        });
    }

    /**
     * Runs after every student emission and every map emission, because the status filter depends
     * on both.
     */
    private void renderFilteredStudents() {
        if (adapter == null) return;

        List<StudentWithAge> filtered = applyStatusFilter(allStudentsForScope);

        currentStudents.clear();
        currentStudents.addAll(filtered);

        // A separate copy is submitted so that later clears of currentStudents cannot change the
        // list the adapter holds.
        adapter.submitList(new ArrayList<>(filtered));

        updateSummary();
        updateEmptyState();
    }

    private List<StudentWithAge> applyStatusFilter(List<StudentWithAge> source) {
        // No filter copies the whole scope, null entries included.
        if (statusFilter == null || statusFilter.trim().isEmpty()) {
            return new ArrayList<>(source);
        }

        List<StudentWithAge> list = new ArrayList<>();

        for (StudentWithAge s : source) {
            if (s == null) continue;

            // Cases: TRUE passes only the present filter. FALSE with excused TRUE passes only the
            // excused filter. FALSE with excused null or FALSE passes only the absent filter. A
            // student with no attendance entry passes none of the three.
            Boolean present = attendanceMap.get(s.id);
            Boolean excused = excusedMap.get(s.id);

            if (FILTER_PRESENT.equals(statusFilter)) {
                if (Boolean.TRUE.equals(present)) {
                    list.add(s);
                }
            } else if (FILTER_EXCUSED.equals(statusFilter)) {
                if (Boolean.FALSE.equals(present) && Boolean.TRUE.equals(excused)) {
                    list.add(s);
                }
            } else if (FILTER_ABSENT.equals(statusFilter)) {
                if (Boolean.FALSE.equals(present) && !Boolean.TRUE.equals(excused)) {
                    list.add(s);
                }
            } else {
                // An unrecognised filter value keeps every non-null student.
                list.add(s);
            }
        }

        return list;
    }

    /**
     * Called once at start and again after each date change, so only the current date's maps are
     * ever observed.
     */
    private void observeAttendanceMaps() {
        if (attendanceLive != null) {
            attendanceLive.removeObservers(getViewLifecycleOwner());
        }

        if (excusedLive != null) {
            excusedLive.removeObservers(getViewLifecycleOwner());
        }

        // Attendance and excused states are separate LiveData streams. Each one re-renders on its
        // own, so the list can briefly reflect one updated map and one stale map.
        attendanceLive = viewModel.getAttendanceStatesForDateLive(currentDate);

        attendanceLive.observe(getViewLifecycleOwner(), map -> {
            attendanceMap.clear();

            if (map != null) {
                attendanceMap.putAll(map);
            }

            // The adapter receives a copy, so later local edits do not change its state until the
            // map is passed again.
            adapter.setAttendanceStates(new HashMap<>(attendanceMap));
            renderFilteredStudents();
        });

        excusedLive = viewModel.getExcusedStatesForDateLive(currentDate);

        excusedLive.observe(getViewLifecycleOwner(), map -> {
            excusedMap.clear();

            if (map != null) {
                excusedMap.putAll(map);
            }

            adapter.setExcusedStates(new HashMap<>(excusedMap));
            renderFilteredStudents();
        });
    }

    /* ================= BULK ================= */

    private void setupBulkActions() {
        if (b == null) return;

        // All present passes no excused value, all absent marks every student as not excused, and
        // clear passes null for both, which removes the marks.
        b.btnAllPresent.setOnClickListener(v ->
                applyBulkAttendance(true, null, "حاضر")
        );

        b.btnAllAbsent.setOnClickListener(v ->
                applyBulkAttendance(false, false, "غائب")
        );

        b.btnAllClear.setOnClickListener(v ->
                applyBulkAttendance(null, null, "غير محدد")
        );
    }

    private void applyBulkAttendance(Boolean isPresent, Boolean isExcused, String label) {
        // With no students displayed there is nothing to confirm, so only a toast is shown.
        if (currentStudents.isEmpty()) {
            Toast.makeText(requireContext(), "لا يوجد طلاب في القائمة", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(requireContext())
                .setTitle("تأكيد")
                .setMessage("سيتم تسجيل جميع الطلاب المعروضين (" + currentStudents.size() + ") كـ " + label + ".")
                .setPositiveButton("متابعة", (dialog, which) -> {

                    // Each student is written through the ViewModel. The local maps are then
                    // updated with the same rules as onAttendanceChanged, so the adapter and the
                    // summary reflect the change at once.
                    for (StudentWithAge s : currentStudents) {
                        if (s == null) continue;

                        viewModel.setAttendanceForStudent(currentDate, s.id, isPresent, isExcused);

                        if (isPresent == null) {
                            attendanceMap.remove(s.id);
                        } else {
                            attendanceMap.put(s.id, isPresent);
                        }

                        // An excused entry is kept only for an absent student. Clearing or marking
                        // present removes it.
                        if (isPresent == null || Boolean.TRUE.equals(isPresent)) {
                            excusedMap.remove(s.id);
                        } else {
                            if (isExcused == null) {
                                excusedMap.remove(s.id);
                            } else {
                                excusedMap.put(s.id, isExcused);
                            }
                        }
                    }

                    adapter.setAttendanceStates(new HashMap<>(attendanceMap));
                    adapter.setExcusedStates(new HashMap<>(excusedMap));
                    // The displayed list is not re-filtered here. A status-filtered view keeps its
                    // rows until renderFilteredStudents runs again.
                    updateSummary();

                    Toast.makeText(
                            requireContext(),
                            "تم تحديث " + currentStudents.size() + " طالب",
                            Toast.LENGTH_SHORT
                    ).show();
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    /**
     * Counts only the displayed students. Example: 5 shown, 2 TRUE, 1 FALSE with excused TRUE, 1
     * FALSE with no excused entry, and 1 with no entry gives shown 5, present 2, absent 1, excused
     * 1. The unmarked student counts only toward the total.
     */
    private void updateSummary() {
        if (b == null || b.tvQuickSummary == null) return;

        int total = currentStudents.size();
        int present = 0;
        int absent = 0;
        int excused = 0;

        for (StudentWithAge s : currentStudents) {
            if (s == null) continue;

            Boolean state = attendanceMap.get(s.id);

            if (Boolean.TRUE.equals(state)) {
                present++;
            } else if (Boolean.FALSE.equals(state)) {
                Boolean ex = excusedMap.get(s.id);
                if (Boolean.TRUE.equals(ex)) excused++;
                else absent++;
            }
        }

        b.tvQuickSummary.setText(String.format(
                Locale.US,
                "المعروض: %d | حاضر: %d | غائب: %d | مأذون: %d",
                total,
                present,
                absent,
                excused
        ));
    }

    private void updateEmptyState() {
        if (b == null) return;

        // Either the empty-state view or the list is visible, never both.
        boolean empty = currentStudents.isEmpty();

        b.emptyState.setVisibility(empty ? View.VISIBLE : View.GONE);
        b.recyclerStudents.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Trims the value. A null, empty or whitespace-only value returns the fallback, while " A "
     * returns "A".
     */
    private String safe(String value, String fallback) {
        if (value == null) return fallback;

        String v = value.trim();
        return v.isEmpty() ? fallback : v;
    }

    /* ================= IStudent callbacks ================= */

    @Override
    public void onStudentSelected(StudentWithAge student) {
    }

    /**
     * A per-row change is saved through the ViewModel for currentDate, then mirrored into the
     * local maps with the same rules as the bulk action. Only the summary is refreshed, not the
     * filtered list.
     */
    @Override
    public void onAttendanceChanged(StudentWithAge student, Boolean isPresent, Boolean isExcused) {
        viewModel.setAttendanceForStudent(currentDate, student.id, isPresent, isExcused);

        if (isPresent == null) {
            attendanceMap.remove(student.id);
        } else {
            attendanceMap.put(student.id, isPresent);
        }

        // Null or present removes the excused entry. For an absent student, a null excused value
        // also removes it, and otherwise the value is stored.
        if (isPresent == null || Boolean.TRUE.equals(isPresent)) {
            excusedMap.remove(student.id);
        } else {
            if (isExcused == null) {
                excusedMap.remove(student.id);
            } else {
                excusedMap.put(student.id, isExcused);
            }
        }

        adapter.setAttendanceStates(new HashMap<>(attendanceMap));
        adapter.setExcusedStates(new HashMap<>(excusedMap));
        updateSummary();
    }

    @Override
    public void onStudentClick(StudentWithAge student) {
    }

    @Override
    public void onStudentCall(StudentWithAge student) {
    }

    @Override
    public void onStudentMessage(StudentWithAge student) {
    }

    @Override
    public void onStudentLongClick(StudentWithAge student) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Observers tied to the view lifecycle end with the view. Clearing the binding here is
        // what the null checks in the helpers guard against.
        b = null;
    }
}
