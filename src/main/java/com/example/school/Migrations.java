package com.example.school;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migrations {

    // 11 -> 12 (متسامحة مع التكرار)
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override public void migrate(SupportSQLiteDatabase db) {
            // Foreign key enforcement is switched off here and back on at the end of migrate,
            // bracketing the drop of AidTarget and the rename of AidTarget_new.
            db.execSQL("PRAGMA foreign_keys=OFF");

            // 0) تنظيف created_at/aid_date
            db.execSQL("UPDATE aid_types SET created_at = substr(trim(created_at),1,10) " +
                    "WHERE created_at IS NOT NULL AND length(trim(created_at))>10");
            // Runs after the trim above, so every aid type ends with a 10-character date or
            // today's date. The aid_date update below copies it, and AidTarget.date is NOT NULL.
            // Example: "YYYY-MM-DD HH:MM:SS" becomes "YYYY-MM-DD".
            db.execSQL("UPDATE aid_types SET created_at = date('now') " +
                    "WHERE created_at IS NULL OR trim(created_at)=''");
            // Each distribution row with no date borrows its aid type's creation date, which the
            // two updates above have already reduced to a date. If aid_type_id matches no aid
            // type, the subquery yields NULL and aid_date stays empty. The orphan delete below
            // then removes that row.
            db.execSQL("UPDATE aid_distribution " +
                    "SET aid_date = (SELECT substr(t.created_at,1,10) FROM aid_types t WHERE t.id = aid_type_id) " +
                    "WHERE (aid_date IS NULL OR trim(aid_date)='')");
            // Same cut as for aid_types, so "YYYY-MM-DD HH:MM:SS" becomes "YYYY-MM-DD". The unique
            // index on AidTarget then compares dates alone, not times.
            db.execSQL("UPDATE aid_distribution SET aid_date = substr(trim(aid_date),1,10) " +
                    "WHERE aid_date IS NOT NULL AND length(trim(aid_date))>10");

            // 1b) حذف صفوف يتيمة
            db.execSQL("DELETE FROM aid_distribution " +
                    "WHERE aid_type_id NOT IN (SELECT id FROM aid_types) " +
                    "   OR family_id NOT IN (SELECT id FROM Family)");

            // 2) تعديل فهرس aid_types
            db.execSQL("DROP INDEX IF EXISTS `index_aid_types_name`");
            // Lets one aid type name recur on different dates. Creating this index throws if two
            // aid_types rows still share name and created_at after the trimming above.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aid_types_name_created_at` " +
                    "ON `aid_types` (`name`,`created_at`)");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aid_types_id_created_at`   " +
                    "ON `aid_types` (`id`,`created_at`)");
            db.execSQL("CREATE INDEX  IF NOT EXISTS `index_aid_types_created_at`            " +
                    "ON `aid_types` (`created_at`)");

            // 3) إنشاء AidTarget الجديدة
            db.execSQL("CREATE TABLE IF NOT EXISTS AidTarget_new (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    "aidTypeId INTEGER NOT NULL," +
                    "date TEXT NOT NULL," +
                    "familyId INTEGER NOT NULL," +
                    "FOREIGN KEY(aidTypeId) REFERENCES aid_types(id) ON DELETE CASCADE," +
                    "FOREIGN KEY(familyId) REFERENCES Family(id) ON DELETE CASCADE" +
                    ")");

            // 4) نسخ البيانات
            db.execSQL("INSERT OR IGNORE INTO AidTarget_new(aidTypeId, date, familyId) " +
                    "SELECT ad.aid_type_id, substr(ad.aid_date,1,10), ad.family_id " +
                    "FROM aid_distribution ad " +
                    "WHERE ad.aid_date IS NOT NULL AND trim(ad.aid_date)<>''");
            // Old AidTarget rows get new ids because id is not copied. OR IGNORE skips any row
            // that breaks a NOT NULL column, such as one whose date is NULL.
            db.execSQL("INSERT OR IGNORE INTO AidTarget_new(aidTypeId, date, familyId) " +
                    "SELECT aidTypeId, substr(date,1,10), familyId FROM AidTarget");

            // 5) تبديل الجداول
            db.execSQL("DROP INDEX IF EXISTS index_AidTarget_new_scope");
            db.execSQL("DROP INDEX IF EXISTS index_AidTarget_new_aidTypeId_date");
            // The old table is dropped only after both copies have read from it.
            db.execSQL("DROP TABLE IF EXISTS AidTarget");
            // An index created on AidTarget_new would keep its name through the rename, which is
            // why those names are dropped here and again below.
            db.execSQL("ALTER TABLE AidTarget_new RENAME TO AidTarget");

            // 6) إعادة إنشاء الفهارس لمطابقة Room
            db.execSQL("DROP INDEX IF EXISTS index_AidTarget_new_scope");
            db.execSQL("DROP INDEX IF EXISTS index_AidTarget_new_aidTypeId_date");
            // These names follow Room's index_<table>_<columns> pattern. The schema Room checks
            // after migrating must match them exactly.
            db.execSQL("CREATE INDEX  IF NOT EXISTS `index_AidTarget_familyId`              ON `AidTarget`(`familyId`)");
            db.execSQL("CREATE INDEX  IF NOT EXISTS `index_AidTarget_aidTypeId`             ON `AidTarget`(`aidTypeId`)");
            db.execSQL("CREATE INDEX  IF NOT EXISTS `index_AidTarget_aidTypeId_date`        ON `AidTarget`(`aidTypeId`,`date`)");
            // This unique index allows at most one target row per aid type, date and family.
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AidTarget_aidTypeId_date_familyId` " +
                    "ON `AidTarget`(`aidTypeId`,`date`,`familyId`)");

            db.execSQL("PRAGMA foreign_keys=ON");
        }
    };

    // 12 -> 13
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override public void migrate(SupportSQLiteDatabase db) {
            db.execSQL("PRAGMA foreign_keys=ON");
        }
    };
}
