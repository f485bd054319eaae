/*
 * Exercises the students tab of MainActivity against four seeded students in two classes. At seed
 * time only the first class has sections, and the second class's students have none. Each test
 * opens the tab through the bottom navigation and drives the real widgets: dropdowns, the search
 * box, chips, the filter dialog fragment and the bulk attendance dialogs. It reads the result back
 * from the list adapter through shown(). List updates arrive asynchronously, so every check after
 * an input polls with TestUtil.waitUntil until the names match. clearFilters brings the list back
 * to all four students between steps.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The students tab of MainActivity (behind the gate) with seeded students. */
@RunWith(AppTestRunner.class)
public class StudentsTabTest {
    /**
     * Set by openStudentsTab, so each test must call it before touching any view.
     */
    private MainActivity activity;
    private int class1, class2, sec1a, sec1b;
    /**
     * Row ids returned by the seed inserts; the filter-dialog test uses them to edit those rows.
     */
    private int ahmad, sara, omar, huda;

    @Before
    public void seed() throws Exception {
        // The licence is saved first, so MainActivity stays on its own screens instead of
        // redirecting to activation.
        TestUtil.activate();
        class1 = TestUtil.addClass("الأول");
        class2 = TestUtil.addClass("الثاني");
        sec1a = TestUtil.addSection(class1, "أ");
        sec1b = TestUtil.addSection(class1, "ب");
        // Only the first student has a phone number, and the last two have a null section.
        ahmad = TestUtil.addStudent("أحمد", "111111111", class1, sec1a, "ذكر", "2015-01-01", "0591111111");
        sara = TestUtil.addStudent("سارة", "222222222", class1, sec1b, "أنثى", "2015-02-02", null);
        omar = TestUtil.addStudent("عمر", "333333333", class2, null, "ذكر", "2014-03-03", null);
        huda = TestUtil.addStudent("هدى", "444444444", class2, null, "أنثى", "2014-04-04", null);
    }

    private void openStudentsTab() throws Exception {
        // The activity is built after seeding, so its first load already sees all four rows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottomnav)).setSelectedItemId(R.id.nav_student);
        // Waits both for four rows and for the class dropdown's adapter, because pick() needs that
        // adapter's entries.
        TestUtil.waitUntil(() -> shown().size() == 4 && adapterOf(R.id.inputClassFilter) != null);
    }

