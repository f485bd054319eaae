/*
 * Room data access for the students table and three link tables that tie a student id to disease,
 * disability or war-injury codes. The StudentWithAge projections written here add three 0/1
 * columns, each 1 when any link row exists, and an integer age: days since birthDate divided by
 * 365. In the filter and count queries a null argument drops its condition, and the advanced ones
 * add a flag, a code list and a mode for each link table. Default methods trim and upper-case
 * codes before calling the generated inserts, which only add or replace pairs, so replacing a
 * student's codes needs a clear call first.
 */
package com.example.school;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Room generates the bodies of the abstract methods; the default methods are plain Java that run
 * on the caller's thread and call those generated methods.
 */
@Dao
public interface StudentDao {

    // ===============================
    // INSERT / UPDATE / DELETE
    // ===============================
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertStudent(Student student);

    /**
     * Room finds the row by the entity's primary key and overwrites its columns; if no row has
     * that key, nothing changes and no error is raised.
     */
    @Update
    void updateStudent(Student student);

    /**
     * Only the entity's primary key decides which row goes, so the other fields of the object play
     * no part in the delete.
     */
    @Delete
    void deleteStudent(Student student);

    // ===============================
// FILTER STUDENTS + AGE
// ===============================
    @Transaction
    @Query(
            "SELECT s.id, s.firstName, s.lastName, s.birthDate, " +
                    "       s.phone, s.parentPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, " +
                    "       s.classId, s.sectionId, s.notes, " +

                    // ✅ وافدين
                    "       s.preDisplacementAddress, s.postDisplacementAddress, " +
                    "       s.gender, s.nationalId, s.schoolroll, s.department, s.photo, " +

                    "       s.classSectionLabel, s.schoolname, s.adminstorname, " +

                    "       s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, " +
                    "       s.hasDisability, s.disabilityType, s.disabilityOther, " +
                    "       s.hasWarInjury, s.warInjuryType, s.warInjuryOther, " +

                    "       (CASE WHEN EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id) THEN 1 ELSE 0 END) AS hasChronicFromLinks, " +
                    "       (CASE WHEN EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id) THEN 1 ELSE 0 END) AS hasDisabilityFromLinks, " +
                    "       (CASE WHEN EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id) THEN 1 ELSE 0 END) AS hasWarInjuryFromLinks, " +

                    "       CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) AS age " +
                    "FROM students s " +
                    "WHERE (:name IS NULL OR (s.firstName || ' ' || s.lastName) LIKE '%' || :name || '%') " +
                    "AND (:classId IS NULL OR s.classId = :classId) " +
                    "AND (:sectionId IS NULL OR s.sectionId = :sectionId) " +
                    "AND (:isOrphan IS NULL OR s.isOrphan = :isOrphan) " +
                    "ORDER BY s.firstName ASC"
    )
    LiveData<List<StudentWithAge>> filterStudentsSimple(
            @Nullable String name,
            @Nullable Integer classId,
            @Nullable Integer sectionId,
            @Nullable Boolean isOrphan
    );

