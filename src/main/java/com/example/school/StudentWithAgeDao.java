/*
 * Declares Room read queries over student_data that return StudentWithAge rows, either all of them
 * or narrowed by optional filters. Each scalar filter argument switches its own condition off when
 * it is null, so a caller sets only the criteria it needs. The two advanced methods share one SQL
 * text that also joins nationality and mother-death rows. The LiveData forms hand results to
 * observers and re-deliver them when the queried tables change, while the Sync form returns a list
 * once on the calling thread.
 */
package com.example.school;

import androidx.lifecycle.LiveData;
import androidx.room.Query;

import java.util.List;

/**
 * In the advanced queries, LEFT JOIN keeps students that have no matching nationality or
 * mother-death row, and DISTINCT collapses the copies a student gets from several nationality
 * rows. Joined rows whose isDeleted is not 0 are left out. Missing values fall back through
 * COALESCE: no mother-death row counts as isOrphan false, a null medical or transport column
 * counts as false, and no nationality counts as the empty code. List entries are compared with
 * UPPER-ed values, and religion and status are also TRIM-med, so callers pass upper-case, trimmed
 * strings; a lower-case entry such as abc never matches.
 */
public interface StudentWithAgeDao {

    /**
     * Unfiltered and with no ORDER BY, so the row order is whatever SQLite yields.
     */
    @Query("SELECT * FROM student_data")
    LiveData<List<StudentWithAge>> getAll();

    /**
     * No wildcards are added to searchText, so "%ali%" matches any of the three text columns that
     * contain ali, while "ali" alone matches only a whole value. The OR group is parenthesised so
     * it stays a single AND term. Age bounds are inclusive: ageMin 6 with ageMax 9 keeps ages 6
     * through 9, and passing only ageMin leaves the upper end open. isActive is bound as 1 or 0.
     */
    @Query(
            "SELECT * FROM student_data " +
                    "WHERE (:classId IS NULL OR classId = :classId) " +
                    "AND (:sectionId IS NULL OR sectionId = :sectionId) " +
                    "AND (" +
                    "   :searchText IS NULL OR studentRegistrationNumber LIKE :searchText " +
                    "   OR studentNameArabic LIKE :searchText " +
                    "   OR studentNameEnglish LIKE :searchText" +
                    ") " +
                    "AND (:isActive IS NULL OR isActive = :isActive) " +
                    "AND (:ageMin IS NULL OR age >= :ageMin) " +
                    "AND (:ageMax IS NULL OR age <= :ageMax)"
    )
    LiveData<List<StudentWithAge>> filterStudents(
            Integer classId,
            Integer sectionId,
            String searchText,
            Integer ageMin,
            Integer ageMax,
            Boolean isActive
    );


    // Advanced filtering, observed as LiveData
    @Query(
            "SELECT DISTINCT sd.* FROM student_data sd " +
                    "LEFT JOIN student_nationalities sn ON sn.studentSocialId = sd.studentSocialId AND sn.isDeleted = 0 " +
                    "LEFT JOIN student_mother_death smd ON smd.studentSocialId = sd.studentSocialId AND smd.isDeleted = 0 " +
                    "WHERE (:classId IS NULL OR sd.classId = :classId) " +
                    "AND (:sectionId IS NULL OR sd.sectionId = :sectionId) " +
                    "AND (" +
                    "   :searchText IS NULL OR sd.studentRegistrationNumber LIKE :searchText " +
                    "   OR sd.studentNameArabic LIKE :searchText " +
                    "   OR sd.studentNameEnglish LIKE :searchText" +
                    ") " +
                    "AND (:isActive IS NULL OR sd.isActive = :isActive) " +
                    "AND (:ageMin IS NULL OR sd.age >= :ageMin) " +
                    "AND (:ageMax IS NULL OR sd.age <= :ageMax) " +
                    "AND (:hasMedical IS NULL OR COALESCE(sd.have_medical_issues, 0) = :hasMedical) " +
                    "AND (:hasTransport IS NULL OR COALESCE(sd.have_transport, 0) = :hasTransport) " +
                    "AND (:isOrphan IS NULL OR COALESCE(smd.isOrphanRunAway, 0) = :isOrphan) " +
                    "AND (:nationalities IS NULL OR UPPER(COALESCE(sn.nationalityCode,'')) IN (:nationalities)) " +
                    "AND (:religions IS NULL OR UPPER(TRIM(COALESCE(sd.studentReligion,''))) IN (:religions)) " +
                    "AND (:statuses IS NULL OR UPPER(TRIM(COALESCE(sd.currentStudyStatus,''))) IN (:statuses))"
    )
    LiveData<List<StudentWithAge>> filterStudentsAdvanced(
            Integer classId,
            Integer sectionId,
            String searchText,
            Integer ageMin,
            Integer ageMax,
            Boolean isActive,
            Boolean hasMedical,
            Boolean hasTransport,
            Boolean isOrphan,
            List<String> nationalities,
            List<String> religions,
            List<String> statuses
    );

    // Same filtering as filterStudentsAdvanced, returned synchronously
    @Query(
            "SELECT DISTINCT sd.* FROM student_data sd " +
                    "LEFT JOIN student_nationalities sn ON sn.studentSocialId = sd.studentSocialId AND sn.isDeleted = 0 " +
                    "LEFT JOIN student_mother_death smd ON smd.studentSocialId = sd.studentSocialId AND smd.isDeleted = 0 " +
                    "WHERE (:classId IS NULL OR sd.classId = :classId) " +
                    "AND (:sectionId IS NULL OR sd.sectionId = :sectionId) " +
                    "AND (" +
                    "   :searchText IS NULL OR sd.studentRegistrationNumber LIKE :searchText " +
                    "   OR sd.studentNameArabic LIKE :searchText " +
                    "   OR sd.studentNameEnglish LIKE :searchText" +
                    ") " +
                    "AND (:isActive IS NULL OR sd.isActive = :isActive) " +
                    "AND (:ageMin IS NULL OR sd.age >= :ageMin) " +
                    "AND (:ageMax IS NULL OR sd.age <= :ageMax) " +
                    "AND (:hasMedical IS NULL OR COALESCE(sd.have_medical_issues, 0) = :hasMedical) " +
                    "AND (:hasTransport IS NULL OR COALESCE(sd.have_transport, 0) = :hasTransport) " +
                    "AND (:isOrphan IS NULL OR COALESCE(smd.isOrphanRunAway, 0) = :isOrphan) " +
                    "AND (:nationalities IS NULL OR UPPER(COALESCE(sn.nationalityCode,'')) IN (:nationalities)) " +
                    "AND (:religions IS NULL OR UPPER(TRIM(COALESCE(sd.studentReligion,''))) IN (:religions)) " +
                    "AND (:statuses IS NULL OR UPPER(TRIM(COALESCE(sd.currentStudyStatus,''))) IN (:statuses))"
    )
    List<StudentWithAge> filterStudentsAdvancedSync(
            Integer classId,
            Integer sectionId,
            String searchText,
            Integer ageMin,
            Integer ageMax,
            Boolean isActive,
            Boolean hasMedical,
            Boolean hasTransport,
            Boolean isOrphan,
            List<String> nationalities,
            List<String> religions,
            List<String> statuses
    );
}
