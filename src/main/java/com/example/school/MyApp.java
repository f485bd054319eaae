/*
 * Runs once per process start. It seeds health types on a background thread, creates the backup
 * and bulk-SMS notification channels, initializes Firebase and enqueues a daily backup job. Both
 * channels must exist before any notification is posted on them, so they are created on every
 * launch.
 */
package com.example.school;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MyApp extends Application {

    /**
     * Unique work name. With KEEP, each later launch leaves the existing schedule in place instead
     * of restarting the 9:00 delay.
     */
    public static final String BACKUP_WORK_NAME = "daily_backup_work";
    public static final String BACKUP_CHANNEL_ID = "backup_channel";
    public static final String SMS_CH_ID = "bulk_sms_channel";


    @Override
    public void onCreate() {
        super.onCreate();
        // Room refuses the main thread, so the seed runs on its own thread.
        new Thread(() -> HealthTypeSeeder.runIfNeeded(this)).start();

        // قناة وجدولة النسخ الاحتياطي
        createBackupChannel();
        scheduleDailyBackup();

        // تهيئة Firebase
        FirebaseApp.initializeApp(this);

        // قناة الإشعارات
        NotificationChannel ch = new NotificationChannel(
                SMS_CH_ID,
                "Bulk SMS",
                NotificationManager.IMPORTANCE_LOW
        );
        // Calling createNotificationChannel with an ID that already exists creates no second
        // channel, so repeating this on each launch is harmless.
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        nm.createNotificationChannel(ch);
    }

    private void createBackupChannel() {
        NotificationChannel channel = new NotificationChannel(
                BACKUP_CHANNEL_ID,
                "النسخ الاحتياطي",
                NotificationManager.IMPORTANCE_LOW
        );
        channel.setDescription("إشعارات النسخ الاحتياطي اليومي");
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }

    private void scheduleDailyBackup() {
        // Neither network nor battery level blocks the backup, so WorkManager runs it whenever the
        // period comes due.
        Constraints c = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .setRequiresBatteryNotLow(false)
                .build();

        // The first run waits until the next 9:00 device time. Later runs repeat about every 24
        // hours, and WorkManager may shift them within its flex window rather than firing at
        // exactly 9:00.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(
                BackupWorker.class, 24, TimeUnit.HOURS)
                .setConstraints(c)
                .setInitialDelay(
                        initialDelayUntilNextMorning(),
                        TimeUnit.MILLISECONDS
                )
                .build();

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
                BACKUP_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                request
        );
    }

    private long initialDelayUntilNextMorning() {
        Calendar now = Calendar.getInstance();
        Calendar next = (Calendar) now.clone();
        // ضبط 9:00 صباحاً بتوقيت الجهاز
        next.set(Calendar.HOUR_OF_DAY, 9);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // At 14:30, today's 9:00 has passed, so next moves to tomorrow and the result is 18.5 h =
        // 66,600,000 ms. At 07:00 the result is 7,200,000 ms. At exactly 09:00:00.000, next equals
        // now and also moves a full day ahead.
        if (!next.after(now)) next.add(Calendar.DAY_OF_YEAR, 1);
        return next.getTimeInMillis() - now.getTimeInMillis();
    }
}