    // ===============================
// ✅ ADVANCED FILTER (CHRONIC + DISABILITY + WAR + AGE + ORPHAN + GENDER)
// ===============================
// modes: 0=ANY, 1=ONLY_LISTED, 2=EXCLUDE_LISTED
    @androidx.room.Transaction
    @Query(
            "SELECT s.id, s.firstName, s.lastName, s.birthDate, " +
                    "       s.phone, s.parentPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, " +
                    "       s.classId, s.sectionId, s.notes, " +

                    // ✅ وافدين
                    "       s.preDisplacementAddress, s.postDisplacementAddress, " +
                    "       s.gender, s.nationalId, s.schoolroll, s.department, s.photo, " +

                    "       s.classSectionLabel, s.schoolname, s.adminstorname, " +

                    "       s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, " +
                    "       s.hasDisability, s.disabilityType, s.disabilityOther, " +
                    "       s.hasWarInjury, s.warInjuryType, s.warInjuryOther, " +

                    "       (CASE WHEN EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id) THEN 1 ELSE 0 END) AS hasChronicFromLinks, " +
                    "       (CASE WHEN EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id) THEN 1 ELSE 0 END) AS hasDisabilityFromLinks, " +
                    "       (CASE WHEN EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id) THEN 1 ELSE 0 END) AS hasWarInjuryFromLinks, " +

                    "       CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) AS age " +
                    "FROM students s " +
                    "WHERE (:name IS NULL OR (s.firstName || ' ' || s.lastName) LIKE '%' || :name || '%') " +
                    "AND (:classId IS NULL OR s.classId = :classId) " +
                    "AND (:sectionId IS NULL OR s.sectionId = :sectionId) " +
                    "AND (:gender IS NULL OR s.gender = :gender) " +
                    "AND (:orphanType IS NULL OR s.orphanType = :orphanType) " +
                    "AND (:isOrphan IS NULL OR s.isOrphan = :isOrphan) " +
                    "AND (:orphanLivingWith IS NULL OR s.orphanLivingWith = :orphanLivingWith) " +

                    // ✅ الأمراض المزمنة
                    "AND (" +
                    " (:chronicFlag IS NULL AND :chronicMode = 0) OR " +
                    " (:chronicMode = 0 AND (EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id AND sd.diseaseCode IN (:chronicCode)) OR s.hasChronicDisease = :chronicFlag)) OR " +
                    " (:chronicMode = 1 AND EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id AND sd.diseaseCode IN (:chronicCode))) OR " +
                    " (:chronicMode = 2 AND NOT EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id AND sd.diseaseCode IN (:chronicCode))) " +
                    ") " +

                    // ✅ الإعاقة
                    "AND (" +
                    " (:disabilityFlag IS NULL AND :disabilityMode = 0) OR " +
                    " (:disabilityMode = 0 AND (EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (:disabilityCode)) OR s.hasDisability = :disabilityFlag)) OR " +
                    " (:disabilityMode = 1 AND EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (:disabilityCode))) OR " +
                    " (:disabilityMode = 2 AND NOT EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (:disabilityCode))) " +
                    ") " +

                    // ✅ إصابات الحرب
                    "AND (" +
                    " (:warInjuryFlag IS NULL AND :warInjuryMode = 0) OR " +
                    " (:warInjuryMode = 0 AND (EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id AND swi.warCode IN (:warInjuryCode)) OR s.hasWarInjury = :warInjuryFlag)) OR " +
                    " (:warInjuryMode = 1 AND EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id AND swi.warCode IN (:warInjuryCode))) OR " +
                    " (:warInjuryMode = 2 AND NOT EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id AND swi.warCode IN (:warInjuryCode))) " +
                    ") " +

                    "AND (:minAge IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) >= :minAge) " +
                    "AND (:maxAge IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) <= :maxAge) " +
                    "AND (:dobFrom IS NULL OR s.birthDate >= :dobFrom) AND (:dobTo IS NULL OR s.birthDate <= :dobTo) " +
                    "AND (:chronicType IS NULL OR s.chronicDiseaseType LIKE :chronicType) AND (:notesLike IS NULL OR s.notes LIKE :notesLike) " +
                    "ORDER BY s.firstName ASC"
    )
    LiveData<List<StudentWithAge>> filterStudentsAdvanced(
            @Nullable String name,
            @Nullable Integer minAge,
            @Nullable Integer maxAge,
            @Nullable Integer classId,
            @Nullable Integer sectionId,
            @Nullable String gender,
            @Nullable String orphanType,
            @Nullable Boolean isOrphan,
            @Nullable String orphanLivingWith,

            @Nullable Integer chronicFlag,
            @Nullable List<String> chronicCode,
            int chronicMode,

            @Nullable String disabilityType,
            @Nullable Integer disabilityFlag,
            @Nullable List<String> disabilityCode,
            int disabilityMode,

            @Nullable Integer warInjuryFlag,
            @Nullable List<String> warInjuryCode,
            int warInjuryMode,

            @Nullable String warInjuryType, // غير مستخدم هنا
            @Nullable String dobFrom, @Nullable String dobTo, @Nullable String chronicType, @Nullable String notesLike
    );


