/*
 * Sends one message by SMS to a list of phone numbers as background work. The numbers come from a
 * JSON array in the input, from a file holding that same JSON, or from a spreadsheet URI, and are
 * sent one at a time with a pause between sends. After every number the index of the next one is
 * saved in shared preferences under the work name, so a re-run resumes where the last run stopped.
 * When notifications are allowed, the work runs in the foreground with a progress notification and
 * a cancel action, and it posts a summary at the end.
 */
package com.example.school;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.SmsManager;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

public class AllInOneSmsWorker extends Worker {

    /* ===== keys (قبول مفاتيح قديمة/جديدة) ===== */
    public static final String KEY_MESSAGE      = "message";
    /**
     * Holds the same string as K_DELAY_MS, so both names read one input entry.
     */
    public static final String KEY_DELAY_MS     = "delay_ms";
    public static final String KEY_EXCEL_URI    = "excel_uri";
    public static final String KEY_DELAY_OLD    = "delay_ms_legacy";
    /**
     * Names the batch. It keys the saved progress and the cancel PendingIntent; with no name, no
     * progress is saved.
     */
    public static final String K_WORK_NAME      = "work_name";
    public static final String K_MSG            = "msg";
    public static final String K_NUMBERS_JSON   = "numbers_json";
    public static final String K_NUMBERS_FILE   = "numbers_file";
    public static final String K_DELAY_MS       = "delay_ms";

    /* ===== notifications ===== */
    private static final int NOTIF_ID = 1001;

