/*
 * Shows the school's student list for one attendance day and lets the user search it, filter it,
 * mark attendance, send bulk SMS and export it. Students come from the view model's
 * filterStudentsMerged LiveData for the current FilterState. They then pass through the in-memory
 * attendance-status and class-range filters into studentResult. From there they go either to the
 * text search, which is uncapped, or to the default-limit renderer, and finally to
 * submitSortedStudents, which sorts them by name for the adapter. The attendance and excused maps
 * for the chosen date are observed and mirrored locally, and every attendance edit writes through
 * the view model and updates those maps at once so the list, counters and filters react before the
 * LiveData does. Each re-query removes the previous LiveData observer first, so only one query
 * feeds studentResult at a time.
 */
package com.example.school;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.example.school.databinding.FragmentStudentBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.text.Collator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Fragment behind the student list screen; it also receives the row callbacks (click, long click,
 * attendance, call, message) because setupRecyclerView registers it as the adapter's listener.
 */
public class StudentFragment extends Fragment implements IStudent {

    // ───────────────────────── ثابت تقريبي للأداء ─────────────────────────
    private static final int DEFAULT_LIMIT = 100; // حد العرض الافتراضي عند الكبار

    // ───────────────────────── ViewBinding / Adapter / VM ─────────────────────────
    private FragmentStudentBinding binding;
    private StudentAdapter studentAdapter;
    /**
     * Obtained with the activity as owner, so every fragment of that activity that asks for
     * HomeViewModel gets this same instance.
     */
    private HomeViewModel viewModel;

    /**
     * Registered in onCreateView and launched from onStart and from both SMS paths whenever
     * SEND_SMS is not yet granted; a denial only shows a toast.
     */
    private ActivityResultLauncher<String> smsPermissionLauncher;

    /**
     * Every attendance read and write uses this key; the date picker replaces it and then
     * re-subscribes the attendance observers.
     */
    private String currentAttendanceDate; // مفتاح اليوم الحالي ("yyyy-MM-dd")

    // ───────────────────────── فلاتر ديناميكية (أساسية) ─────────────────────────
    // ======= فلترة الشعب والصفوف محلياً (حسب الاسم) =======
    private final List<ClassSchool> filterClasses = new ArrayList<>();
    /**
     * Holds every section, cached by loadClassAndSectionFilterOptions, so that picking a class can
     * narrow the section dropdown without another database query.
     */
    private final List<Section> filterSections = new ArrayList<>();
    /**
     * Maps each class dropdown label (the name, or "صف #id" when the name is blank) to its class
     * id; the inline class filter and the range dialog both look ids up here.
     */
    private final Map<String, Integer> classIdByLabel = new HashMap<>();
    /**
     * Its keys depend on the last rebuild: after loading they are "section — class" labels, and
     * after a class is picked they are plain section names of that class only.
     */
    private final Map<String, Integer> sectionIdByLabel = new HashMap<>();
    // ======= فلترة مدى الصفوف (من ـ إلى) =======
    private Integer classFromIdLocal = null;

    /**
     * Inclusive class-id bounds of the range filter, compared numerically with
     * StudentWithAge.classId; null on one side leaves that side open.
     */
    private Integer classToIdLocal = null;

    // ───────────────────────── فلترة محلية مدى الصفوف ─────────────────────────
    private final Map<Integer, Integer> classOrderById = new HashMap<>();

    // ───────────────────────── حالات الحضور/الغياب لليوم ─────────────────────────
    private LiveData<Map<Integer, Boolean>> attendanceStatesLive = null;
    /**
     * References to the current date's LiveData, kept so the observers can be removed before
     * another date is observed.
     */
    private LiveData<Map<Integer, Boolean>> excusedStatesLive = null;

    /**
     * Local mirrors of the day's state per student id: no entry means nothing recorded, TRUE
     * present, FALSE not present; an excused TRUE only matters when the student is not present.
     */
    private final Map<Integer, Boolean> attendanceStatesCurrent = new HashMap<>();
    private final Map<Integer, Boolean> excusedStatesCurrent = new HashMap<>();

    // ───────────────────────── القائمة المعروضة والبحث ─────────────────────────
    // تُحدّث على الخيط الرئيسي فقط
    private final List<StudentWithAge> studentResult = new ArrayList<>();
    /**
     * Points at the same list object as studentResult, so the text search always runs over the
     * latest filtered result without copying it.
     */
    private List<StudentWithAge> studentBaseForSearch = studentResult; // قاعدة البحث

    // آخر عدد معروض/بعد البحث
    private int headerLastShown = 0;
    /**
     * The last "shown/total" pair, remembered so observeBaseStudents can rewrite the header when
     * the overall count changes without re-rendering the list.
     */
    private int headerLastTotalAfter = 0;

    // مراجع لوائح لموائمة إلغاء الاشتراك عند إعادة الإسناد
    private LiveData<List<StudentWithAge>> activeMergedLive = null;
    /**
     * Always stored trimmed; an empty value means no text search.
     */
    private String currentQuery = ""; // فلتر نصي حالي
    private boolean searchActive = false;
    private boolean filterSessionActive = false;
    // للتذكر وإعادة التطبيق
    private FilterState lastAppliedFilters = null;
    private Bundle lastFilterBundle = null;
    /**
     * Keys sent by the advanced filter dialog, passed on with each export so the export can record
     * which filters produced the list.
     */
    private final ArrayList<String> lastAppliedKeys = new ArrayList<>();
    // ───────────────────────── عدّادات عامة ─────────────────────────
    private int totalStudentsCount = 0;
    private int todayAbsentCount = 0; // يُعيد حسابه recalcTodayAbsentFromMap()

    // ───────────────────────── تحديد متعدد ─────────────────────────
    private final HashSet<Integer> selectedStudentIds = new HashSet<>();
    /**
     * Set by a long click and cleared only by the clear-selection button; while it is set, a tap
     * toggles selection instead of opening details.
     */
    private boolean selectionMode = false;
    /**
     * Built once; PRIMARY strength makes name sorting ignore accent and case differences.
     */
    private final Collator collator = arCollator();
    /**
     * When false, renderListWithDefaultLimit cuts lists longer than DEFAULT_LIMIT; attendance
     * edits, the attendance chips and "show all" set it to true, and the other filters reset it.
     */
    private boolean showAllByDefault = false;

    // ════════════════════════════════════════════════════════════════════════
    // دورة الحياة الأساسية
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Setup order matters: the view model must exist before any observer, and
        // setupRecyclerView must run before anything that touches studentAdapter, which the later
        // steps all do.
        binding = FragmentStudentBinding.inflate(inflater, container, false);