    /**
     * Counts rows with the same three flag/code/mode groups as the advanced filter. In each group,
     * mode 0 with a null flag adds no condition; mode 0 with a flag keeps a student linked to a
     * listed code or whose stored flag equals it; mode 1 keeps only students linked to a listed
     * code; mode 2 keeps students linked to none of them, including those with no links. With
     * chronicMode 2 and codes ["A"], a student linked only to "B" is counted and one linked to "A"
     * is not. Any other mode makes its group false, so the count is 0. There are no
     * orphanLivingWith, birth-date, chronicType or notes conditions.
     */
    @androidx.room.Transaction
    @Query(
            "SELECT COUNT(*) FROM students s " +
                    "WHERE (:name IS NULL OR (s.firstName || ' ' || s.lastName) LIKE '%' || :name || '%') " +
                    "AND (:classId IS NULL OR s.classId = :classId) " +
                    "AND (:sectionId IS NULL OR s.sectionId = :sectionId) " +
                    "AND (:gender IS NULL OR s.gender = :gender) " +
                    "AND (:orphanType IS NULL OR s.orphanType = :orphanType) " +
                    "AND (:isOrphan IS NULL OR s.isOrphan = :isOrphan) " +

                    // ✅ الأمراض المزمنة
                    "AND (" +
                    " (:chronicFlag IS NULL AND :chronicMode = 0) OR " +
                    " (:chronicMode = 0 AND (EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id AND sd.diseaseCode IN (:chronicCode)) OR s.hasChronicDisease = :chronicFlag)) OR " +
                    " (:chronicMode = 1 AND EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id AND sd.diseaseCode IN (:chronicCode))) OR " +
                    " (:chronicMode = 2 AND NOT EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id AND sd.diseaseCode IN (:chronicCode))) " +
                    ") " +

                    // ✅ الإعاقة
                    "AND (" +
                    " (:disabilityFlag IS NULL AND :disabilityMode = 0) OR " +
                    " (:disabilityMode = 0 AND (EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (:disabilityCode)) OR s.hasDisability = :disabilityFlag)) OR " +
                    " (:disabilityMode = 1 AND EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (:disabilityCode))) OR " +
                    " (:disabilityMode = 2 AND NOT EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (:disabilityCode))) " +
                    ") " +

                    // ✅ إصابات الحرب
                    "AND (" +
                    " (:warInjuryFlag IS NULL AND :warInjuryMode = 0) OR " +
                    " (:warInjuryMode = 0 AND (EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id AND swi.warCode IN (:warInjuryCode)) OR s.hasWarInjury = :warInjuryFlag)) OR " +
                    " (:warInjuryMode = 1 AND EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id AND swi.warCode IN (:warInjuryCode))) OR " +
                    " (:warInjuryMode = 2 AND NOT EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id AND swi.warCode IN (:warInjuryCode))) " +
                    ") " +

                    "AND (:minAge IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) >= :minAge) " +
                    "AND (:maxAge IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) <= :maxAge)"
    )
    int countFilterStudentsAdvanced(
            @Nullable String name,
            @Nullable Integer minAge,
            @Nullable Integer maxAge,
            @Nullable Integer classId,
            @Nullable Integer sectionId,
            @Nullable String gender,
            @Nullable String orphanType,
            @Nullable Boolean isOrphan,

            @Nullable Integer chronicFlag,
            @Nullable List<String> chronicCode,
            int chronicMode,

            @Nullable String disabilityType,
            @Nullable Integer disabilityFlag,
            @Nullable List<String> disabilityCode,
            int disabilityMode,

            @Nullable Integer warInjuryFlag,
            @Nullable List<String> warInjuryCode,
            int warInjuryMode,

            @Nullable String warInjuryType
    );


