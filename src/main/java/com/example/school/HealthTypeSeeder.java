/*
 * Fills three lookup tables from StaticHealthTypes inside Room transactions: disease, disability
 * and war-injury types. seedOrUpdate re-applies the static names, active flag and sort order for
 * every entry each time it is called. runIfNeeded is a one-time filler that only inserts into
 * tables that are still empty, guarded by a version number stored in SharedPreferences. The two
 * entry points are independent, and runIfNeeded does not call seedOrUpdate.
 */
package com.example.school;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class HealthTypeSeeder {
    private HealthTypeSeeder() {
    }

    /**
     * Each static entry goes through insertIgnore, then has its names and active/order written
     * again by its normalized code, so a row left from an earlier run takes on the current static
     * values. The whole pass runs in one transaction, so a failure part way leaves none of the
     * three tables changed.
     */
    public static void seedOrUpdate(AppDataBase db) {
        db.runInTransaction(() -> {
            DiseaseTypeDao diseaseTypeDao = db.diseaseTypeDao();
            for (DiseaseType source : StaticHealthTypes.diseases()) {
                // The code is trimmed and upper-cased so the update lookups match whatever the
                // spacing or case; for example " dm " becomes "DM".
                String code = up(source.getCode());
                String nameAr = nz(source.getNameAr());
                String nameEn = nz(source.getNameEn());
                boolean isActive = source.getIsActive();
                int sortOrder = source.getSortOrder();
                diseaseTypeDao.insertIgnore(source);
                diseaseTypeDao.updateNames(code, nameAr, nameEn);
                diseaseTypeDao.updateActiveAndOrder(code, isActive, sortOrder);
            }

            DisabilityTypeDao disabilityTypeDao = db.disabilityTypeDao();
            for (DisabilityType source : StaticHealthTypes.disabilities()) {
                String code = up(source.getCode());
                String nameAr = nz(source.getNameAr());
                String nameEn = nz(source.getNameEn());
                boolean isActive = source.getIsActive();
                int sortOrder = source.getSortOrder();
                disabilityTypeDao.insertIgnore(source);
                disabilityTypeDao.updateNames(code, nameAr, nameEn);
                disabilityTypeDao.updateActiveAndOrder(code, isActive, sortOrder);
            }

            WarInjuryTypeDao warInjuryTypeDao = db.warInjuryTypeDao();
            for (WarInjuryType source : StaticHealthTypes.warInjuries()) {
                String code = up(source.getCode());
                String nameAr = nz(source.getNameAr());
                String nameEn = nz(source.getNameEn());
                boolean isActive = source.getIsActive();
                int sortOrder = source.getSortOrder();
                warInjuryTypeDao.insertIgnore(source);
                warInjuryTypeDao.updateNames(code, nameAr, nameEn);
                warInjuryTypeDao.updateActiveAndOrder(code, isActive, sortOrder);
            }
        });
    }

    /**
     * Null becomes the empty string and anything else is trimmed, so the update calls never
     * receive null names.
     */
    private static String nz(String value) {
        return value == null ? "" : value.trim();
    }

    private static String up(String value) {
        // Locale.ROOT keeps upper-casing independent of the device language, which would otherwise
        // change letters such as i in a Turkish locale.
        return value == null ? "" : value.trim().toUpperCase(Locale.ROOT);
    }
    private static final String PREF_NAME = "seed_prefs";
    private static final String KEY_HEALTH_SEED_VERSION = "health_seed_version";
    /**
     * Raising this above the stored value makes runIfNeeded run again; with 1 stored and 1 here it
     * returns at once.
     */
    private static final int SEED_VERSION = 1;

    public static void runIfNeeded(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // A device that has never seeded reads the default 0, which is below SEED_VERSION, so the
        // seed runs.
        int current = sp.getInt(KEY_HEALTH_SEED_VERSION, 0);
        if (current >= SEED_VERSION) return; // تم الزرع قبل كده

        // زرع ثابت مرة واحدة
        AppDataBase db = DataBaseClient.getINSTANCE(ctx).appDataBase();

        db.runInTransaction(() -> {
            // disease
            if (db.diseaseTypeDao().count() == 0) {
                db.diseaseTypeDao().insertAllIgnore(StaticHealthTypes.diseases());
            }
            // disability
            if (db.disabilityTypeDao().count() == 0) {
                db.disabilityTypeDao().insertAllIgnore(StaticHealthTypes.disabilities());
            }
            // war injury
            if (db.warInjuryTypeDao().count() == 0) {
                db.warInjuryTypeDao().insertAllIgnore(StaticHealthTypes.warInjuries());
            }
        });

        // Written only after the transaction returns, so if it throws, the version stays old and
        // the seed is tried again on the next call.
        sp.edit().putInt(KEY_HEALTH_SEED_VERSION, SEED_VERSION).apply();
    }
}
