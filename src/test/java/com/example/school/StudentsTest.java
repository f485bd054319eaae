/*
 * Covers the student form in its add and edit modes and the student details sheet, checking both
 * the screens and the database rows. setUp saves a licence, marks onboarding done, and seeds one
 * class with two sections created in order, so dropdown index 0 picks the first section and index
 * 1 the second. Helpers open screens with Robolectric, type into fields, pick dropdown entries
 * once their adapters have loaded, and read views as text through TestUtil.screenText. Database
 * reads go through TestUtil.io. Saves finish asynchronously, so tests wait for the form to finish
 * before reading rows.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 10-11: adding and editing a student, and the student's details. */
@RunWith(AppTestRunner.class)
public class StudentsTest {
    /**
     * The application context, also needed for shadowOf(app) to reach the queue of started
     * activities.
     */
    private final Application app = (Application) TestUtil.context();
    private int classId;
    private int sectionA;

    @Before
    public void setUp() throws Exception {
        TestUtil.activate();
        // Onboarding is marked done before any screen is built.
        ActivationPrefs.setOnboardingDone(app, true);
        classId = TestUtil.addClass("الصف الأول");
        sectionA = TestUtil.addSection(classId, "أ");
        TestUtil.addSection(classId, "ب");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // The idle lets a dialog shown by posted work appear before the latest one is fetched.
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Picks an item of a dropdown the way a tap on the list does. */
    private static void choose(AddStudentActivity form, int dropdown, int index) throws Exception {
        AutoCompleteTextView view = form.findViewById(dropdown);
        // Dropdown entries load from the database asynchronously, so it waits until the adapter
        // has more than index entries.
        TestUtil.waitUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() > index);
        // Showing the list, selecting and completing reproduces a tap, which runs the field's
        // item-click handling, not just setText.
        view.showDropDown();
        idle();
        view.setListSelection(index);
        view.performCompletion();
        idle();
    }

    private static void type(AddStudentActivity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private AddStudentActivity open(Intent intent) {
        AddStudentActivity form = Robolectric.buildActivity(AddStudentActivity.class, intent).setup().get();
        // The idle runs work the form posted while it was created, such as filling fields in edit
        // mode.
        idle();
        return form;
    }

    private StudentDetailsActivity details(int studentId) throws Exception {
        StudentDetailsActivity screen = Robolectric.buildActivity(StudentDetailsActivity.class,
                new Intent(app, StudentDetailsActivity.class).putExtra("student_id", studentId)).setup().get();
        // Returns only once the sheet has been filled, that is when its text includes the name
        // label.
        TestUtil.waitUntil(() -> TestUtil.screenText(screen.findViewById(R.id.studentDetailsText)).contains("اسم الطالب"));
        return screen;
    }

    private List<Student> students() throws Exception {
        // A synchronous query, so it runs on TestUtil's background thread.
        return TestUtil.io(() -> TestUtil.db().studentDao().getAllStudentsSync());
    }

    @Test
    public void addedStudentShowsInDetailsWithAgeDiseaseAndAid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The form is reached as a user does: open classes, then add a student, then follow the
        // started intent.
        main.findViewById(R.id.btnOpenClasses).performClick();
        idle();
        main.findViewById(R.id.btnAddStudent).performClick();
        AddStudentActivity form = open(shadowOf(app).getNextStartedActivity());

        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -10);
        // A birth date ten years and three days back makes the age exactly 10 whatever the run
        // date. For example, run on 2030-06-10, the birth date is 2020-06-07.
        birth.add(Calendar.DAY_OF_YEAR, -3);
        type(form, R.id.etName, "سارة أحمد");
        // The ID is typed in Arabic-Indic digits; the saved row later holds the ASCII "123456789",
        // so the form converts digits.
        type(form, R.id.etNationalId, "١٢٣٤٥٦٧٨٩");
        type(form, R.id.etDay, String.valueOf(birth.get(Calendar.DAY_OF_MONTH)));
        // Calendar.MONTH counts from zero, hence the +1.
        type(form, R.id.etMonth, String.valueOf(birth.get(Calendar.MONTH) + 1));
        type(form, R.id.etYear, String.valueOf(birth.get(Calendar.YEAR)));
        assertTrue(TestUtil.screenText(form.findViewById(R.id.tvAgePreview)).startsWith("العمر: 10 سنة"));
        // Index 1 of the gender list is the value the sheet later shows.
        choose(form, R.id.etGender, 1);
        choose(form, R.id.etClass, 0);
        choose(form, R.id.etSection, 0);
        ((CompoundButton) form.findViewById(R.id.swIsOrphan)).setChecked(true);
        choose(form, R.id.etOrphanType, 0);
        ((CompoundButton) form.findViewById(R.id.swHasChronic)).setChecked(true);
        // Turning on the chronic switch enables the picker button through posted work, so the
        // click waits for it.
        TestUtil.waitUntil(() -> form.findViewById(R.id.btnPickChronicTypes).isEnabled());
        form.findViewById(R.id.btnPickChronicTypes).performClick();
        AlertDialog picker = dialog();
        picker.getListView().performItemClick(null, 0, 0); // سكري
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The chip group shows exactly the one chosen disease.
        assertEquals("سكري\n", TestUtil.screenText(form.findViewById(R.id.chipsChronicSelected)));
        form.findViewById(R.id.btnSave).performClick();
        // Saving runs in the background, and the form finishes only after the write.
        TestUtil.waitUntil(form::isFinishing);
        assertEquals("تم حفظ بيانات الطالب بنجاح", ShadowToast.getTextOfLatestToast());

