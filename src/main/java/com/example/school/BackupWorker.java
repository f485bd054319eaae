/*
 * WorkManager job that writes every student to a dated .xlsx file in a SchoolAppBackups folder
 * under public Downloads. It then keeps only the seven newest such files and posts a notification
 * with the outcome. doWork runs these steps in that order. An exception from export lands in a
 * single catch that posts a failure notice and returns failure. Each sheet row is written by
 * StudentSheet, which is also given the student DAO.
 */
package com.example.school;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class BackupWorker extends Worker {

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // The stamp has day resolution, so a second run on the same day overwrites that day's
            // file instead of adding a new one.
            String stamp = new SimpleDateFormat("yyyy_MM_dd", Locale.US).format(System.currentTimeMillis());
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SchoolAppBackups");
            // If the folder cannot be created, opening the output stream throws later and the
            // catch reports the failure.
            if (!dir.exists()) dir.mkdirs();

            File out = new File(dir, "backup_students_" + stamp + ".xlsx");
            // Cleanup runs only after a successful export, so the new file counts among the seven
            // that are kept.
            int total = exportAllStudents(out);

            // خزّن آخر 7 نسخ فقط
            cleanupOldBackups(dir, 7);

            notifyUser("تم إنشاء النسخة الاحتياطية", "عدد الطلاب: " + total + "\n" + out.getAbsolutePath());
            return Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage can return null, which gives a notification with no body text.
            notifyUser("فشل النسخ الاحتياطي", e.getMessage());
            return Result.failure();
        }
    }

    private int exportAllStudents(File outFile) throws Exception {
        AppDataBase db = DataBaseClient.getINSTANCE(getApplicationContext()).appDataBase();

        // A synchronous query is acceptable here because WorkManager calls doWork on a background
        // thread.
        List<StudentWithAge> students = db.studentDao().getAllStudentsWithAgeSync();

        try (Workbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet(StudentSheet.SHEET_NAME);

            // رؤوس الأعمدة
            StudentSheet.writeHeader(sheet);

            // Row 0 holds the header, so data rows start at 1.
            int r = 1;
            for (StudentWithAge s : students) {
                StudentSheet.writeRow(sheet.createRow(r++), s, db.studentDao());
            }

            // The workbook is written to disk only after all rows are built, and both resources
            // are closed even if writing fails.
            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                wb.write(fos);
                fos.flush();
            }
        }
        return students.size();
    }

    private void cleanupOldBackups(File dir, int keepLast) {
        // Only files matching this name pattern are counted, so other files in the folder are
        // never deleted.
        File[] files = dir.listFiles((f, name) -> name.startsWith("backup_students_") && name.endsWith(".xlsx"));
        if (files == null || files.length <= keepLast) return;
        // Sorts oldest first by modification time; with ten files and keepLast set to 7, the first
        // three are deleted.
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        int toDelete = files.length - keepLast;
        for (int i = 0; i < toDelete; i++) {
            try {
                //noinspection ResultOfMethodCallIgnored
                files[i].delete();
            } catch (Exception ignored) {}
        }
    }

    private void notifyUser(String title, String body) {
        NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), MyApp.BACKUP_CHANNEL_ID)
                .setSmallIcon(R.drawable.baseline_manage_accounts_24)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_LOW);
        // Using the current time as the notification id gives successive results their own ids, so
        // a new notice does not replace the previous one.
        NotificationManagerCompat.from(getApplicationContext())
                .notify((int) System.currentTimeMillis(), nb.build());
    }
}
