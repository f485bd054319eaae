package com.example.school;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Every query compares SUBSTR(date,1,10) on both sides, so a stored or passed value carrying a
 * time still matches on the day alone. Age is the difference of calendar years only: a student
 * born in December shows as one year old the next January. shiftAidDate fails on the primary key
 * if a student is already targeted on the new day.
 */
@Dao
public interface AidTargetDao {

    // ===== إدخالات مفردة/جماعية =====
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOne(AidTarget t);

    /**
     * A row that repeats an existing student, type and day is skipped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<AidTarget> list);


    // ===== فحص وجود ربط لطالب (نوع/تاريخ) =====
    @Query("SELECT EXISTS(" +
            "SELECT 1 FROM aid_targets " +
            "WHERE aidTypeId = :aidTypeId AND SUBSTR(date,1,10) = SUBSTR(:date,1,10) " +
            "AND studentId = :studentId)")
    int existsTarget(int aidTypeId, String date, int studentId);


    // ===== إحصاء عدد المستهدفين =====
    @Query("SELECT COUNT(*) FROM aid_targets " +
            "WHERE aidTypeId = :aidTypeId AND SUBSTR(date,1,10) = SUBSTR(:date,1,10)")
    int countTargetStudents(int aidTypeId, String date);


    // ===== أرقام الطلاب المستهدفين (لقوائم بسيطة) =====
    @Query("SELECT studentId FROM aid_targets " +
            "WHERE aidTypeId = :aidTypeId AND SUBSTR(date,1,10) = SUBSTR(:date,1,10)")
    List<Integer> getTargetStudentIdsSync(int aidTypeId, String date);


    // ===== جلب الطلاب المستهدفين =====
    @Query("SELECT s.* FROM aid_targets t " +
            "INNER JOIN students s ON s.id = t.studentId " +
            "WHERE t.aidTypeId = :aidTypeId AND SUBSTR(t.date,1,10) = SUBSTR(:date,1,10) " +
            "ORDER BY s.name COLLATE arabic ASC, s." + Student.COL_NATIONAL_ID + " ASC, s.id ASC")
    List<Student> getTargetStudentsSync(int aidTypeId, String date);

    // ===== حذف كل المستهدفين لنوع/تاريخ =====
    @Query("DELETE FROM aid_targets " +
            "WHERE aidTypeId = :aidTypeId AND SUBSTR(date,1,10) = SUBSTR(:date,1,10)")
    void clearTargetsForAid(int aidTypeId, String date);

    /**
     * Replaces the whole target set for a type and day. Existing rows are deleted first, so a null
     * or empty list leaves no targets at all.
     */
    default void setScope(int aidTypeId, String date, List<Integer> studentIds) {
        // Trimmed to the day form the queries compare against.
        String d10 = clampDate10(date);
        clearTargetsForAid(aidTypeId, d10);
        if (studentIds == null || studentIds.isEmpty()) return;

        // ✅ Use a LinkedHashSet to preserve order and remove duplicates
        LinkedHashSet<Integer> uniqueStudents = new LinkedHashSet<>();
        for (Integer sid : studentIds) {
            if (sid != null) { // Good practice to check for nulls
                // Null ids are skipped and repeats kept once in first-seen order. Example: [5, 3,
                // 5, null] inserts rows for 5 and then 3.
                uniqueStudents.add(sid);
            }
        }

        // Stop if there are no valid student IDs left
        if (uniqueStudents.isEmpty()) return;

        // ✅ Build the list of AidTarget objects from the unique IDs
        List<AidTarget> targets = new ArrayList<>(uniqueStudents.size());
        for (Integer sid : uniqueStudents) {
            AidTarget t = new AidTarget();
            t.aidTypeId = aidTypeId;
            t.date      = d10;
            t.studentId = sid;
            targets.add(t);
        }

        // Insert the list
        insertAll(targets);
    }

    // ===== تحديث جماعي لإزاحة التاريخ =====
    @Query("UPDATE aid_targets " +
            "SET date = SUBSTR(:newDate,1,10) " +
            "WHERE aidTypeId = :aidTypeId AND SUBSTR(date,1,10) = SUBSTR(:oldDate,1,10)")
    void shiftAidDate(int aidTypeId, String oldDate, String newDate);


    // ===== مساعد يقص التاريخ إلى 10 خانات (YYYY-MM-DD) =====
    static String clampDate10(String d) {
        // Null gives "". Input shorter than 10 characters comes back trimmed but not cut.
        if (d == null) return "";
        d = d.trim();
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }
    // ===== جلب الطلاب + العمر (بنفس فرز العرض) =====
    @Query("SELECT s.*, strftime('%Y','now') - strftime('%Y', s." + Student.COL_DOB + ") AS age " +
            "FROM aid_targets t " +
            "JOIN students s ON s.id = t.studentId " +
            "WHERE t.aidTypeId = :aidTypeId AND SUBSTR(t.date,1,10) = SUBSTR(:date,1,10) " +
            "ORDER BY s.name COLLATE arabic ASC, s." + Student.COL_NATIONAL_ID + " ASC, s.id ASC")
    List<StudentWithAge> getTargetStudentsWithAgeSyncOrdered(int aidTypeId, String date);



}
