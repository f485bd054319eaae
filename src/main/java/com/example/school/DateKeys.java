package com.example.school;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Day keys as stored in Attendance.date: "yyyy-MM-dd" in the device's time zone. Locale.US keeps
 * the digits ASCII whatever the device language is, so keys compare as plain strings.
 */
public final class DateKeys {

    private DateKeys() {}

    public static String todayKey() {
        return dateKey(new Date());
    }

    public static String dateKey(Date date) {
        // SimpleDateFormat is not thread-safe, so each call makes its own.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
