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

import org.apache.poi.ss.usermodel.Row;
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
            String stamp = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault()).format(System.currentTimeMillis());
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SchoolAppBackups");
            if (!dir.exists()) dir.mkdirs();

            File out = new File(dir, "backup_students_" + stamp + ".xlsx");
            int total = exportAllStudents(out);

            // خزّن آخر 7 نسخ فقط
            cleanupOldBackups(dir, 7);

            notifyUser("تم إنشاء النسخة الاحتياطية", "عدد الطلاب: " + total + "\n" + out.getAbsolutePath());
            return Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            notifyUser("فشل النسخ الاحتياطي", e.getMessage());
            return Result.failure();
        }
    }

    private int exportAllStudents(File outFile) throws Exception {
        AppDataBase db = DataBaseClient.getINSTANCE(getApplicationContext()).appDataBase();

        List<StudentWithAge> students = db.studentDao().getAllStudentsWithAgeSync();

        try (Workbook wb = new XSSFWorkbook()) {
            Sheet sheet = wb.createSheet("Students");

            // رؤوس الأعمدة
            List<String> headers = Arrays.asList(
                    "ID الطالب",            // 0
                    "اسم الطالب",           // 1
                    "الرقم الوطني",         // 2
                    "تاريخ الميلاد",        // 3
                    "العمر (سنة)",          // 4
                    "الجنس",                // 5
                    "ID الصف",              // 6
                    "ID الشعبة",            // 7
                    "الهاتف",               // 8
                    "الهاتف البديل",        // 9
                    "اسم المدرسة",          // 10
                    "اسم المدير/المديرة",   // 11
                    "يتيم؟",                // 12
                    "نوع اليتم",            // 13
                    "يعيش مع من",           // 14
                    "أمراض مزمنة (أسماء)",  // 15
                    "إعاقات (أسماء)",       // 16
                    "إصابات حرب (أسماء)",    // 17
                    "عنوان قبل النزوح",     // 18
                    "عنوان بعد النزوح",     // 19
                    "ملاحظات الطالب"        // 20
            );

            Row headerRow = sheet.createRow(0);
            for (int i = 0; i < headers.size(); i++) {
                headerRow.createCell(i).setCellValue(headers.get(i));
            }

            int r = 1;
            for (StudentWithAge s : students) {
                Row row = sheet.createRow(r++);

                // الأمراض/الإعاقات/الإصابات كأسماء
                List<String> dNames = db.studentDao().getDiseaseNamesByStudentId(s.id);
                List<String> dsNames = db.studentDao().getDisabilityNamesByStudentId(s.id);
                List<String> wNames = db.studentDao().getWarInjuryNamesByStudentId(s.id);

                String dJoined = joinNames(dNames);
                String dsJoined = joinNames(dsNames);
                String wJoined = joinNames(wNames);

                row.createCell(0).setCellValue(s.id);
                row.createCell(1).setCellValue(n2e(s.name));
                row.createCell(2).setCellValue(n2e(s.nationalId));
                row.createCell(3).setCellValue(normDate(n2e(s.birthDate)));
                row.createCell(4).setCellValue(s.age == null ? "" : String.valueOf(s.age));
                row.createCell(5).setCellValue(n2e(s.gender));
                row.createCell(6).setCellValue(s.classId);
                row.createCell(7).setCellValue(s.sectionId == null ? "" : String.valueOf(s.sectionId));
                row.createCell(8).setCellValue(n2e(s.phone));
                row.createCell(9).setCellValue(n2e(s.altPhone));
                row.createCell(10).setCellValue(n2e(s.schoolname));
                row.createCell(11).setCellValue(n2e(s.adminstorname));
                row.createCell(12).setCellValue(s.isOrphan ? "نعم" : "لا");
                row.createCell(13).setCellValue(n2e(s.orphanType));
                row.createCell(14).setCellValue(n2e(s.orphanLivingWith));
                row.createCell(15).setCellValue(dJoined);
                row.createCell(16).setCellValue(dsJoined);
                row.createCell(17).setCellValue(wJoined);
                row.createCell(18).setCellValue(n2e(s.preDisplacementAddress));
                row.createCell(19).setCellValue(n2e(s.postDisplacementAddress));
                row.createCell(20).setCellValue(n2e(s.notes));
            }

            try (FileOutputStream fos = new FileOutputStream(outFile)) {
                wb.write(fos);
                fos.flush();
            }
        }
        return students.size();
    }

    private String joinNames(List<String> names) {
        if (names == null || names.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            if (name != null) {
                if (sb.length() > 0) sb.append("، ");
                sb.append(name);
            }
        }
        return sb.toString();
    }

    private void cleanupOldBackups(File dir, int keepLast) {
        File[] files = dir.listFiles((f, name) -> name.startsWith("backup_students_") && name.endsWith(".xlsx"));
        if (files == null || files.length <= keepLast) return;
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
        NotificationCompat.Builder nb = new NotificationCompat.Builder(getApplicationContext(), "backup_channel")
                .setSmallIcon(R.drawable.baseline_manage_accounts_24)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setPriority(NotificationCompat.PRIORITY_LOW);
        NotificationManagerCompat.from(getApplicationContext())
                .notify((int) System.currentTimeMillis(), nb.build());
    }

    private String n2e(String s) { return s == null ? "" : s; }
    private String normDate(String s) {
        if (s == null || s.isEmpty()) return "";
        if (s.matches("\\d{4}-\\d{2}-\\d{2}")) return s;
        try {
            if (s.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(new SimpleDateFormat("d/M/yyyy", Locale.getDefault()).parse(s));
            }
        } catch (Exception ignore) {}
        return s;
    }
}
