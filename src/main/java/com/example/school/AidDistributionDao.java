/*
 * Room queries over aid_distributions, where each row is found by student, aid type and date. The
 * mark and unmark helpers first create a blank row for the key when none exists and then set one
 * flag, so toggling works for students who were never recorded. The delete helpers remove a row
 * only when one particular flag is set alone. Other queries list rows or joined students by
 * received or paid state, count and sum them, and build export rows joined with students and
 * aid_information.
 */
package com.example.school;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AidDistributionDao {

    /**
     * On a clash with the unique key, the old row is deleted and this one inserted, so the stored
     * id may change and both flags come from the argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAid(AidDistribution aidDistribution);

    // -------------------- PAYMENT --------------------

    @Query("UPDATE aid_distributions SET everFeePaid = 1 " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate")
    void markFeeAsPaid(int studentId, int aidTypeId, String aidDate);

    /**
     * Like the other updates, changes nothing when no row matches the key.
     */
    @Query("UPDATE aid_distributions SET everFeePaid = 0 " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate")
    void unmarkFeeAsPaid(int studentId, int aidTypeId, String aidDate);

    /**
     * Deletes the row only when the fee flag alone is set; a row that is also marked received is
     * kept.
     */
    @Query("DELETE FROM aid_distributions " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate " +
            "AND everAidReceived = 0 AND everFeePaid = 1")
    void deleteIfPaidOnly(int studentId, int aidTypeId, String aidDate);

    /**
     * The insert-or-ignore of a row with both flags at 0 comes first, so the update has a row to
     * change; the two statements run as separate calls. ensureRowExists takes its arguments in the
     * order type, date, student.
     */
    default void markPaidEnsuringRow(int studentId, int aidTypeId, String aidDate) {
        ensureRowExists(aidTypeId, aidDate, studentId);
        markFeeAsPaid(studentId, aidTypeId, aidDate);
    }

    /**
     * When no row existed, this leaves a row with both flags at 0.
     */
    default void unmarkPaidEnsuringRow(int studentId, int aidTypeId, String aidDate) {
        ensureRowExists(aidTypeId, aidDate, studentId);
        unmarkFeeAsPaid(studentId, aidTypeId, aidDate);
    }

    // -------------------- RECEIVED --------------------

    @Query("UPDATE aid_distributions SET everAidReceived = 1 " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate")
    void markAidAsReceived(int studentId, int aidTypeId, String aidDate);

    @Query("UPDATE aid_distributions SET everAidReceived = 0 " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate")
    void unmarkAidAsReceived(int studentId, int aidTypeId, String aidDate);

    /**
     * Counterpart of deleteIfPaidOnly for a row that has only the received flag set.
     */
    @Query("DELETE FROM aid_distributions " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate " +
            "AND everAidReceived = 1 AND everFeePaid = 0")
    void deleteIfReceivedOnly(int studentId, int aidTypeId, String aidDate);

    default void markReceivedEnsuringRow(int studentId, int aidTypeId, String aidDate) {
        ensureRowExists(aidTypeId, aidDate, studentId);
        markAidAsReceived(studentId, aidTypeId, aidDate);
    }

    default void unmarkReceivedEnsuringRow(int studentId, int aidTypeId, String aidDate) {
        ensureRowExists(aidTypeId, aidDate, studentId);
        unmarkAidAsReceived(studentId, aidTypeId, aidDate);
    }

    // -------------------- LISTS --------------------

    @Query("SELECT * FROM aid_distributions " +
            "WHERE aidTypeId = :aidTypeId AND aidDate = :aidDate AND everAidReceived = 1")
    List<AidDistribution> getReceivedStudents(int aidTypeId, String aidDate);

    /**
     * Lists only students who have a row for this type and date; a student who was never recorded
     * does not appear.
     */
    @Query("SELECT * FROM aid_distributions " +
            "WHERE aidTypeId = :aidTypeId AND aidDate = :aidDate AND everAidReceived = 0")
    List<AidDistribution> getNotReceivedStudents(int aidTypeId, String aidDate);

    @Query("SELECT * FROM aid_distributions WHERE studentId = :studentId")
    List<AidDistribution> getAidsForStudent(int studentId);

    /**
     * Returns null when no row has this key.
     */
    @Query("SELECT * FROM aid_distributions " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate")
    AidDistribution getAidForStudent(int studentId, int aidTypeId, String aidDate);

    /**
     * Counts every row of the student; the next query counts only the received ones.
     */
    @Query("SELECT COUNT(*) FROM aid_distributions WHERE studentId = :studentId")
    int getAidCountForStudent(int studentId);

    @Query("SELECT COUNT(*) FROM aid_distributions WHERE studentId = :studentId AND everAidReceived = 1")
    int getSupportCountForStudent(int studentId);

    /**
     * The inner join drops rows whose studentId has no matching row in students.
     */
    @Query("SELECT s.* FROM aid_distributions AS a " +
            "INNER JOIN students AS s ON a.studentId = s.id " +
            "WHERE a.aidTypeId = :aidTypeId AND a.aidDate = :aidDate AND a.everAidReceived = 1")
    List<Student> getStudentsReceived(int aidTypeId, String aidDate);

    @Query("SELECT s.* FROM aid_distributions AS a " +
            "INNER JOIN students AS s ON a.studentId = s.id " +
            "WHERE a.aidTypeId = :aidTypeId AND a.aidDate = :aidDate AND a.everAidReceived = 0")
    List<Student> getStudentsNotReceived(int aidTypeId, String aidDate);

    /**
     * Adds up communities.amount for unpaid rows, matching each row's studentId to communities.id;
     * when no rows match, SUM gives NULL, which comes back as a null Double.
     */
    @Query("SELECT SUM(c.amount) FROM aid_distributions AS a " +
            "INNER JOIN communities AS c ON a.studentId = c.id " +
            "WHERE a.aidTypeId = :aidTypeId AND a.aidDate = :aidDate AND a.everFeePaid = 0")
    Double getTotalUnpaidFees(int aidTypeId, String aidDate);

    @Query("SELECT COUNT(*) FROM aid_distributions WHERE aidTypeId = :aidTypeId AND aidDate = :aidDate AND everFeePaid = 1")
    int getPaidCountForAid(int aidTypeId, String aidDate);

    // -------------------- PAID CHECK --------------------

    @Query("SELECT everFeePaid FROM aid_distributions " +
            "WHERE studentId = :studentId AND aidTypeId = :aidTypeId AND aidDate = :aidDate LIMIT 1")
    Boolean isFeePaid(int studentId, int aidTypeId, String aidDate);

    /**
     * يرجع الطلاب اللي ينطبق عليهم الدفع (paid=true) أو ما تم دفعهم (paid=false)
     * لنفس نوع المساعدة + نفس التاريخ.
     */
    @Query("SELECT s.* FROM aid_distributions AS a " +
            "INNER JOIN students AS s ON a.studentId = s.id " +
            "WHERE a.aidTypeId = :aidTypeId AND a.aidDate = :aidDate AND a.everFeePaid = :paid " +
            "ORDER BY s.name")
    List<Student> getStudentsByPaymentStatus(int aidTypeId, String aidDate, boolean paid);

    // -------------------- EXPORT --------------------

    @Query("SELECT " +
            "s.id AS studentId, s.name AS studentName, " +
            "a.aidTypeId AS aidTypeId, ai.name AS aidTypeName, " +
            "a.aidDate AS aidDate, a.everAidReceived AS everAidReceived, a.everFeePaid AS everFeePaid, " +
            "CAST(CASE WHEN s.fee IS NULL THEN NULL ELSE s.fee END AS REAL) AS fee, " +
            "ai.feeAmount AS feeAmount " +
            "FROM aid_distributions a " +
            "INNER JOIN students s ON a.studentId = s.id " +
            "INNER JOIN aid_information ai ON ai.id = a.aidTypeId " +
            "ORDER BY ai.name COLLATE NOCASE, s.name COLLATE NOCASE, a.aidDate DESC")
    List<AidExportRow> getAllForExport();

    /**
     * Returns the same columns as getAllForExport for one aid type, ordered by student name and
     * then by date text descending; fee is the student's fee as REAL, or NULL when it is missing.
     */
    @Query("SELECT " +
            "s.id AS studentId, s.name AS studentName, " +
            "a.aidTypeId AS aidTypeId, ai.name AS aidTypeName, " +
            "a.aidDate AS aidDate, a.everAidReceived AS everAidReceived, a.everFeePaid AS everFeePaid, " +
            "CAST(CASE WHEN s.fee IS NULL THEN NULL ELSE s.fee END AS REAL) AS fee, " +
            "ai.feeAmount AS feeAmount " +
            "FROM aid_distributions a " +
            "INNER JOIN students s ON a.studentId = s.id " +
            "INNER JOIN aid_information ai ON ai.id = a.aidTypeId " +
            "WHERE a.aidTypeId = :aidTypeId " +
            "ORDER BY s.name COLLATE NOCASE, a.aidDate DESC")
    List<AidExportRow> getForExportByType(int aidTypeId);

    // -------------------- HELPERS --------------------

    @Query("INSERT OR IGNORE INTO aid_distributions " +
            "(aidTypeId, aidDate, studentId, everAidReceived, everFeePaid) " +
            "VALUES (:aidTypeId, :aidDate, :studentId, 0, 0)")
    void ensureRowExists(int aidTypeId, String aidDate, int studentId);
}
