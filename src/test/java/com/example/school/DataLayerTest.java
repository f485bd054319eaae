/*
 * Checks the Room database and the code that writes to it, without screens: seeded health types,
 * the default class seeder, attendance set through HomeViewModel, the age view, the advanced
 * student filter and the date stored for a new aid type. The view model and the seeder write in
 * the background, so each test polls with TestUtil.waitUntil for the expected rows. It then reads
 * with synchronous DAO calls inside TestUtil.io.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The data layer through the app's own DataBaseClient, as MyApp opens it. */
@RunWith(AppTestRunner.class)
public class DataLayerTest {

    @Test
    public void databaseOpensWithTheHealthTypesSeeded() throws Exception {
        AppDataBase db = TestUtil.db();
        TestUtil.io(() -> db.getOpenHelper().getWritableDatabase()); // opens and validates the schema
        // Seeding is asynchronous, so the test waits on the disease count before checking the
        // other two; each count must equal its static list size, with nothing skipped or doubled.
        TestUtil.waitUntil(() -> db.diseaseTypeDao().count() == StaticHealthTypes.diseases().size());
        assertEquals(StaticHealthTypes.disabilities().size(), (int) TestUtil.io(() -> db.disabilityTypeDao().count()));
        assertEquals(StaticHealthTypes.warInjuries().size(), (int) TestUtil.io(() -> db.warInjuryTypeDao().count()));
    }

    @Test
    public void schoolSeederSeedsDefaultClassesOnce() throws Exception {
        // The callback writes into the reference, which the polling lambda reads; null means no
        // result has been reported yet.
        AtomicReference<Boolean> first = new AtomicReference<>();
        SchoolSeeder.seedDefaultClassesAndSections(TestUtil.context(), first::set);
        TestUtil.waitUntil(() -> first.get() != null);
        assertTrue(first.get());
        int classes = StaticClasses.defaultClasses().size();
        assertEquals(classes, (int) TestUtil.io(() -> TestUtil.db().classSchoolDao().countClasses()));
        // Each default class gets two sections.
        assertEquals(2 * classes, (int) TestUtil.io(() -> TestUtil.db().sectionDao().getAllSectionsSync().size()));

        AtomicReference<Boolean> second = new AtomicReference<>();
        SchoolSeeder.seedDefaultClassesAndSections(TestUtil.context(), second::set);
        TestUtil.waitUntil(() -> second.get() != null);
        // A second run reports false and leaves both counts unchanged.
        assertFalse(second.get());
        assertEquals(classes, (int) TestUtil.io(() -> TestUtil.db().classSchoolDao().countClasses()));
        assertEquals(2 * classes, (int) TestUtil.io(() -> TestUtil.db().sectionDao().getAllSectionsSync().size()));
    }

    @Test
    public void attendanceIsSetReplacedClearedAndCascadesWithTheClass() throws Exception {
        AppDataBase db = TestUtil.db();
        int classId = TestUtil.addClass("الصف الأول");
        int sectionId = TestUtil.addSection(classId, "أ");
        int studentId = TestUtil.addStudent("سارة", "123456789", classId, sectionId, "أنثى", null, null);
        HomeViewModel vm = new HomeViewModel();
        vm.init(db);
        List<Integer> ids = Collections.singletonList(studentId);
        String day = "2026-03-01";

        // true stores present, (false, true) stores excused, null removes the row, and false
        // stores absent; the size check after the excused call shows the row was replaced, not
        // added.
        vm.setAttendanceForStudent(day, studentId, true);
        TestUtil.waitUntil(() -> db.attendanceDao().getAttendanceForStudentsSync(day, ids).stream()
                .anyMatch(a -> HomeViewModel.ATT_STATUS_PRESENT.equals(a.getStatus())));

        vm.setAttendanceForStudent(day, studentId, false, true);
        TestUtil.waitUntil(() -> db.attendanceDao().getAttendanceForStudentsSync(day, ids).stream()
                .anyMatch(a -> HomeViewModel.ATT_STATUS_EXCUSED.equals(a.getStatus())));
        assertEquals(1, (int) TestUtil.io(() -> db.attendanceDao().getAttendanceForStudentsSync(day, ids).size()));

        vm.setAttendanceForStudent(day, studentId, null);
        TestUtil.waitUntil(() -> db.attendanceDao().getAttendanceForStudentsSync(day, ids).isEmpty());

        vm.setAttendanceForStudent(day, studentId, false);
        TestUtil.waitUntil(() -> db.attendanceDao().countByDateAndStatusSync(day, HomeViewModel.ATT_STATUS_ABSENT) == 1);
        // Deleting the class must cascade to the student, the sections and the attendance row.
        TestUtil.io(() -> { db.classSchoolDao().delete(db.classSchoolDao().getById(classId)); return null; });
        assertNull(TestUtil.io(() -> db.studentDao().getById(studentId)));
        assertTrue(TestUtil.io(() -> db.sectionDao().getSectionsForClassSync(classId).isEmpty()));
        assertEquals(0, (int) TestUtil.io(() -> db.attendanceDao().countByDateAndStatusSync(day, HomeViewModel.ATT_STATUS_ABSENT)));
    }

