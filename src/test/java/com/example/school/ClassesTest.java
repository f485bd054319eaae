/*
 * Exercises the class screens: the classes list reached from Home, the section editor
 * AddClassActivity and ClassDetailsActivity, checking both what they show and what ends up in the
 * database. setUp seeds one class with section "أ" holding one student, plus a second student with
 * no section, so a section count of 1 and a class count of 2 tell the two apart. openClasses waits
 * for the list, follow builds the next activity from the intent the previous one started,
 * typeSection fills the add-section dialog, and sectionNames reads the stored names back sorted.
 * The main looper is idled after clicks because dialogs and list updates are posted rather than
 * immediate.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 7-9: the classes overview, a class's sections and the class details, as Home reaches them. */
@RunWith(AppTestRunner.class)
public class ClassesTest {
    /**
     * Held as Application so shadowOf(app) can return the intents the screens start.
     */
    private final Application app = (Application) TestUtil.context();
    private int classId;

    @Before
    public void setUp() throws Exception {
        TestUtil.activate();
        ActivationPrefs.setOnboardingDone(app, true);
        classId = TestUtil.addClass("الصف الأول");
        int sectionA = TestUtil.addSection(classId, "أ");
        TestUtil.addStudent("سارة", "123456789", classId, sectionA, "أنثى", null, null);
        // Empty national id and no section: this student counts toward the class total but not
        // toward section أ.
        TestUtil.addStudent("علي", "", classId, null, "ذكر", null, null);
    }

