/*
 * Keeps launch-flow flags in one private SharedPreferences file: whether the splash was seen,
 * whether onboarding was completed, and whether its automatic showing was dismissed. Every getter
 * defaults to false, so on a fresh install both splash and onboarding count as not yet shown.
 * Writes use apply, which updates the in-memory values at once and saves to disk in the
 * background.
 */
package com.example.school;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public final class ActivationPrefs {

    private static final String PREF = "activation_prefs";
    private static final String KEY_SPLASH_SEEN = "splash_seen";
    private static final String KEY_ONBOARDING_DONE = "onboarding_done";
    // إعدادات "لا تظهر تلقائيًا"
    private static final String KEY_ONBOARDING_DISMISSED = "onboarding_dismissed";

    /**
     * Every method asks the Context for the same named file, so all keys share one store and must
     * stay distinct.
     */
    private static SharedPreferences sp(@NonNull Context c) {
        return c.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    // Splash once
    public static void setSplashSeen(@NonNull Context c, boolean v) {
        sp(c).edit().putBoolean(KEY_SPLASH_SEEN, v).apply();
    }
    public static boolean isSplashSeen(@NonNull Context c) {
        return sp(c).getBoolean(KEY_SPLASH_SEEN, false);
    }

    // Onboarding done
    public static void setOnboardingDone(@NonNull Context c, boolean v) {
        // عند إنهاء/تخطي السلايدر بشكل نهائي، نوقف العرض التلقائي
        sp(c).edit()
                .putBoolean(KEY_ONBOARDING_DONE, v)
                .putBoolean(KEY_ONBOARDING_DISMISSED, false) // نعيد ضبطها
                .apply();
    }
    public static boolean isOnboardingDone(@NonNull Context c) {
        return sp(c).getBoolean(KEY_ONBOARDING_DONE, false);
    }

    // control auto-show of onboarding
    public static void setOnboardingDismissed(@NonNull Context c, boolean dismissed) {
        sp(c).edit().putBoolean(KEY_ONBOARDING_DISMISSED, dismissed).apply();
    }
    public static boolean isOnboardingDismissed(@NonNull Context c) {
        return sp(c).getBoolean(KEY_ONBOARDING_DISMISSED, false);
    }

    // Helpers
    /** يُظهر السلايدر تلقائيًا فقط إذا لم يُنجز ولم يُستثنَ. */
    public static boolean shouldShowOnboardingOnLaunch(@NonNull Context c) {
        // True only when both flags are false. For example, done=false with dismissed=true gives
        // false. Because setOnboardingDone also clears the dismissed flag, a later
        // setOnboardingDone(c, false) makes onboarding show on launch again.
        return !isOnboardingDone(c) && !isOnboardingDismissed(c);
    }
}