    public AllInOneSmsWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns failure only for problems with the input, the numbers file or the permission before
     * any send. Once the loop starts the result is always success, and failed numbers and
     * cancellation are reported in the output data.
     */
    @NonNull
    @Override
    public Result doWork() {
        final Context appCtx = getApplicationContext();
        final Data input = getInputData();

        /* ========== 1) اقرأ كل المُدخلات (دعم المفاتيح القديمة والجديدة) ========== */
        final String workName = input.getString(K_WORK_NAME);
        // "msg" wins over "message"; if neither is set, an empty text is sent.
        final String message  = input.getString(K_MSG) != null ? input.getString(K_MSG) :
                input.getString(KEY_MESSAGE) != null ? input.getString(KEY_MESSAGE) : "";
        final long   delayMs  = input.getLong(K_DELAY_MS, -1);
        // If the key is absent, the first read gives -1 and the second gives 2500 ms. A negative
        // value that was stored passes through unchanged, and the pause in the loop is then
        // skipped.
        final long   effectiveDelayMs = (delayMs >= 0) ? delayMs
                : input.getLong(K_DELAY_MS, 2500L);

        String numbersJson = input.getString(K_NUMBERS_JSON);
        final String numbersFile = input.getString(K_NUMBERS_FILE);
        final String excelUriStr = input.getString(KEY_EXCEL_URI);

        // A list too long for the input (10 KB) comes as the same JSON in a file.
        if (numbersJson == null && numbersFile != null) {
            try {
                numbersJson = new String(java.nio.file.Files.readAllBytes(new File(numbersFile).toPath()), StandardCharsets.UTF_8);
            } catch (Exception ex) {
                return Result.failure(new Data.Builder()
                        .putString("error", "numbers_file_unreadable")
                        .putString("error_message", ex.getMessage())
                        .build());
            }
        }

        List<String> numbers = new ArrayList<>();

        // JSON, inline or from the file, takes precedence over the spreadsheet. A blank JSON
        // string falls through to the spreadsheet URI.
        if (numbersJson != null && !numbersJson.trim().isEmpty()) {
            try {
                JSONArray arr = new JSONArray(numbersJson);
                for (int i=0;i<arr.length();i++){
                    // Each element is trimmed and blanks are dropped, so ["  ", " 0599 "] gives
                    // one number, "0599".
                    String n = arr.optString(i, "");
                    if (n == null) continue;
                    n = n.trim();
                    if (!n.isEmpty()) numbers.add(n);
                }
            } catch (Exception ex) {
                // Text that is not a JSON array, such as an object, throws here and ends the work
                // before anything is sent.
                return Result.failure(new Data.Builder()
                        .putString("error", "invalid_numbers_json")
                        .putString("error_message", ex.getMessage())
                        .build());
            }
        } else if (excelUriStr != null && !excelUriStr.trim().isEmpty()) {
            try {
                Uri excelUri = Uri.parse(excelUriStr);
                // Only the contact list in the pair's first element is used; the second element is
                // ignored.
                Pair<List<ExcelSmsHelper.ExcelContact>, ?> pair =
                        ExcelSmsHelper.readContactsWithReport(appCtx, excelUri);

                List<ExcelSmsHelper.ExcelContact> contacts = (pair != null) ? pair.first : null;
                if (contacts != null) {
                    for (ExcelSmsHelper.ExcelContact c : contacts) {
                        if (c == null || c.phone == null) continue;
                        String p = c.phone.trim();
                        if (!p.isEmpty()) numbers.add(p);
                    }
                }
            } catch (Exception ex) {
                return Result.failure(new Data.Builder()
                        .putString("error", "excel_read_failed")
                        .putString("error_message", ex.getMessage())
                        .build());
            }
        } else {
            // Failure comes here only when there is no JSON string, no numbers file and no
            // spreadsheet URI.
            return Result.failure(new Data.Builder().putString("error", "no_numbers_source").build());
        }

        // Reached when every entry was blank or the spreadsheet had no usable phone, so nothing
        // would be sent.
        if (numbers.isEmpty()) {
            return Result.failure(new Data.Builder().putString("error", "empty_numbers").build());
        }

        /* ========== 2) تأكد من صلاحية الـ SMS ========== */
        if (!hasSmsPermission(appCtx)) {
            // Checked before the foreground notification is built, so a run that lacks permission
            // never shows progress.
            return Result.failure(new Data.Builder()
                    .putString("error", "missing_sms_permission")
                    .putString("error_message", "SEND_SMS not granted")
                    .build());
        }

        /* ========== 3) إشعار Foreground (جعلناه اختياري حسب صلاحية الإشعارات) ========== */
        boolean canNotify = hasPostNotificationsPermission(appCtx);
        NotificationManagerCompat notifMgr = NotificationManagerCompat.from(appCtx);
        NotificationCompat.Builder foreBuilder = null;

        // canNotify is computed once, and every later notification step follows it even if
        // permission changes during the run.
        if (canNotify) {
            ensureSmsChannel(appCtx);

            // زر إلغاء عبر Receiver
            Intent cancelIntent = new Intent(appCtx, SmsCancelReceiver.class)
                    .setAction(SmsCancelReceiver.ACTION_CANCEL_SMS)
                    .putExtra(K_WORK_NAME, workName);

            // The request code comes from the work name, so each batch gets its own cancel intent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with the same code.
            // All unnamed batches share code 0.
            PendingIntent cancelPi = PendingIntent.getBroadcast(
                    appCtx,
                    workName == null ? 0 : workName.hashCode(),
                    cancelIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );

            // The builder is kept so the loop can change its text and re-post it under the same ID
            // for each number.
            foreBuilder = new NotificationCompat.Builder(appCtx, MyApp.SMS_CH_ID)
                    .setContentTitle("جاري إرسال الرسائل")
                    .setContentText("التحضير للإرسال…")
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .addAction(0, "إلغاء", cancelPi);

            // Foreground mode is only requested when notifications may be shown. Without that
            // permission the work runs as ordinary background work. From target SDK 34 the
            // foreground service needs a type that the manifest declares (dataSync).
            setForegroundAsync(new ForegroundInfo(NOTIF_ID, foreBuilder.build(),
                    android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC));
        }

        /* ========== 4) إرسال فعلي مع استئناف من آخر رقم ========== */
        SmsManager sms = getSmsManager(appCtx);
        // total fixes the valid range of the saved index at 0..total.
        int total = numbers.size();
        List<String> failed = new ArrayList<>();

        // The stored value is the index of the next number, one past the last one processed, so a
        // re-run sends no number twice. Anything outside 0..total restarts from the first number.
        int startIndex = readLastIndex(appCtx, workName); // الرقم التالي بعد آخر رقم تمت معالجته
        // Example: with 5 numbers and a stored 3, the loop sends indexes 3 and 4. A stored 7
        // resets to 0 and sends all five again.
        if (startIndex < 0 || startIndex > total) startIndex = 0;

        int successCount = 0;

        for (int i = startIndex; i < total; i++) {
            // Stop is checked once per number, so a send that has started finishes first. The
            // index saved after it stays valid for resuming.
            if (isStopped()) break;
            String phone = numbers.get(i);

            if (canNotify && foreBuilder != null) {
                foreBuilder.setContentText("إرسال " + (i + 1) + " / " + total);
                notifMgr.notify(NOTIF_ID, foreBuilder.build());
            }

            // If permission is withdrawn during the run, each remaining number is recorded as
            // failed and the index still advances, so the run ends without sending rather than
            // stalling.
            if (!hasSmsPermission(appCtx)) { // إذا سُحب الإذن أثناء التشغيل
                failed.add(phone);
                writeLastIndex(appCtx, workName, i + 1);
                continue;
            }

            // True means only that the hand-off to SmsManager did not throw. Sent and delivery
            // status are not tracked.
            boolean ok = sendSmsSafely(sms, phone, message);
            if (ok) successCount++; else failed.add(phone);

            // Saved after each attempt, whether it succeeded or failed, so a re-run does not retry
            // numbers that already failed.
            writeLastIndex(appCtx, workName, i + 1);

            // The pause also follows the last number. An interrupt only cuts that pause short and
            // the loop goes on.
            if (effectiveDelayMs > 0) {
                try { Thread.sleep(effectiveDelayMs); } catch (InterruptedException ignore) {}
            }
        }

        /* ========== 5) تسجيل الفاشل في ملف (اختياري) ========== */
        Uri failedUri = null;
        if (!failed.isEmpty()) {
            // If the CSV cannot be written, failedUri stays null and the failures are still
            // returned in the output data.
            try { failedUri = saveFailedNumbersSimple(appCtx, failed); } catch (Exception ignore) {}
        }

        // Read before cleanup. Progress is cleared even on cancel, so a later run with the same
        // name starts again from the first number.
        final boolean cancelled = isStopped();
        // تنظيف مؤشر التقدّم بعد الانتهاء
        clearProgress(appCtx, workName);
        // The numbers' file is kept for a re-run after a process kill, and dropped once done.
        if (numbersFile != null) new File(numbersFile).delete();

        /* ========== 6) إشعار النهاية (لو مسموح) ========== */
        String title, msg;
        // Cancellation wins over failures when the summary is chosen, so a cancelled run with
        // failures does not report the failure count.
        if (cancelled) {
            title = "تم إلغاء الإرسال";
            msg   = "تم إرسال " + successCount + " رقم ثم أُلغي.";
        } else if (failed.isEmpty()) {
            title = "انتهى إرسال الرسائل";
            msg   = "تم الإرسال بنجاح إلى " + successCount + " رقم.";
        } else {
            title = "انتهى مع أخطاء";
            msg   = "أُرسل " + successCount + " رقم، وفشل " + failed.size() + (failedUri != null ? " (تم حفظ ملف الأرقام الفاشلة.)" : "") + ".";
        }

        // Only the summary is skipped without notification permission; the output data below is
        // built either way.
        if (canNotify) {
            NotificationCompat.Builder done = new NotificationCompat.Builder(appCtx, MyApp.SMS_CH_ID)
                    .setSmallIcon(android.R.drawable.stat_notify_chat)
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setPriority(NotificationCompat.PRIORITY_LOW);
            // Its own ID: WorkManager removes the foreground notification (NOTIF_ID) when the work
            // ends, and a summary posted under that ID would go with it.
            notifMgr.notify(NOTIF_ID + 1, done.build());
        }

        // output data
        Data out = new Data.Builder()
                .putInt("sent_count", successCount)
                .putInt("failed_count", failed.size())
                .putStringArray("failed_numbers", failed.toArray(new String[0]))
                .putString("failed_uri", failedUri == null ? "" : failedUri.toString())
                .putBoolean("cancelled", cancelled)
                .build();

        // failed_uri is an empty string when no CSV was written.
        return Result.success(out);
    }