    /** Home's classes button, waiting until the class row shows its counts. */
    private MainActivity openClasses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted setup work on the main looper before the Home button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.btnOpenClasses).performClick();
        // The section label with its count only appears once the counts are loaded, so waiting on
        // it avoids reading a half-filled list.
        TestUtil.waitUntil(() -> TestUtil.screenText(main.findViewById(R.id.fragment_container)).contains("أ — 1 طالب"));
        return main;
    }

    private <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each launch can be followed
        // once; the -1 default makes a missing classId extra fail the comparison.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        assertEquals(classId, next.getIntExtra("classId", -1));
        // Robolectric does not start the launched activity by itself; building it from the
        // captured intent gives it the same extras.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog dialog() {
        // Idling first lets a dialog shown through a posted action exist before getLatestDialog is
        // read, rather than returning an earlier dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Opens a section dialog with the button, types the name and presses save. */
    private static AlertDialog typeSection(Activity screen, int addButton, String name) {
        screen.findViewById(addButton).performClick();
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.etSectionName)).setText(name);
        // The dialog is returned even if a refused name keeps it open, so callers can check
        // isShowing and the field's error.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private List<String> sectionNames() throws Exception {
        // Sorting makes the assertions independent of the order the DAO returns rows in.
        return TestUtil.io(() -> TestUtil.db().sectionDao().getSectionsForClassSync(classId)).stream()
                .map(Section::getSectionName).sorted().collect(Collectors.toList());
    }

    @Test
    public void overviewListsClassesWithCountsAndOpensTheirSheet() throws Exception {
        MainActivity main = openClasses();
        String shown = TestUtil.screenText(main.findViewById(R.id.fragment_container));
        // Passing shown as the message prints the whole screen text when the check fails; 2 counts
        // both students, including the one without a section.
        assertTrue(shown, shown.contains("الصف الأول\n2 طالب\n"));
        assertEquals("1", ((android.widget.TextView) main.findViewById(R.id.tvTotalClasses)).getText().toString());
        assertEquals("2", ((android.widget.TextView) main.findViewById(R.id.tvTotalStudents)).getText().toString());

        main.findViewById(R.id.btnAddStudent).performClick();
        assertEquals(AddStudentActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Tapping the class card should replace the fragment container with the attendance sheet,
        // identified by its class_id argument.
        main.findViewById(R.id.card).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(sheet instanceof AttendanceSheetFragment);
        assertEquals(classId, sheet.requireArguments().getInt("class_id"));
    }

    @Test
    public void deletingOneOfTwoUnsavedSectionsKeepsTheOther() throws Exception {
        MainActivity main = openClasses();
        // A long click on the card opens the section editor for that class, which follow then
        // builds.
        main.findViewById(R.id.card).performLongClick();
        AddClassActivity screen = follow(AddClassActivity.class);
        // Waits for the stored section to load, so the two new ones are added next to it rather
        // than before it appears.
        TestUtil.waitUntil(() -> TestUtil.screenText(screen.findViewById(R.id.recyclerSections)).contains("أ\n"));

        typeSection(screen, R.id.btnAddSection, "ب");
        typeSection(screen, R.id.btnAddSection, "ج");
        ViewGroup rows = screen.findViewById(R.id.recyclerSections);
        shadowOf(Looper.getMainLooper()).idle();
        // Deletes the second unsaved section and confirms; the meta then counts the stored section
        // plus the one unsaved section left.
        TestUtil.rowWith(rows, "ج").findViewById(R.id.btnDelete).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 شعبة", ((android.widget.TextView) screen.findViewById(R.id.tvSectionsMeta)).getText().toString());

        // A double tap queues two saves; the second finds the new section saved.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btnSaveClass).performClick();
        screen.findViewById(R.id.btnSaveClass).performClick();
        // Each click ends in a toast, so two more than before means both saves ran; the stored
        // names must still hold a single "ب", not a duplicate from the second save.
        TestUtil.waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals("تم حفظ الشُّعب ✅ (بدون حذف القديم)", ShadowToast.getTextOfLatestToast());
        TestUtil.waitUntil(screen::isFinishing);
        assertEquals(List.of("أ", "ب"), sectionNames());
    }

    @Test
    public void emptyOrDuplicateSectionNamesAreRefused() throws Exception {
        AddClassActivity screen = Robolectric.buildActivity(AddClassActivity.class,
                new Intent(app, AddClassActivity.class).putExtra("classId", classId)).setup().get();
        TestUtil.waitUntil(() -> TestUtil.screenText(screen.findViewById(R.id.recyclerSections)).contains("أ\n"));
        // Each case pairs the typed name with the error expected on the field; the second name is
        // spelled differently from the stored "أ" yet must still be refused as existing.
        String[][] cases = {{"", "يرجى إدخال اسم الشعبة"}, {"شعبة إ", "اسم الشعبة موجود مسبقًا"}};
        for (String[] c : cases) {
            AlertDialog d = typeSection(screen, R.id.btnAddSection, c[0]);
            // A refused name keeps the dialog open; dismissing it lets the next click open a fresh
            // one.
            assertTrue(d.isShowing());
            assertEquals(c[1], ((EditText) d.findViewById(R.id.etSectionName)).getError().toString());
            d.dismiss();
        }
        assertEquals("1 شعبة", ((android.widget.TextView) screen.findViewById(R.id.tvSectionsMeta)).getText().toString());

        // Class details closed (or rotated) before its student count returns, which Room's
        // statement pool holds back here as a slow query would.
        synchronized (androidx.room.RoomSQLiteQuery.queryPool) {
            ActivityController<ClassDetailsActivity> closed = Robolectric.buildActivity(ClassDetailsActivity.class,
                    new Intent(app, ClassDetailsActivity.class).putExtra("classId", classId)).setup();
            // The wait matches only the class-name line, which needs no count, so it can pass
            // while the count query is still held.
            TestUtil.waitUntil(() -> TestUtil.screenText(closed.get().findViewById(R.id.classDetailsText)).equals("الصف الأول\n"));
            // Destroyed while still inside the lock, so the pending count result can only arrive
            // after the screen is gone, and the test continues past that point.
            closed.pause().stop().destroy();
        }

        // Class details refuses them too, with a message.
        ClassDetailsActivity details = Robolectric.buildActivity(ClassDetailsActivity.class,
                new Intent(app, ClassDetailsActivity.class).putExtra("classId", classId)).setup().get();
        typeSection(details, R.id.addSectionBtn, "");
        assertEquals("اسم الشعبة مطلوب", ShadowToast.getTextOfLatestToast());
        // Unlike the empty name, which gives its toast at once, the duplicate check answers later,
        // hence the wait for its message.
        typeSection(details, R.id.addSectionBtn, "شعبة أ");
        TestUtil.waitUntil(() -> "اسم الشعبة موجود مسبقًا في هذا الصف".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("أ"), sectionNames());
    }

    @Test
    public void classDetailsListsSectionsRenamesOneAndDeletesTheClass() throws Exception {
        // A second class keeps one row in the list after the first is deleted, so the renumbering
        // can be checked.
        TestUtil.addClass("الصف الثاني");
        MainActivity main = openClasses();
        main.findViewById(R.id.card).performLongClick();
        ActivityController<AddClassActivity> editor = Robolectric.buildActivity(AddClassActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        AddClassActivity sections = editor.get();
        // The editor's delete button leads to class details for the same class, as follow asserts;
        // the editor is only paused and stopped, so it can be restarted later.
        sections.findViewById(R.id.deleteClassBtn).performClick();
        editor.pause().stop();
        ClassDetailsActivity details = follow(ClassDetailsActivity.class);
        ViewGroup rows = details.findViewById(R.id.sectionsRecycler);
        TestUtil.waitUntil(() -> TestUtil.screenText(rows).equals("1\nأ\nعدد الطلاب: 1\n"));
        // The class counts its students without a section too.
        TestUtil.waitUntil(() -> TestUtil.screenText(details.findViewById(R.id.classSubMetaText))
                .equals("عدد الشعب: 1  •  عدد الطلاب: 2  •  ملاحظات: —\n"));

        rows.getChildAt(0).findViewById(R.id.btnEdit).performClick();
        // The edit dialog shows only after the click has been handled, so the test waits for any
        // dialog before reading it.
        TestUtil.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog d = dialog();
        ((EditText) d.findViewById(R.id.etSectionName)).setText("ب");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntil(() -> TestUtil.screenText(rows).equals("1\nب\nعدد الطلاب: 1\n"));
        assertEquals(List.of("ب"), sectionNames());
        assertTrue(TestUtil.screenText(details.findViewById(R.id.classSubMetaText)).contains("عدد الطلاب: 2"));

        details.findViewById(R.id.deleteClassBtn).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUtil.waitUntil(details::isFinishing);
        // Deleting the class must remove the class, its sections and its students; here every
        // stored student belonged to it.
        assertNull(TestUtil.io(() -> TestUtil.db().classSchoolDao().getById(classId)));
        assertTrue(sectionNames().isEmpty());
        assertTrue(TestUtil.io(() -> TestUtil.db().studentDao().getAllStudentsSync()).isEmpty());

        // Back in the editor of the deleted class: it closes; the classes list numbers from 1.
        editor.restart().resume();
        TestUtil.waitUntil(sections::isFinishing);
        TestUtil.waitUntilDrawn(() -> TestUtil.screenText(main.findViewById(R.id.recyclerView)).startsWith("1.\nالصف الثاني\n"));
    }
}