    /**
     * Uses exactly the WHERE clause of filterStudentsSimple, so for the same arguments it equals
     * that list's size. The name is matched as a substring of first name, a space and last name,
     * so "Ab Cd" matches first name "Ab" with a last name starting "Cd"; the Boolean isOrphan is
     * bound as 1 or 0.
     */
    @androidx.room.Transaction
    @Query("SELECT COUNT(*) FROM students s " +
            "WHERE (:name IS NULL OR (s.firstName || ' ' || s.lastName) LIKE '%' || :name || '%') " +
            "AND (:classId IS NULL OR s.classId = :classId) " +
            "AND (:sectionId IS NULL OR s.sectionId = :sectionId) " +
            "AND (:isOrphan IS NULL OR s.isOrphan = :isOrphan)")
    int countFilteredStudentsSimple(
            @Nullable String name,
            @Nullable Integer classId,
            @Nullable Integer sectionId,
            @Nullable Boolean isOrphan
    );



    // ===============================
    // QUERIES BASIC
    // ===============================
    @Query("SELECT * FROM students ORDER BY firstName ASC")
    LiveData<List<Student>> getAllStudentsLive();

    /**
     * Unlike the other list queries, ties on firstName are broken by fatherName, then
     * grandFatherName, then familyName, and the list is returned directly rather than through
     * LiveData.
     */
    @Query("SELECT * FROM students ORDER BY firstName ASC, fatherName ASC, grandFatherName ASC, familyName ASC ")
    List<Student> getAllStudentsSync();

    /**
     * Returns null when no student has that national id; if several do, LIMIT 1 returns just one
     * of them, and with no ORDER BY nothing decides which.
     */
    @Nullable
    @Query("SELECT * FROM students WHERE nationalId = :nationalId LIMIT 1")
    Student findByNationalIdSync(String nationalId);


    /**
     * Runs synchronously and returns null for an unknown id; getStudentByIdSync and
     * getStudentByIdDirect run the same query.
     */
    @Query("SELECT * FROM students WHERE id = :id LIMIT 1")
    Student getById(int id);

    /**
     * Removes every student with this classId in one statement and reports no row count.
     */
    @Query("DELETE FROM students WHERE classId = :classId")
    void deleteByClassId(int classId);

    /**
     * Same statement as deleteByClassId, so either method gives the same result.
     */
    @Query("DELETE FROM students WHERE classId = :classId")
    void deleteAllForClass(int classId);

    // ===============================
    // CLASS / SECTION QUERIES
    // ===============================
    @Query(
            "SELECT sec.id AS id, sec.name AS name, " +
                    "COUNT(s.id) AS studentCount " +
                    "FROM sections sec " +
                    "LEFT JOIN students s ON s.sectionId = sec.id " +
                    "WHERE sec.classId = :classId " +
                    "GROUP BY sec.id ORDER BY sec.id ASC"
    )
    LiveData<List<SectionWithStudentCount>> getSectionsWithCountByClassLive(int classId);

    /**
     * Counts all students of the class, whatever their section.
     */
    @Query("SELECT COUNT(*) FROM students WHERE classId = :classId")
    int getStudentCountForClass(int classId);

    /**
     * With a null sectionId only the first branch can hold, keeping students of the class that
     * have no section, since "sectionId = NULL" is never true; with sectionId 3 only the second
     * branch can hold, keeping section 3. Students of other classes never match.
     */
    @Query(
            "SELECT * FROM students " +
                    "WHERE classId = :classId AND " +
                    "((:sectionId IS NULL AND sectionId IS NULL) OR sectionId = :sectionId) " +
                    "ORDER BY firstName ASC"
    )
    List<Student> getStudentsForClassAndSection(int classId, @Nullable Integer sectionId);

