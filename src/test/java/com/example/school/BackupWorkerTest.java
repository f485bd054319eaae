/*
 * Runs the backup worker under Robolectric and checks what it leaves behind: the workbook in a
 * Downloads subfolder, the notification it posts, and how many older backups survive. Each test
 * starts the worker once through runBackup and asserts the final WorkInfo state it reports. The
 * second and third tests first fill the backup folder, with a plain file in its place or with
 * eight dated files. Expected file names use the yyyy_MM_dd stamp formatted in Locale.US.
 * lastNotification reads whatever the shadow notification manager holds last.
 */
package com.example.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Job 31: the daily backup that MyApp schedules, run as WorkManager runs it. */
@RunWith(AppTestRunner.class)
public class BackupWorkerTest {

    /**
     * The folder the tests expect the worker to write into: SchoolAppBackups under the public
     * Downloads directory.
     */
    private static File backupDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SchoolAppBackups");
    }

    private static WorkInfo.State runBackup() throws Exception {
        // A one-time request for the worker class, apart from the scheduled periodic work, so each
        // test triggers exactly one run and gets back its state.
        return TestUtil.runWork(OneTimeWorkRequest.from(BackupWorker.class));
    }

    @Test
    public void appStartSchedulesTheBackupWhichWritesEveryStudentWithHealthNames() throws Exception {
        TestUtil.activate();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Launching MainActivity is what should enqueue the unique backup work; one entry, still
        // ENQUEUED, shows it was scheduled once and has not run yet.
        List<WorkInfo> scheduled = WorkManager.getInstance(TestUtil.context())
                .getWorkInfosForUniqueWork(MyApp.BACKUP_WORK_NAME).get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        AppDataBase db = TestUtil.db();
        // The injury code inserted below has to resolve to its display name in the export, so the
        // war-injury types must be seeded first.
        TestUtil.waitUntil(() -> db.warInjuryTypeDao().count() > 0);
        int classId = TestUtil.addClass("الصف الأول");
        // One student has a birth date and no phone, the other the reverse, so both null shapes go
        // through the worker.
        int sara = TestUtil.addStudent("سارة", "123456789", classId, null, "أنثى", "2015-03-01", null);
        int omar = TestUtil.addStudent("عمر", "987654321", classId, null, "ذكر", null, "0599");
        TestUtil.io(() -> {
            db.studentDao().insertDiseaseCode(sara, "DIAB");
            db.studentDao().insertDisabilityCode(omar, "HEAR");
            db.studentDao().insertWarInjuryCode(omar, "AMP");
            return null;
        });

        assertEquals(WorkInfo.State.SUCCEEDED, runBackup());

        // Locale.US keeps the stamp in ASCII digits, the same form the last test expects under an
        // Arabic default locale.
        String stamp = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date());
        File out = new File(backupDir(), "backup_students_" + stamp + ".xlsx");
        try (Workbook wb = new XSSFWorkbook(out)) {
            Sheet sheet = wb.getSheet(StudentSheet.SHEET_NAME);
            // getLastRowNum is zero-based, so 2 means a header plus two student rows, listed in
            // insertion order.
            assertEquals(2, sheet.getLastRowNum());
            assertEquals("اسم الطالب", sheet.getRow(0).getCell(StudentSheet.COL_NAME).getStringCellValue());
            Row r1 = sheet.getRow(1), r2 = sheet.getRow(2);
            assertEquals("سارة", r1.getCell(StudentSheet.COL_NAME).getStringCellValue());
            assertEquals("سكري", r1.getCell(StudentSheet.COL_DISEASES).getStringCellValue());
            assertEquals("عمر", r2.getCell(StudentSheet.COL_NAME).getStringCellValue());
            assertEquals("سمعية", r2.getCell(StudentSheet.COL_DISABILITIES).getStringCellValue());
            assertEquals("بتر", r2.getCell(StudentSheet.COL_WAR_INJURIES).getStringCellValue());
        }
        assertEquals("تم إنشاء النسخة الاحتياطية", lastNotification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aFailedBackupNotifies() throws Exception {
        File dir = backupDir();
        // mkdirs returns false when Downloads already exists, so isDirectory accepts that case
        // too.
        assertTrue(dir.getParentFile().mkdirs() || dir.getParentFile().isDirectory());
        assertTrue(dir.createNewFile()); // a file where the folder should be: the backup cannot be written

        assertEquals(WorkInfo.State.FAILED, runBackup());
        Notification n = lastNotification();
        assertEquals(MyApp.BACKUP_CHANNEL_ID, n.getChannelId());
        assertEquals("فشل النسخ الاحتياطي", n.extras.getString(Notification.EXTRA_TITLE));
    }

    private static Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) TestUtil.context()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Takes the last posted notification, so at least one must exist, or get throws
        // IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    @Test
    public void keepsTheNewestSevenAndNamesTheFileInAsciiDigitsUnderArabic() throws Exception {
        File dir = backupDir();
        assertTrue(dir.mkdirs() || dir.isDirectory());
        // File i gets a modification time of now minus (10 − i) days, so i=1 is 9 days old and i=8
        // is 2 days old; name order and age order agree on which files are oldest.
        long day = 86_400_000L, now = System.currentTimeMillis();
        for (int i = 1; i <= 8; i++) {
            File old = new File(dir, "backup_students_2020_01_0" + i + ".xlsx");
            assertTrue(old.createNewFile());
            assertTrue(old.setLastModified(now - (10 - i) * day));
        }
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("ar")); // what the Arabic language button sets
        // The default locale is JVM-wide, so the finally block restores it even when the run's
        // assertion fails.
        try {
            assertEquals(WorkInfo.State.SUCCEEDED, runBackup());
        } finally {
            Locale.setDefault(before);
        }

        String stamp = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(new Date());
        // Eight old files plus today's make nine, and keeping seven drops the two oldest, which
        // the next assertion checks by name.
        assertEquals(7, dir.list().length);
        assertTrue(new File(dir, "backup_students_" + stamp + ".xlsx").exists());
        assertTrue(!new File(dir, "backup_students_2020_01_01.xlsx").exists()
                && !new File(dir, "backup_students_2020_01_02.xlsx").exists());
    }
}
