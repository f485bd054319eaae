/*
 * Drives MainActivity past the licence gate. The tests check which fragment fills
 * fragment_container after taps on the bottom navigation, the Home buttons and cards, the setup
 * assistant and Settings. The helpers start the activity and click views by id, idling the main
 * looper after each step. That lets posted fragment transactions, dialogs and toasts finish before
 * the assertions read state. nextStarted pops the intents the shadow application records. The
 * tests seed data through TestUtil, read Prefs and ActivationPrefs, and switch the app locale
 * through LocaleManager, replaying it as a configuration change to see translated titles.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.LocaleManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Behind the gate: bottom navigation, Home, the setup assistant and Settings' plain buttons. */
@RunWith(AppTestRunner.class)
public class ShellTest {

    /**
     * setup() drives the activity through create, start and resume; the idle afterwards runs
     * queued fragment commits, so shown() sees the first screen.
     */
    private static MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the fragment now in the container; if none is there the callers' getClass() would
     * throw.
     */
    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Each call removes the intent it returns, so successive calls walk through launches in the
     * order they happened.
     */
    private static Intent nextStarted() {
        return shadowOf((Application) TestUtil.context()).getNextStartedActivity();
    }

    @Test
    public void eachBottomTabShowsItsScreen() {
        TestUtil.activate();
        MainActivity a = start();
        // Each row pairs a bottom nav item with the fragment it must show; Home is last, so every
        // tab is reached by switching away from another one.
        Object[][] tabs = {
                {R.id.table_attence, AttendanceSheetFragment.class},
                {R.id.nav_student, StudentFragment.class},
                {R.id.nav_add, AidDistributionFragment.class},
                {R.id.nav_settings, SettingsFragment.class},
                {R.id.nav_home, HomeDashboardFragment.class}};
        for (Object[] tab : tabs) {
            click(a, (Integer) tab[0]);
            assertEquals(tab[1], shown(a).getClass());
        }
    }