    @Test
    public void listSearchClassSectionGenderFiltersAndClear() throws Exception {
        // This extra section is added before the tab opens, so the section dropdown loads it
        // together with the others.
        TestUtil.addSection(class2, "أ");
        openStudentsTab();
        assertEquals(Arrays.asList("أحمد", "سارة", "عمر", "هدى"), shown());
        // The count text shows the total and the shown count, four and 4/4 with no filter.
        assertEquals("الطلاب: 4  ·  المعروض: 4/4", text(R.id.studentCountText));

        // With no class chosen, each section's entry names its class ("أ" is in both).
        pick(R.id.inputSectionFilter, "أ — الأول");
        // Only the first student is in the first class's first section, so picking that labelled
        // entry leaves one name.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("أحمد")));
        clearFilters();

        // Search folds hamza: "احمد" finds "أحمد"; a national id digit run finds its owner.
        activity.findViewById(R.id.btnSearchToggle).performClick();
        ((TextView) activity.findViewById(R.id.searchInput)).setText("احمد");
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("أحمد")));
        ((TextView) activity.findViewById(R.id.searchInput)).setText("3333");
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("عمر")));
        ((TextView) activity.findViewById(R.id.searchInput)).setText("");
        TestUtil.waitUntil(() -> shown().size() == 4);
        // The first row is numbered "1." once the search is cleared.
        assertEquals("1.", firstIndex());

        pick(R.id.inputClassFilter, "الثاني");
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("عمر", "هدى")));
        assertEquals("1.", firstIndex()); // numbered by the new places
        pick(R.id.inputClassFilter, "الأول");
        // Picking the first class again narrows to its two students; only then is the plain
        // section label looked up.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("أحمد", "سارة")));
        pick(R.id.inputSectionFilter, "ب");
        // Within the first class, the second section holds only the second student.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("سارة")));

        clearFilters();
        ((ChipGroup) activity.findViewById(R.id.chipGroupGender)).check(R.id.chipGenFilterMale);
        // The gender chip filters across both classes: one male student from each.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("أحمد", "عمر")));

        clearFilters();
        // One clear resets the class, section, search and chip filters together.
        assertEquals(Arrays.asList("أحمد", "سارة", "عمر", "هدى"), shown());
    }

    @Test
    public void filterDialogNarrowsTheListByOrphanTypeDiseaseAndNotes() throws Exception {
        // Flags, notes and disease codes are written on the background thread before the tab
        // opens. The second and third students become orphans of different types, the third also
        // gets a note, and the second and fourth get one disease code each.
        TestUtil.io(() -> {
            StudentDao dao = TestUtil.db().studentDao();
            Student s = dao.getById(sara);
            s.setOrphan(true);
            s.setOrphanType("يتيم الأب");
            dao.updateStudent(s);
            s = dao.getById(omar);
            s.setOrphan(true);
            s.setOrphanType("يتيم الأم");
            s.setNotes("يحتاج متابعة");
            dao.updateStudent(s);
            dao.insertDiseaseCode(sara, "DIAB");
            dao.insertDiseaseCode(huda, "ASTH");
            return null;
        });
        openStudentsTab();

        // The class chosen in the inline field stays under the dialog's filters.
        pick(R.id.inputClassFilter, "الأول");
        StudentFilterDialogFragment dialog = openFilterDialog();
        dialog.requireView().findViewById(R.id.swOrphanOnly).performClick();
        dialog.requireView().findViewById(R.id.btnFilter).performClick();
        // The orphan-only switch combined with the first class leaves only the second student; the
        // other orphan is in the second class.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("سارة")));
        clearFilters();

        dialog = openFilterDialog();
        dialog.requireView().findViewById(R.id.swOrphanOnly).performClick();
        dialog.requireView().findViewById(R.id.btnFilter).performClick();
        // Without a class, the same switch shows both orphans.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("سارة", "عمر")));

        dialog = openFilterDialog();
        dialog.requireView().findViewById(R.id.swOrphanOnly).performClick();
        ((TextView) dialog.requireView().findViewById(R.id.spOrphanType)).setText("يتيم الأم");
        dialog.requireView().findViewById(R.id.btnFilter).performClick();
        // Choosing an orphan type narrows the orphans to the one whose stored type matches.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("عمر")));

        // A disease picked in the dialog; the orphan switch left off keeps orphans in.
        dialog = openFilterDialog();
        // The disease switch is turned on before the disease picker is opened.
        dialog.requireView().findViewById(R.id.swHasDisease).performClick();
        dialog.requireView().findViewById(R.id.btnPickDiseases).performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = picker.getListView();
        items.performItemClick(items, 0, 0); // سكري (DIAB)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The picked disease's name appears in the dialog's summary line.
        assertEquals("سكري", ((TextView) dialog.requireView().findViewById(R.id.tvDiseasesSelected)).getText().toString());
        dialog.requireView().findViewById(R.id.btnFilter).performClick();
        // Only the second student carries the picked code; the fourth student's other code does
        // not match.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("سارة")));

        dialog = openFilterDialog();
        ((TextView) dialog.requireView().findViewById(R.id.etStudentNotesLike)).setText("متابعة");
        dialog.requireView().findViewById(R.id.btnFilter).performClick();
        // The notes field matches a fragment of the stored note, so only the third student's row
        // remains.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("عمر")));

        clearFilters();
        // Clearing brings back all four students.
        assertEquals(4, shown().size());
    }

    @Test
    public void bulkPresentThenThePresentChipShowsThem() throws Exception {
        openStudentsTab();
        pick(R.id.inputClassFilter, "الأول");
        // Bulk actions apply to the shown rows only, so the class filter limits them to the first
        // class's two students.
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("أحمد", "سارة")));

        bulk(0);
        String today = DateKeys.todayKey();
        // The condition runs on TestUtil's background thread, so the synchronous count query is
        // allowed. It waits for two present marks under today's key.
        TestUtil.waitUntil(() -> TestUtil.db().attendanceDao()
                .countByDateAndStatusSync(today, HomeViewModel.ATT_STATUS_PRESENT) == 2);
        // The attendance summary reflects the two new present marks and zero in every other
        // status.
        assertEquals("حاضر 2 · غائب 0 · مأذون 0 · غير محدد 0", text(R.id.statsGenderAttendanceText));

        clearFilters();
        ((ChipGroup) activity.findViewById(R.id.chipGroupAttendance)).check(R.id.chipAttFilterPresent);
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("أحمد", "سارة")));

        // Marking a searched student keeps the search's result on screen.
        clearFilters();
        activity.findViewById(R.id.btnSearchToggle).performClick();
        ((TextView) activity.findViewById(R.id.searchInput)).setText("عمر");
        TestUtil.waitUntil(() -> shown().equals(Arrays.asList("عمر")));
        // Absent is applied to the single searched student.
        bulk(1);
        TestUtil.waitUntil(() -> TestUtil.db().attendanceDao()
                .countByDateAndStatusSync(today, HomeViewModel.ATT_STATUS_ABSENT) == 1);
        idle();
        // After the absent write and an idle, the list still holds just the searched name.
        assertEquals(Arrays.asList("عمر"), shown());
    }

    // ───────────── steps ─────────────

    /** Applies one of the bulk attendance actions (0 present, 1 absent) to the shown students. */
    private void bulk(int action) {
        // The bulk button opens a list of actions; the action index is also passed as the row id.
        activity.findViewById(R.id.btnBulkAttendanceActions).performClick();
        idle();
        AlertDialog actions = (AlertDialog) ShadowDialog.getLatestDialog();
        actions.getListView().performItemClick(actions.getListView(), action, action);
        // Choosing an action opens a second dialog, which is now the latest; its positive button
        // confirms the action.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private StudentFilterDialogFragment openFilterDialog() throws Exception {
        activity.findViewById(R.id.advancedFilterBtn).performClick();
        idle();
        // The fragment is found by its tag, and assertNotNull stops the test right away if the
        // button showed no dialog.
        StudentFilterDialogFragment f = (StudentFilterDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("student_filters");
        assertNotNull(f);
        return f;
    }

    private void clearFilters() throws Exception {
        activity.findViewById(R.id.btnClearFilters).performClick();
        // Waits until all four rows are back, so the next step starts from the unfiltered list.
        TestUtil.waitUntil(() -> shown().size() == 4);
    }

    /** Opens a dropdown and taps one of its entries. */
    private void pick(int id, String label) {
        MaterialAutoCompleteTextView v = activity.findViewById(id);
        // The click opens the dropdown, and the idle lets its popup and adapter settle.
        v.performClick();
        idle();
        int pos = -1;
        // pos ends at the last entry whose text equals the label; entries are compared as adapter
        // items, so labels must match in full.
        for (int i = 0; i < v.getAdapter().getCount(); i++) if (label.equals(v.getAdapter().getItem(i))) pos = i;
        v.setListSelection(pos);
        // performCompletion takes the list selection as a user's tap would, which fires the
        // dropdown's item-click handling.
        v.performCompletion();
        idle();
    }

    private Object adapterOf(int id) {
        // Null until the screen has given the dropdown its entries; openStudentsTab waits on this.
        return ((MaterialAutoCompleteTextView) activity.findViewById(id)).getAdapter();
    }

    private List<String> shown() {
        RecyclerView rv = activity.findViewById(R.id.studentListRecycler);
        List<String> out = new ArrayList<>();
        // Returns an empty list while the view or adapter is missing, so waitUntil can poll before
        // the tab is built.
        if (rv == null || rv.getAdapter() == null) return out;
        // The names come from the adapter's current list, the data it holds rather than the views
        // drawn.
        for (StudentWithAge s : ((StudentAdapter) rv.getAdapter()).getCurrentList()) out.add(s.name);
        return out;
    }

    /** The number shown on the list's first row, laid out as the screen would. */
    private String firstIndex() {
        RecyclerView rv = activity.findViewById(R.id.studentListRecycler);
        // A manual measure and layout at 1080 by 5000 makes the RecyclerView bind its first row,
        // so the holder at position 0 exists.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 5000);
        return ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvIndex)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
