/*
 * Static helpers over the private "app_prefs" SharedPreferences file for the school name,
 * principal name and school phone. Setters trim the value and store null as "". Getters default to
 * "", the has methods are true only for non-blank text, and clear removes the key. Writes use
 * apply, which saves to disk in the background.
 */
package com.example.school;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    private static final String PREFS_NAME = "app_prefs";

    // المفاتيح الحالية فقط
    private static final String KEY_SCHOOL_NAME     = "school_name";
    private static final String KEY_PRINCIPAL_NAME  = "principal_name";
    private static final String KEY_SCHOOL_PHONE    = "school_phone";

    /**
     * Each call looks up the preferences file by name, and the platform returns the same cached
     * instance for that name.
     */
    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // ===== School Name =====
    public static void setSchoolName(Context ctx, String name) {
        // "  x  " is stored as "x", and null is stored as "". Either way getSchoolName returns a
        // non-null string.
        sp(ctx).edit().putString(KEY_SCHOOL_NAME, name == null ? "" : name.trim()).apply();
    }
    public static String getSchoolName(Context ctx) {
        return sp(ctx).getString(KEY_SCHOOL_NAME, "");
    }
    public static boolean hasSchoolName(Context ctx) {
        String v = getSchoolName(ctx);
        // After trimming, a whitespace-only value counts as absent, the same as a missing key.
        return v != null && !v.trim().isEmpty();
    }
    public static void clearSchoolName(Context ctx) {
        // Removing the key makes getSchoolName fall back to its "" default, the same result as
        // storing an empty name.
        sp(ctx).edit().remove(KEY_SCHOOL_NAME).apply();
    }

    // ===== Principal Name =====
    public static void setPrincipalName(Context ctx, String name) {
        sp(ctx).edit().putString(KEY_PRINCIPAL_NAME, name == null ? "" : name.trim()).apply();
    }
    public static String getPrincipalName(Context ctx) {
        return sp(ctx).getString(KEY_PRINCIPAL_NAME, "");
    }
    public static boolean hasPrincipalName(Context ctx) {
        String v = getPrincipalName(ctx);
        return v != null && !v.trim().isEmpty();
    }
    public static void clearPrincipalName(Context ctx) {
        sp(ctx).edit().remove(KEY_PRINCIPAL_NAME).apply();
    }

    // ===== School Phone =====
    public static void setSchoolPhone(Context ctx, String phone) {
        sp(ctx).edit().putString(KEY_SCHOOL_PHONE, phone == null ? "" : phone.trim()).apply();
    }
    public static String getSchoolPhone(Context ctx) {
        return sp(ctx).getString(KEY_SCHOOL_PHONE, "");
    }
    public static boolean hasSchoolPhone(Context ctx) {
        String v = getSchoolPhone(ctx);
        return v != null && !v.trim().isEmpty();
    }
    public static void clearSchoolPhone(Context ctx) {
        sp(ctx).edit().remove(KEY_SCHOOL_PHONE).apply();
    }
}