    // ===============================
    // WITH AGE
    // ===============================
    @Query(
            "SELECT s.id, s.firstName, s.lastName, s.birthDate, " +

                    "s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, " +
                    "s.classId, s.sectionId, s.notes, " +

                    "s.preDisplacementAddress, s.postDisplacementAddress, " +
                    "s.gender, s.nationalId, s.schoolroll, s.department, s.photo, " +

                    "s.classSectionLabel, s.schoolname, s.adminstorname, " +

                    "s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, " +
                    "s.hasDisability, s.disabilityType, s.disabilityOther, " +
                    "s.hasWarInjury, s.warInjuryType, s.warInjuryOther, " +

                    "(CASE WHEN EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id) THEN 1 ELSE 0 END) AS hasChronicFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id) THEN 1 ELSE 0 END) AS hasDisabilityFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id) THEN 1 ELSE 0 END) AS hasWarInjuryFromLinks, " +

                    "CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) AS age " +
                    "FROM students s ORDER BY s.firstName ASC"
    )
    LiveData<List<StudentWithAge>> getAllStudentsWithAgeLive();

    /**
     * Every student from the StudentWithAge view, by id, for the daily backup. Unlike the queries
     * above, age is the view's: days since birth / 365.2425.
     */
    @Query("SELECT * FROM StudentWithAge ORDER BY id ASC")
    List<StudentWithAge> getAllStudentsWithAgeSync();

    /**
     * Emits null when no student has this id, and re-runs when Room sees a change to any table
     * named here, link tables included. age is days since birthDate over 365, cast to integer:
     * 3650 days gives 10 and 3649 gives 9; a null birthDate gives a null age.
     */
    @Query(
            "SELECT s.id, s.firstName, s.lastName, s.birthDate, " +

                    "s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, " +
                    "s.classId, s.sectionId, s.notes, " +

                    "s.preDisplacementAddress, s.postDisplacementAddress, " +
                    "s.gender, s.nationalId, s.schoolroll, s.department, s.photo, " +

                    "s.classSectionLabel, s.schoolname, s.adminstorname, " +

                    "s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, " +
                    "s.hasDisability, s.disabilityType, s.disabilityOther, " +
                    "s.hasWarInjury, s.warInjuryType, s.warInjuryOther, " +

                    "(CASE WHEN EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id) THEN 1 ELSE 0 END) AS hasChronicFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id) THEN 1 ELSE 0 END) AS hasDisabilityFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id) THEN 1 ELSE 0 END) AS hasWarInjuryFromLinks, " +

                    "CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) AS age " +
                    "FROM students s WHERE s.id = :studentId LIMIT 1"
    )
    LiveData<StudentWithAge> getStudentWithAgeById(int studentId);

    /**
     * Oldest first: the first sort key is 1 for a null or empty birthDate, which pushes those rows
     * to the end, and the second sorts the rest by days since birth, largest first. classId is a
     * primitive int, so a value is always bound, the IS NULL branch never applies, and only that
     * class comes back.
     */
    @Transaction
    @Query(
            "SELECT s.id, s.firstName, s.lastName, s.birthDate, " +

                    "s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, " +
                    "s.classId, s.sectionId, s.notes, " +

                    "s.preDisplacementAddress, s.postDisplacementAddress, " +
                    "s.gender, s.nationalId, s.schoolroll, s.department, s.photo, " +

                    "s.classSectionLabel, s.schoolname, s.adminstorname, " +

                    "s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, " +
                    "s.hasDisability, s.disabilityType, s.disabilityOther, " +
                    "s.hasWarInjury, s.warInjuryType, s.warInjuryOther, " +

                    "(CASE WHEN EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id) THEN 1 ELSE 0 END) AS hasChronicFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id) THEN 1 ELSE 0 END) AS hasDisabilityFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id) THEN 1 ELSE 0 END) AS hasWarInjuryFromLinks, " +

                    "CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) AS age " +
                    "FROM students s WHERE (:classId IS NULL OR s.classId = :classId) " +
                    "ORDER BY CASE WHEN s.birthDate IS NULL OR s.birthDate = '' THEN 1 ELSE 0 END, " +
                    "julianday('now') - julianday(s.birthDate) DESC"
    )
    LiveData<List<StudentWithAge>> getSeniors(int classId);

    // ===============================
    // BY IDS
    // ===============================
    @Query("SELECT * FROM students WHERE id IN (:studentIds) ORDER BY firstName ASC")
    List<Student> getStudentsByIdsSync(List<Integer> studentIds);