        // This is the only student in the database, so it is at index 0.
        Student saved = students().get(0);
        assertEquals("123456789", saved.getNationalId());
        // The disease is stored as its code, not its display name.
        assertEquals(List.of("DIAB"), TestUtil.io(() -> TestUtil.db().studentDao().getDiseaseCodesByStudentId(saved.getId())));
        TestUtil.io(() -> {
            // An aid type and one received distribution are inserted directly, so the sheet's aid
            // count should read 1; the long row id is narrowed to int for the foreign key.
            long type = TestUtil.db().aidTypeDao().insertReturnRowId(new AidType("سلة غذائية", "2026-01-05"));
            TestUtil.db().aidDistributionDao().insertAid(new AidDistribution(saved.getId(), (int) type, "2026-01-05", true));
            return null;
        });

        Prefs.setSchoolName(app, "مدرسة النور"); // the sheet falls back to the school's name
        StudentDetailsActivity screen = details(saved.getId());
        // The aid history list loads separately from the sheet, so the test waits for the aid name
        // before reading the sheet.
        TestUtil.waitUntil(() -> TestUtil.screenText(screen.findViewById(R.id.aidHistoryRecycler)).contains("سلة غذائية"));
        String sheet = TestUtil.screenText(screen.findViewById(R.id.studentDetailsText));
        for (String line : new String[]{"اسم الطالب: سارة أحمد", "الجنس: أنثى", "العمر: 10",
                "الصف/الشعبة: صف الصف الأول / شعبة أ", "اسم المدرسة: مدرسة النور", "يتيم: نعم", "نوع اليتم: يتيم الأب",
                "نوع المرض المزمن: سكري", "عدد المساعدات المستلمة: 1"}) {
            // Appending "\n" makes each expected text match a whole line's end, so a longer value
            // on the same line fails; the sheet is passed as the failure message.
            assertTrue(sheet, sheet.contains(line + "\n"));
        }
    }

    @Test
    public void refusedInputsShowTheirMessageAndSaveNothing() throws Exception {
        // An existing student with this ID is set up for the duplicate check at the end.
        int existing = TestUtil.addStudent("علي", "123456789", classId, sectionA, "ذكر", null, null);
        AddStudentActivity form = open(new Intent(app, AddStudentActivity.class));
        type(form, R.id.etName, "سارة");
        form.findViewById(R.id.btnSave).performClick();
        // With only a name typed, save reports missing class and section on their TextInputLayouts
        // and writes nothing.
        assertEquals("يرجى اختيار الصف", ((TextInputLayout) form.findViewById(R.id.tilClass)).getError().toString());
        assertEquals("يرجى اختيار الشعبة", ((TextInputLayout) form.findViewById(R.id.tilSection)).getError().toString());

        choose(form, R.id.etClass, 0);
        choose(form, R.id.etSection, 0);
        type(form, R.id.etDay, "7");
        type(form, R.id.etMonth, "2");
        // A valid date, 7/2/2015, so that each case below breaks only its own field.
        type(form, R.id.etYear, "2015");
        // field, refused text, its message (on that field, or on the day for a date), accepted text
        Object[][] cases = {
                {R.id.etName, " ", "يرجى إدخال الاسم", "سارة"},
                {R.id.etNationalId, "12345678", "رقم الهوية (اختياري) لكن إن كُتب يكون 9 أرقام", ""},
                {R.id.etPhone, "12345", "رقم الجوال قصير جداً", "0599123456"},
                {R.id.etAltPhone, "123", "رقم الجوال البديل قصير جداً", ""},
                {R.id.etMonth, "", "يرجى إكمال اليوم/الشهر/السنة", "2"},
                {R.id.etDay, "31", "تاريخ غير صالح", "7"},
                {R.id.etYear, "2999", "تاريخ غير صالح", "2015"},
        };
        for (Object[] c : cases) {
            int field = (Integer) c[0];
            type(form, field, (String) c[1]);
            form.findViewById(R.id.btnSave).performClick();
            // Month and year errors are shown on the day field. For example, the case with year
            // 2999 checks the error on etDay.
            int shown = (field == R.id.etMonth || field == R.id.etYear) ? R.id.etDay : field;
            assertEquals(c[2], String.valueOf(((TextView) form.findViewById(shown)).getError()));
            // Each refused value is put back to an accepted one, so that only one field is ever
            // wrong at a time.
            type(form, field, (String) c[3]);
        }
        // None of the refused saves wrote a row; only the seeded student exists.
        assertEquals(1, students().size());

        // A national id another student has asks first; cancel saves nothing, continue saves.
        type(form, R.id.etNationalId, "123456789");
        form.findViewById(R.id.btnSave).performClick();
        // The duplicate lookup runs in the background, so the dialog appears later.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog ask = dialog();
        assertEquals("هوية مكرّرة", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling keeps the form open and the row count unchanged.
        assertFalse(form.isFinishing());
        assertEquals(1, students().size());
        form.findViewById(R.id.btnSave).performClick();
        // A second save shows a new dialog; the test waits until the latest dialog is no longer
        // the cancelled one.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() != ask);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntil(form::isFinishing);
        assertEquals(2, students().size());
        // Continuing saves a second row that shares the seeded student's national ID.
        assertTrue(students().stream().anyMatch(s -> s.getId() != existing && "123456789".equals(s.getNationalId())));
    }

    @Test
    public void editFromDetailsChangesTheRow() throws Exception {
        int id = TestUtil.addStudent("علي", "987654321", classId, sectionA, "ذكر", "2014-05-01", null);
        StudentDetailsActivity screen = details(id);
        screen.findViewById(R.id.editStudentBtn).performClick();
        AddStudentActivity form = open(shadowOf(app).getNextStartedActivity());
        // The edit form fills its fields asynchronously; the section is the last to settle, after
        // the sections for the class load.
        TestUtil.waitUntil(() -> "أ".equals(((TextView) form.findViewById(R.id.etSection)).getText().toString()));
        assertEquals("علي", ((TextView) form.findViewById(R.id.etName)).getText().toString());
        assertEquals("2014", ((TextView) form.findViewById(R.id.etYear)).getText().toString());

        type(form, R.id.etName, "علي حسن");
        // Index 1 picks the second section.
        choose(form, R.id.etSection, 1);
        form.findViewById(R.id.btnSave).performClick();
        TestUtil.waitUntil(form::isFinishing);

        Student row = students().get(0);
        assertEquals(1, students().size());
        assertEquals(id, row.getId());
        assertEquals("علي حسن", row.getName());
        // The birth date, left untouched, survives the edit unchanged.
        assertEquals("2014-05-01", row.getBirthDate());
        // The section is stored as an id, so its name is looked up to check the new choice.
        assertEquals("ب", TestUtil.io(() -> TestUtil.db().sectionDao().getById(row.getSectionId())).getSectionName());
        // The details screen that is still open refreshes to the new name after the form saves.
        TestUtil.waitUntil(() -> TestUtil.screenText(screen.findViewById(R.id.studentDetailsText)).contains("اسم الطالب: علي حسن\n"));
    }

    @Test
    public void deleteFromDetailsRemovesTheStudent() throws Exception {
        int id = TestUtil.addStudent("علي", "987654321", classId, sectionA, "ذكر", null, null);
        // A details screen closed (or rotated) before its aid query returns, which Room's
        // statement pool holds back here as a slow query would.
        synchronized (androidx.room.RoomSQLiteQuery.queryPool) {
            // The screen's whole lifecycle, from setup to destroy, runs while the lock is held, so
            // its pending aid query can only go on after the screen is gone. The steps below check
            // that a new details screen still loads and deletes the same student.
            Robolectric.buildActivity(StudentDetailsActivity.class, new Intent(app, StudentDetailsActivity.class)
                    .putExtra("student_id", id)).setup().pause().stop().destroy();
        }
        StudentDetailsActivity screen = details(id);
        screen.findViewById(R.id.deleteStudentBtn).performClick();
        // Deleting asks for confirmation first; the positive button removes the row, then the
        // screen finishes.
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntil(screen::isFinishing);
        assertTrue(students().isEmpty());
    }
}
