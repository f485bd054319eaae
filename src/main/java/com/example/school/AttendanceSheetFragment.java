/*
 * Shows a per-class attendance sheet for a weekly or monthly window and can export it to an .xlsx
 * file. The class and section dropdowns, the period arrows and the mode toggle all update shared
 * fields: currentClassId, currentSectionId, fromDate, toDate and days. Each change ends in
 * reloadSheet, which observes the view model's summary query. Each result goes to fullSummaries,
 * then through applyAttendanceViewState's filter and sort into the adapter. Export takes the
 * adapter's current list and a copy of days to a background thread, which builds an Apache POI
 * workbook and writes it to the document the user picked.
 */
package com.example.school;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.school.databinding.FragmentAttendanceSheetBinding;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * The view-bound fields, binding and the LiveData observers, live only between onCreateView and
 * onDestroyView. The period and filter fields persist for the fragment's lifetime.
 */
public class AttendanceSheetFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Helpers that may run outside that window
     * check it for null before touching views.
     */
    private FragmentAttendanceSheetBinding binding;
    private HomeViewModel viewModel;

    /**
     * -1 means no class argument was given. observeClasses turns any value of 0 or below into 0,
     * meaning all classes, and reloadSheet also sends 0 for such values.
     */
    private int currentClassId = -1;        // القيمة المختارة من الـ dropdown
    /**
     * Filled from the arguments only when the "section_id" key exists. It is reset to null
     * whenever a new class is picked.
     */
    private Integer currentSectionId = null; // Section id أو null يعني "كل الشعب"

    /**
     * Both handles are kept so the previous query's observer can be removed before a new query is
     * observed. Without that, an older query could keep overwriting fullSummaries with stale rows.
     */
    private LiveData<java.util.List<Section>> sectionsLive;
    private LiveData<java.util.List<StudentAttendanceSummary>> sheetLive;

    /**
     * Registered in onCreate and launched from the export dialog with a suggested file name. The
     * chosen document arrives in onAttendanceExportFilePicked, or null if the user cancels.
     */
    private ActivityResultLauncher<String> createAttendanceFileLauncher;
    private Mode currentMode = Mode.WEEKLY;
    private ExportScope pendingExportScope = ExportScope.CURRENT_ONLY;
    /**
     * fromDate and toDate are inclusive "yyyy-MM-dd" strings. They are set only by
     * initCurrentPeriod and shiftPeriod, and are used for the query, the period label and the
     * export file name.
     */
    private String fromDate;
    private String toDate;
    /**
     * One "yyyy-MM-dd" entry per day from fromDate to toDate. It drives the adapter columns, the
     * on-screen day header and the export columns. It is replaced with a new list rather than
     * changed in place, so a copy taken for export stays fixed.
     */
    private List<String> days = new ArrayList<>();

    /**
     * The adapter's current list, after filtering and sorting, is the data the export writes.
     */
    private StudentAttendanceMatrixAdapter adapter;

    /**
     * section_id is stored only when non-null, so onViewCreated can use containsKey to tell a
     * chosen section apart from "all sections".
     */
    public static AttendanceSheetFragment newInstance(int classId, Integer sectionId) {
        AttendanceSheetFragment f = new AttendanceSheetFragment();
        Bundle b = new Bundle();
        b.putInt("class_id", classId);
        if (sectionId != null) {
            b.putInt("section_id", sectionId);
        }
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate because the Activity Result API needs launchers
        // registered before the fragment reaches STARTED. The contract's MIME type is the xlsx
        // spreadsheet type.
        createAttendanceFileLauncher =
                registerForActivityResult(
                        new ActivityResultContracts.CreateDocument(
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        ),
                        this::onAttendanceExportFilePicked
                );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentAttendanceSheetBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the view model instance is shared with other fragments in the
        // same activity. It is initialised with the app database before any query method is
        // called.
        viewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        viewModel.init(DataBaseClient.getINSTANCE(requireContext()).appDataBase());

        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the defaults stay: class -1 and section null. observeClasses then
            // shows all classes.
            currentClassId = args.getInt("class_id", -1);
            if (args.containsKey("section_id")) {
                currentSectionId = args.getInt("section_id");
            }
        }

        // نجعل الحقل Read-only لكن مع فتح القائمة بالضغط والتركيز.
        makeDropdownReadOnly(binding.etClass);
        makeDropdownReadOnly(binding.etSection);

        // Tapping a row opens that student's details. openStudentDetails ignores ids of zero or
        // below.
        adapter = new StudentAttendanceMatrixAdapter();
        adapter.setListener(student -> openStudentDetails(student.studentId));
        binding.recyclerStudents.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerStudents.setAdapter(adapter);

        // The period must exist before observeClasses runs, because its observer calls
        // reloadSheet, which passes fromDate and toDate to the query. The adapter is created first
        // so initCurrentPeriod can hand it the day list.
        currentMode = Mode.WEEKLY;
        initCurrentPeriod();

        setupModeToggle();
        setupArrows();
        setupAttendanceControls();

        observeClasses();

        // Guarded because the layout may not include the export button.
        if (binding.btnExportAttendance != null) {
            binding.btnExportAttendance.setOnClickListener(v -> openAttendanceExportDialog());
        }
        // Casts the host to MainActivity, so this fragment can only sit in that activity for the
        // header click to work.
        binding.headerInfo.setOnClickListener(v ->
                ((MainActivity) requireActivity()).openScreen(new AttendanceArchiveFragment(), true));
    }

    private void openStudentDetails(int studentId) {
        // Skips the launch when the fragment is detached, since requireContext would throw, or
        // when the id is not a real student id.
        if (!isAdded()) return;
        if (studentId <= 0) return;

        Intent intent = new Intent(requireContext(), StudentDetailsActivity.class);
        intent.putExtra("student_id", studentId);
        startActivity(intent);
    }

    // ================= Attendance Sheet Extra Controls =================

    private enum StatusFilter { ALL, HAS_ABSENCE, ABOVE_10, NO_ABSENCE }
    /**
     * SortMode and StatusFilter constants are chosen by list position in setupAttendanceControls.
     * Reordering the labels there means updating those switches too.
     */
    private enum SortMode { ABSENCE_HIGH, NAME, ABSENCE_DAYS }

    /**
     * The defaults here match the initial texts set on the dropdowns, "الكل" and "أعلى غياب". The
     * first screen therefore shows all students sorted by highest absence.
     */
    private StatusFilter currentStatusFilter = StatusFilter.ALL;
    private SortMode currentSortMode = SortMode.ABSENCE_HIGH;

    /**
     * Holds the unfiltered result of the latest query. Changing the filter or sort re-runs
     * applyAttendanceViewState over this list without querying again.
     */
    private List<StudentAttendanceSummary> fullSummaries = new ArrayList<>();

    private void setupAttendanceControls() {
        // Returns early if the view is already gone.
        if (binding == null) return;

        // تحويل الحقول إلى ReadOnly (عن طريق الدالة الآمنة الموجودة)
        makeDropdownReadOnly(binding.etStatusFilter);
        makeDropdownReadOnly(binding.etSortBy);

        // Status Filter
        List<String> statusItems = Arrays.asList(
                "الكل",
                "عنده غياب",
                "تجاوز 10%",
                "بدون غياب"
        );
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_dropdown_item_1line, statusItems);
        binding.etStatusFilter.setAdapter(statusAdapter);

        // القيمة الابتدائية
        binding.etStatusFilter.setText("الكل", false);
        binding.etStatusFilter.setOnItemClickListener((parent, v, pos, id) -> {
            // pos is the index into statusItems: 0 all, 1 has absence, 2 above 10%, 3 no absence.
            switch (pos) {
                case 1: currentStatusFilter = StatusFilter.HAS_ABSENCE; break;
                case 2: currentStatusFilter = StatusFilter.ABOVE_10; break;
                case 3: currentStatusFilter = StatusFilter.NO_ABSENCE; break;
                default: currentStatusFilter = StatusFilter.ALL; break;
            }
            applyAttendanceViewState();
        });

        // Sort By
        List<String> sortItems = Arrays.asList(
                "أعلى غياب",
                "الاسم",
                "عدد أيام الغياب"
        );
        ArrayAdapter<String> sortAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_dropdown_item_1line, sortItems);
        binding.etSortBy.setAdapter(sortAdapter);

        // القيمة الابتدائية
        binding.etSortBy.setText("أعلى غياب", false);
        binding.etSortBy.setOnItemClickListener((parent, v, pos, id) -> {
            // pos indexes sortItems: 0 highest absence percent, 1 name, 2 absent-day count.
            switch (pos) {
                case 1: currentSortMode = SortMode.NAME; break;
                case 2: currentSortMode = SortMode.ABSENCE_DAYS; break;
                default: currentSortMode = SortMode.ABSENCE_HIGH; break;
            }
            applyAttendanceViewState();
        });
    }

    private void applyAttendanceViewState() {
        // Works on a copy so fullSummaries keeps its query order for the next filter or sort
        // change. Null entries are dropped only when a filter is active; the comparators below
        // handle them otherwise.
        List<StudentAttendanceSummary> data = new ArrayList<>(fullSummaries);

        // Filter
        if (currentStatusFilter != StatusFilter.ALL) {
            List<StudentAttendanceSummary> filtered = new ArrayList<>();
            for (StudentAttendanceSummary s : data) {
                if (s == null) continue;
                boolean keep;
                switch (currentStatusFilter) {
                    case HAS_ABSENCE:
                        keep = s.absentDays > 0;
                        break;
                    case ABOVE_10:
                        // The test is strictly greater than 10, so a student at exactly 10.0% is
                        // left out.
                        keep = s.absencePercent > 10f;
                        break;
                    case NO_ABSENCE:
                        keep = s.absentDays == 0;
                        break;
                    default:
                        keep = true;
                        break;
                }
                if (keep) filtered.add(s);
            }
            data = filtered;
        }

        // Sort
        switch (currentSortMode) {
            case NAME:
                // Names are trimmed and compared ignoring case. A null student or name counts as
                // "" and sorts first. List.sort is stable, so equal names keep their query order.
                data.sort(Comparator.comparing(
                        s -> {
                            if (s != null && s.name != null) {
                                return s.name.trim();
                            }
                            return "";
                        },
                        String::compareToIgnoreCase
                ));
                break;
            case ABSENCE_DAYS:
                // Arguments are compared as (b, a), which gives descending order. For example,
                // counts 2, 5 and 0 become 5, 2, 0. A null entry counts as 0.
                data.sort((a, b) -> Integer.compare(
                        b == null ? 0 : b.absentDays,
                        a == null ? 0 : a.absentDays
                ));
                break;
            case ABSENCE_HIGH:
            default:
                // Also descending, by absence percent. Any unlisted mode falls here as well.
                data.sort((a, b) -> Float.compare(
                        b == null ? 0 : b.absencePercent,
                        a == null ? 0 : a.absencePercent
                ));
                break;
        }

        if (adapter != null) {
            // A new list instance goes to the adapter each time, so the list adapter diffs it
            // against what is shown.
            adapter.submitList(data);
        }

        // The summary and the time label are refreshed from the same filtered list that is
        // displayed.
        updateQuickSummary(data);
        updateLastUpdateLabel();
    }

    /**
     * Totals cover only the rows passed in, so they follow the active filter.
     */
    private void updateQuickSummary(List<StudentAttendanceSummary> data) {
        if (binding == null || binding.tvQuickSummary == null) return;

        int totalPresent = 0;
        int totalAbsent = 0;
        float avgAbsence = 0f;
        int count = 0;

        for (StudentAttendanceSummary s : data) {
            if (s == null) continue;

            count++;

            // حساب الحضور:
            // إجمالي أيام الدوام - عدد أيام الغياب = عدد أيام الحضور.
            int present = Math.max(0, s.totalSchoolDays - s.absentDays);
            totalPresent += present;

            // داخل التطبيق: absentDays = إجمالي أيام الغياب (غائب + مأذون).
            totalAbsent += Math.max(0, s.absentDays);

            avgAbsence += Math.max(0f, s.absencePercent);
        }

        // The average is the mean of the per-student percentages, not total absences over total
        // days. For example, 10% and 30% give 20.0%. With no rows it is 0 instead of a division by
        // zero.
        avgAbsence = (count == 0) ? 0f : (avgAbsence / count);

        // Locale.US fixes '.' as the decimal mark whatever the device locale is, for example
        // "12.5%".
        String text = "الحضور: " + totalPresent
                + " | الغياب: " + totalAbsent
                + " | المتوسط: " + String.format(Locale.US, "%.1f%%", avgAbsence);

        binding.tvQuickSummary.setText(text);
    }

    private void updateLastUpdateLabel() {
        if (binding == null || binding.tvLastUpdate == null) return;
        // The time is formatted with the Arabic locale in 12-hour form with an AM/PM marker. It
        // shows when the list was last re-applied, not when data last changed.
        String time = new java.text.SimpleDateFormat("hh:mm a", new java.util.Locale("ar"))
                .format(new java.util.Date());
        binding.tvLastUpdate.setText("آخر تحديث: " + time);
    }

    // ================= Export =================

    private void onAttendanceExportFilePicked(Uri uri) {
        // The picker returns null on cancel. A detached fragment also stops here, since the export
        // needs both context and activity.
        if (uri == null || getContext() == null || getActivity() == null) {
            Context ctx = getContext();
            if (ctx != null) {
                Toast.makeText(ctx, "تم إلغاء اختيار الملف", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // استخدم عنوان الشاشة كاسم للشيت
        String sheetTitle = (binding != null && binding.tvClassTitle != null
                && binding.tvClassTitle.getText() != null)
                ? binding.tvClassTitle.getText().toString()
                : "سجل الحضور";

        // The screen title is used twice: sanitised as the sheet tab name, and unchanged in the
        // sheet's title row.
        String sheetName = sanitizeSheetName(sheetTitle);

        // التقط نسخة من البيانات الحالية (لأن الاستدعاء يتم في Thread)
        final List<String> daysSnapshot = new ArrayList<>();
        // The copy matters because the thread runs after this method returns, while shiftPeriod or
        // initCurrentPeriod may replace the days field meanwhile.
        if (days != null) daysSnapshot.addAll(days);

        // Rows come from the adapter, not fullSummaries, so the file matches the on-screen filter
        // and sort order. They are copied into a new list before the thread starts.
        final List<StudentAttendanceSummary> rows = new ArrayList<>();
        if (adapter != null) {
            for (Object o : adapter.getCurrentList()) {
                if (o instanceof StudentAttendanceSummary) {
                    rows.add((StudentAttendanceSummary) o);
                }
            }
        }

        // The application context and activity are captured up front, because the worker thread
        // must not call requireContext or requireActivity after the fragment may have detached.
        Context appCtx = requireContext().getApplicationContext();
        final Activity activity = requireActivity();

        // File building and writing run off the main thread. Every toast is posted back with
        // runOnUiThread, because Toast must be shown from the UI thread.
        new Thread(() -> {
            // try-with-resources closes the output stream on every path, including early return
            // and exceptions.
            try (OutputStream os = appCtx.getContentResolver().openOutputStream(uri)) {
                if (os == null) {
                    activity.runOnUiThread(() ->
                            Toast.makeText(activity, "تعذّر فتح الملف", Toast.LENGTH_LONG).show()
                    );
                    return;
                }

                // Writes the whole workbook to the picked document. The workbook is released when
                // the block ends, also when building or writing throws.
                try (Workbook wb = new XSSFWorkbook()) {
                    // نكتب الإطار الزمني الحالي فقط
                    buildAttendanceSheet(
                            wb,
                            sheetName,
                            sheetTitle,
                            daysSnapshot,
                            rows
                    );
                    // The workbook is written only after the sheet is fully built, so a failure
                    // while building leaves nothing written to the stream.
                    wb.write(os);
                }

                activity.runOnUiThread(() ->
                        Toast.makeText(activity, "تم إنشاء ملف الحضور بنجاح", Toast.LENGTH_LONG).show()
                );

            } catch (Exception e) {
                // Any failure, from opening the stream to building or writing, ends here with the
                // same error toast.
                e.printStackTrace();
                activity.runOnUiThread(() ->
                        Toast.makeText(activity, "حدث خطأ أثناء إنشاء ملف الإكسل", Toast.LENGTH_LONG).show()
                );
            }
        }).start();
    }

    /**
     * تصدير العرض الحالي بالكامل (الإطار الزمني المختار) داخل الـ Workbook.
     */
    private void exportCurrentViewToWorkbook(Workbook wb) {
        // Builds the same sheet as the export thread, but on the calling thread, reading the live
        // days field instead of a copy.
        String sheetTitle = (binding != null && binding.tvClassTitle != null && binding.tvClassTitle.getText() != null)
                ? binding.tvClassTitle.getText().toString()
                : "سجل الحضور";
        String sheetName = sanitizeSheetName(sheetTitle);

        final List<StudentAttendanceSummary> rows = new ArrayList<>();
        if (adapter != null) {
            for (Object o : adapter.getCurrentList()) {
                if (o instanceof StudentAttendanceSummary) {
                    rows.add((StudentAttendanceSummary) o);
                }
            }
        }

        buildAttendanceSheet(wb, sheetName, sheetTitle, days, rows);
    }

    /**
     * يصدّر العرض الحالي كما هو.
     */
    private void exportWholeMonthToWorkbook(Workbook wb) {
        exportCurrentViewToWorkbook(wb);
    }

    private List<StudentAttendanceSummary> buildAttendanceSummaryForClassSectionSync(
            AppDataBase db,
            int classId,
            Integer sectionId,
            String fromDate,
            String toDate) {

        // The result is an empty list, never null, when there are no students or no valid ids.
        List<StudentAttendanceSummary> result = new ArrayList<>();
        StudentDao studentDao = db.studentDao();
        AttendanceDao attendanceDao = db.attendanceDao();

        // 1) Get students for this class/section
        List<Student> students;
        // Only classId of 0 or below together with a null section loads every student. Any other
        // combination goes through the class-and-section query.
        if (classId <= 0 && sectionId == null) {
            students = studentDao.getAllStudentsSync();
        } else {
            students = studentDao.getStudentsForClassAndSection(classId, sectionId);
        }
        if (students == null || students.isEmpty()) return result;

        // 2) Ask Room directly for attendance in this range for these students (sync)
        List<Integer> ids = new ArrayList<>();
        for (Student s : students) {
            if (s == null) continue;
            ids.add(s.getId());
        }
        if (ids.isEmpty()) return result;

        // One query fetches the whole date range for all collected ids, instead of one query per
        // student.
        List<Attendance> rows = attendanceDao.getAttendanceForStudentsBetweenDates(fromDate, toDate, ids);

        // Map studentId -> summary
        Map<Integer, StudentAttendanceSummary> map = new LinkedHashMap<>();
        for (Student st : students) {
            if (st == null) continue;
            // Only id, name, the day map and the absence count are set here. totalSchoolDays and
            // absencePercent are not assigned.
            StudentAttendanceSummary summary = new StudentAttendanceSummary();
            summary.studentId = st.getId();
            summary.name = st.getName();
            summary.dayStatusMap = new LinkedHashMap<>();
            summary.absentDays = 0;
            map.put(summary.studentId, summary);
        }

        if (rows != null) {
            for (Attendance a : rows) {
                if (a == null) continue;
                StudentAttendanceSummary sum = map.get(a.getStudentId());
                // Attendance rows for students outside this class or section are skipped.
                if (sum == null) continue;

                String day = a.getDate();
                String status = a.getStatus();

                // Keyed by the row's date string, which must use the same "yyyy-MM-dd" format as
                // the days list so the export can look statuses up.
                sum.dayStatusMap.put(day, status);

                // Both "غائب" (unexcused absence) and "مأذون" (excused absence) add to absentDays.
                if ("غائب".equals(status) || "مأذون".equals(status)) {
                    sum.absentDays++;
                }
            }
        }

        result.addAll(map.values());
        return result;
    }

    /**
     * Layout: row 0 title, row 1 summary, row 2 status key, row 3 column headers, row 4 onward one
     * row per student. Column 0 is the serial, column 1 the name, columns 2 to 1+n the n days, and
     * column 2+n the absence percent. days must hold at least one entry, because the title reads
     * its first and last items.
     */
    private void buildAttendanceSheet(
            Workbook wb,
            String sheetName,
            String sheetTitle,
            List<String> days,
            List<StudentAttendanceSummary> data) {

        Sheet sheet = wb.createSheet(sheetName);

        // RTL alignment for Arabic headers/cells
        if (sheet instanceof XSSFSheet) {
            ((XSSFSheet) sheet).setRightToLeft(true);
        }

        // ===== Styles =====
        CellStyle titleStyle = wb.createCellStyle();
        // Each style is created once per export and shared by every cell that uses it, rather than
        // created per cell.
        Font titleFont = wb.createFont();
        titleFont.setBold(true);
        titleFont.setFontHeightInPoints((short) 16);
        titleFont.setColor(IndexedColors.WHITE.getIndex());
        titleStyle.setFont(titleFont);
        titleStyle.setAlignment(HorizontalAlignment.CENTER);
        titleStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        titleStyle.setFillForegroundColor(IndexedColors.DARK_BLUE.getIndex());
        titleStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        CellStyle headerStyle = wb.createCellStyle();
        Font headerFont = wb.createFont();
        headerFont.setBold(true);
        headerFont.setFontHeightInPoints((short) 11);
        headerStyle.setFont(headerFont);
        headerStyle.setAlignment(HorizontalAlignment.CENTER);
        headerStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        headerStyle.setBorderTop(BorderStyle.THIN);
        headerStyle.setBorderBottom(BorderStyle.THIN);
        headerStyle.setBorderLeft(BorderStyle.THIN);
        headerStyle.setBorderRight(BorderStyle.THIN);
        headerStyle.setFillForegroundColor(IndexedColors.LIGHT_CORNFLOWER_BLUE.getIndex());
        headerStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        headerStyle.setWrapText(true);

        CellStyle cellStyle = wb.createCellStyle();
        cellStyle.setAlignment(HorizontalAlignment.CENTER);
        cellStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        cellStyle.setBorderTop(BorderStyle.THIN);
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);

        CellStyle zebraStyle = wb.createCellStyle();
        // cloneStyleFrom copies the borders and alignment of cellStyle, and the grey fill is added
        // on top. The status styles below are built the same way.
        zebraStyle.cloneStyleFrom(cellStyle);
        zebraStyle.setFillForegroundColor(IndexedColors.GREY_25_PERCENT.getIndex());
        zebraStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        CellStyle infoStyle = wb.createCellStyle();
        infoStyle.setAlignment(HorizontalAlignment.CENTER);
        infoStyle.setVerticalAlignment(VerticalAlignment.CENTER);
        infoStyle.setWrapText(true);
        Font infoFont = wb.createFont();
        infoFont.setBold(true);
        infoStyle.setFont(infoFont);

        CellStyle percentStyle = wb.createCellStyle();
        // A plain copy of cellStyle, so the percent column never takes the zebra fill.
        percentStyle.cloneStyleFrom(cellStyle);

        CellStyle presentStyle = wb.createCellStyle();
        presentStyle.cloneStyleFrom(cellStyle);
        presentStyle.setFillForegroundColor(IndexedColors.LIGHT_GREEN.getIndex());
        presentStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        CellStyle absentStyle = wb.createCellStyle();
        absentStyle.cloneStyleFrom(cellStyle);
        absentStyle.setFillForegroundColor(IndexedColors.ROSE.getIndex());
        absentStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        CellStyle excusedStyle = wb.createCellStyle();
        excusedStyle.cloneStyleFrom(cellStyle);
        excusedStyle.setFillForegroundColor(IndexedColors.LIGHT_TURQUOISE.getIndex());
        excusedStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);

        // ===== Summary Metrics =====
        int totalStudents = 0;
        int totalPresent = 0;
        int totalAbsent = 0;
        float avgAbsence = 0f;

        // Same formulas as updateQuickSummary, applied to the exported rows. The summary row in
        // the file therefore matches the on-screen summary for the same filter.
        for (StudentAttendanceSummary s : data) {
            if (s == null) continue;
            totalStudents++;
            avgAbsence += Math.max(0f, s.absencePercent);

            // الحضور = إجمالي أيام الدوام - عدد أيام الغياب (غائب + مأذون).
            int presentDays = Math.max(0, s.totalSchoolDays - s.absentDays);
            totalPresent += presentDays;
            totalAbsent += Math.max(0, s.absentDays);
        }
        if (totalStudents > 0) {
            avgAbsence = avgAbsence / totalStudents;
        }

        // Arabic locale with a 12-hour clock and AM/PM marker. This is the only timestamp in the
        // file.
        String exportedAt = new SimpleDateFormat("yyyy-MM-dd hh:mm a", new Locale("ar")).format(new Date());

        // ===== Title Row =====
        Row titleRow = sheet.createRow(0);
        titleRow.setHeightInPoints(26);
        Cell titleCell = titleRow.createCell(0);
        // The period comes from the first and last of the given days, the same days as the
        // columns: the fields can move on while the export thread builds the sheet.
        titleCell.setCellValue(sheetTitle + " (من " + days.get(0) + " إلى " + days.get(days.size() - 1) + ")");
        titleCell.setCellStyle(titleStyle);
        // Spans from column 0 to the percent column. Example: a 7-day week gives columns 0 to 9.
        sheet.addMergedRegion(new CellRangeAddress(0, 0, 0, 2 + days.size())); // merge across

        // ===== Info Row =====
        Row infoRow = sheet.createRow(1);
        infoRow.setHeightInPoints(24);
        Cell infoCell = infoRow.createCell(0);
        infoCell.setCellValue(
                "الملخص: الحضور " + totalPresent
                        + " | الغياب " + totalAbsent
                        + " | متوسط الغياب " + String.format(Locale.US, "%.1f%%", avgAbsence)
                        + " | عدد الطلاب " + totalStudents
                        + " | وقت الإنشاء " + exportedAt
        );
        infoCell.setCellStyle(infoStyle);
        // The same span as the title row, so the summary text runs the full table width.
        sheet.addMergedRegion(new CellRangeAddress(1, 1, 0, 2 + days.size()));

        Row noteRow = sheet.createRow(2);
        noteRow.setHeightInPoints(22);
        Cell noteCell = noteRow.createCell(0);
        noteCell.setCellValue("المفاتيح: حاضر = الطالب موجود | غائب = غياب غير مأذون | مأذون = غياب مأذون | فارغ = لم يتم التسجيل");
        noteCell.setCellStyle(infoStyle);
        // The key row explains the three statuses and the blank cell, and is merged over the same
        // columns.
        sheet.addMergedRegion(new CellRangeAddress(2, 2, 0, 2 + days.size()));

        // ===== Header Row =====
        int headerRowIndex = 3;
        Row header = sheet.createRow(headerRowIndex);
        header.setHeightInPoints(40);

        Cell h1 = header.createCell(0);
        h1.setCellValue("م");
        h1.setCellStyle(headerStyle);

        Cell h2 = header.createCell(1);
        h2.setCellValue("اسم الطالب");
        h2.setCellStyle(headerStyle);

        // Locale.ROOT parses the ASCII "yyyy-MM-dd" keys the same way on any device locale.
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);

        for (int i = 0; i < days.size(); i++) {
            String dayKey = days.get(i);
            String label = dayKey;
            try {
                // If parsing fails, the exception is swallowed and the label stays as the raw day
                // key.
                Date d = in.parse(dayKey);
                Calendar c = Calendar.getInstance();
                c.setTime(d);

                String dayName;
                // DAY_OF_WEEK is read in the device's default time zone, the same one
                // buildDaysList used to produce the keys.
                switch (c.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SATURDAY:
                        dayName = "سبت";
                        break;
                    case Calendar.SUNDAY:
                        dayName = "أحد";
                        break;
                    case Calendar.MONDAY:
                        dayName = "اثن";
                        break;
                    case Calendar.TUESDAY:
                        dayName = "ثلث";
                        break;
                    case Calendar.WEDNESDAY:
                        dayName = "أرب";
                        break;
                    case Calendar.THURSDAY:
                        dayName = "خمس";
                        break;
                    case Calendar.FRIDAY:
                        dayName = "جمع";
                        break;
                    default:
                        dayName = "";
                        break;
                }
                // Characters 8 to 10 of "yyyy-MM-dd" are the two-digit day of month. A Monday on
                // the 5th becomes "اثن" above "05" thanks to the newline and the header's wrap
                // text.
                label = dayName + "\n" + dayKey.substring(8, 10);
            } catch (Exception ignored) {
            }

            Cell c = header.createCell(2 + i);
            c.setCellValue(label);
            c.setCellStyle(headerStyle);
        }

        Cell hPerc = header.createCell(2 + days.size());
        hPerc.setCellValue("نسبة الغياب %");
        hPerc.setCellStyle(headerStyle);

        // ===== Data Rows =====
        int rowIndex = 4;
        // idx is the 1-based serial shown in column 0. It grows only for written rows, so null
        // entries leave no gaps.
        int idx = 1;
        for (StudentAttendanceSummary s : data) {
            if (s == null) continue;

            Row r = sheet.createRow(rowIndex);
            // Data starts at sheet row 4, so the first student row (even) is grey and rows
            // alternate after that.
            CellStyle rowStyle = (rowIndex % 2 == 0) ? zebraStyle : cellStyle;

            Cell a = r.createCell(0);
            a.setCellValue(idx++);
            a.setCellStyle(rowStyle);

            Cell b = r.createCell(1);
            b.setCellValue(s.name != null ? s.name : "");
            b.setCellStyle(rowStyle);

            Map<String, String> map = s.dayStatusMap;
            for (int i = 0; i < days.size(); i++) {
                String day = days.get(i);
                // A missing map or an unrecorded day gives null. That shows as an empty cell with
                // the row's own style, so the zebra pattern is kept.
                String raw = map != null ? map.get(day) : null;
                String display = mapStatusToDisplayText(raw);

                Cell dc = r.createCell(2 + i);
                dc.setCellValue(display);
                // The fill follows the raw status, while the text comes from
                // mapStatusToDisplayText, so the colour and the word always agree.
                dc.setCellStyle(getStatusCellStyle(raw, presentStyle, absentStyle, excusedStyle, rowStyle));
            }

            float pv = s.absencePercent != 0 ? s.absencePercent : 0f;
            // The percentage is stored as text such as "12.5%", not as a numeric cell.
            String percText = String.format(Locale.US, "%.1f%%", pv);
            Cell p = r.createCell(2 + days.size());
            p.setCellValue(percText);
            p.setCellStyle(percentStyle);

            rowIndex++;
        }

        // ===== Column widths =====
        sheet.setColumnWidth(0, 1800);
        sheet.setColumnWidth(1, 8000);
        for (int i = 0; i < days.size(); i++) {
            sheet.setColumnWidth(2 + i, 3000);
        }
        sheet.setColumnWidth(2 + days.size(), 3500);

        // ===== Freeze panes (header + first 2 columns) =====
        sheet.createFreezePane(2, 4);
    }

    /**
     * Only the three known statuses, after trimming, are shown. Any other value becomes an empty
     * cell, the same as an unrecorded day.
     */
    private String mapStatusToDisplayText(String raw) {
        if (raw == null) return "";
        raw = raw.trim();
        if (raw.isEmpty()) return "";
        if ("حاضر".equals(raw)) return "حاضر";
        if ("غائب".equals(raw)) return "غائب";
        if ("مأذون".equals(raw)) return "مأذون";
        return "";
    }

    /**
     * Uses the same trimmed matching as mapStatusToDisplayText. An unknown or null status keeps
     * the fallback row style.
     */
    private CellStyle getStatusCellStyle(
            String raw,
            CellStyle presentStyle,
            CellStyle absentStyle,
            CellStyle excusedStyle,
            CellStyle fallback) {
        if (raw != null) {
            raw = raw.trim();
            if ("حاضر".equals(raw)) return presentStyle;
            if ("غائب".equals(raw)) return absentStyle;
            if ("مأذون".equals(raw)) return excusedStyle;
        }
        return fallback;
    }

    /**
     * Replaces \ / ? * [ ] : with "_", cuts to 31 characters, the sheet-name length limit, and
     * replaces an apostrophe at either end with "_". A blank title becomes "Sheet".
     */
    private String sanitizeSheetName(String in) {
        // A null or blank title returns "Sheet".
        if (in == null || in.trim().isEmpty()) return "Sheet";
        String safe = in.replaceAll("[\\\\/\\?\\*\\[\\]:]", "_");
        // The length is cut before the apostrophe step. That step swaps one character for one, so
        // the result stays at most 31 characters.
        if (safe.length() > 31) safe = safe.substring(0, 31);
        return safe.replaceAll("^'|'$", "_");
    }

    /**
     * Returns if detached. The dialog only confirms the export, since the data is whatever is on
     * screen when the file is later picked.
     */
    private void openAttendanceExportDialog() {
        if (getContext() == null) return;

        new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext())
                .setTitle("تصدير كشف الحضور والغياب")
                .setMessage("سيتم تصدير الكشف حسب الصف/الشعبة والفترة والفلترة الظاهرة حاليًا.")
                .setPositiveButton("تصدير", (d, w) -> {
                    pendingExportScope = ExportScope.CURRENT_ONLY;
                    String fileName;
                    if (currentMode == Mode.WEEKLY) {
                        // The weekly name holds both bounds of the week, for example
                        // "سجل_حضور_أسبوع_" followed by fromDate, "_", toDate and ".xlsx".
                        fileName = "سجل_حضور_أسبوع_" + fromDate + "_" + toDate + ".xlsx";
                    } else {
                        // The monthly name uses the "yyyy-MM" prefix of fromDate. A value shorter
                        // than 7 characters is used as is.
                        String monthPart = (fromDate != null && fromDate.length() >= 7)
                                ? fromDate.substring(0, 7)
                                : fromDate;
                        fileName = "سجل_حضور_شهر_" + monthPart + ".xlsx";
                    }
                    // Opens the system create-document screen with this suggested name. The user
                    // may rename the file or cancel.
                    createAttendanceFileLauncher.launch(fileName);
                })
                .setNegativeButton("إلغاء", null)
                .show();
    }

    // ===== Dropdown Setup =====
    private void makeDropdownReadOnly(AutoCompleteTextView v) {
        // TYPE_NULL and a null key listener stop typing and keep the soft keyboard from opening.
        // The field still shows its dropdown on tap or focus, so values are set only by picking a
        // list item.
        if (v == null) return;

        // Read-only
        v.setInputType(InputType.TYPE_NULL);
        v.setKeyListener(null);
        v.setCursorVisible(false);

        // فتح القائمة عند الضغط
        v.setOnClickListener(view -> v.showDropDown());

        // وأيضاً عند التركيز
        v.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) v.showDropDown();
        });
    }

    private enum Mode { WEEKLY, MONTHLY }
    private enum ExportScope { CURRENT_ONLY, WHOLE_MONTH }

    // ===== Mode Toggle Setup =====
    private void setupModeToggle() {
        // Returns if the view or any toggle button is missing.
        if (binding == null || binding.toggleMode == null
                || binding.btnWeekly == null || binding.btnMonthly == null) return;

        // الحالة الابتدائية
        if (currentMode == Mode.WEEKLY) {
            // The check runs before the listener is added, so setting the initial state does not
            // trigger a reload.
            binding.toggleMode.check(binding.btnWeekly.getId());
        } else {
            binding.toggleMode.check(binding.btnMonthly.getId());
        }

        // تحديث شكل الأزرار بصريًا
        updateModeButtonsUI();

        // The toggle group also reports the button being unchecked. Only the newly checked button
        // is handled.
        binding.toggleMode.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (!isChecked) return;

            if (checkedId == binding.btnWeekly.getId()) {
                currentMode = Mode.WEEKLY;
            } else if (checkedId == binding.btnMonthly.getId()) {
                currentMode = Mode.MONTHLY;
            }

            updateModeButtonsUI();

            // مع تغيير النمط: نهيّئ الفترة ونحدّث الشيت
            initCurrentPeriod();
            // A mode switch resets the window to the week or month containing today, so earlier
            // arrow navigation is discarded. reloadSheet comes after the new days list is in
            // place.
            reloadSheet();
        });
    }

    private void updateModeButtonsUI() {
        if (binding == null || binding.btnWeekly == null || binding.btnMonthly == null) return;
        // The selected mode is shown at full opacity and the other at half.
        boolean weekly = currentMode == Mode.WEEKLY;
        binding.btnWeekly.setAlpha(weekly ? 1f : 0.5f);
        binding.btnMonthly.setAlpha(weekly ? 0.5f : 1f);
    }

    // ===== Arrows + Next/Prev Logic =====
    private void setupArrows() {
        if (binding == null) return;
        if (binding.btnPrev != null) {
            binding.btnPrev.setOnClickListener(v -> shiftPeriod(-1));
        }
        if (binding.btnNext != null) {
            binding.btnNext.setOnClickListener(v -> shiftPeriod(1));
        }
    }

    /**
     * Any parse failure is swallowed. Because assignments happen after parsing, the period then
     * stays unchanged.
     */
    private void shiftPeriod(int direction) {
        // direction: -1 للخلف، 1 للأمام
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Calendar cal = Calendar.getInstance();

            if (currentMode == Mode.WEEKLY) {
                // Shift week بالانتقال 7 أيام
                cal.setTime(sdf.parse(fromDate));
                // Weekly: the new start is fromDate plus or minus 7 days, and the end is 6 days
                // later. A Saturday-to-Friday window therefore stays Saturday to Friday.
                cal.add(Calendar.DAY_OF_MONTH, direction * 7);
                Date start = cal.getTime();
                cal.add(Calendar.DAY_OF_MONTH, 6);
                Date end = cal.getTime();

                fromDate = sdf.format(start);
                toDate = sdf.format(end);

            } else { // MONTHLY
                // Shift month للأمام أو للخلف
                cal.setTime(sdf.parse(fromDate));
                // Monthly: fromDate is always the 1st, so adding a month lands on a valid date.
                // The day is then pinned to 1 and to the month's last day, 28 to 31.
                cal.add(Calendar.MONTH, direction);

                cal.set(Calendar.DAY_OF_MONTH, 1);
                Date start = cal.getTime();
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                Date end = cal.getTime();

                fromDate = sdf.format(start);
                toDate = sdf.format(end);
            }

            // حدّث الواجهة والبيانات
            updatePeriodLabel();

            // The days list, adapter columns and header are rebuilt before reloadSheet, so new
            // summaries are drawn against matching columns.
            days = buildDaysList(fromDate, toDate);
            if (adapter != null) {
                adapter.setDays(days);
            }
            setupHeaderDays();

            reloadSheet();
        } catch (Exception ignore) { }
    }

    // ===== Build current period (today based) =====
    private void initCurrentPeriod() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        Calendar cal = Calendar.getInstance();

        // Uses today in the device's default time zone.
        if (currentMode == Mode.WEEKLY) {
            // تحديد بداية الأسبوع على أنها السبت (Calendar.SATURDAY)
            int currentDow = cal.get(Calendar.DAY_OF_WEEK); // 1..7
            int diffToSaturday = currentDow % 7; // Saturday -> 0 (7 % 7), Sunday -> 1, ...
            // Example: Wednesday has DAY_OF_WEEK 4, so the calendar moves back 4 days to Saturday.
            // Adding 6 then gives the Friday that ends the week.
            cal.add(Calendar.DAY_OF_MONTH, -diffToSaturday);
            Date start = cal.getTime();
            cal.add(Calendar.DAY_OF_MONTH, 6);
            Date end = cal.getTime();

            fromDate = sdf.format(start);
            toDate = sdf.format(end);
        } else {
            // Monthly: from the 1st of the current month to its last day as given by
            // getActualMaximum.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            Date start = cal.getTime();
            cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
            Date end = cal.getTime();

            fromDate = sdf.format(start);
            toDate = sdf.format(end);
        }

        updatePeriodLabel();
        // Same follow-up order as shiftPeriod, but no reload here. Callers run reloadSheet
        // themselves, or the class observer does it on first load.
        days = buildDaysList(fromDate, toDate);
        if (adapter != null) {
            adapter.setDays(days);
        }
        setupHeaderDays();
    }

    private void updatePeriodLabel() {
        if (binding == null || binding.tvPeriod == null) return;
        binding.tvPeriod.setText("من " + fromDate + " إلى " + toDate);
    }

    /**
     * Both ends are inclusive. A week gives 7 entries and a month 28 to 31. If to is before from,
     * or either fails to parse, the list is empty.
     */
    private List<String> buildDaysList(String from, String to) {
        List<String> list = new ArrayList<>();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Date start = sdf.parse(from);
            Date end = sdf.parse(to);
            Calendar cal = Calendar.getInstance();
            cal.setTime(start);
            while (!cal.getTime().after(end)) {
                list.add(sdf.format(cal.getTime()));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    // نحذف أي null من القوائم (خصوصاً List<Section>)
    private static <T> void removeNulls(List<T> list) {
        // The list must support removal, which is why callers pass ArrayList copies rather than
        // the LiveData's own lists.
        if (list == null) return;
        java.util.Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                it.remove();
            }
        }
    }

    private void setupHeaderDays() {
        // Returns if the view or the day list is missing.
        if (binding == null || days == null) return;
        LinearLayout layout = binding.layoutHeaderDays;
        if (layout == null) return;

        // header cell per day: short day name + day number
        layout.removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // Each cell is 48dp wide, converted to pixels with the screen density.
        int cellWidth = (int) (48 * density);
        int pad = (int) (2 * density);

        for (String day : days) {
            if (day == null) continue;
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    cellWidth,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tv.setLayoutParams(lp);
            tv.setPadding(pad, pad, pad, pad);
            tv.setTextSize(8f);
            tv.setGravity(Gravity.CENTER);
            String dayName = getDayNameShort(day);
            // take last 2 chars for day number safely
            String dayNum = day.length() >= 10 ? day.substring(8, 10) : day;
            String headerText = dayName + "\n" + dayNum;
            tv.setText(headerText);
            layout.addView(tv);
        }
    }

    /**
     * Same weekday labels as the export header. An unparseable date returns "".
     */
    private String getDayNameShort(String isoDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Date d = sdf.parse(isoDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            int dow = cal.get(Calendar.DAY_OF_WEEK);
            switch (dow) {
                case Calendar.SATURDAY:
                    return "سبت";
                case Calendar.SUNDAY:
                    return "أحد";
                case Calendar.MONDAY:
                    return "اثن";
                case Calendar.TUESDAY:
                    return "ثلث";
                case Calendar.WEDNESDAY:
                    return "أرب";
                case Calendar.THURSDAY:
                    return "خمس";
                case Calendar.FRIDAY:
                    return "جمع";
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    // ===== Classes Dropdown Setup =====
    private void observeClasses() {
        // Bound to the view lifecycle. Each emission rebuilds the class list, its adapter and its
        // click listener, then reloads the sheet.
        viewModel.getAllClassesLive().observe(getViewLifecycleOwner(), classList -> {
            // The list is copied, stripped of nulls and sorted by class id so the dropdown
            // positions map onto it.
            List<ClassSchool> classes = (classList == null) ? new ArrayList<>() : new ArrayList<>(classList);
            removeNulls(classes);
            // ترتيب الصفوف حسب classid
            Collections.sort(classes, (a, b) -> {
                if (a == null && b == null) return 0;
                if (a == null) return 1;
                if (b == null) return -1;
                return Integer.compare(a.getClassid(), b.getClassid());
            });

            // With no classes, the screen falls back to every student in the school: class 0 and
            // no section.
            if (classes.isEmpty()) {
                currentClassId = 0;           // كل الصفوف
                currentSectionId = null;      // كل الشُعب
                binding.etClass.setText("");
                binding.etClass.setHint("لا يوجد صفوف (عرض كل الطلاب)");

                binding.etSection.setText("");
                binding.etSection.setHint("لا يوجد شعب");

                binding.tvClassTitle.setText("سجل الحضور - كل طلاب المدرسة");

                loadSectionsForCurrentClass();
                reloadSheet();
                return;
            }

            // أسماء الصفوف + "كل الصفوف"
            List<String> names = new ArrayList<>();
            // Index 0 is "all classes", so dropdown position p above 0 corresponds to
            // classes.get(p - 1).
            names.add("كل الصفوف");
            for (ClassSchool c : classes) {
                if (c == null || c.getClassName() == null) continue;
                names.add(c.getClassName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    names
            );
            binding.etClass.setAdapter(adapter);

            binding.etClass.setOnItemClickListener((parent, v, position, id) -> {
                if (position == 0) {
                    // كل الصفوف
                    currentClassId = 0;
                    // Choosing all classes also clears the section, since sections belong to a
                    // single class.
                    currentSectionId = null;

                    binding.tvClassTitle.setText("سجل الحضور - كل طلاب المدرسة");
                    binding.etSection.setText("كل الشعب", false);

                    loadSectionsForCurrentClass();
                    reloadSheet();
                    return;
                }

                ClassSchool selected = classes.get(position - 1);
                if (selected == null) return;

                currentClassId = selected.getClassid();
                currentSectionId = null; // كل الشُعب

                binding.tvClassTitle.setText("سجل الحضور - " + selected.getClassName());

                loadSectionsForCurrentClass();
                reloadSheet();
            });

            // Restores the class that came from the arguments or an earlier pick, if it still
            // exists in the new list.
            if (currentClassId > 0) {
                boolean found = false;
                for (ClassSchool c : classes) {
                    if (c != null && c.getClassid() == currentClassId) {
                        binding.etClass.setText(c.getClassName(), false);
                        binding.tvClassTitle.setText("سجل الحضور - " + c.getClassName());
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // الصف المحفوظ اختفى: نرجع لكل الصفوف
                    currentClassId = 0;
                    currentSectionId = null;
                    binding.etClass.setText("كل الصفوف", false);
                    binding.etSection.setText("كل الشعب", false);
                    binding.tvClassTitle.setText("سجل الحضور - كل طلاب المدرسة");
                }
                // في كلتا الحالتين: حمّل شعب المختار وحدّث الشيت
                loadSectionsForCurrentClass();
                reloadSheet();
            } else {
                // افتراضيًا: كل الصفوف
                currentClassId = 0;
                currentSectionId = null;
                binding.etClass.setText("كل الصفوف", false);
                binding.etSection.setText("كل الشعب", false);
                binding.tvClassTitle.setText("سجل الحضور - كل طلاب المدرسة");
                loadSectionsForCurrentClass();
                reloadSheet();
            }
        });
    }

    // ===== Sections Dropdown per Class =====
    private void loadSectionsForCurrentClass() {
        // Without a class, the only option is "all sections" and no section query runs.
        if (currentClassId <= 0) {
            // لا يوجد صف محدد: عرض "كل الشعب" فقط
            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    Arrays.asList("كل الشعب"));
            binding.etSection.setAdapter(adapter);
            binding.etSection.setText("كل الشعب", false);
            currentSectionId = null;
            return;
        }

        if (sectionsLive != null) {
            // The previous class's sections observer is removed before observing the new class.
            sectionsLive.removeObservers(getViewLifecycleOwner());
        }

        sectionsLive = viewModel.getSectionsForClassLive(currentClassId);
        sectionsLive.observe(getViewLifecycleOwner(), sections -> {

            // The copy is captured by the click listener below, so positions refer to this
            // emission's list.
            List<Section> safeSections = (sections == null) ? new ArrayList<>() : new ArrayList<>(sections);
            removeNulls(safeSections);

            List<String> names = new ArrayList<>();
            names.add("كل الشعب"); // أول عنصر
            for (Section s : safeSections) {
                if (s == null) continue;
                if (s.getSectionName() == null) continue;
                names.add(s.getSectionName());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                    android.R.layout.simple_dropdown_item_1line, names);
            binding.etSection.setAdapter(adapter);

            binding.etSection.setOnItemClickListener((parent, v, position, id) -> {
                // Position 0 is "all sections". It restores a title built from the class field's
                // current text.
                if (position == 0) {
                    currentSectionId = null;
                    binding.tvClassTitle.setText("سجل الحضور - " + binding.etClass.getText());
                } else {
                    // الشعب الفعلية موجودة من index = 1
                    Section sec = safeSections.get(position - 1);
                    if (sec == null) return;
                    currentSectionId = sec.getId();
                    binding.tvClassTitle.setText("سجل الحضور - " + sec.getSectionName());
                }
                reloadSheet();
            });

            // لو فيه شعبة محفوظة (مثلاً من bundle) نعمل لها select
            if (currentSectionId != null) {
                for (Section sec : safeSections) {
                    if (sec == null) continue;
                    if (sec.getId() == currentSectionId) {
                        binding.etSection.setText(sec.getSectionName(), false);
                        binding.tvClassTitle.setText("سجل الحضور - " + sec.getSectionName());
                        reloadSheet();
                        break;
                    }
                }
            } else {
                binding.etSection.setText("كل الشعب", false);
            }
        });
    }

    // ===== Sheet Data from DB + من-إلى =====
    private void reloadSheet() {
        // Returns if called before onViewCreated sets the view model.
        if (viewModel == null) {
            return;
        }
        // Values of 0 or below, including the initial -1, become 0.
        int safeClassId = (currentClassId <= 0) ? 0 : currentClassId;

        if (sheetLive != null) {
            sheetLive.removeObservers(getViewLifecycleOwner());
        }

        sheetLive = viewModel.getAttendanceSheetForClass(
                safeClassId,
                currentSectionId,
                fromDate,
                toDate
        );

        // Each emission replaces fullSummaries and re-applies the current filter and sort. A null
        // result is treated as empty.
        sheetLive.observe(getViewLifecycleOwner(), summaries -> {
            if (summaries == null) summaries = new ArrayList<>();
            fullSummaries = new ArrayList<>(summaries);
            applyAttendanceViewState();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // released here. The next onCreateView creates a new one.
        binding = null;
    }
}