        // طلب إذن الإرسال
        smsPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                granted -> {
                    if (!granted && isAdded()) {
                        Toast.makeText(requireContext(), "تم رفض إذن إرسال الرسائل.", Toast.LENGTH_SHORT).show();
                    }
                }
        );

        // ViewModel
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        // Hands the shared database to the view model before any of its LiveData getters are
        // called below.
        viewModel.init(DataBaseClient.getINSTANCE(requireContext()).appDataBase());

        // إعداد تاريخ اليوم
        currentAttendanceDate = DateKeys.todayKey();

        // إعداد واجهة ويدجتس
        setupRecyclerView();
        setupToolbar();
        setupSearch();
        setupSearchExpandToggle();
        setupQuickAttendanceActions();
        // Keeps totalStudentsCount, the unfiltered total shown in the header, current.
        observeBaseStudents();

        // The result listener is tied to the view lifecycle, so a result the dialog posts while no
        // view exists is not handled by a stale binding.
        setupFiltersPipeline();
        setupSimpleFilters();
        setupClearFiltersButton();
        setupClassRangeFilterButton();
        updateTodayDateText();
        resetLastActionTimeLabel();
        setupAttendanceDateClick();
        setupSwipeActions();
        setupShowAllButton();

        // تحميل ابتدائي
        loadInitialStudents();

        // راقب حالة الحضور
        observeAttendanceStatesForCurrentDate();

        // The attendance observers registered just above fire once their data arrives, and they
        // re-render the list with the day's states.
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for SEND_SMS each time the fragment starts if it is still missing, so the bulk send
        // usually finds it granted.
        ensureSmsPermission();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the view hierarchy can be released; most helpers check binding for null
        // because callbacks can still arrive after this point.
        binding = null;
    }

    // ────────────────────────────────────────────────────────────────────────
    // تهيئة الواجهة
    // ────────────────────────────────────────────────────────────────────────

    private void showLoading(boolean show) {
        // Called around each re-query: shown when a new LiveData is subscribed and hidden on its
        // first delivery.
        if (binding == null) return;
        if (binding.progressLoading != null) {
            binding.progressLoading.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setupRecyclerView() {
        studentAdapter = new StudentAdapter();
        studentAdapter.setStudentListener(this);
        studentAdapter.setAttendanceEditable(false);
        studentAdapter.setSelectedStudentIds(selectedStudentIds); // تحديد متعدد
        binding.studentListRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.studentListRecycler.setAdapter(studentAdapter);
    }

    private void setupToolbar() {
        MaterialToolbar toolbar = binding.topAppBar;
        toolbar.setTitle(getString(R.string.students));
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
        toolbar.setOnMenuItemClickListener(this::onToolbarMenuItemClick);
    }

    /**
     * Both menu actions work on what the adapter currently shows, narrowed to selected students
     * when any are selected.
     */
    private boolean onToolbarMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_send_to_all) {
            startSmsForScope();
            return true;
        }
        if (item.getItemId() == R.id.action_export_selected) {
            exportCurrentStudents();
            return true;
        }
        return false;
    }

    // ───────────────────────── شريط البحث ─────────────────────────

    private void setupSearch() {
        if (binding.searchInput == null) return;

        // Every change re-runs the search at once; there is no debounce.
        binding.searchInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null or whitespace-only text counts as an empty query.
                currentQuery = s == null ? "" : s.toString().trim();

                // لو البحث فارغ → رجّع القائمة الأساسية واستعمل الحد الافتراضي
                if (currentQuery.isEmpty()) {
                    searchActive = false;
                    if (binding.searchInputRow != null) {
                        binding.searchInputRow.setVisibility(View.GONE);
                    }
                    applyAndRenderCurrentState(); // يعيد القائمة الأساسية + يطبّق الحد الافتراضي
                    updateClearFiltersVisibility();
                    return;
                }

                // وفيه كتابة → علّم إن البحث شغّال وخلي الأولوية له
                searchActive = true;
                if (binding.searchInputRow != null) {
                    binding.searchInputRow.setVisibility(View.VISIBLE);
                }

                // أثناء كتابة البحث: عطّل الـ empty-state عشان ما يضهر لحظيًا
                applyEmptyState(false);

                // The search runs over studentBaseForSearch, the full filtered result, not only
                // the rows the default limit leaves visible.
                filterStudentsText(currentQuery);
                updateClearFiltersVisibility();
            }


            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });
    }

    private void setupSearchExpandToggle() {
        if (binding.btnSearchToggle == null || binding.searchInputRow == null || binding.searchInput == null)
            return;

        binding.btnSearchToggle.setOnClickListener(v -> toggleSearchField());
    }


    /**
     * Opens the search row with the keyboard when it is hidden; when it is shown it only closes if
     * the field is blank, so an active query is never hidden from view.
     */
    private void toggleSearchField() {
        if (binding == null || binding.searchInputRow == null || binding.searchInput == null) return;

        InputMethodManager imm = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // GONE and INVISIBLE both count as hidden here.
        boolean isHidden = binding.searchInputRow.getVisibility() != View.VISIBLE;

        if (isHidden) {
            // ✅ فتح شريط البحث
            binding.searchInputRow.setVisibility(View.VISIBLE);
            binding.searchInput.requestFocus();
            // ✅ إظهار الكيبورد
            if (imm != null) {
                imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
            }
        } else {
            // ✅ لو فيه نص في الحقل → خلي الفوكس والكيبورد شغالين
            if (!TextUtils.isEmpty(binding.searchInput.getText())
                    && !binding.searchInput.getText().toString().trim().isEmpty()) {
                // With text present the toggle keeps the row open and just brings back focus and
                // keyboard.
                binding.searchInput.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT);
                }
            } else {
                // ✅ لو مفيش نص → اقفل كل حاجة
                binding.searchInput.clearFocus();
                binding.searchInputRow.setVisibility(View.GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
                }
            }
        }
    }


    /**
     * Matches the query as a substring of the name, national id or gender, with both sides
     * normalized. Because normalizeArabicSearch removes spaces and turns Arabic-Indic digits into
     * ASCII, a query "محمد علي" matches the name "محمدعلي", and "٣٤" matches an id containing
     * "34".
     */
    private void filterStudentsText(String query) {
        // Normalized once here; each student's fields are normalized inside the loop.
        final String q = normalizeArabicSearch(query);

        // ابدأ من قاعدة البحث (النتائج المفلترة الحالية)
        List<StudentWithAge> base = studentBaseForSearch;

        // استخدم عنصر جديد لتجنب أي تداخل مع قوائم أخرى
        List<StudentWithAge> matches = new ArrayList<>();
        for (StudentWithAge s : base) {
            if (s == null) continue;
            String name = normalizeArabicSearch(safe(s.name));
            String nid = normalizeArabicSearch(safe(s.nationalId));
            String gen = normalizeArabicSearch(safe(s.gender));
            // A single field containing the query is enough, and a blank field never blocks a
            // match in another.
            if (name.contains(q) || nid.contains(q) || gen.contains(q)) {
                matches.add(s);
            }
        }

        // نتائج البحث تُعرض كاملة (بدون حد)
        updateGenderAttendanceStatsFromFilteredList(matches);
        // Search results are never cut by DEFAULT_LIMIT, so the header shows matches/matches.
        submitSortedStudents(matches);
        updateHeaderAndButtons(matches.size(), matches.size(), totalStudentsCount);
        applyEmptyState(matches.isEmpty());
    }

    // ════════════════════════════════════════════════════════════════════════
    // فلاتر ديناميكية + تطبيقها
    // ════════════════════════════════════════════════════════════════════════

    private void setupSimpleFilters() {
        // Wires the class and section dropdowns, both chip groups and the advanced-filter button,
        // then loads the dropdown options in the background.
        MaterialAutoCompleteTextView inputClassFilter = binding.inputClassFilter;
        MaterialAutoCompleteTextView inputSectionFilter = binding.inputSectionFilter;

        makeDropdownReadOnly(inputClassFilter);
        makeDropdownReadOnly(inputSectionFilter);

        setupAttendanceFilterChips();
        setupGenderFilterChips();
        if (inputClassFilter != null) {
            inputClassFilter.setOnClickListener(v -> inputClassFilter.showDropDown());
            inputClassFilter.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) inputClassFilter.showDropDown();
            });
            // Picking a class applies it, rebuilds the section list for that class, and clears any
            // section text left from before.
            inputClassFilter.setOnItemClickListener((parent, view, position, id) -> {
                String selected = (String) parent.getItemAtPosition(position);
                onSimpleClassFilterSelected(selected);
                updateSectionFilterForSelectedClass(selected);
                // The false argument keeps the dropdown from filtering its list on this
                // programmatic text change.
                if (binding.inputSectionFilter != null) binding.inputSectionFilter.setText("", false);
            });
        }

        if (inputSectionFilter != null) {
            inputSectionFilter.setOnClickListener(v -> inputSectionFilter.showDropDown());
            inputSectionFilter.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) inputSectionFilter.showDropDown();
            });
            inputSectionFilter.setOnItemClickListener((parent, view, position, id) -> {
                String selected = (String) parent.getItemAtPosition(position);
                onSimpleSectionFilterSelected(selected);
            });
        }
        // The dialog reports back through the "student_filters_applied" result handled in
        // setupFiltersPipeline.
        binding.advancedFilterBtn.setOnClickListener(v -> new StudentFilterDialogFragment().show(getParentFragmentManager(), "student_filters"));
        // Until this load finishes the dropdowns are empty and the range dialog refuses to open.
        loadClassAndSectionFilterOptions(inputClassFilter, inputSectionFilter);
    }

    private void setupGenderFilterChips() {
        if (binding == null || binding.chipGroupGender == null) return;
        // Only the first checked id is read, since each choice maps to one filter value.
        binding.chipGroupGender.setOnCheckedStateChangeListener((group, checkedIds) -> {
            // An empty set, when the group is cleared, changes nothing, so the previous filter
            // stays.
            if (checkedIds == null || checkedIds.isEmpty()) return;
            int id = checkedIds.get(0);
            if (id == R.id.chipGenFilterMale) onSimpleGenderFilterSelected("ذكر");
            else if (id == R.id.chipGenFilterFemale) onSimpleGenderFilterSelected("أنثى");
            else onSimpleGenderFilterSelected(null); // "All" in any language
        });
    }

    private void setupAttendanceFilterChips() {
        if (binding == null || binding.chipGroupAttendance == null) return;
        binding.chipGroupAttendance.setOnCheckedStateChangeListener((group, checkedIds) -> {
            if (checkedIds == null || checkedIds.isEmpty()) return;
            int id = checkedIds.get(0);
            if (id == R.id.chipAttFilterPresent) onSimpleAttendanceFilterSelected(FilterState.ATTENDANCE_PRESENT);
            else if (id == R.id.chipAttFilterAbsent) onSimpleAttendanceFilterSelected(FilterState.ATTENDANCE_ABSENT);
            else if (id == R.id.chipAttFilterExcused) onSimpleAttendanceFilterSelected(FilterState.ATTENDANCE_EXCUSED);
            else onSimpleAttendanceFilterSelected(null);
        });
    }

    /**
     * Turns an autocomplete field into a pick-only dropdown: no keyboard, no cursor, no selection.
     * It stays focusable so the focus listeners can open the list.
     */
    private void makeDropdownReadOnly(MaterialAutoCompleteTextView v) {
        if (v == null) return;
        v.setInputType(InputType.TYPE_NULL);
        v.setKeyListener(null);
        v.setCursorVisible(false);
        v.setLongClickable(false);
        v.setTextIsSelectable(false);
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
    }

    /**
     * Each inline filter updates one field of lastAppliedFilters, creating it on first use, then
     * re-queries and refreshes the clear-filters button.
     */
    private void onSimpleGenderFilterSelected(String genderValue) {
        if (lastAppliedFilters == null) lastAppliedFilters = new FilterState();
        lastAppliedFilters.gender = FilterState.normalize(genderValue);
        filterSessionActive = true;
        showAllByDefault = false;
        reApplyMergedFilter();
        updateClearFiltersVisibility();
    }

    private void onSimpleAttendanceFilterSelected(Integer attendanceValue) {
        if (lastAppliedFilters == null) lastAppliedFilters = new FilterState();
        lastAppliedFilters.attendanceStatus = attendanceValue;
        filterSessionActive = true;
        // Unlike the other inline filters, an attendance filter lists every match without the
        // default cap.
        showAllByDefault = true;
        reApplyMergedFilter();
        updateClearFiltersVisibility();
    }

    /**
     * A label missing from the map or mapping to id 0 clears the class filter instead of setting
     * it.
     */
    private void onSimpleClassFilterSelected(String classValue) {
        if (lastAppliedFilters == null) lastAppliedFilters = new FilterState();
        Integer cid = classIdByLabel.get(classValue);
        lastAppliedFilters.classId = (cid == null || cid == 0) ? null : cid;
        // The section is reset with the class because the section choices are rebuilt for the new
        // class.
        lastAppliedFilters.sectionId = null;
        filterSessionActive = true;
        showAllByDefault = false;
        reApplyMergedFilter();
        updateClearFiltersVisibility();
    }

    private void onSimpleSectionFilterSelected(String sectionValue) {
        if (lastAppliedFilters == null) lastAppliedFilters = new FilterState();
        Integer sid = sectionIdByLabel.get(sectionValue);
        lastAppliedFilters.sectionId = (sid == null || sid == 0) ? null : sid;
        filterSessionActive = true;
        showAllByDefault = false;
        reApplyMergedFilter();
        updateClearFiltersVisibility();
    }

    /**
     * Reads all classes and sections on a worker thread, fills the lookup tables, then sets the
     * dropdown adapters and the adapter's id-to-name maps on the main thread.
     */
    private void loadClassAndSectionFilterOptions(
            MaterialAutoCompleteTextView inputClass,
            MaterialAutoCompleteTextView inputSection
    ) {
        if (!isAdded()) return;
        android.content.Context appCtx = requireContext().getApplicationContext();

        // A fresh single-thread executor for this one task; the finally block shuts it down once
        // the task ends.
        final ExecutorService ex = Executors.newSingleThreadExecutor();
        ex.execute(() -> {
            try {
                AppDataBase db = DataBaseClient.getINSTANCE(appCtx).appDataBase();

                // --- Classes (مرتبة حسب classid) ---
                List<ClassSchool> classes = db.classSchoolDao().getAllClassesSync();
                List<Section> sections = db.sectionDao().getAllSectionsSync();

                filterClasses.clear();
                classIdByLabel.clear();
                classOrderById.clear();

                if (classes != null) {
                    // Sorted by class id, so the dropdown order follows the same numeric order the
                    // range filter compares.
                    Collections.sort(classes, (a, b) -> Integer.compare(a.getClassid(), b.getClassid()));
                    filterClasses.addAll(classes);

                    for (int i = 0; i < classes.size(); i++) {
                        classOrderById.put(classes.get(i).getClassid(), i); // ترتيب "مرئي" ثابت
                    }
                }

                // --- Sections ---
                filterSections.clear();
                sectionIdByLabel.clear();
                if (sections != null) filterSections.addAll(sections);

                List<String> classNames = new ArrayList<>();
                Map<Integer, String> classNameById = new HashMap<>();
                for (ClassSchool c : filterClasses) {
                    if (c == null) continue;
                    String name = safe(c.getClassName());
                    // Blank class names fall back to "صف #" plus the id, so every class still gets
                    // a distinct, pickable label.
                    if (name.isEmpty()) name = "صف #" + c.getClassid();
                    classNames.add(name);
                    classIdByLabel.put(name, c.getClassid());
                    classNameById.put(c.getClassid(), name);
                }

                List<String> sectionNames = new ArrayList<>();
                Map<Integer, String> sectionNameById = new HashMap<>();
                for (Section s : filterSections) {
                    if (s == null) continue;
                    String name = safe(s.getSectionName());
                    if (name.isEmpty()) name = "شعبة #" + s.getId();
                    // Sections of every class are listed here, and classes often share section
                    // names, so each entry names its class and maps to its own section.
                    String label = name + " — " + classNameById.get(s.getClassId());
                    sectionNames.add(label);
                    sectionIdByLabel.put(label, s.getId());
                    sectionNameById.put(s.getId(), name);
                }

                // The fragment may have been detached while the query ran; then nothing is posted
                // to the UI.
                if (!isAdded()) return;
                // Adapters must be set on the main thread.
                requireActivity().runOnUiThread(() -> {
                    if (inputClass != null) {
                        inputClass.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, classNames));
                    }
                    if (inputSection != null) {
                        inputSection.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, sectionNames));
                    }
                    if (studentAdapter != null) {
                        // Gives the list rows class and section names by id, using the plain
                        // section name without its class suffix.
                        studentAdapter.setClassNameMap(classNameById);
                        studentAdapter.setSectionNameMap(sectionNameById);
                    }
                });
            } catch (Exception e) {
                if (isAdded()) requireActivity().runOnUiThread(() ->
                        Toast.makeText(requireContext(), "فشل تحميل الصفوف/الشعب: " + e.getMessage(), Toast.LENGTH_LONG).show());
            } finally {
                // Runs after success, after failure and after the early return above alike.
                ex.shutdown();
            }
        });
    }

    /**
     * Rebuilds the section dropdown with only the sections of the picked class, labeled by plain
     * name because they all belong to that one class; an unknown label leaves it unchanged.
     */
    private void updateSectionFilterForSelectedClass(String selectedClassName) {
        if (!isAdded()) return;
        Integer cid = classIdByLabel.get(selectedClassName);
        if (cid == null) return;
        MaterialAutoCompleteTextView inputSection = binding.inputSectionFilter;
        if (inputSection == null) return;

        List<String> sectionNames = new ArrayList<>();
        // The class-qualified labels are dropped here, so later section picks are resolved against
        // plain names only.
        sectionIdByLabel.clear();
        for (Section s : filterSections) {
            // Compares the section's class id with the unboxed picked id.
            if (s == null || s.getClassId() != cid) continue;
            String name = safe(s.getSectionName());
            if (name.isEmpty()) name = "شعبة #" + s.getId();
            sectionNames.add(name);
            sectionIdByLabel.put(name, s.getId());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, sectionNames);
        inputSection.setAdapter(adapter);
        // Empties the text shown for the previous section.
        inputSection.setText("");
    }

    private void setupQuickAttendanceActions() {
        if (binding == null || binding.btnBulkAttendanceActions == null) return;
        binding.btnBulkAttendanceActions.setOnClickListener(v -> showBulkAttendanceActions());
    }

    /**
     * The three options map to present, absent not excused, and cleared, each applied to the rows
     * the adapter currently shows.
     */
    private void showBulkAttendanceActions() {
        if (!isAdded()) return;
        final String[] options = new String[]{
                "تسجيل الطلاب المعروضين حاضر",
                "تسجيل الطلاب المعروضين غائب",
                "مسح حضور الطلاب المعروضين"
        };

        new AlertDialog.Builder(requireContext())
                .setTitle("إجراءات جماعية")
                .setMessage("تُطبّق هذه الخيارات على الطلاب الظاهرين في القائمة فقط، حسب البحث والفلاتر الحالية.")
                .setItems(options, (dialog, which) -> {
                    // Present passes a null excused value, because an excused flag only applies to
                    // students who are not present.
                    if (which == 0) applyAttendanceForVisibleList(Boolean.TRUE, null, "حاضر");
                    else if (which == 1) applyAttendanceForVisibleList(Boolean.FALSE, Boolean.FALSE, "غائب");
                    else if (which == 2) applyAttendanceForVisibleList(null, null, "غير محدد");
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    /**
     * Works on a copy of the adapter's current list, so it affects exactly the rows on screen:
     * with the default cap, at most DEFAULT_LIMIT of a larger result.
     */
    private void applyAttendanceForVisibleList(@Nullable Boolean present, @Nullable Boolean excused, String label) {
        // Copied now, so the confirmation applies to the list as it was when the dialog opened.
        List<StudentWithAge> visible = new ArrayList<>(studentAdapter.getCurrentList());
        if (visible.isEmpty()) {
            Toast.makeText(requireContext(), R.string.no_students_found, Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(requireContext())
                .setTitle("تأكيد")
                .setMessage("تطبيق \"" + label + "\" على " + visible.size() + " طالب من الطلاب المعروضين فقط؟")
                .setPositiveButton("نعم", (dialog, which) -> {
                    for (StudentWithAge s : visible) {
                        if (s == null) continue;
                        // Writes one record per student through the view model; the local maps
                        // below are updated at once so the screen does not wait for the LiveData.
                        viewModel.setAttendanceForStudent(currentAttendanceDate, s.id, present, excused);

                        // A null present removes the entry, which every count and filter then
                        // treats as "not recorded".
                        if (present == null) attendanceStatesCurrent.remove(s.id);
                        else attendanceStatesCurrent.put(s.id, present);

                        // Same rule as onAttendanceChanged: the excused flag is kept only for a
                        // student marked not present.
                        if (present == null || Boolean.TRUE.equals(present)) {
                            excusedStatesCurrent.remove(s.id);
                        } else {
                            if (excused == null) excusedStatesCurrent.remove(s.id);
                            else excusedStatesCurrent.put(s.id, excused);
                        }
                    }
                    // The adapter gets copies, so later changes to the local maps do not reach it
                    // until they are set again.
                    studentAdapter.setAttendanceStates(new HashMap<>(attendanceStatesCurrent));
                    studentAdapter.setExcusedStates(new HashMap<>(excusedStatesCurrent));
                    recalcTodayAbsentFromMap();
                    showAllByDefault = true;          // ← عرض الكل بعد الإجراء
                    applyAndRenderCurrentState();     // ← أعد رسم القائمة
                    // Recounts over the whole filtered result, not only the visible rows.
                    updateGenderAttendanceStatsFromFilteredList(new ArrayList<>(studentResult));
                    updateLastActionTimeLabel();
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    private void resetLastActionTimeLabel() {
        if (binding == null || binding.lastActionTimeText == null) return;
        binding.lastActionTimeText.setText("آخر تعديل: --");
    }

    private void updateLastActionTimeLabel() {
        if (binding == null || binding.lastActionTimeText == null) return;
        // Hour and minute in 12-hour form with an AM/PM marker, in the Arabic locale.
        String time = new SimpleDateFormat("hh:mm a", new Locale("ar")).format(new Date());
        binding.lastActionTimeText.setText("آخر تعديل: " + time);
    }

    /**
     * Keeps students whose class id lies within the inclusive bounds. With from 3 and to 5 the ids
     * 3, 4 and 5 pass; with from 5 and to 3 no student passes.
     */
    private List<StudentWithAge> applyClassRangeFilterOnList(List<StudentWithAge> src) {
        // لو المدى مش مفعّل، رجّع القائمة زي ما هي
        if ((classFromIdLocal == null) && (classToIdLocal == null)) return src;

        List<StudentWithAge> out = new ArrayList<>();
        for (StudentWithAge s : src) {
            if (s == null) continue;
            // Compares raw class ids, not positions in the dropdown.
            int cid = s.classId;

            // لو فيه Range ناقص (مفيش من ولا إلى) اعتبر المتاحة كحد أدنى/حد أقصى
            if (classFromIdLocal != null && cid < classFromIdLocal) continue;
            if (classToIdLocal != null && cid > classToIdLocal) continue;

            out.add(s);
        }
        return out;
    }

    /**
     * Tracks only the overall total; the filtered list comes from the separate merged query.
     */
    private void observeBaseStudents() {
        viewModel.getAllStudentsLive().observe(getViewLifecycleOwner(), all -> {
            totalStudentsCount = (all == null ? 0 : all.size());
            if (binding != null) {
                // Rewrites the header with the cached shown/total values so a change in the
                // overall count does not disturb the rest.
                binding.studentCountText.setText("الطلاب: " + totalStudentsCount + "  ·  المعروض: " + headerLastShown + "/" + headerLastTotalAfter);
            }
        });
    }

    /**
     * Shows the current key as a medium date in the device locale, falling back to the raw key
     * when it cannot be parsed.
     */
    private void updateTodayDateText() {
        // ضمان وجود مفتاح يوم صالح من أول مرة
        if (currentAttendanceDate == null || currentAttendanceDate.trim().isEmpty()) {
            currentAttendanceDate = DateKeys.todayKey(); // "yyyy-MM-dd"
        }
        try {
            // The key is always written with ASCII digits, so it is parsed with Locale.US whatever
            // the device language.
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = in.parse(currentAttendanceDate);
            DateFormat out = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
            binding.todayDateText.setText(getString(R.string.attendance_today_with_date, out.format(d)));
        } catch (Exception e) {
            // On a parse failure the raw key is shown instead of an empty label.
            binding.todayDateText.setText(getString(R.string.attendance_today_with_date, currentAttendanceDate));
        }
    }

    /**
     * Builds a dialog with two read-only class dropdowns; "apply" turns the chosen labels into
     * inclusive id bounds, and leaving both blank removes the range.
     */
    private void setupClassRangeFilterButton() {
        if (binding == null || binding.btnClassRangeFilter == null) return;

        binding.btnClassRangeFilter.setOnClickListener(v -> {
            // The class list is filled by loadClassAndSectionFilterOptions; before that there is
            // nothing to pick.
            if (filterClasses.isEmpty()) {
                Toast.makeText(requireContext(), "لم يتم تحميل الصفوف بعد.", Toast.LENGTH_SHORT).show();
                return;
            }

            // جهّز أسماء الصفوف (نعتمد array مرة واحدة واستخدمه في الاتنين)
            ArrayList<String> classNames = new ArrayList<>();
            for (ClassSchool c : filterClasses) {
                if (c == null) continue;
                String name = c.getClassName();
                if (name == null || name.trim().isEmpty()) name = "صف #" + c.getClassid();
                classNames.add(name);
            }

            // بناء AlertDialog مع حقلين من نوع MaterialAutoCompleteTextView
            LinearLayout parentLayout = new LinearLayout(requireContext());
            parentLayout.setOrientation(LinearLayout.VERTICAL);
            // Converts 8 dp to pixels; on a screen of density 2 this gives 16 px.
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            parentLayout.setPadding(pad, pad, pad, pad);

            MaterialAutoCompleteTextView fromDrop = new MaterialAutoCompleteTextView(requireContext());
            fromDrop.setHint("من صف...");
            fromDrop.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, classNames));
            makeDropdownReadOnly(fromDrop); // يمنع الكيبورد ويخلي القائمة تفتح بلمسة
            fromDrop.setOnClickListener(x -> fromDrop.showDropDown());
            fromDrop.setOnFocusChangeListener((x, hasFocus) -> {
                if (hasFocus) fromDrop.showDropDown();
            });

            MaterialAutoCompleteTextView toDrop = new MaterialAutoCompleteTextView(requireContext());
            toDrop.setHint("إلى صف...");
            toDrop.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, classNames));
            makeDropdownReadOnly(toDrop);
            toDrop.setOnClickListener(x -> toDrop.showDropDown());
            toDrop.setOnFocusChangeListener((x, hasFocus) -> {
                if (hasFocus) toDrop.showDropDown();
            });

            // From above To; each field may be left blank to leave that side of the range open.
            parentLayout.addView(fromDrop);
            parentLayout.addView(toDrop);

            // شبك الـDialog
            new AlertDialog.Builder(requireContext())
                    .setTitle("فلترة حسب مدى الصفوف")
                    .setView(parentLayout)
                    .setPositiveButton("تطبيق", (dialog, which) -> {
                        // Each field's current text is read only when "apply" is pressed.
                        String fromName = fromDrop.getText() == null ? "" : fromDrop.getText().toString().trim();
                        String toName = toDrop.getText() == null ? "" : toDrop.getText().toString().trim();

                        if (fromName.isEmpty() && toName.isEmpty()) {
                            // لا اختيار → إزالة السياق
                            classFromIdLocal = null;
                            classToIdLocal = null;
                            if (binding.btnClassRangeFilter != null)
                                binding.btnClassRangeFilter.setText("من صف.. إلى صف..");
                            reApplyMergedFilter();
                            updateClearFiltersVisibility();
                            return;
                        }

                        // Labels resolve through classIdByLabel, which uses the same naming rule
                        // as the list built above, so every label that was picked is found.
                        Integer fromId = (!fromName.isEmpty()) ? classIdByLabel.get(fromName) : null;
                        Integer toId = (!toName.isEmpty()) ? classIdByLabel.get(toName) : null;

                        // Non-empty text that matches no known label aborts without changing the
                        // current range.
                        if (fromId == null && !fromName.isEmpty()) {
                            Toast.makeText(requireContext(), "تعذر قراءة صف البداية.", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (toId == null && !toName.isEmpty()) {
                            Toast.makeText(requireContext(), "تعذر قراءة صف النهاية.", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // خزّن سياق MIN/MAX
                        classFromIdLocal = fromId;
                        classToIdLocal = toId;

                        // حدّث زر فتح الDialog ليعكس الاختيار
                        if (fromId == null && toId != null) {
                            // The button label says which bounds are set: "until", "from", or
                            // "from … to".
                            binding.btnClassRangeFilter.setText("حتى " + toName);
                        } else if (fromId != null && toId == null) {
                            binding.btnClassRangeFilter.setText("من " + fromName);
                        } else {
                            binding.btnClassRangeFilter.setText("من " + fromName + " إلى " + toName);
                        }

                        reApplyMergedFilter();
                        updateClearFiltersVisibility();
                    })
                    .setNegativeButton("إلغاء", null)
                    .show();
        });
    }

    private void setupAttendanceDateClick() {
        // Opens a date picker on the current key; picking a date replaces the key, updates the
        // label and moves the attendance observers to the new date.
        binding.todayDateText.setOnClickListener(v -> {
            try {
                String[] parts = currentAttendanceDate.split("-"); // yyyy-MM-dd
                int y = Integer.parseInt(parts[0]);
                // DatePickerDialog counts months from 0, so "03" becomes 2 here and month + 1
                // turns it back when formatting.
                int m = Integer.parseInt(parts[1]) - 1;
                int d = Integer.parseInt(parts[2]);

                DatePickerDialog picker = new DatePickerDialog(requireContext(),
                        (dp, year, month, dayOfMonth) -> {
                            // Zero-padded so keys keep the same shape: month index 2 and day 7
                            // become "-03-07".
                            currentAttendanceDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
                            updateTodayDateText();
                            observeAttendanceStatesForCurrentDate();
                        }, y, m, d);
                picker.show();
            } catch (Exception e) {
                Toast.makeText(requireContext(), "تعذّر فتح منتقي التاريخ", Toast.LENGTH_LONG).show();
            }
        });
    }

    // ────────────────────────────────────────────────────────────────────────
    // فلاتر عامة + بحث + أزرار
    // ────────────────────────────────────────────────────────────────────────

    private void setupClearFiltersButton() {
        // Resets search, dropdowns, chips, the class range and the filter state, then reloads the
        // list with a fresh, empty FilterState.
        if (binding.btnClearFilters == null) return;

        updateClearFiltersVisibility();

        binding.btnClearFilters.setOnClickListener(v -> {
            // Clearing the text also fires the text watcher, which hides the search row and
            // re-renders.
            if (binding.searchInput != null) binding.searchInput.setText("");
            currentQuery = "";
            searchActive = false;

            if (binding.inputClassFilter != null) binding.inputClassFilter.setText("", false);
            if (binding.inputSectionFilter != null) binding.inputSectionFilter.setText("", false);

            // Checking "All" fires the chip listeners, which re-query with the old state; the new
            // FilterState and loadInitialStudents below replace that observer.
            if (binding.chipGroupGender != null) binding.chipGroupGender.check(R.id.chipGenFilterAll);

            if (binding.chipGroupAttendance != null) binding.chipGroupAttendance.check(R.id.chipAttFilterAll);

            // A fresh FilterState has no student filters, so the merged query returns the full
            // list.
            lastAppliedFilters = new FilterState();
            lastFilterBundle = null;
            lastAppliedKeys.clear();
            filterSessionActive = false;
            showAllByDefault = false;   // ← أعد وضع الحد الافتراضي

            // صفّر مدى الصفوف الحالي وأعِد label الزر
            classFromIdLocal = null;
            classToIdLocal = null;
            if (binding.btnClassRangeFilter != null)
                binding.btnClassRangeFilter.setText("من صف.. إلى صف..");

            // Unlike reApplyMergedFilter, this load always renders with the default limit and does
            // not consult the search query, which is already cleared here.
            loadInitialStudents(); // يعيد تحميل القائمة الأساسية حسب DAO الحالي
            updateClearFiltersVisibility();
            Toast.makeText(requireContext(), "تم مسح جميع الفلاتر", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * The button shows when any filter source is active: the query, the range, a non-"All" chip,
     * dropdown text, or a student filter in lastAppliedFilters.
     */
    private void updateClearFiltersVisibility() {
        if (binding == null || binding.btnClearFilters == null) return;

        boolean hasQuery = (currentQuery != null && !currentQuery.trim().isEmpty());
        boolean hasRange = (classFromIdLocal != null || classToIdLocal != null);

        int genderChipId = (binding.chipGroupGender != null) ? binding.chipGroupGender.getCheckedChipId() : View.NO_ID;
        boolean gChipActive = genderChipId != View.NO_ID && genderChipId != R.id.chipGenFilterAll;

        int attendanceChipId = (binding.chipGroupAttendance != null) ? binding.chipGroupAttendance.getCheckedChipId() : View.NO_ID;
        boolean aChipActive = attendanceChipId != View.NO_ID && attendanceChipId != R.id.chipAttFilterAll;

        // Dropdown text counts even when its label resolved to no filter, because only the visible
        // text is checked here.
        boolean simpleActive = (binding.inputClassFilter != null && !isBlank(String.valueOf(binding.inputClassFilter.getText()))) || (binding.inputSectionFilter != null && !isBlank(String.valueOf(binding.inputSectionFilter.getText()))) || gChipActive || aChipActive;

        // Covers filters that came only from the advanced dialog and have no inline control.
        boolean hasMergedState = (lastAppliedFilters != null && lastAppliedFilters.hasStudentFilters());
        boolean shouldShow = hasQuery || simpleActive || hasMergedState || hasRange;

        binding.btnClearFilters.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Handles the advanced dialog's result: it rebuilds the FilterState, keeps the inline class
     * and section, syncs the chips to the new values and re-queries.
     */
    private void setupFiltersPipeline() {
        // The key has to match the one StudentFilterDialogFragment posts under.
        getParentFragmentManager().setFragmentResultListener("student_filters_applied", getViewLifecycleOwner(), (requestKey, bundle) -> {
            filterSessionActive = true;
            showAllByDefault = false;   // ← أعد وضع الحد الافتراضي
            applyEmptyState(false);
            lastFilterBundle = bundle;
            lastAppliedKeys.clear();
            ArrayList<String> appliedKeys = bundle == null ? null : bundle.getStringArrayList("applied_keys");
            if (appliedKeys != null) lastAppliedKeys.addAll(appliedKeys);

            // A Parcelable FilterState is preferred; FilterState.fromBundle builds one from the
            // loose bundle values when none is present.
            FilterState fs = (bundle == null ? null : bundle.getParcelable("filter_state"));

            // إعداد احتياطي عند غياب الـParcelable
            if (fs == null) {
                // لا يوجد Parcelable → حاول بناء FilterState من الـBundle
                fs = FilterState.fromBundle(bundle);
            }
            // The dialog carries no class or section: those set by the inline fields stay.
            if (lastAppliedFilters != null) {
                fs.classId = lastAppliedFilters.classId;
                fs.sectionId = lastAppliedFilters.sectionId;
            }
            // Stored before the chips are synced, so the chip listeners that fire below read and
            // update this new state.
            lastAppliedFilters = fs;

            // مزامنة الشيبس الجنس مع الحالة (Bundle/FS)
            if (binding.chipGroupGender != null) {
                // Only the exact values "ذكر" and "أنثى" select a gender chip; any other value
                // shows "All".
                String g = lastAppliedFilters.gender;
                if (g == null || g.trim().isEmpty()) {
                    binding.chipGroupGender.check(R.id.chipGenFilterAll);
                } else {
                    String trimmedGender = g.trim();
                    if ("ذكر".equals(trimmedGender)) binding.chipGroupGender.check(R.id.chipGenFilterMale);
                    else if ("أنثى".equals(trimmedGender)) binding.chipGroupGender.check(R.id.chipGenFilterFemale);
                    else binding.chipGroupGender.check(R.id.chipGenFilterAll);
                }
            }

            // Only codes 1, 2 and 4 have chips. Code 3 and any other value show the "All" chip
            // and are then put back, as checking "All" clears the filter through its listener;
            // applyAttendanceFilterOnList still filters by them.
            if (binding.chipGroupAttendance != null) {
                Integer status = lastAppliedFilters.attendanceStatus;
                if (status == null) {
                    binding.chipGroupAttendance.check(R.id.chipAttFilterAll);
                } else if (status == FilterState.ATTENDANCE_PRESENT) {
                    binding.chipGroupAttendance.check(R.id.chipAttFilterPresent);
                } else if (status == FilterState.ATTENDANCE_ABSENT) {
                    binding.chipGroupAttendance.check(R.id.chipAttFilterAbsent);
                } else if (status == FilterState.ATTENDANCE_EXCUSED) {
                    binding.chipGroupAttendance.check(R.id.chipAttFilterExcused);
                } else {
                    binding.chipGroupAttendance.check(R.id.chipAttFilterAll);
                }
                lastAppliedFilters.attendanceStatus = status;
            }
            // Evaluated after the chips are synced, since it reads the checked chip ids.
            updateClearFiltersVisibility();
            // تطبيق فوري
            reApplyMergedFilter();
        });
    }

    // ════════════════════════════════════════════════════════════════════════
    // تحميل القائمة الأساسية + إعادة تطبيق الفلاتر + حالات الحضور
    // ════════════════════════════════════════════════════════════════════════

    private void loadInitialStudents() {
        // Creates an empty filter state on first use, so the merged query always receives a
        // FilterState.
        if (lastAppliedFilters == null) lastAppliedFilters = new FilterState();

        // Drops the previous query's observer so an older result cannot overwrite the new one
        // later.
        if (activeMergedLive != null) {
            activeMergedLive.removeObservers(getViewLifecycleOwner());
            activeMergedLive = null;
        }

        showLoading(true);
        // The view model's merged query applies the stored student filters; attendance status and
        // class range are applied in memory below.
        activeMergedLive = viewModel.filterStudentsMerged(lastAppliedFilters);
        activeMergedLive.observe(getViewLifecycleOwner(), base -> {
            if (!isAdded()) return;
            showLoading(false);

            List<StudentWithAge> filtered = (base == null ? new ArrayList<>() : base);
            // Uses the attendance maps as they stand; when the maps arrive or change, their
            // observers re-run the filter.
            filtered = applyAttendanceFilterOnList(filtered);
            filtered = applyClassRangeFilterOnList(filtered);

            studentResult.clear();
            studentResult.addAll(filtered);
            // Kept pointing at studentResult, so a search that starts later uses this result.
            studentBaseForSearch = studentResult;

            updateGenderAttendanceStatsFromFilteredList(filtered);
            // The first load ignores any query; it renders with the default limit.
            renderListWithDefaultLimit(filtered);
        });
    }

    /**
     * Same pipeline as loadInitialStudents, but the result respects an active text search instead
     * of always using the default limit.
     */
    private void reApplyMergedFilter() {
        if (lastAppliedFilters == null) lastAppliedFilters = new FilterState();

        if (activeMergedLive != null) {
            activeMergedLive.removeObservers(getViewLifecycleOwner());
            activeMergedLive = null;
        }

        showLoading(true);
        activeMergedLive = viewModel.filterStudentsMerged(lastAppliedFilters);
        activeMergedLive.observe(getViewLifecycleOwner(), base -> {
            if (!isAdded()) return;
            showLoading(false);

            List<StudentWithAge> filtered = (base == null ? new ArrayList<>() : base);
            filtered = applyAttendanceFilterOnList(filtered);
            filtered = applyClassRangeFilterOnList(filtered);

            studentResult.clear();
            studentResult.addAll(filtered);
            studentBaseForSearch = studentResult;

            updateGenderAttendanceStatsFromFilteredList(filtered);

            // With a query typed, the new result is searched again, so the query keeps applying
            // after a filter change.
            if (searchActive && currentQuery != null && !currentQuery.isEmpty()) {
                filterStudentsText(currentQuery);
            } else {
                renderListWithDefaultLimit(filtered);
            }
        });
    }

    // حد عرض افتراضي للقوائم الكبيرة
    private void renderListWithDefaultLimit(List<StudentWithAge> filteredAll) {
        // When more than DEFAULT_LIMIT students remain and "show all" is off, only the first
        // DEFAULT_LIMIT, in the order received, are shown and then sorted by name. With 250
        // students the header reads 100/250 and the button reads "عرض الكل (250)".
        int total = filteredAll.size();
        // subList is a view over the caller's list; submitSortedStudents copies it before sorting.
        List<StudentWithAge> toShow = (!showAllByDefault && total > DEFAULT_LIMIT)
                ? filteredAll.subList(0, DEFAULT_LIMIT)
                : filteredAll;

        submitSortedStudents(toShow);
        updateHeaderAndButtons(toShow.size(), total, totalStudentsCount);
        applyEmptyState(toShow.isEmpty());
    }

    /**
     * Re-renders from the stored result without a new query; used when only attendance states or
     * the limit changed.
     */
    private void applyAndRenderCurrentState() {
        // Copied so the count and render work on a snapshot of studentResult.
        List<StudentWithAge> base = new ArrayList<>(studentResult);
        updateGenderAttendanceStatsFromFilteredList(base);
        // As in reApplyMergedFilter: while a query is typed, the list shows its matches.
        if (searchActive && currentQuery != null && !currentQuery.isEmpty()) {
            filterStudentsText(currentQuery);
        } else {
            renderListWithDefaultLimit(base);
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // مراقبة حالة الحضور لليوم
    // ════════════════════════════════════════════════════════════════════════

    private void observeAttendanceStatesForCurrentDate() {
        // Replaces both observers for the current key; it is called on creation and each time the
        // date changes.
        if (!isAdded()) return;
        // أزل الملاحظين القدامى
        if (attendanceStatesLive != null) {
            attendanceStatesLive.removeObservers(getViewLifecycleOwner());
            attendanceStatesLive = null;
        }
        if (excusedStatesLive != null) {
            excusedStatesLive.removeObservers(getViewLifecycleOwner());
            excusedStatesLive = null;
        }

        // ── حضور
        attendanceStatesLive = viewModel.getAttendanceStatesForDateLive(currentAttendanceDate);
        // Each delivery replaces the whole local map, so entries from an earlier date or an
        // earlier state do not linger.
        attendanceStatesLive.observe(getViewLifecycleOwner(), map -> {
            if (map == null) map = new HashMap<>();

            // خزّن الخريطة الحالية
            attendanceStatesCurrent.clear();
            // The adapter is then given its own copy, so the two maps do not share later changes.
            attendanceStatesCurrent.putAll(map);

            // مرّر نسخة منفصلة للأدابتر
            studentAdapter.setAttendanceStates(new HashMap<>(attendanceStatesCurrent));

            // أعد رسم العناصر لإظهار الأزرار المضغوطة
            studentAdapter.notifyDataSetChanged();

            // أعد حساب عداد الغياب المعتمد على الخريطة
            recalcTodayAbsentFromMap();

            // ⚠️ لو فيه فلتر حضور مفعّل، خليه يعاد تطبيقه من الأساس
            if (lastAppliedFilters != null && lastAppliedFilters.attendanceStatus != null) {
                // With an attendance filter set, which students pass depends on this map, so the
                // query and in-memory filters run again; otherwise re-rendering the stored result
                // is enough.
                reApplyMergedFilter(); // هيحتاج applyAttendanceFilterOnList جوّاه
            } else {
                applyAndRenderCurrentState();
            }
        });

        // ── إذن
        excusedStatesLive = viewModel.getExcusedStatesForDateLive(currentAttendanceDate);
        // Same pattern for the excused map; the absent counter is not recomputed here because it
        // reads only the attendance map.
        excusedStatesLive.observe(getViewLifecycleOwner(), map -> {
            if (map == null) map = new HashMap<>();

            // خزّن الخريطة الحالية
            excusedStatesCurrent.clear();
            excusedStatesCurrent.putAll(map);

            // مرّر نسخة للأدابتر
            studentAdapter.setExcusedStates(new HashMap<>(excusedStatesCurrent));

            // بدون recalcTodayAbsentFromMap() لأن الإذن لا يغيّر "الغياب" المعتمد على الحضور
            studentAdapter.notifyDataSetChanged();

            // ⚠️ لو فيه فلتر حضور مفعّل، أعد تطبيقه لأن “الإذن” يغيّر التعريف
            if (lastAppliedFilters != null && lastAppliedFilters.attendanceStatus != null) {
                reApplyMergedFilter();
            } else {
                applyAndRenderCurrentState();
            }
        });
    }

    /**
     * Keeps students by their state on the current date. Present needs TRUE; absent needs FALSE
     * and no excused TRUE; excused needs FALSE and excused TRUE; undefined needs no entry. A null
     * filter, or a code matching none of these, keeps everyone.
     */
    private List<StudentWithAge> applyAttendanceFilterOnList(List<StudentWithAge> src) {
        List<StudentWithAge> out = new ArrayList<>();
        Integer statusFilter = (lastAppliedFilters == null ? null : lastAppliedFilters.attendanceStatus);

        for (StudentWithAge s : src) {
            if (s == null) continue;
            // Read from the local mirror, so the result reflects local edits made before the
            // LiveData reports them.
            Boolean pres = attendanceStatesCurrent.get(s.id);
            boolean keep = true;

            if (statusFilter != null) {
                if (statusFilter == FilterState.ATTENDANCE_PRESENT) { // حضور فقط
                    keep = Boolean.TRUE.equals(pres);
                } else if (statusFilter == FilterState.ATTENDANCE_ABSENT) { // غائب فقط
                    // الغياب = not present && not excused(today)
                    keep = Boolean.FALSE.equals(pres) &&
                            !Boolean.TRUE.equals(excusedStatesCurrent.get(s.id));
                } else if (statusFilter == FilterState.ATTENDANCE_EXCUSED) { // مع إذن فقط
                    keep = Boolean.FALSE.equals(pres) &&
                            Boolean.TRUE.equals(excusedStatesCurrent.get(s.id));
                } else if (statusFilter == FilterState.ATTENDANCE_UNDEFINED) { // غير محدد فقط
                    // Only students with no attendance entry at all count as undefined; a FALSE
                    // entry never does.
                    keep = (pres == null);
                }
            }

            // Null students are dropped here, whatever the filter.
            if (keep) out.add(s);
        }
        return out;
    }

    // ════════════════════════════════════════════════════════════════════════
    // تصدير
    // ════════════════════════════════════════════════════════════════════════

    private void exportCurrentStudents() {
        if (!isAdded()) return;

        // Exports what is displayed, so with the default cap on, only the shown rows are exported,
        // not the whole filtered result.
        List<StudentWithAge> toExport = new ArrayList<>(studentAdapter.getCurrentList());
        if (toExport.isEmpty()) {
            Toast.makeText(requireContext(), R.string.no_students_found, Toast.LENGTH_SHORT).show();
            return;
        }

        // لو في تحديد متعدّد، صدّر المحدّدين فقط (من ضمن الظاهر)
        if (!selectedStudentIds.isEmpty()) {
            // Selected students outside the current list are ignored; if none of the selection is
            // visible the export stops with a message.
            List<StudentWithAge> selectedVisible = new ArrayList<>();
            for (StudentWithAge s : toExport) {
                if (s != null && selectedStudentIds.contains(s.id)) selectedVisible.add(s);
            }
            if (selectedVisible.isEmpty()) {
                Toast.makeText(requireContext(), R.string.no_selected_students_in_current_list, Toast.LENGTH_SHORT).show();
                return;
            }
            toExport = selectedVisible;
        }

        // اجمع IDs
        ArrayList<Integer> ids = new ArrayList<>();
        // Only ids travel to the export screen, which reads the students again itself.
        for (StudentWithAge s : toExport) if (s != null) ids.add(s.id);

        // اقترح اسم ملف
        String ts = new SimpleDateFormat("yyyy_MM_dd_HH_mm", Locale.getDefault()).format(new Date());
        // Packs the ids, a selection type and a timestamped file name such as
        // "students_<yyyy_MM_dd_HH_mm>.xlsx".
        Bundle payload = new Bundle();
        payload.putString("selection_type", "students");
        payload.putIntegerArrayList("ids", ids);
        payload.putString("suggested_filename", "students_" + ts + ".xlsx");

        // Results are posted before the settings screen is created; the FragmentManager keeps the
        // last result per key until a listener for that key is registered.
        getParentFragmentManager().setFragmentResult("export_selection", payload);
        Bundle filtersPayload = new Bundle();
        filtersPayload.putStringArrayList("applied_keys", new ArrayList<>(lastAppliedKeys));
        // Carries the advanced-filter keys alongside, under their own result key.
        getParentFragmentManager().setFragmentResult("export_applied_keys", filtersPayload);
        navigateToSettingsForExport();
    }

    // ────────────────────────────────────────────────────────────────────────────
    // عناصر داخليّة للواجهة
    // ────────────────────────────────────────────────────────────────────────────

    private void updateHeaderAndButtons(int showing, int totalAfterSearch, int totalAll) {
        if (binding == null) return;

        // Cached for observeBaseStudents, which rewrites the header later.
        headerLastShown = showing;
        headerLastTotalAfter = totalAfterSearch;

        binding.studentCountText.setText("الطلاب: " + totalAll + "  ·  المعروض: " + showing + "/" + totalAfterSearch);
        binding.todayAbsentText.setText("غياب اليوم: " + todayAbsentCount);

        if (binding.btnShowAll != null) {
            // The button only appears while the cap is in force and actually hides students:
            // totalAfterSearch must exceed DEFAULT_LIMIT.
            boolean shouldShow = !showAllByDefault && totalAfterSearch > DEFAULT_LIMIT;
            binding.btnShowAll.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
            binding.btnShowAll.setText("عرض الكل (" + totalAfterSearch + ")");
        }

        // The selection bar follows the selection set: shown while at least one student is
        // selected.
        if (selectedStudentIds.isEmpty()) {
            binding.selectionBar.setVisibility(View.GONE);
        } else {
            binding.selectionBar.setVisibility(View.VISIBLE);
        }
        binding.btnExport.setVisibility(View.GONE);
        // Reattached on each header refresh; clearing also leaves selection mode and refreshes the
        // header with the adapter count and studentResult size.
        binding.btnClearSelection.setOnClickListener(v -> {
            selectedStudentIds.clear();
            selectionMode = false;
            studentAdapter.setSelectedStudentIds(selectedStudentIds);
            studentAdapter.notifyDataSetChanged();
            updateHeaderAndButtons(studentAdapter.getItemCount(), studentResult.size(), totalStudentsCount);
        });
    }

    /**
     * Hides the list when it is empty; showing a separate empty view is left to the layout.
     */
    private void applyEmptyState(boolean isEmpty) {
        if (binding == null) return;

        // The search watcher calls this with false before searching, so the list does not flash
        // away while the user types.
        binding.studentListRecycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) binding.selectionBar.setVisibility(View.GONE);
    }

    /**
     * Counts every FALSE entry for the date, excused students included, across all students and
     * not only those currently shown.
     */
    private void recalcTodayAbsentFromMap() {
        int c = 0;
        for (Map.Entry<Integer, Boolean> e : attendanceStatesCurrent.entrySet()) {
            // Missing entries and TRUE do not count.
            if (Boolean.FALSE.equals(e.getValue())) c++;
        }
        todayAbsentCount = c;
        if (binding != null) {
            binding.todayAbsentText.setText("غياب اليوم: " + todayAbsentCount);
        }
    }

    /**
     * الفرز المحلي حسب الاسم بالعربي (دون محاولة إعادة ضبط عبر DAO).
     */
    private void submitSortedStudents(List<StudentWithAge> src) {
        // Sorts a copy, so the caller's list, which may be studentResult or a subList view of it,
        // keeps its order.
        List<StudentWithAge> sorted = new ArrayList<>(src);
        Comparator<StudentWithAge> cmp = (a, b) -> {
            // Names are normalized before comparing, so hamza or alef variants and diacritics do
            // not split alphabetical order; a null student sorts as an empty name.
            String na = normalizeArabic(a == null ? "" : safe(a.name));
            String nb = normalizeArabic(b == null ? "" : safe(b.name));
            return collator.compare(na, nb);
        };
        // List.sort is stable, so students whose names compare equal keep their incoming order.
        sorted.sort(cmp);
        studentAdapter.submitList(sorted);
    }

    // ────────────────────────────────────────────────────────────────────────
    // إحصاءات الحضور من القائمة المعروضة (من الحالة الحالية)
    // ────────────────────────────────────────────────────────────────────────

    private void updateGenderAttendanceStatsFromFilteredList(List<StudentWithAge> list) {
        // Puts each non-null student into exactly one of four counts, so the four sum to the
        // non-null size of the list.
        if (binding == null) return;

        int present = 0, absent = 0, excused = 0, unset = 0;

        for (StudentWithAge s : list) {
            if (s == null) continue;

            Boolean pres = attendanceStatesCurrent.get(s.id);

            // TRUE wins: an excused flag left on a present student still counts as present.
            if (Boolean.TRUE.equals(pres)) {
                present++;
            } else if (Boolean.FALSE.equals(pres) && Boolean.TRUE.equals(excusedStatesCurrent.get(s.id))) {
                // FALSE with excused TRUE counts as excused, FALSE without it counts as absent,
                // and no entry counts as not set.
                excused++;
            } else if (Boolean.FALSE.equals(pres)) {
                absent++;
            } else {
                unset++;
            }
        }

        // The stats text is optional in the layout and is skipped when missing.
        if (binding.statsGenderAttendanceText != null) {
            String txt = "حاضر " + present + " · " + "غائب " + absent + " · " + "مأذون " + excused + " · " + "غير محدد " + unset;
            binding.statsGenderAttendanceText.setText(txt);
        }
    }

    private boolean isGenderMale(String g) {
        String s = normalizeArabicSearch(safe(g));
        return s.contains("ذكر") || s.equals("m") || s.contains("male");
    }

    private boolean isGenderFemale(String g) {
        String s = normalizeArabicSearch(safe(g));
        return s.contains("انث") || s.contains("أنث") || s.equals("f") || s.contains("female");
    }

    /**
     * "Show all" lifts the cap for the rest of this filter session; the other inline filters and
     * clear-filters turn the cap back on.
     */
    private void setupShowAllButton() {
        if (binding == null || binding.btnShowAll == null) return;

        binding.btnShowAll.setOnClickListener(v -> {
            // Set before rendering, so later renders also skip the cap and the button hides
            // itself.
            showAllByDefault = true;
            List<StudentWithAge> all = new ArrayList<>(studentResult);
            updateGenderAttendanceStatsFromFilteredList(all);
            submitSortedStudents(all);
            // Shows the full filtered result and ignores the search query, as the header shows
            // all/all.
            updateHeaderAndButtons(all.size(), all.size(), totalStudentsCount);
            applyEmptyState(all.isEmpty());
        });
    }


    /**
     * Prefers the main phone, then the alternative; returns the original string untrimmed, or null
     * when both are blank.
     */
    private String getStudentPhone(StudentWithAge s) {
        if (s.phone != null && !s.phone.trim().isEmpty()) return s.phone;
        if (s.altPhone != null && !s.altPhone.trim().isEmpty()) return s.altPhone;
        return null;
    }

    private void makePhoneCall(String number) {
        if (!isAdded()) return;
        if (number == null || number.trim().isEmpty()) {
            Toast.makeText(requireContext(), "رقم الهاتف غير متوفر", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so the user places the
        // call.
        Intent i = new Intent(Intent.ACTION_DIAL);
        i.setData(android.net.Uri.parse("tel:" + number.trim()));
        startActivity(i);
    }

    private void sendSmsSingle(String number) {
        if (!isAdded()) return;
        if (number == null || number.trim().isEmpty()) {
            Toast.makeText(requireContext(), "رقم الهاتف غير متوفر", Toast.LENGTH_SHORT).show();
            return;
        }
        // The SMS permission is requested first; the messaging screen opens on a later tap once it
        // is granted.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            smsPermissionLauncher.launch(Manifest.permission.SEND_SMS);
            Toast.makeText(requireContext(), "يحتاج إذن إرسال الرسائل أولاً.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Opens the messaging app on the number through a "sms:" URI.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("sms:" + number.trim()));
        startActivity(i);
    }

    /**
     * Requests the permission only when it is missing; the result is handled by the launcher's
     * callback.
     */
    private void ensureSmsPermission() {
        if (!isAdded()) return;
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            smsPermissionLauncher.launch(Manifest.permission.SEND_SMS);
        }
    }

    /**
     * Flow: permission check, message prompt, target list (visible rows, or the selected ones
     * among them), numbers normalized and deduplicated, a summary to confirm, then a background
     * WorkManager job.
     */
    private void startSmsForScope() {
        if (!isAdded()) return;

        // 1) إذن الإرسال
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            smsPermissionLauncher.launch(Manifest.permission.SEND_SMS);
            Toast.makeText(requireContext(), "يحتاج إذن إرسال الرسائل أولاً.", Toast.LENGTH_SHORT).show();
            return;
        }

        // 2) نافذة إدخال الرسالة
        android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(requireContext());
        b.setTitle("أدخل الرسالة");
        final EditText input = new EditText(requireContext());
        input.setHint("اكتب الرسالة هنا");
        input.setMinLines(3);
        input.setPadding(30, 20, 30, 20);
        b.setView(input);

        // The listener is attached later, in OnShowListener, so the dialog stays open when the
        // message is empty or validation fails.
        b.setPositiveButton("إرسال", null);
        b.setNegativeButton("إلغاء", (dialog, which) -> dialog.dismiss());

        final android.app.AlertDialog dlg = b.create();
        // The positive button exists only once the dialog is shown, which is why it is looked up
        // here.
        dlg.setOnShowListener(d -> {
            Button ok = dlg.getButton(android.app.AlertDialog.BUTTON_POSITIVE);
            ok.setOnClickListener(v -> {
                final String msg = input.getText() == null ? "" : input.getText().toString().trim();
                if (msg.isEmpty()) {
                    Toast.makeText(requireContext(), "الرسالة فارغة!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled while the confirmation is open so a second tap cannot start another
                // batch; each early exit, cancel and error enables it again.
                ok.setEnabled(false);
                try {
                    // 3) تحديد نطاق الإرسال (الظاهر/المحدّد)
                    List<StudentWithAge> target = new ArrayList<>(studentAdapter.getCurrentList());
                    // The target is read when "send" is pressed, not when the dialog opened.
                    if (target.isEmpty()) {
                        Toast.makeText(requireContext(), "لا يوجد طلاب في القائمة الحالية.", Toast.LENGTH_SHORT).show();
                        ok.setEnabled(true);
                        return;
                    }

                    // With a selection, only selected students who are also on screen are
                    // messaged.
                    boolean hasSelection = !selectedStudentIds.isEmpty();
                    if (hasSelection) {
                        List<StudentWithAge> onlySelected = new ArrayList<>();
                        for (StudentWithAge s : target) {
                            if (s != null && selectedStudentIds.contains(s.id)) onlySelected.add(s);
                        }
                        if (onlySelected.isEmpty()) {
                            Toast.makeText(requireContext(), "لا يوجد طلاب محدَّدين ضمن القائمة الحالية.", Toast.LENGTH_SHORT).show();
                            ok.setEnabled(true);
                            return;
                        }
                        target = onlySelected;
                    }

                    // 4) تحضير الأرقام (آمن ضد null) + إزالة التكرار
                    final Map<String, StudentWithAge> uniqByPhone = new HashMap<>();
                    // Students with no usable number, listed for the user after the batch is
                    // queued.
                    final List<StudentWithAge> failures = new ArrayList<>();
                    int dupCount = 0;

                    for (StudentWithAge s : target) {
                        if (s == null) continue;
                        String raw = getStudentPhone(s);
                        // Normalized before deduplication, so "012-345" and "12345" both become
                        // "+97012345" and the second counts as a duplicate.
                        String normalized = normalizeMsisdn(raw);
                        if (normalized.isEmpty()) {
                            failures.add(s);
                            continue;
                        }
                        // The first student with a number keeps it; later students sharing it are
                        // counted as duplicates and skipped.
                        if (uniqByPhone.containsKey(normalized)) {
                            // مكرر، نتركه لعدم التكرار
                            dupCount++;
                            continue;
                        }
                        uniqByPhone.put(normalized, s);
                    }

                    // Only the distinct normalized numbers are sent, in HashMap order.
                    ArrayList<String> cleanNums = new ArrayList<>(uniqByPhone.keySet());
                    if (cleanNums.isEmpty()) {
                        Toast.makeText(requireContext(), "لا يوجد أرقام صالحة.", Toast.LENGTH_SHORT).show();
                        ok.setEnabled(true);
                        return;
                    }

                    // 5) مربع تأكيد
                    String scopeLabel = hasSelection ? ("المحدّدين (" + target.size() + ")") : ("الظاهرين في القائمة (" + target.size() + ")");
                    // The scope count is students, not numbers, so it can exceed the number of
                    // valid numbers.
                    StringBuilder summary = new StringBuilder();
                    summary.append("النطاق: ").append(scopeLabel).append("\n\n");
                    summary.append("✅ أرقام صالحة: ").append(cleanNums.size()).append("\n");
                    if (dupCount > 0)
                        summary.append("ℹ️ مكررة تم تجاهلها: ").append(dupCount).append("\n");
                    if (!failures.isEmpty())
                        summary.append("⚠️ بدون رقم صالح: ").append(failures.size()).append("\n");
                    summary.append("\nهل تريدين المتابعة؟");

                    // A second confirmation; only its positive button queues the work and closes
                    // the message dialog.
                    new android.app.AlertDialog.Builder(requireContext()).setTitle("تأكيد إرسال الرسائل").setMessage(summary.toString()).setPositiveButton("نعم، إرسال", (d2, w2) -> {
                        // The 2500 ms value goes to the worker under K_DELAY_MS.
                        enqueueSmsWorker(cleanNums, msg, 2500L);
                        if (!failures.isEmpty()) showBulkSmsResult(failures);
                        dlg.dismiss();
                    }).setNegativeButton("إلغاء", (d2, w2) -> {
                        // Cancelling here returns to the message dialog with "send" enabled again.
                        ok.setEnabled(true);
                        d2.dismiss();
                    }).setOnCancelListener(d2 -> ok.setEnabled(true)).show();

                } catch (Exception e) {
                    ok.setEnabled(true);
                    Toast.makeText(requireContext(), "تعذّر البدء: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
        });
        dlg.show();
    }


    /**
     * Here it is only called with a non-empty list, so it shows the students who had no usable
     * number, by name and raw phone, or "—" when either is missing.
     */
    private void showBulkSmsResult(List<StudentWithAge> failed) {
        if (!isAdded()) return;
        if (failed == null || failed.isEmpty()) {
            Toast.makeText(requireContext(), "تم إرسال الرسائل بنجاح", Toast.LENGTH_LONG).show();
            return;
        }
        StringBuilder m = new StringBuilder("بدون رقم صالح:\n");
        for (StudentWithAge s : failed) {
            String name = safe(s.name).isEmpty() ? "—" : safe(s.name);
            String phone = getStudentPhone(s);
            if (phone == null || phone.trim().isEmpty()) phone = "—";
            m.append("- ").append(name).append(" (").append(phone).append(")\n");
        }
        new android.app.AlertDialog.Builder(requireContext()).setTitle("تنبيه").setMessage(m.toString()).setPositiveButton("موافق", null).show();
    }

    /**
     * Writes the numbers to a JSON file and queues one unique AllInOneSmsWorker run named by the
     * batch signature.
     */
    private void enqueueSmsWorker(ArrayList<String> numbers, String message, long delayMs) {
        if (!isAdded()) return;

        // Checked again because permission can be revoked between the prompt and the confirmation.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), "يحتاج إذن إرسال الرسائل أولاً.", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // تجهيز JSONArray بالأرقام الصالحة فقط
            JSONArray arr = new JSONArray();
            for (String n : numbers) {
                // Blank entries are skipped and each number is trimmed before it goes into the
                // array.
                if (n != null && !n.trim().isEmpty()) arr.put(n.trim());
            }
            if (arr.length() == 0) {
                Toast.makeText(requireContext(), "لا يوجد أرقام صالحة.", Toast.LENGTH_SHORT).show();
                return;
            }

            // اسم العمل = مفتاح منع التكرار (مع KEEP)
            String workName = "sms-batch-students-" + computeSignature(numbers, message);

            // A work's input holds at most 10 KB (a few hundred numbers), so the JSON goes to a
            // file named after the work, and the input names that file.
            java.io.File numbersFile = new java.io.File(requireContext().getFilesDir(), workName + ".json");
            // Written as UTF-8 bytes; an existing file with the same work name is replaced.
            java.nio.file.Files.write(numbersFile.toPath(), arr.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));

            // مُدخلات الـWorker
            androidx.work.Data input = new androidx.work.Data.Builder().putString(AllInOneSmsWorker.K_WORK_NAME, workName).putString(AllInOneSmsWorker.K_MSG, message).putString(AllInOneSmsWorker.K_NUMBERS_FILE, numbersFile.getPath()).putLong(AllInOneSmsWorker.K_DELAY_MS, delayMs).build();

            // The worker receives the batch as a JSON file under "numbers_file", with "msg",
            // "work_name" and "delay_ms". The tag lets all student bulk sends be queried or
            // cancelled together.
            OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(AllInOneSmsWorker.class).setInputData(input).addTag("bulk_sms_students").build();

            // عملية خلفية فريدة؛ لو فيه نفس العمل قيد التنفيذ، هيتم تجاهل الطلب الجديد (KEEP)
            WorkManager.getInstance(requireContext().getApplicationContext()).enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, req);

            // This toast reports only that the work was queued; delivery happens in the worker.
            Toast.makeText(requireContext(), "بدأ إرسال الرسائل بالخلفية.", Toast.LENGTH_LONG).show();

        } catch (Exception e) {
            Toast.makeText(requireContext(), "تعذّر جدولة الإرسال: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Produces a stable work name for a batch: the same set of numbers with the same trimmed
     * message yields the same name in any order. For example ["+222", "+111", "+111"] and ["+111",
     * "+222"] both hash the text "+111\n+222\n#MSG#<message>".
     */
    private String computeSignature(List<String> numbers, String msg) {
        ArrayList<String> sorted = new ArrayList<>();
        if (numbers != null) {
            java.util.HashSet<String> uniq = new java.util.HashSet<>();
            for (String n : numbers) {
                if (n == null) continue;
                // Uses the same character filter as normalizeMsisdn, so formatting differences do
                // not change the signature.
                String clean = n.replaceAll("[^0-9+]", "").trim();
                if (!clean.isEmpty()) uniq.add(clean);
            }
            sorted.addAll(uniq);
        }
        // Sorting after deduplication makes the signature independent of input order.
        Collections.sort(sorted);
        String m = msg == null ? "" : msg.trim();

        StringBuilder sb = new StringBuilder();
        for (String s : sorted) sb.append(s).append('\n');
        // The marker separates the numbers from the message so both parts feed one digest.
        sb.append("#MSG#").append(m);

        try {
            // Hex of the SHA-256 digest gives a 64-character name suffix; the hashCode fallback
            // gives a shorter one.
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("SHA-256");
            byte[] hash = md.digest(sb.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) hex.append(String.format(java.util.Locale.US, "%02x", b));
            return hex.toString();
        } catch (Exception e) {
            // fallback بسيط لو ما توفّر SHA-256 (نادر)
            return Integer.toHexString(sb.toString().hashCode());
        }
    }


    /**
     * Keeps only digits and '+', then, unless the result starts with '+', drops one leading zero
     * and prefixes "+970". For example "(012) 345" becomes "012345", then "+97012345"; a string
     * with no digits or '+' returns "" and is treated as having no number.
     */
    private String normalizeMsisdn(String raw) {
        if (raw == null) return "";
        // Removes spaces, dashes, brackets and all other characters except digits and '+'.
        String cleaned = raw.replaceAll("[^0-9+]", "");
        if (cleaned.isEmpty()) return "";

        if (!cleaned.startsWith("+")) {
            // لو بدأ بصفر أو أي حاجة تانية نخليه يبدأ بـ +970
            if (cleaned.startsWith("0")) cleaned = cleaned.substring(1);
            cleaned = "+970" + cleaned;
        }
        // A number already starting with '+' is returned as cleaned, with no prefix added.
        return cleaned;
    }

    // ════════════════════════════════════════════════════════════════════════
    // Swipe actions
    // ════════════════════════════════════════════════════════════════════════

    private void setupSwipeActions() {
        // No drag directions and both swipe directions: right marks present, left marks absent.
        ItemTouchHelper.SimpleCallback cb = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {
                // The position can be -1 when the row is no longer bound; it is then only
                // refreshed.
                int pos = vh.getBindingAdapterPosition();
                List<StudentWithAge> cur = studentAdapter.getCurrentList();
                // Checked against the adapter's current list, which may have changed since the
                // swipe began.
                if (pos < 0 || pos >= cur.size()) {
                    studentAdapter.notifyItemChanged(pos);
                    return;
                }
                StudentWithAge s = cur.get(pos);
                if (s == null) {
                    studentAdapter.notifyItemChanged(pos);
                    return;
                }
                if (direction == ItemTouchHelper.RIGHT) {
                    // Present passes a null excused value, like the bulk action.
                    onAttendanceChanged(s, true, null);
                    Toast.makeText(requireContext(), "تم تعليم الطالب حاضر", Toast.LENGTH_SHORT).show();
                } else if (direction == ItemTouchHelper.LEFT) {
                    // Absent with excused FALSE stores an explicit "not excused".
                    onAttendanceChanged(s, false, false);
                    Toast.makeText(requireContext(), "تم تعليم الطالب غائب", Toast.LENGTH_SHORT).show();
                }
                // فك الـ swipe حتى لا يبقى العنصر مسحوب بصرياً
                studentAdapter.notifyItemChanged(pos);
            }
        };
        new ItemTouchHelper(cb).attachToRecyclerView(binding.studentListRecycler);
    }


    // ════════════════════════════════════════════════════════════════════════
    // StudentListener Callbacks
    // ════════════════════════════════════════════════════════════════════════

    @Override
    public void onStudentClick(StudentWithAge student) {
        // The same row callback either toggles selection or opens details, depending on
        // selectionMode.
        if (selectionMode) {
            toggleStudentSelection(student.id);
        } else {
            openStudentDetails(student.id);
        }
    }

    @Override
    public void onStudentLongClick(StudentWithAge student) {
        // A long click always toggles, so long-clicking a selected student removes it.
        if (!selectionMode) selectionMode = true;
        toggleStudentSelection(student.id);
    }

    @Override
    public void onStudentSelected(StudentWithAge s) {
        // Ignored unless selection mode is already on.
        if (selectionMode) toggleStudentSelection(s.id);
    }

    @Override
    public void onAttendanceChanged(StudentWithAge s, Boolean isPresent, Boolean isExcused) {
        // Writes through the view model, then mirrors the change locally so counters, stats and
        // attendance filters update without waiting for the LiveData.
        viewModel.setAttendanceForStudent(currentAttendanceDate, s.id, isPresent, isExcused);

        // حدّث الحالة عندنا فورًا
        if (isPresent == null) attendanceStatesCurrent.remove(s.id);
        else attendanceStatesCurrent.put(s.id, isPresent);

        // Excused is cleared for present or unset students and stored only for a student marked
        // not present.
        if (isPresent == null || Boolean.TRUE.equals(isPresent)) {
            excusedStatesCurrent.remove(s.id);
        } else {
            if (isExcused == null) excusedStatesCurrent.remove(s.id);
            else excusedStatesCurrent.put(s.id, isExcused);
        }

        // Copies again, so the adapter's maps stay separate from the local ones.
        studentAdapter.setAttendanceStates(new HashMap<>(attendanceStatesCurrent));
        studentAdapter.setExcusedStates(new HashMap<>(excusedStatesCurrent));
        studentAdapter.notifyDataSetChanged();

        recalcTodayAbsentFromMap();

        showAllByDefault = true; // ← عرض الكل بعد الإجراء
        // With an attendance filter active, the marked student stays listed until the next
        // re-query, because this re-renders the stored result without filtering it again.
        applyAndRenderCurrentState();
        updateGenderAttendanceStatsFromFilteredList(new ArrayList<>(studentResult));
        updateLastActionTimeLabel();
    }

    @Override
    public void onStudentCall(StudentWithAge s) {
        // A null phone ends in the "not available" toast inside makePhoneCall.
        makePhoneCall(getStudentPhone(s));
    }

    @Override
    public void onStudentMessage(StudentWithAge s) {
        sendSmsSingle(getStudentPhone(s));
    }

    private void openStudentDetails(int studentId) {
        if (!isAdded()) return;
        try {
            // Opens StudentDetailsActivity with the id under the "student_id" extra; a failure to
            // start it is reported with a toast.
            android.content.Intent intent = new android.content.Intent(requireContext(), StudentDetailsActivity.class);
            // استخدم المفاتيح كما في الأدابتر/الأكتيفيتي
            intent.putExtra("student_id", studentId);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(requireContext(), "تعذّر فتح تفاصيل الطالب.", Toast.LENGTH_LONG).show();
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // تحديد متعدد (Selection)
    // ════════════════════════════════════════════════════════════════════════

    private void toggleStudentSelection(int studentId) {
        // Adds an id that is absent and removes one that is present.
        if (selectedStudentIds.contains(studentId)) selectedStudentIds.remove(studentId);
        else selectedStudentIds.add(studentId);

        studentAdapter.setSelectedStudentIds(selectedStudentIds);
        studentAdapter.notifyDataSetChanged();

        // The adapter's item count is what is shown, and studentResult's size is the filtered
        // total.
        updateHeaderAndButtons(studentAdapter.getItemCount(), studentResult.size(), totalStudentsCount);
    }

    // ════════════════════════════════════════════════════════════════════════
    // Helpers عامة
    // ════════════════════════════════════════════════════════════════════════

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String safe(String s) {
        // Turns null into "" and trims, so callers can call string methods without null checks.
        return s == null ? "" : s.trim();
    }

    /**
     * تطبيع عربي خفيف: إزالة التشكيل + توحيد الألف/الياء/التاء + فراغات
     */
    private static String normalizeArabic(String s) {
        // Used for sorting: strips diacritics, merges alef forms into bare alef, turns ى and ئ
        // into ي and ة into ه, and collapses whitespace. For example "فاطمة" becomes "فاطمه" and
        // "أحمد" becomes "احمد".
        if (s == null) return "";
        String r = s.trim();
        // إزالة التشكيل
        r = r.replaceAll("[\\u0610-\\u061A\\u064B-\\u065F\\u0670\\u06D6-\\u06ED]", "");
        // توحيد ألف مع همزات
        r = r.replace('أ', 'ا').replace('إ', 'ا').replace('آ', 'ا');
        // ى→ي ، ة→ه
        r = r.replace('ى', 'ي').replace('ئ', 'ي').replace('ة', 'ه');
        // معالجة فراغات
        r = r.replaceAll("\\s+", " ");
        return r;
    }

    // تطبيع قوي للبحث: يزيل (التطويل/المسافات المحرفية/الرموز) + يحوّل الأرقام الهندية/الفارسية
    private static String normalizeArabicSearch(String s) {
        if (s == null) return "";
        // Builds on normalizeArabic and lowercases with Locale.ROOT, so Latin text matches
        // whatever the device locale.
        String r = normalizeArabic(s).toLowerCase(Locale.ROOT);
        // حوّل الأرقام الهندية/الفارسية إلى أرقام ASCII
        StringBuilder sb = new StringBuilder(r.length());
        for (int i = 0; i < r.length(); i++) {
            char ch = r.charAt(i);
            // Arabic-Indic digits 0660–0669 → ASCII 0–9
            if (ch >= '\u0660' && ch <= '\u0669') {
                // Maps by offset from the zero digit: '٣' is U+0663, three above U+0660, so it
                // becomes '3'.
                sb.append((char) ('0' + (ch - '\u0660')));
                continue;
            }
            // Eastern Arabic-Indic (Persian) 06F0–06F9 → ASCII 0–9
            if (ch >= '\u06F0' && ch <= '\u06F9') {
                sb.append((char) ('0' + (ch - '\u06F0')));
                continue;
            }
            sb.append(ch);
        }
        // After this point all spaces and the separators _ - / . are removed, so "محمد_علي" and
        // "محمد علي" both become "محمدعلي".
        r = sb.toString();
        // شِل التطويل
        r = r.replace("ـ", "");
        // شيل حروف التحكّم unicode الشائعة
        r = r.replace("\u200C", "") // ZWNJ
                .replace("\u200F", "") // RLM
                .replace("\u202A", "") // LRE
                .replace("\u202B", "") // RLE
                .replace("\u202C", "");// PDF
        // شيل الفراغات والرموز الفاصلة مثل "___" أو "---" أو "..."
        r = r.replaceAll("[\\s_\\-\\/\\.]+", ""); // خلي الاستعلام "جامد" بدون فراغات/رموز
        // وحّد بعض الحالات الإضافية
        r = r.replace('ٱ', 'ا'); // ألف وصل
        r = r.replace('ؤ', 'و');
        // The lone hamza is removed entirely, so a name with or without it gives the same key.
        r = r.replace("\u0621", ""); // شيل الهمزة المنفردة (ء)

        return r;
    }

    private static Collator arCollator() {
        // Collation uses Arabic locale rules.
        Collator c = Collator.getInstance(new Locale("ar"));
        // مستوى المقارنة: غضّ النظر عن الفروق الهامشية
        c.setStrength(Collator.PRIMARY);
        return c;
    }

    private void navigateToSettingsForExport() {
        if (!isAdded()) return;
        try {
            // Replaces the content of fragment_container and adds the change to the back stack, so
            // Back returns here; if the commit throws, for example after state was saved, a toast
            // says the export was prepared but the screen could not open.
            requireActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).addToBackStack(null).commit();
        } catch (Exception ignored) {
            Toast.makeText(requireContext(), "تم تجهيز التصدير، لكن تعذّر فتح شاشة الإعدادات.", Toast.LENGTH_LONG).show();
        }
    }
}
