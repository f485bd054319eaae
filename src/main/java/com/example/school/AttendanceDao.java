/*
 * Room data-access interface for the attendance table, whose rows are keyed by student id and a
 * yyyy-MM-dd date string. Methods that return plain values or lists run synchronously on the
 * calling thread. The LiveData methods run their query again and emit whenever the tables they
 * read change. The last two queries join students, and for sections the cross-reference table as
 * well, to count rows with a given status per section or per class.
 */
package com.example.school;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface AttendanceDao {

    // إدخال/تحديث
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Attendance attendance);

    /**
     * Room matches the existing row by its primary key, and a row with no match changes nothing.
     */
    @Update
    void update(Attendance attendance);

    // حذف
    @Delete
    void delete(Attendance attendance);

    /**
     * Parameters are bound by name, so their order in the signature does not have to match their
     * order in the SQL.
     */
    @Query("DELETE FROM attendance_table WHERE studentId = :studentId AND date = :date")
    void deleteForStudentOnDate(String date, int studentId);

    /**
     * Removes all attendance for the given students; Room expands the list into one bound
     * placeholder per id.
     */
    @Query("DELETE FROM attendance_table WHERE studentId IN (:ids)")
    void deleteByStudentIds(List<Integer> ids);

    // مزامنة (Sync) — هذه الثلاث ترجع قيمة، لذلك يجب ألا تكون LiveData
    @Query("SELECT COUNT(*) FROM attendance_table WHERE date = :date AND status = :status")
    int countByDateAndStatusSync(String date, String status);

    @Query("SELECT * FROM attendance_table WHERE date = :date AND studentId IN (:ids)")
    List<Attendance> getAttendanceForStudentsSync(String date, List<Integer> ids);

    /**
     * BETWEEN includes both ends, and string comparison works as date comparison for zero-padded
     * yyyy-MM-dd values.
     */
    @Query("SELECT * FROM attendance_table WHERE studentId IN (:ids) AND date BETWEEN :from AND :to")
    List<Attendance> getAttendanceForStudentsBetweenDates(String from, String to, List<Integer> ids);

    // LiveData (لحظّي)
    @Query("SELECT COUNT(*) FROM attendance_table WHERE date = :date AND status = :status")
    LiveData<Integer> countByDateAndStatus(String date, String status);

    /**
     * Only three columns are selected, and Room maps them by name onto AttendanceStateRow's
     * fields; ordering by date returns the rows in day order.
     */
    @Query("SELECT studentId, date, status FROM attendance_table WHERE date >= :from AND date <= :to ORDER BY date ASC")
    List<AttendanceStateRow> getStatesForRange(String from, String to);

    // فردي/عام (LiveData)
    @Query("SELECT * FROM attendance_table WHERE studentId = :studentId")
    LiveData<List<Attendance>> getAttendanceForStudent(int studentId);

    @Query("SELECT * FROM attendance_table WHERE date = :date")
    LiveData<List<Attendance>> getAttendanceForDate(String date);

    @Query("SELECT * FROM attendance_table WHERE date = :date")
    LiveData<List<Attendance>> getByDateLive(String date);

    @Query("SELECT * FROM attendance_table WHERE date = :date")
    LiveData<List<Attendance>> getAttendanceForDateLive(String date);

    @Query("SELECT * FROM attendance_table WHERE studentId = :studentId")
    LiveData<List<Attendance>> getForStudentLive(int studentId);

    @Query("SELECT * FROM attendance_table WHERE date = :date AND studentId IN (:ids)")
    LiveData<List<Attendance>> getAttendanceForStudents(String date, List<Integer> ids);

    /**
     * A student listed in several sections is counted once for each section, and students with no
     * cross-reference row drop out through the inner join; the column aliases must match
     * SectionAbsenceCount's field names.
     */
    @Query("SELECT sc.sectionId AS sectionId, COUNT(a.studentId) AS count " +
            "FROM attendance_table AS a " +
            "INNER JOIN student_table AS s ON a.studentId = s.id " +
            "INNER JOIN section_class_cross_ref AS sc ON s.id = sc.studentId " +
            "WHERE a.date = :date AND a.status = :status " +
            "GROUP BY sc.sectionId")
    LiveData<List<SectionAbsenceCount>> getSectionAbsenceCountsByDateAndStatus(String date, String status);

    /**
     * The aliases classId and count match ClassAbsenceCount's public fields, which Room fills by
     * name.
     */
    @Query("SELECT s.classOfStudID AS classId, COUNT(a.studentId) AS count " +
            "FROM attendance_table AS a " +
            "INNER JOIN student_table AS s ON a.studentId = s.id " +
            "WHERE a.date = :date AND a.status = :status " +
            "GROUP BY s.classOfStudID")
    LiveData<List<ClassAbsenceCount>> getClassAbsenceCountsByDateAndStatus(String date, String status);
}
