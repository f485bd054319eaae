/*
 * Keeps a locally stored license in private shared preferences: its id, its expiry time,
 * last-check and last-server-sync timestamps, and a permanent expired flag. saveLicense writes a
 * fresh license and clears the flag. isActive reads the stored values and latches the flag when
 * the clock has moved back beyond the allowed drift or the expiry has passed; otherwise it records
 * now as the last check. Once set, the flag is lifted only by saveLicense or clear. Every write
 * uses apply, so it reaches disk asynchronously but later reads in the same process see it.
 */
package com.example.school.gate;

import android.content.Context;
import android.content.SharedPreferences;

public final class GateStore {

    private static final String PREF_NAME = "gate_prefs";
    private static final String KEY_ID = "lic_id";
    private static final String KEY_EXP = "lic_exp";
    private static final String KEY_LAST_CHECK = "lic_last_check";
    private static final String KEY_EXPIRED_PERM = "lic_expired_perm";

    private static final String KEY_LAST_SERVER_SYNC = "lic_last_server_sync";

    // سماحية لانحراف الساعة الرجوع للخلف
    private static final long ALLOWED_BACK_DRIFT_MS = 60_000L; // 60 ثانية

    private GateStore() {}

    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Both timestamps are reset to now, so the rollback test in isActive measures from this save.
     */
    public static void saveLicense(Context c, String id, long expMs) {
        long now = System.currentTimeMillis();
        prefs(c).edit()
                .putString(KEY_ID, id)
                .putLong(KEY_EXP, expMs)
                .putLong(KEY_LAST_CHECK, now)
                .putLong(KEY_LAST_SERVER_SYNC, now)
                .putBoolean(KEY_EXPIRED_PERM, false)
                .apply();
    }

    // ===== منع تلاعب الساعة بسهولة + حفظ الانتهاء =====
    public static boolean isActive(Context c) {
        SharedPreferences p = prefs(c);

        // The latched flag is checked before anything else, so a locked license stays locked even
        // if the clock or the expiry would allow it.
        if (p.getBoolean(KEY_EXPIRED_PERM, false)) return false;

        long exp = p.getLong(KEY_EXP, 0);
        long lastCheck = p.getLong(KEY_LAST_CHECK, 0);
        long now = System.currentTimeMillis();

        // When no license has been saved, exp reads as 0 and the license is treated as inactive.
        if (exp <= 0) return false;

        // لو رجّع الساعة للخلف أكثر من سماحية — قفل الرخصة فوراً
        if (lastCheck > 0 && (now + ALLOWED_BACK_DRIFT_MS) < lastCheck) {
            p.edit()
                    .putBoolean(KEY_EXPIRED_PERM, true)
                    .putLong(KEY_LAST_CHECK, now)
                    .apply();
            return false;
        }

        // إذا انتهت الصلاحية — اقفلها نهائياً
        if (now > exp) {
            p.edit()
                    .putBoolean(KEY_EXPIRED_PERM, true)
                    .putLong(KEY_LAST_CHECK, now)
                    .apply();
            return false;
        }

        // حدّث lastCheck فقط
        p.edit().putLong(KEY_LAST_CHECK, now).apply();
        return true;
    }

    public static String getId(Context c) { return prefs(c).getString(KEY_ID, null); }
    public static long getExpiryMs(Context c) { return prefs(c).getLong(KEY_EXP, 0); }
    public static boolean isExpiredPermanently(Context c) {
        return prefs(c).getBoolean(KEY_EXPIRED_PERM, false);
    }

    public static long getLastServerSyncMs(Context c) {
        return prefs(c).getLong(KEY_LAST_SERVER_SYNC, 0);
    }

    /**
     * Sets the latch without touching the id or the expiry, so getId and getExpiryMs still report
     * the old license.
     */
    public static void forceExpire(Context c) {
        long now = System.currentTimeMillis();
        prefs(c).edit()
                .putBoolean(KEY_EXPIRED_PERM, true)
                .putLong(KEY_LAST_CHECK, now)
                .putLong(KEY_LAST_SERVER_SYNC, now)
                .apply();
    }

    /**
     * Removes every key, the flag included; isActive then returns false because exp reads as 0.
     */
    public static void clear(Context c) { prefs(c).edit().clear().apply(); }
}
