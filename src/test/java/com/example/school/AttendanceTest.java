/*
 * Drives MainActivity end to end against the app's database: each test seeds classes, sections,
 * students and attendance rows through TestUtil and starts the activity past the gate and setup
 * assistant. It then clicks views and reads text back. Results that arrive after background work
 * are awaited with TestUtil.waitUntil on adapter counts, DAO queries or toasts. The main looper is
 * idled around each step so posted UI updates land before views are read. Expected dates come from
 * weekDays(), which rebuilds the Saturday-first week the screens use, so the checks hold on any
 * day the test runs.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Jobs 17-20: quick attendance, the attendance sheet, its Excel export and the archive. */
@RunWith(AppTestRunner.class)
public class AttendanceTest {

    @Test
    public void quickAttendanceMarksThreeStudentsAndHomeAndSheetAgree() throws Exception {
        int classId = TestUtil.addClass("الصف الأول");
        int secA = TestUtil.addSection(classId, "أ");
        // The second section matters only to the dropdown: with it the section list holds the
        // all-sections entry plus two names, the count of 3 awaited below.
        TestUtil.addSection(classId, "ب");
        TestUtil.addStudent("أحمد", "100000001", classId, secA, "ذكر", null, null);
        TestUtil.addStudent("بلال", "100000002", classId, secA, "ذكر", null, null);
        TestUtil.addStudent("جميل", "100000003", classId, secA, "ذكر", null, null);
        MainActivity activity = start();

        activity.findViewById(R.id.btnStartAttendance).performClick();
        idle();
        QuickAttendanceFragment quick = (QuickAttendanceFragment) current(activity);
        View v = quick.requireView();
        AutoCompleteTextView etSection = v.findViewById(R.id.etSection);
        pick(v.findViewById(R.id.etClass), "الصف الأول");
        TestUtil.waitUntil(() -> etSection.getAdapter() != null && etSection.getAdapter().getCount() == 3);
        // A new emission of the sections list rebuilds the dropdown instead of appending to it.
        TestUtil.addSection(classId, "ج");
        // Had the new emission been appended, the count would jump from 3 to 7 (3 old plus 4 new);
        // 4 shows the list was replaced.
        TestUtil.waitUntil(() -> etSection.getAdapter().getCount() == 4);
        idle();
        assertEquals(Arrays.asList("كل الشعب", "أ", "ب", "ج"), items(etSection.getAdapter()));
        // Switching to all classes lists every student, so the three in section A are the rows
        // marked next.
        pick(v.findViewById(R.id.etClass), "كل الصفوف");

        RecyclerView rv = v.findViewById(R.id.recyclerStudents);
        TestUtil.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        idle();
        // Rows 0, 1 and 2 each take a different status, giving one of each in the summary line
        // below.
        mark(rv, 0, R.id.checkPresent);
        mark(rv, 1, R.id.checkAbsent);
        mark(rv, 2, R.id.checkExcused);
        assertEquals("المعروض: 3 | حاضر: 1 | غائب: 1 | مأذون: 1",
                text(v.findViewById(R.id.tvQuickSummary)));
        String today = DateKeys.todayKey();
        // The excused row is awaited in the database because the save finishes after the click,
        // and home must read it.
        TestUtil.waitUntil(() -> TestUtil.db().attendanceDao().countByDateAndStatusSync(today, "مأذون") == 1);

        // Back returns to home, whose today cards are read from the marks just saved.
        quick.requireActivity().getOnBackPressedDispatcher().onBackPressed();
        idle();
        TestUtil.waitUntil(() -> "1".equals(text(activity.findViewById(R.id.tvExcusedToday))));
        assertEquals("1", text(activity.findViewById(R.id.tvPresentToday)));
        assertEquals("1", text(activity.findViewById(R.id.tvAbsentToday)));
        // Rate is present over all marked today: 1 of 3 gives 33%.
        assertEquals("33%", text(activity.findViewById(R.id.tvAttendanceRate)));

        // Home's absent card opens the screen filtered to today's absentees.
        activity.findViewById(R.id.cardAbsentToday).performClick();
        idle();
        View absent = current(activity).requireView();
        RecyclerView absentRows = absent.findViewById(R.id.recyclerStudents);
        TestUtil.waitUntil(() -> absentRows.getAdapter().getItemCount() == 1);
        idle();
        assertEquals("بلال", text(row(absentRows, 0).findViewById(R.id.tvStudentName)));
        // Opening from the absent card pre-sets the filter, which the chip label reports at its
        // end.
        assertTrue(text(absent.findViewById(R.id.chipDate)).endsWith("الغائبون فقط"));

        BottomNavigationView nav = activity.findViewById(R.id.bottomnav);
        nav.setSelectedItemId(R.id.table_attence);
        RecyclerView sheet = sheetRows(activity, 3);
        // Today's column of the week grid holds the same marks; excused counts as absence.
        int col = weekDays().indexOf(today);
        List<String> marks = new ArrayList<>();
        for (int i = 0; i < 3; i++) marks.add(text(cells(sheet, i).getChildAt(col)));
        // Sheet rows are ordered by absence rather than by name, so the three marks are sorted
        // before comparing.
        marks.sort(null);
        assertEquals(Arrays.asList("حاضر", "غائب", "مأذون"), marks);
        // The absence total counts absent and excused together: 1 + 1 = 2.
        assertTrue(text(activity.findViewById(R.id.tvQuickSummary)).contains("الغياب: 2 |"));
    }