    @Test
    public void homeShowsTheSchoolNameSavedInSettingsAndTodaysCounts() throws Exception {
        int classId = TestUtil.addClass("الصف الأول");
        // Two present, one absent and one excused among four students is what gives Home its 2, 1,
        // 1 counts and a 2 / 4 = 50% rate.
        String[] statuses = {HomeViewModel.ATT_STATUS_PRESENT, HomeViewModel.ATT_STATUS_PRESENT,
                HomeViewModel.ATT_STATUS_ABSENT, HomeViewModel.ATT_STATUS_EXCUSED};
        for (int i = 0; i < statuses.length; i++) {
            Attendance att = new Attendance();
            // Appending the index gives four distinct 9-digit numbers; the returned id links the
            // attendance row to the student.
            att.setStudentId(TestUtil.addStudent("طالب " + i, "10000000" + i, classId, null, "ذكر", null, null));
            att.setDate(DateKeys.todayKey());
            att.setStatus(statuses[i]);
            // Attendance for today is written before the activity exists, so Home has it on its
            // first load.
            TestUtil.io(() -> { TestUtil.db().attendanceDao().insert(att); return null; });
        }
        TestUtil.activate();
        MainActivity a = start();

        click(a, R.id.nav_settings);
        click(a, R.id.btnEditSchoolInfo);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etSchoolName)).setText(" مدرسة الأمل ");
        ((EditText) d.findViewById(R.id.etPrincipalName)).setText("أحمد");
        ((EditText) d.findViewById(R.id.etSchoolPhone)).setText("0599000000");
        // The school name was typed with spaces around it and Home later shows it without them, so
        // saving trims the name.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("تم حفظ بيانات المدرسة.", ShadowToast.getTextOfLatestToast());
        // Principal and phone are read straight from Prefs; the school name is checked through
        // Home's header instead.
        assertEquals("أحمد", Prefs.getPrincipalName(a));
        assertEquals("0599000000", Prefs.getSchoolPhone(a));

        click(a, R.id.nav_home);
        assertEquals("مدرسة الأمل", text(a, R.id.tvSchoolName));
        assertEquals(DateKeys.todayKey(), text(a, R.id.tvTodayDate));
        // The counts fill in after a load, so the test waits on the total and then expects the
        // other cards to be ready too.
        TestUtil.waitUntil(() -> "4".equals(text(a, R.id.tvTotalStudents)));
        assertEquals("2", text(a, R.id.tvPresentToday));
        assertEquals("1", text(a, R.id.tvAbsentToday));
        assertEquals("1", text(a, R.id.tvExcusedToday));
        // 2 present of 4 students gives 50%.
        assertEquals("50%", text(a, R.id.tvAttendanceRate));

        // The dialog opens again with what was saved.
        click(a, R.id.nav_settings);
        click(a, R.id.btnEditSchoolInfo);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The field comes back with the trimmed value, the same one Home shows.
        assertEquals("مدرسة الأمل", ((EditText) d.findViewById(R.id.etSchoolName)).getText().toString());
    }

    @Test
    public void homeButtonsAndCardsOpenTheirScreens() {
        // With onboarding already marked done, launch lands on Home and the setup guide button
        // stays hidden.
        ActivationPrefs.setOnboardingDone(TestUtil.context(), true);
        TestUtil.activate();
        MainActivity a = start();
        assertEquals(HomeDashboardFragment.class, shown(a).getClass());
        assertFalse(a.findViewById(R.id.btnOpenSetupGuide).isShown());
        BottomNavigationView nav = a.findViewById(R.id.bottomnav);
        // Each row gives the view to tap, the fragment expected, the nav item that must be
        // selected and the status filter argument or null; classes and quick attendance keep Home
        // selected, and the three status cards pass their filter.
        Object[][] targets = {
                {R.id.btnOpenStudents, StudentFragment.class, R.id.nav_student, null},
                {R.id.cardTotalStudents, StudentFragment.class, R.id.nav_student, null},
                {R.id.btnOpenSettings, SettingsFragment.class, R.id.nav_settings, null},
                {R.id.cardAttendanceRate, AttendanceSheetFragment.class, R.id.table_attence, null},
                {R.id.btnOpenClasses, SchoolFragment.class, R.id.nav_home, null},
                {R.id.btnStartAttendance, QuickAttendanceFragment.class, R.id.nav_home, null},
                {R.id.cardPresentToday, QuickAttendanceFragment.class, R.id.nav_home, QuickAttendanceFragment.FILTER_PRESENT},
                {R.id.cardAbsentToday, QuickAttendanceFragment.class, R.id.nav_home, QuickAttendanceFragment.FILTER_ABSENT},
                {R.id.cardExcusedToday, QuickAttendanceFragment.class, R.id.nav_home, QuickAttendanceFragment.FILTER_EXCUSED}};
        for (Object[] t : targets) {
            // Going back to Home first means every button and card is tapped from Home, whatever
            // the previous row opened.
            click(a, R.id.nav_home);
            click(a, (Integer) t[0]);
            assertEquals(t[1], shown(a).getClass());
            assertEquals(t[2], nav.getSelectedItemId());
            Bundle args = shown(a).getArguments();
            // Screens opened without arguments return null from getArguments, which the ternary
            // maps to null so rows without a filter still compare.
            assertEquals(t[3], args == null ? null : args.getString(QuickAttendanceFragment.ARG_STATUS_FILTER));
        }
    }

    @Test
    public void setupAssistantShowsOnFirstLaunchSeedsOnceOpensItsStepsAndFinishCloses() throws Exception {
        TestUtil.activate();
        MainActivity a = start();
        // Onboarding has not been marked done, so first launch shows the setup assistant instead
        // of Home.
        assertEquals(OnboardingFragment.class, shown(a).getClass());

        click(a, R.id.btnSeedClasses);
        TestUtil.waitUntil(() -> "تمت إضافة الصفوف والشعب الافتراضية.".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.btnSeedClasses);
        // The second tap must report that the classes already exist; the count matching the
        // default list's size shows nothing was added twice.
        TestUtil.waitUntil(() -> "الصفوف والشعب موجودة مسبقًا، لم يتم التكرار.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StaticClasses.defaultClasses().size(),
                (int) TestUtil.io(() -> TestUtil.db().classSchoolDao().countClasses()));

        // The template and import steps open Settings with the system's file pickers.
        Object[][] steps = {{R.id.btnDownloadTemplate, Intent.ACTION_CREATE_DOCUMENT},
                {R.id.btnImportStudents, Intent.ACTION_OPEN_DOCUMENT}};
        for (Object[] step : steps) {
            click(a, (Integer) step[0]);
            assertEquals(SettingsFragment.class, shown(a).getClass());
            // Each step switches to Settings and at once fires the system picker: create-document
            // for the template, open-document for the import.
            assertEquals(step[1], nextStarted().getAction());
            // Back must return to the assistant, so each step's Settings screen sits on top of it.
            a.getOnBackPressedDispatcher().onBackPressed();
            idle();
            assertEquals(OnboardingFragment.class, shown(a).getClass());
        }

        click(a, R.id.btnFinishSetup);
        assertEquals(HomeDashboardFragment.class, shown(a).getClass());
        assertFalse(a.findViewById(R.id.btnOpenSetupGuide).isShown());
        // A new activity also opens on Home, so finishing the assistant is stored rather than held
        // in memory.
        assertEquals(HomeDashboardFragment.class, shown(start()).getClass());
    }

    @Test
    public void skippingTheSetupAssistantAsksFirstAndHomeReopensIt() {
        TestUtil.activate();
        MainActivity a = start();
        click(a, R.id.btnSkipSetup);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button keeps the assistant open; only the positive button below skips to
        // Home.
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(OnboardingFragment.class, shown(a).getClass());
        click(a, R.id.btnSkipSetup);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(HomeDashboardFragment.class, shown(a).getClass());

        // After skipping, a new launch opens on Home. The setup guide button reopens the
        // assistant, and its attendance button leads to quick attendance. Skipping has still
        // marked onboarding done.
        MainActivity again = start();
        assertEquals(HomeDashboardFragment.class, shown(again).getClass());
        click(again, R.id.btnOpenSetupGuide);
        assertEquals(OnboardingFragment.class, shown(again).getClass());
        click(again, R.id.btnOpenAttendance);
        assertEquals(QuickAttendanceFragment.class, shown(again).getClass());
        assertTrue(ActivationPrefs.isOnboardingDone(again));
    }

    @Test
    public void settingsSeedManageClassesAddStudentAndAboutButtons() throws Exception {
        TestUtil.activate();
        MainActivity a = start();
        click(a, R.id.nav_settings);

        click(a, R.id.btnSeedClasses);
        TestUtil.waitUntil(() -> "تمت إضافة الصفوف والشعب الافتراضية.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StaticClasses.defaultClasses().size(),
                (int) TestUtil.io(() -> TestUtil.db().classSchoolDao().countClasses()));

        click(a, R.id.btnAddStudentManual);
        Intent add = nextStarted();
        assertEquals(AddStudentActivity.class.getName(), add.getComponent().getClassName());
        // Building the activity from the captured intent checks that the manual add screen starts
        // from what Settings sends.
        Robolectric.buildActivity(AddStudentActivity.class, add).setup();

        click(a, R.id.btnAbout);
        Intent about = nextStarted();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity ab = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("تطبيق إدارة المدرسة", ((TextView) ab.findViewById(R.id.appName)).getText().toString());
        // The contact button starts a plain ACTION_VIEW intent with a web address whose prefix the
        // assertion fixes.
        ab.findViewById(R.id.openWhatsappBtn).performClick();
        Intent wa = nextStarted();
        assertEquals(Intent.ACTION_VIEW, wa.getAction());
        assertTrue(wa.getDataString().startsWith("https://wa.me/"));

        click(a, R.id.btnManageClasses);
        assertEquals(SchoolFragment.class, shown(a).getClass());
        // Manage classes opens on top of Settings, so one back press returns there.
        a.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals(SettingsFragment.class, shown(a).getClass());
    }

    @Test
    public void languageButtonsSetTheAppsLocaleAndTheRecreatedScreenStaysOnSettings() {
        TestUtil.activate();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        click(c.get(), R.id.nav_settings);
        LocaleManager lm = c.get().getSystemService(LocaleManager.class);

        // The language buttons set the application locales through the platform LocaleManager,
        // which the test reads back as language tags.
        click(c.get(), R.id.btnLangAr);
        assertEquals("ar", lm.getApplicationLocales().toLanguageTags());
        assertEquals("تم تغيير لغة التطبيق إلى العربية.", ShadowToast.getTextOfLatestToast());
        // The system applies an app's new language by recreating its activities.
        c.recreate();
        idle();
        // After recreation the activity comes back on Settings with its tab selected, rather than
        // on its default screen.
        assertEquals(SettingsFragment.class, shown(c.get()).getClass());
        assertEquals(R.id.nav_settings, ((BottomNavigationView) c.get().findViewById(R.id.bottomnav)).getSelectedItemId());

        click(c.get(), R.id.btnLangEn);
        assertEquals("en", lm.getApplicationLocales().toLanguageTags());
        assertEquals("تم تغيير لغة التطبيق إلى الإنجليزية.", ShadowToast.getTextOfLatestToast());
        // A newly started MainActivity reads the same tag, so the choice belongs to the app, not
        // to one activity.
        assertEquals("en", start().getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());
        // Setting the locale alone does not change the loaded resources; the nav title switches
        // only after the configuration change.
        applyAppLanguage(c, lm);
        assertEquals("Settings", navTitle(c.get()));

        click(c.get(), R.id.btnLangAr);
        applyAppLanguage(c, lm);
        assertEquals("الإعدادات", navTitle(c.get()));
    }

    /** The system's part, which the host leaves out: the app's languages put before the device's
     *  (English), as a configuration change. */
    private static void applyAppLanguage(ActivityController<MainActivity> c, LocaleManager lm) {
        // The copy keeps every other configuration field. Only the locale list is replaced: "ar"
        // becomes "ar,en-US", so Arabic resources come first and English is the fallback.
        Configuration conf = new Configuration(c.get().getResources().getConfiguration());
        conf.setLocales(LocaleList.forLanguageTags(lm.getApplicationLocales().toLanguageTags() + ",en-US"));
        c.configurationChange(conf);
        idle();
    }

    private static String navTitle(MainActivity a) {
        // The Settings item's title is a string resource, so it follows whichever locale the
        // configuration now carries.
        return ((BottomNavigationView) a.findViewById(R.id.bottomnav)).getMenu().findItem(R.id.nav_settings).getTitle().toString();
    }
}