    /* ===================== Helpers ===================== */

    private int readLastIndex(Context ctx, String workName){
        // Without a name, every run starts from index 0.
        if (workName == null) return 0;
        SharedPreferences sp = ctx.getSharedPreferences("sms_batches", Context.MODE_PRIVATE);
        return sp.getInt(workName + "_last_index", 0);
    }
    /**
     * apply() writes to disk asynchronously, so the call does not block the send loop.
     */
    private void writeLastIndex(Context ctx, String workName, int idx){
        if (workName == null) return;
        ctx.getSharedPreferences("sms_batches", Context.MODE_PRIVATE)
                .edit().putInt(workName + "_last_index", idx).apply();
    }
    /**
     * Removes only this batch's key; other work names in the same file keep their progress.
     */
    private void clearProgress(Context ctx, String workName){
        if (workName == null) return;
        ctx.getSharedPreferences("sms_batches", Context.MODE_PRIVATE)
                .edit().remove(workName + "_last_index").apply();
    }

    private static boolean hasSmsPermission(Context ctx) {
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.SEND_SMS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean hasPostNotificationsPermission(@NonNull Context ctx) {
        // Before Android 13 there is no runtime permission for notifications, so they count as
        // allowed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return true;
        return ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static void ensureSmsChannel(Context ctx) {
        NotificationManager mgr =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = MyApp.SMS_CH_ID;
        // The channel is created only when missing, so settings the user changed on it are left as
        // they are.
        if (mgr.getNotificationChannel(channelId) == null) {
            NotificationChannel ch = new NotificationChannel(
                    channelId,
                    "SMS Sending",
                    NotificationManager.IMPORTANCE_LOW
            );
            ch.setDescription("إشعارات إرسال الرسائل");
            mgr.createNotificationChannel(ch);
        }
    }

    private static SmsManager getSmsManager(Context ctx) {
        SmsManager sm = ctx.getSystemService(SmsManager.class);
        // Falls back to the default SmsManager when the typed system-service lookup returns null.
        return sm != null ? sm : SmsManager.getDefault();
    }

    private static boolean sendSmsSafely(@NonNull SmsManager sm, @NonNull String phone, String text) {
        try {
            // divideMessage splits long text into SMS-sized parts, and a multipart send carries
            // them as one message. A null text is sent as an empty one.
            ArrayList<String> parts = sm.divideMessage(text == null ? "" : text);
            sm.sendMultipartTextMessage(phone, null, parts, null, null);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static Uri saveFailedNumbersSimple(Context ctx, List<String> numbers) throws Exception {
        // Uses app-specific external storage when it is available and internal storage when it is
        // not. Neither needs a storage permission.
        File dir = ctx.getExternalFilesDir(null);
        if (dir == null) dir = ctx.getFilesDir();
        // The timestamp in milliseconds keeps each run's file separate instead of overwriting the
        // last one.
        String name = String.format(Locale.US, "failed_numbers_%d.csv", System.currentTimeMillis());
        File out = new File(dir, name);

        try (FileOutputStream fos = new FileOutputStream(out)) {
            StringBuilder sb = new StringBuilder();
            sb.append("number\n");
            for (String n : numbers) {
                // Null or blank entries are skipped, so the CSV can have fewer rows than the
                // failed count.
                if (n == null) continue;
                String t = n.trim(); if (t.isEmpty()) continue;
                sb.append(t).append('\n');
            }
            fos.write(sb.toString().getBytes(StandardCharsets.UTF_8));
            fos.flush();
        }
        return Uri.fromFile(out);
    }
}