    /**
     * Each id in the list gets its own bind argument; ids matching no row are skipped and repeated
     * ids do not repeat rows. Results are sorted by first name, not in the list's order.
     */
    @Query(
            "SELECT s.id, s.firstName, s.lastName, s.birthDate, " +

                    "s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, " +
                    "s.classId, s.sectionId, s.notes, " +

                    "s.preDisplacementAddress, s.postDisplacementAddress, " +
                    "s.gender, s.nationalId, s.schoolroll, s.department, s.photo, " +

                    "s.classSectionLabel, s.schoolname, s.adminstorname, " +

                    "s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, " +
                    "s.hasDisability, s.disabilityType, s.disabilityOther, " +
                    "s.hasWarInjury, s.warInjuryType, s.warInjuryOther, " +

                    "(CASE WHEN EXISTS(SELECT 1 FROM student_diseases sd WHERE sd.studentId = s.id) THEN 1 ELSE 0 END) AS hasChronicFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_disability sdi WHERE sdi.StudentId = s.id) THEN 1 ELSE 0 END) AS hasDisabilityFromLinks, " +
                    "(CASE WHEN EXISTS(SELECT 1 FROM student_war_injury swi WHERE swi.studentId = s.id) THEN 1 ELSE 0 END) AS hasWarInjuryFromLinks, " +

                    "CAST((julianday('now') - julianday(s.birthDate)) / 365 AS INTEGER) AS age " +
                    "FROM students s " +
                    "WHERE s.id IN (:studentIds) " +
                    "ORDER BY s.firstName ASC"
    )
    List<StudentWithAge> getStudentsWithAgeByIds(List<Integer> studentIds);

    /**
     * Same query as getById; null for an unknown id.
     */
    @Query("SELECT * FROM students WHERE id = :studentId LIMIT 1")
    Student getStudentByIdSync(int studentId);

    /**
     * Identical query to getStudentByIdSync.
     */
    @Query("SELECT * FROM students WHERE id = :studentId LIMIT 1")
    Student getStudentByIdDirect(int studentId);

    // ===============================
    // ✅ MULTI DISEASES (M:N)
    // ===============================
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDisease(StudentDisease sd);

    /**
     * One call for the whole list; (studentId, diseaseCode) is the primary key, so a pair already
     * present is replaced and a list holding the same code twice leaves one row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllDiseases(List<StudentDisease> diseases);

    /**
     * Removes all of the student's disease links; calling it before insertAllDiseaseCodes turns
     * that insert into a full replacement of the set.
     */
    @Query("DELETE FROM student_diseases WHERE studentId = :studentId")
    void clearDiseases(int studentId);

    /**
     * The student's disease codes, sorted ascending.
     */
    @Query("SELECT diseaseCode FROM student_diseases WHERE studentId = :studentId ORDER BY diseaseCode ASC")
    List<String> getDiseaseCodesByStudentId(int studentId);

    /**
     * The LEFT JOIN keeps links whose code has no disease_types row; for those the returned name
     * is null, while COALESCE sorts them by their code. Codes "A" named "Zeta" and an unknown "M"
     * give [null, "Zeta"], because "M" sorts before "Zeta".
     */
    @Query(
            "SELECT dt.name " +
                    "FROM student_diseases sd " +
                    "LEFT JOIN disease_types dt ON dt.code = sd.diseaseCode " +
                    "WHERE sd.studentId = :studentId " +
                    "ORDER BY COALESCE(dt.name, sd.diseaseCode) ASC"
    )
    List<String> getDiseaseNamesByStudentId(int studentId);

    /**
     * Adds one disease link: null, empty or blank codes are ignored without error, and " ab " is
     * stored as "AB".
     */
    default void insertDiseaseCode(int studentId, String diseaseCode) {
        if (diseaseCode == null) return;
        diseaseCode = diseaseCode.trim();
        if (diseaseCode.isEmpty()) return;
        // Locale.ROOT makes the upper-casing independent of the device language, so the same typed
        // code always yields the same key.
        insertDisease(new StudentDisease(studentId, diseaseCode.toUpperCase(Locale.ROOT)));
    }