    @Test
    public void sheetWeekGridShowsMarksAndAbsencePercentFiltersSortsAndOpensTheStudent() throws Exception {
        int classId = TestUtil.addClass("الصف الأول");
        int secA = TestUtil.addSection(classId, "أ");
        int secB = TestUtil.addSection(classId, "ب");
        int sara = TestUtil.addStudent("سارة", "200000001", classId, secA, "أنثى", null, null);
        int huda = TestUtil.addStudent("هدى", "200000002", classId, secB, "أنثى", null, null);
        List<String> week = weekDays();
        // Sara gets an absence on the first day and a presence on the second; Huda a presence on
        // the first day only.
        mark(sara, week.get(0), "غائب");
        mark(sara, week.get(1), "حاضر");
        mark(huda, week.get(0), "حاضر");
        MainActivity activity = start();

        activity.findViewById(R.id.cardAttendanceRate).performClick(); // Home's rate card
        RecyclerView rv = sheetRows(activity, 2);
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.layoutHeaderDays)).getChildCount());
        assertEquals("من " + week.get(0) + " إلى " + week.get(6), text(activity.findViewById(R.id.tvPeriod)));
        // Highest absence first: Sara, 1 of 7 days.
        assertEquals("سارة", text(row(rv, 0).findViewById(R.id.tvName)));
        // One absence out of 7 days is 14.29%, shown to one decimal as 14.3%.
        assertEquals("14.3%", text(row(rv, 0).findViewById(R.id.tvAbsencePercent)));
        assertEquals("غائب", text(cells(rv, 0).getChildAt(0)));
        assertEquals("حاضر", text(cells(rv, 0).getChildAt(1)));
        // A day with no record shows a dash rather than an empty cell.
        assertEquals("—", text(cells(rv, 0).getChildAt(2)));
        assertEquals("0.0%", text(row(rv, 1).findViewById(R.id.tvAbsencePercent)));
        // The previous week has no marks; the month grid has a column per day of the month.
        StudentAttendanceMatrixAdapter grid = (StudentAttendanceMatrixAdapter) rv.getAdapter();
        activity.findViewById(R.id.btnPrev).performClick();
        // The row count stays 2 across weeks, so the wait also checks that every absence total
        // dropped to 0 to know the previous week has loaded.
        TestUtil.waitUntil(() -> grid.getCurrentList().size() == 2
                && grid.getCurrentList().stream().allMatch(s -> s.absentDays == 0));
        idle();
        assertEquals("0.0%", text(row(rv, 0).findViewById(R.id.tvAbsencePercent)));
        activity.findViewById(R.id.btnMonthly).performClick();
        idle();
        // One header cell per day of the current month, e.g. 30 in a 30-day month.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH),
                ((ViewGroup) activity.findViewById(R.id.layoutHeaderDays)).getChildCount());
        activity.findViewById(R.id.btnWeekly).performClick();
        // Back on the current week, Sara's single absence must return before the rows are read.
        TestUtil.waitUntil(() -> grid.getCurrentList().size() == 2
                && grid.getCurrentList().get(0).absentDays == 1);
        idle();

        // The no-absence filter keeps only Huda, whose one mark is a presence.
        pick(activity.findViewById(R.id.etStatusFilter), "بدون غياب");
        sheetRows(activity, 1);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("هدى", text(row(rv, 0).findViewById(R.id.tvName)));
        pick(activity.findViewById(R.id.etStatusFilter), "الكل");
        // Sorting by name puts Sara first.
        pick(activity.findViewById(R.id.etSortBy), "الاسم");
        sheetRows(activity, 2);
        assertEquals("سارة", text(row(rv, 0).findViewById(R.id.tvName)));
        assertEquals("2", text(row(rv, 1).findViewById(R.id.tvIndex))); // Huda moved down a place

        row(rv, 0).performClick();
        // Tapping a row starts the student details screen with the row's id in the student_id
        // extra; -1 would mean the extra is missing.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(StudentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(sara, details.getIntExtra("student_id", -1));

        // A class with all its sections, then (the classes screen's newInstance) one section.
        pick(activity.findViewById(R.id.etClass), "الصف الأول");
        sheetRows(activity, 2);
        assertEquals("سجل الحضور - الصف الأول", text(activity.findViewById(R.id.tvClassTitle)));
        // "All sections" after a section gives the class's title back.
        AutoCompleteTextView etSection = activity.findViewById(R.id.etSection);
        // All-sections entry plus sections A and B gives 3.
        TestUtil.waitUntil(() -> etSection.getAdapter().getCount() == 3);
        pick(etSection, "ب");
        sheetRows(activity, 1);
        pick(etSection, "كل الشعب");
        sheetRows(activity, 2);
        assertEquals("سجل الحضور - الصف الأول", text(activity.findViewById(R.id.tvClassTitle)));
        // newInstance with a section preselected narrows the rows to that section and titles the
        // sheet with the section's name.
        activity.openScreen(AttendanceSheetFragment.newInstance(classId, secB), true);
        RecyclerView one = sheetRows(activity, 1);
        assertEquals("هدى", text(row(one, 0).findViewById(R.id.tvName)));
        assertEquals("سجل الحضور - ب", text(activity.findViewById(R.id.tvClassTitle)));
    }

    @Test
    public void exportWritesTheShownRowsToTheDocumentThePickerGives() throws Exception {
        int classId = TestUtil.addClass("الصف الأول");
        // Both students have no section, so they appear only under the school-wide view, whose
        // name becomes the sheet title below.
        int sara = TestUtil.addStudent("سارة", "300000001", classId, null, "أنثى", null, null);
        int huda = TestUtil.addStudent("هدى", "300000002", classId, null, "أنثى", null, null);
        List<String> week = weekDays();
        mark(sara, week.get(0), "غائب");
        mark(huda, week.get(0), "حاضر");
        mark(huda, week.get(1), "مأذون");
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnav)).setSelectedItemId(R.id.table_attence);
        sheetRows(activity, 2);

        activity.findViewById(R.id.btnExportAttendance).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the export dialog is what launches the document picker, captured next as a
        // for-result start.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", picker.getType());
        // The suggested file name is built from the week's first and last day keys.
        assertEquals("سجل_حضور_أسبوع_" + week.get(0) + "_" + week.get(6) + ".xlsx",
                picker.getStringExtra(Intent.EXTRA_TITLE));

        // The document the picker hands back: its bytes are captured here.
        Uri doc = Uri.parse("content://documents/attendance.xlsx");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Registering the stream makes the content resolver hand out this buffer when the app
        // opens doc for writing, so the workbook bytes can be read back.
        resolver.registerOutputStream(doc, out);
        // Returning RESULT_OK with the document uri in the data intent is what starts the write.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(doc));
        // The success toast is awaited rather than read at once because it comes after the write.
        TestUtil.waitUntil(() -> "تم إنشاء ملف الحضور بنجاح".equals(ShadowToast.getTextOfLatestToast()));
        try (XSSFWorkbook wb = new XSSFWorkbook(new ByteArrayInputStream(out.toByteArray()))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals("سجل الحضور - كل طلاب المدرسة", sheet.getSheetName());
            // Row 3 is the header; the name sits in cell 1, the seven days in cells 2 to 8, so the
            // absence percent lands in cell 9.
            assertEquals("نسبة الغياب %", sheet.getRow(3).getCell(9).getStringCellValue());
            // Rows in the order shown: both at 1 absence of 7 days (excused counts), Sara first.
            Row r1 = sheet.getRow(4);
            Row r2 = sheet.getRow(5);
            assertEquals("سارة", r1.getCell(1).getStringCellValue());
            assertEquals("غائب", r1.getCell(2).getStringCellValue());
            // A day without a mark is written as an empty string, unlike the dash on screen.
            assertEquals("", r1.getCell(3).getStringCellValue());
            assertEquals("14.3%", r1.getCell(9).getStringCellValue());
            assertEquals("هدى", r2.getCell(1).getStringCellValue());
            assertEquals("حاضر", r2.getCell(2).getStringCellValue());
            assertEquals("مأذون", r2.getCell(3).getStringCellValue());
            // No row after 5 means only the two shown rows were exported.
            assertNull(sheet.getRow(6));
        }

        // A cancelled picker writes nothing and says so.
        activity.findViewById(R.id.btnExportAttendance).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled picker returns no data intent, hence null.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals("تم إلغاء اختيار الملف", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void archiveOpensFromTheSheetAndShowsTheWeeksSummary() throws Exception {
        int classId = TestUtil.addClass("الصف الأول");
        int sara = TestUtil.addStudent("سارة", "400000001", classId, null, "أنثى", null, null);
        List<String> week = weekDays();
        mark(sara, week.get(0), "غائب");
        mark(sara, week.get(1), "حاضر");
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnav)).setSelectedItemId(R.id.table_attence);
        sheetRows(activity, 1);

        // Tapping the sheet's header opens the archive for the same week.
        activity.findViewById(R.id.headerInfo).performClick();
        idle();
        assertTrue(current(activity) instanceof AttendanceArchiveFragment);
        assertEquals("من " + week.get(0) + " إلى " + week.get(6), text(activity.findViewById(R.id.tvPeriodSub)));
        RecyclerView rv = activity.findViewById(R.id.recyclerArchive);
        TestUtil.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        idle();
        View row = row(rv, 0);
        assertEquals("سارة", text(row.findViewById(R.id.tvName)));
        // Friday is a holiday, so the week has 6 school days.
        assertEquals("غياب: 1 من 6 (16.7%)", text(row.findViewById(R.id.tvAbsentDays)));
        Spanned dots = (Spanned) ((TextView) row.findViewById(R.id.tvDaysRow)).getText();
        ForegroundColorSpan[] spans = dots.getSpans(0, dots.length(), ForegroundColorSpan.class);
        // One coloured span per day of the week; the first three follow the absent, present and
        // unmarked days in that order.
        assertEquals(7, spans.length);
        assertEquals(0xFFF44336, spans[0].getForegroundColor());
        assertEquals(0xFF4CAF50, spans[1].getForegroundColor());
        assertEquals(0xFFBDBDBD, spans[2].getForegroundColor());

        activity.findViewById(R.id.chipMonth).performClick();
        idle();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        String first = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        // The month chip moves the period to start on the first of the current month.
        assertTrue(text(activity.findViewById(R.id.tvPeriodSub)).startsWith("من " + first));

        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Back pops the archive and shows the sheet it was opened from.
        assertTrue(current(activity) instanceof AttendanceSheetFragment);
    }

    // ---- steps ----

    /** Starts the app behind the gate, as a user who has finished the setup assistant. */
    private static MainActivity start() {
        TestUtil.activate();
        ActivationPrefs.setOnboardingDone(TestUtil.context(), true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void mark(int studentId, String date, String status) throws Exception {
        Attendance a = new Attendance();
        a.setStudentId(studentId);
        a.setDate(date);
        a.setStatus(status);
        // The insert runs inside TestUtil.io; the lambda returns null only to give it a value.
        TestUtil.io(() -> { TestUtil.db().attendanceDao().insert(a); return null; });
    }

    /** The Saturday-to-Friday week holding today, as the sheet and the archive build it. */
    private static List<String> weekDays() {
        Calendar c = Calendar.getInstance();
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so mod 7 gives Saturday 0 through Friday 6, the
        // days to step back to reach Saturday: a Wednesday (4) goes back 4 days.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) % 7));
        List<String> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Locale.US keeps the digits Western whatever the device locale, so these keys match
            // the dates the app stores and shows.
            days.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Opens a dropdown and taps one of its entries. */
    private static void pick(AutoCompleteTextView field, String label) {
        field.showDropDown();
        idle();
        // showDropDown opened a popup, and the latest ListPopupWindow is that popup, whose list
        // receives the click.
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The position is found by label in the field's own adapter; the assertion names the
        // missing label when it is absent.
        int pos = items(field.getAdapter()).indexOf(label);
        assertTrue(label, pos >= 0);
        // Clicking the list item goes through the field's item-click handling, as a user's tap
        // would.
        list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
        idle();
    }

    private static List<String> items(ListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }

    /** Ticks a row's mark and confirms the question it asks. */
    private static void mark(RecyclerView rv, int pos, int checkId) {
        row(rv, pos).findViewById(checkId).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View row(RecyclerView rv, int pos) {
        // RecyclerView binds view holders only during layout; a fixed 1080 by 5000 box is tall
        // enough for the few rows here, and a position outside it yields null and fails the
        // assertion.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, h);
        return h.itemView;
    }

    private static ViewGroup cells(RecyclerView rv, int pos) {
        return row(rv, pos).findViewById(R.id.layoutDayCells);
    }

    private static RecyclerView sheetRows(MainActivity activity, int count) throws Exception {
        idle();
        RecyclerView rv = activity.findViewById(R.id.recyclerStudents);
        // The adapter is null until the screen attaches it, so it is checked before its count.
        TestUtil.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        idle();
        return rv;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
