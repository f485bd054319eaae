/*
 * Runs the Excel template, import and export flows through MainActivity's screens with the system
 * document pickers answered by the test. picker checks that the screen started an activity for
 * result with the expected action. answerCreate supplies a content Uri backed by a
 * ByteArrayOutputStream and returns the bytes written to it, and answerOpen serves given bytes and
 * returns the dialog message then shown. The resulting workbooks are read back with Apache POI and
 * compared cell by cell. seed creates one class and three students before each test, and open
 * launches MainActivity with onboarding done and switches to a bottom-navigation tab.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 16, 23, 28, 29: the student import template, importing students, exporting the shown
 * students and the shown aid list. The system pickers are answered with content Uris whose streams
 * the host serves or captures.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExcelTest {
    /**
     * The student ids are kept so the aid test can attach aid rows to each of them.
     */
    private int classId, a, b, c;
    private MainActivity activity;

    @Before
    public void seed() throws Exception {
        TestUtil.activate();
        classId = TestUtil.addClass("الصف الأول");
        a = TestUtil.addStudent("أحمد", "111111111", classId, null, "ذكر", null, null);
        b = TestUtil.addStudent("بلال", "222222222", classId, null, "ذكر", null, null);
        c = TestUtil.addStudent("جميل", "333333333", classId, null, "ذكر", null, null);
    }

    @Test
    public void templateHoldsTheStudentSheetHeaderRow() throws Exception {
        open(R.id.nav_settings);
        activity.findViewById(R.id.btnDownloadImportTemplate).performClick();
        ShadowActivity.IntentForResult picker = picker(Intent.ACTION_CREATE_DOCUMENT);
        // The suggested file name comes from the create-document intent's title extra.
        assertEquals("students_import_template.xlsx", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        try (Workbook wb = read(answerCreate(picker, "تم حفظ قالب الاستيراد"))) {
            Sheet sheet = wb.getSheetAt(0);
            // Zero-based, so the template holds only the header row.
            assertEquals(0, sheet.getLastRowNum());
            List<String> header = cells(sheet.getRow(0));
            // Twenty-one columns; the first four and the class-id column at index 6 are checked by
            // text, then the whole row must equal StudentSheet.HEADERS.
            assertEquals(21, header.size());
            assertEquals(Arrays.asList("ID الطالب", "اسم الطالب", "الرقم الوطني", "تاريخ الميلاد"), header.subList(0, 4));
            assertEquals("ID الصف", header.get(6));
            assertEquals(StudentSheet.HEADERS, header); // the columns the import reads, and the backup writes
        }
    }

    @Test
    public void importAddsOnlyRowsWithANameAndANewNationalId() throws Exception {
        open(R.id.nav_settings);
        activity.findViewById(R.id.btnImportExcel).performClick();
        ShadowActivity.IntentForResult picker = picker(Intent.ACTION_OPEN_DOCUMENT);
        // The uploaded sheet has only four columns, in a different order from the template, so the
        // import can place name, class and gender correctly only by matching header text.
        byte[] file;
        try (Workbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet s = wb.createSheet();
            row(s, 0, "اسم الطالب", "الرقم الوطني", "ID الصف", "الجنس");
            row(s, 1, "دانة", "444444444", String.valueOf(classId), "أنثى");
            // A row with an empty name is skipped even though its national id is new.
            row(s, 2, "", "555555555", String.valueOf(classId), "أنثى");
            row(s, 3, "هند", "١١١١١١١١١", String.valueOf(classId), "أنثى"); // Ahmad's id, in Arabic digits
            wb.write(out);
            file = out.toByteArray();
        }
        String message = answerOpen(picker, file);
        // One added and two skipped: the nameless row, and the Arabic-digit id that matches a
        // stored ASCII id.
        assertEquals("تمت إضافة: 1\nتم تخطي: 2\n• بدون اسم: 1\n• رقم وطني موجود مسبقًا: 1", message);
        List<StudentWithAge> all = TestUtil.io(() -> TestUtil.db().studentDao().getAllStudentsWithAgeSync());
        // Three seeded students plus the one added.
        assertEquals(4, all.size());
        Student added = TestUtil.io(() -> TestUtil.db().studentDao().findByNationalIdSync("444444444"));
        assertEquals("دانة", added.getName());
        assertEquals(classId, added.getClassId());
        assertEquals("أنثى", added.getGender());
    }

    @Test
    public void setupAssistantImportRunsOnceAndANonWorkbookGivesAMessage() throws Exception {
        shadowOf((Application) TestUtil.context()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // not asked for here
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.waitUntilDrawn(() -> activity.findViewById(R.id.btnImportStudents) != null);
        activity.findViewById(R.id.btnImportStudents).performClick();
        ShadowActivity.IntentForResult picker = picker(Intent.ACTION_OPEN_DOCUMENT);
        // CSV text is not an xlsx workbook, so a message is shown and the student count stays at
        // the seeded three.
        assertEquals("الملف المختار ليس ملف Excel صالحًا (.xlsx).", answerOpen(picker, "name,id\n".getBytes("UTF-8")));
        assertEquals(3, (int) TestUtil.io(() -> TestUtil.db().studentDao().getAllStudentsWithAgeSync().size()));

        // Leaving Settings for the classes screen and coming back does not ask again.
        ((Dialog) ShadowDialog.getLatestDialog()).dismiss();
        activity.findViewById(R.id.btnManageClasses).performClick();
        TestUtil.waitUntilDrawn(() -> activity.findViewById(R.id.btnManageClasses) == null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestUtil.waitUntilDrawn(() -> activity.findViewById(R.id.btnManageClasses) != null);
        // No new picker was started on returning to Settings, so the setup-assistant import did
        // not run again.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void exportWritesTheStudentsTheListShows() throws Exception {
        open(R.id.nav_student);
        RecyclerView list = activity.findViewById(R.id.studentListRecycler);
        ((EditText) activity.findViewById(R.id.searchInput)).setText("ل"); // بلال, جميل
        // The list shows two rows once the search filter is applied.
        TestUtil.waitUntilDrawn(() -> list.getChildCount() == 2);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tvStudentName)).getText().toString());
        }
        ((MaterialToolbar) activity.findViewById(R.id.topAppBar)).getMenu()
                .performIdentifierAction(R.id.action_export_selected, 0);
        ShadowActivity.IntentForResult picker = picker(Intent.ACTION_CREATE_DOCUMENT);
        // The name carries a timestamp of a four-digit year followed by four two-digit fields.
        assertTrue(picker.intent.getStringExtra(Intent.EXTRA_TITLE).matches("students_\\d{4}_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.xlsx"));
        try (Workbook wb = read(answerCreate(picker, "تم تصدير 2 طالب"))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals(StudentSheet.HEADERS, cells(sheet.getRow(0)));
            assertEquals(2, sheet.getLastRowNum());
            List<String> written = new ArrayList<>();
            for (int r = 1; r <= 2; r++) written.add(sheet.getRow(r).getCell(StudentSheet.COL_NAME).getStringCellValue());
            // The rows are written in the order the list shows them, and the set check confirms
            // the filter picked the right two.
            assertEquals(shown, written);
            assertEquals(new HashSet<>(Arrays.asList("بلال", "جميل")), new HashSet<>(written));
        }
    }

    @Test
    public void aidExportWritesTheShownAidRows() throws Exception {
        AidDistributionDao dao = TestUtil.db().aidDistributionDao();
        int typeId = TestUtil.io(() -> TestUtil.db().aidTypeDao().upsertAidType(new AidType("طرد", "2026-03-01", true, 15, null)));
        TestUtil.io(() -> {
            // The first student is paid and received, the second only paid, and the third has a
            // row with neither, giving three rows before filtering.
            dao.markPaidEnsuringRow(a, typeId, "2026-03-01");
            dao.markReceivedEnsuringRow(a, typeId, "2026-03-01");
            dao.markPaidEnsuringRow(b, typeId, "2026-03-01");
            dao.ensureRowExists(typeId, "2026-03-01", c);
            return null;
        });
        open(R.id.nav_add);
        RecyclerView rows = activity.findViewById(R.id.familyAidRecycler);
        TestUtil.waitUntilDrawn(() -> rows.getChildCount() == 3);
        ((Spinner) activity.findViewById(R.id.spStudentAid)).setSelection(3); // paid
        // After the filter only the first two students remain.
        TestUtil.waitUntilDrawn(() -> rows.getChildCount() == 2);
        activity.findViewById(R.id.btnExportAids).performClick();
        ShadowActivity.IntentForResult picker = picker(Intent.ACTION_CREATE_DOCUMENT);
        // The suggested name uses the aid date.
        assertEquals("aids_2026-03-01.xlsx", picker.intent.getStringExtra(Intent.EXTRA_TITLE));
        try (Workbook wb = read(answerCreate(picker, "تم تصدير 2 سجل"))) {
            Sheet sheet = wb.getSheetAt(0);
            assertEquals(2, sheet.getLastRowNum());
            // Column 11 is "نعم" for the received student and "لا" for the one only paid, while
            // column 12 is "نعم" for both; the amount cell reads back as 15.0 because a numeric
            // cell's toString is a double.
            assertEquals(Arrays.asList("أحمد", "111111111", "الصف الأول", "طرد", "2026-03-01", "نعم", "نعم", "15.0"),
                    pick(cells(sheet.getRow(1)), 1, 2, 7, 9, 10, 11, 12, 13));
            assertEquals(Arrays.asList("بلال", "لا", "نعم"), pick(cells(sheet.getRow(2)), 1, 11, 12));
        }
    }

    // ───────────── helpers ─────────────

    private void open(int tab) throws Exception {
        ActivationPrefs.setOnboardingDone(TestUtil.context(), true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUtil.waitUntilDrawn(() -> activity.findViewById(R.id.bottomnav) != null);
        activity.findViewById(tab).performClick();
        // The condition is always true, so this call serves only for the waiting waitUntilDrawn
        // itself does.
        TestUtil.waitUntilDrawn(() -> true);
    }

    /** The picker the screen started; fails if none. */
    private ShadowActivity.IntentForResult picker(String action) throws Exception {
        TestUtil.waitUntilDrawn(() -> true);
        // Returns and removes the pending intent; if the screen started nothing, the value is null
        // and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        return started;
    }

    /** Answers a create-document picker with a Uri whose stream is captured; waits for the toast. */
    private byte[] answerCreate(ShadowActivity.IntentForResult picker, String toast) throws Exception {
        Uri uri = Uri.parse("content://test.files/created.xlsx");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output stream is registered before the result is delivered, so whatever the screen
        // writes to the Uri lands in out.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, out);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // String.valueOf keeps the wait from failing on a null toast text, and startsWith allows
        // extra text after the expected words.
        TestUtil.waitUntilDrawn(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(toast));
        return out.toByteArray();
    }

    /** Answers an open-document picker with a Uri serving bytes; returns the message then shown. */
    private String answerOpen(ShadowActivity.IntentForResult picker, byte[] bytes) throws Exception {
        Uri uri = Uri.parse("content://test.files/picked.xlsx");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Waits until the latest dialog is a showing AlertDialog, so the message read next is the
        // import result.
        TestUtil.waitUntilDrawn(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static Workbook read(byte[] bytes) throws Exception {
        // WorkbookFactory works out the file format from the bytes themselves.
        return WorkbookFactory.create(new ByteArrayInputStream(bytes));
    }

    private static void row(Sheet sheet, int r, String... values) {
        Row row = sheet.createRow(r);
        for (int i = 0; i < values.length; i++) row.createCell(i).setCellValue(values[i]);
    }

    private static List<String> cells(Row row) {
        List<String> out = new ArrayList<>();
        // getLastCellNum is one past the last cell index; a missing cell inside the row would be
        // null and throw.
        for (int i = 0; i < row.getLastCellNum(); i++) out.add(row.getCell(i).toString());
        return out;
    }

    private static List<String> pick(List<String> cells, int... at) {
        List<String> out = new ArrayList<>();
        // Picks cells by index in the order given, so the expected lists line up with the chosen
        // columns.
        for (int i : at) out.add(cells.get(i));
        return out;
    }
}