    /**
     * Same rules as insertDiseaseCode, for the student_disability table.
     */
    default void insertDisabilityCode(int studentId, String disabilityCode) {
        if (disabilityCode == null) return;
        disabilityCode = disabilityCode.trim();
        if (disabilityCode.isEmpty()) return;
        insertDisability(new StudentDisability(studentId, disabilityCode.toUpperCase(Locale.ROOT)));
    }

    /**
     * Same rules as insertDiseaseCode, for the student_war_injury table.
     */
    default void insertWarInjuryCode(int studentId, String warCode) {
        if (warCode == null) return;
        warCode = warCode.trim();
        if (warCode.isEmpty()) return;
        insertWarInjury(new StudentWarInjury(studentId, warCode.toUpperCase(Locale.ROOT)));
    }

    /**
     * Builds every row first and inserts them in one call. Null, empty and blank entries are
     * dropped, so [" a", null, "", "b "] inserts A and B, and ["a", "A"] gives one A row through
     * REPLACE.
     */
    default void insertAllDiseaseCodes(int studentId, List<String> diseaseCodes) {
        if (diseaseCodes == null || diseaseCodes.isEmpty()) return;

        List<StudentDisease> rows = new ArrayList<>();
        for (String code : diseaseCodes) {
            if (code == null) continue;
            code = code.trim();
            if (code.isEmpty()) continue;
            rows.add(new StudentDisease(studentId, code.toUpperCase(Locale.ROOT)));
        }
        // Skips the insert when every entry was dropped.
        if (!rows.isEmpty()) insertAllDiseases(rows);
    }

    /**
     * Same filtering as insertAllDiseaseCodes, inserting into student_disability.
     */
    default void insertAllDisabilityCodes(int studentId, List<String> disabilityCodes) {
        if (disabilityCodes == null || disabilityCodes.isEmpty()) return;

        List<StudentDisability> rows = new ArrayList<>();
        for (String code : disabilityCodes) {
            if (code == null) continue;
            code = code.trim();
            if (code.isEmpty()) continue;
            rows.add(new StudentDisability(studentId, code.toUpperCase(Locale.ROOT)));
        }
        if (!rows.isEmpty()) insertAllDisabilities(rows);
    }

    /**
     * Same filtering as insertAllDiseaseCodes, inserting into student_war_injury.
     */
    default void insertAllWarInjuryCodes(int studentId, List<String> warCodes) {
        if (warCodes == null || warCodes.isEmpty()) return;

        List<StudentWarInjury> rows = new ArrayList<>();
        for (String code : warCodes) {
            if (code == null) continue;
            code = code.trim();
            if (code.isEmpty()) continue;
            rows.add(new StudentWarInjury(studentId, code.toUpperCase(Locale.ROOT)));
        }
        if (!rows.isEmpty()) insertAllWarInjuries(rows);
    }

    /**
     * This method and the two below only forward to the matching clear query, giving names that
     * parallel the insert methods.
     */
    default void clearDiseaseCodesByStudentId(int studentId) {
        clearDiseases(studentId);
    }

    default void clearDisabilityCodesByStudentId(int studentId) {
        clearDisabilities(studentId);
    }

    default void clearWarInjuryCodesByStudentId(int studentId) {
        clearWarInjuries(studentId);
    }


    // ===============================
    // ✅ MULTI DISABILITIES (M:N)
    // ===============================
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDisability(StudentDisability sdi);

    /**
     * Batch insert with REPLACE; the (StudentId, disabilityCode) key keeps one row per repeated
     * pair.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllDisabilities(List<StudentDisability> disabilities);

    /**
     * This table's column is spelled StudentId, with a capital S, unlike studentId in the other
     * two link tables.
     */
    @Query("DELETE FROM student_disability WHERE StudentId = :studentId")
    void clearDisabilities(int studentId);