    @Test
    public void studentWithAgeViewGivesTheAgeInYears() throws Exception {
        int classId = TestUtil.addClass("الصف الثاني");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -10);
        // Ten years and three days ago puts the birthday three days in the past, so the age is 10
        // whatever today's date is.
        c.add(Calendar.DAY_OF_YEAR, -3);
        String birth = DateKeys.dateKey(c.getTime());
        int id = TestUtil.addStudent("علي", "987654321", classId, null, "ذكر", birth, null);
        StudentWithAge row = TestUtil.io(() -> TestUtil.db().studentDao().getAllStudentsWithAgeSync()).stream()
                .filter(s -> s.id == id).findFirst().orElseThrow();
        assertEquals(Integer.valueOf(10), row.age);
    }

    @Test
    public void studentsFilterByASeveralCodeListAndAnEmptyOne() throws Exception {
        AppDataBase db = TestUtil.db();
        int classId = TestUtil.addClass("الصف الثالث");
        int withCode = TestUtil.addStudent("منى", "111222333", classId, null, "أنثى", null, null);
        TestUtil.addStudent("هدى", "444555666", classId, null, "أنثى", null, null);
        TestUtil.waitUntil(() -> db.diseaseTypeDao().count() > 0);
        TestUtil.io(() -> { db.studentDao().insertDiseaseCode(withCode, "ASTH"); return null; });
        // Only the code-list argument is set: ASTH matches the one coded student, DIAB matches
        // nobody, and the other student has no codes.
        List<StudentWithAge> two = TestUtil.io(() -> db.studentWithAgeDao().filterStudentsAdvancedSync(classId,
                null, null, null, null, null, null, null, null, Arrays.asList("ASTH", "DIAB"), null, null));
        assertEquals(1, two.size());
        assertEquals(withCode, two.get(0).id);
        // An empty code list matches no student at all rather than disabling the filter.
        assertTrue(TestUtil.io(() -> db.studentWithAgeDao().filterStudentsAdvancedSync(classId,
                null, null, null, null, null, null, null, null, Collections.emptyList(), null, null)).isEmpty());
    }

    @Test
    public void aidTypeCreatedUnderArabicKeepsAnAsciiDate() throws Exception {
        Locale before = Locale.getDefault();
        // Under an Arabic default locale the stored createdAt must still equal DateKeys.dateKey
        // for today; the finally block restores the JVM-wide default.
        Locale.setDefault(new Locale("ar"));
        try {
            HomeViewModel vm = new HomeViewModel();
            vm.init(TestUtil.db());
            vm.insertAidType("سلة غذائية");
            // insertAidType returns before the row is written, so the test waits for it.
            TestUtil.waitUntil(() -> TestUtil.db().aidTypeDao().getAidTypeByName("سلة غذائية") != null);
            String created = TestUtil.io(() -> TestUtil.db().aidTypeDao().getAidTypeByName("سلة غذائية")).createdAt;
            assertEquals(DateKeys.dateKey(new java.util.Date()), created);
        } finally {
            Locale.setDefault(before);
        }
    }
}