    /**
     * The text comparison uses the column's default binary collation, so codes must be given in
     * the stored upper-case form: "ab" removes nothing when the row holds "AB".
     */
    @Query("DELETE FROM student_diseases WHERE studentId = :studentId AND diseaseCode IN (:codes)")
    void deleteDiseasesIn(int studentId, List<String> codes);

    /**
     * Same exact matching as deleteDiseasesIn, for disability links.
     */
    @Query("DELETE FROM student_disability WHERE StudentId = :studentId AND disabilityCode IN (:codes)")
    void deleteDisabilitiesIn(int studentId, List<String> codes);

    /**
     * The student's disability codes, sorted ascending.
     */
    @Query("SELECT disabilityCode FROM student_disability WHERE StudentId = :studentId ORDER BY disabilityCode ASC")
    List<String> getDisabilityCodesByStudentId(int studentId);

    /**
     * Deletes only the listed war-injury codes, compared exactly as stored.
     */
    @Query("DELETE FROM student_war_injury WHERE studentId = :studentId AND warCode IN (:codes)")
    void deleteWarInjuriesIn(int studentId, List<String> codes);

    /**
     * As with disease names, a code missing from disability_types yields a null entry that is
     * sorted by its code.
     */
    @Query(
            "SELECT dt.name " +
                    "FROM student_disability sdi " +
                    "LEFT JOIN disability_types dt ON dt.code = sdi.disabilityCode " +
                    "WHERE sdi.StudentId = :studentId " +
                    "ORDER BY COALESCE(dt.name, sdi.disabilityCode) ASC"
    )
    List<String> getDisabilityNamesByStudentId(int studentId);

    /**
     * Single war-injury link; an existing (studentId, warCode) pair is replaced.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWarInjury(StudentWarInjury swi);

    /**
     * Batch form that insertAllWarInjuryCodes calls after filtering its list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllWarInjuries(List<StudentWarInjury> injuries);

    /**
     * Removes every war-injury link of the student.
     */
    @Query("DELETE FROM student_war_injury WHERE studentId = :studentId")
    void clearWarInjuries(int studentId);

    /**
     * The student's war-injury codes, sorted ascending.
     */
    @Query("SELECT warCode FROM student_war_injury WHERE studentId = :studentId ORDER BY warCode ASC")
    List<String> getWarInjuryCodesByStudentId(int studentId);

    /**
     * A code without a war_injury_types row gives a null name, sorted by its code.
     */
    @Query(
            "SELECT wit.name " +
                    "FROM student_war_injury swi " +
                    "LEFT JOIN war_injury_types wit ON wit.code = swi.warCode " +
                    "WHERE swi.studentId = :studentId " +
                    "ORDER BY COALESCE(wit.name, swi.warCode) ASC"
    )
    List<String> getWarInjuryNamesByStudentId(int studentId);

    // ===============================
    // DELETE ALL
    // ===============================
    @Query("DELETE FROM students")
    void deleteAllStudents();

    // ===============================
    // AIDS
    // ===============================
    @Query("SELECT * FROM aid_distributions WHERE studentId = :studentId ORDER BY distributionDate ASC")
    List<AidDistribution> getAidsForStudent(int studentId);

    /**
     * A null nationalId binds NULL, and "nationalId = NULL" is never true, so the count is 0
     * rather than the number of students without an id.
     */
    @Query("SELECT COUNT(*) FROM students WHERE nationalId = :nationalId")
    int countByNationalId(String nationalId);

    /**
     * Leaves out the row with excludeId, so checking an edited student's own national id gives 0
     * unless another student has the same one.
     */
    @Query("SELECT COUNT(*) FROM students WHERE nationalId = :nationalId AND id != :excludeId")
    int countByNationalIdExcept(String nationalId, int excludeId);

    /**
     * With REPLACE, a student whose primary key already exists is replaced by the new row instead
     * of failing the whole batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAllStudents(List<Student> students);

    /**
     * Just the ids of every student in the class, in no defined order.
     */
    @Query("SELECT id FROM students WHERE classId = :classId")
    List<Integer> getStudentIdsByClass(int classId);



}
