/*
 * Room DAO for the sections table. It offers synchronous queries for background threads, LiveData
 * queries that emit again whenever the table changes, a per-class query that joins in student
 * counts, and insert, update and delete variants.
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
public interface SectionDao {

    /* ================= Sync ================= */

    @Query("SELECT * FROM sections")
    List<Section> getAllSectionsSync();

    @Query("SELECT * FROM sections WHERE classId = :classId")
    List<Section> getSectionsForClassSync(int classId);

    /* ================= Live ================= */

    @Query("SELECT * FROM sections")
    LiveData<List<Section>> getAllSectionsLive();

    @Query("SELECT * FROM sections WHERE classId = :classId")
    LiveData<List<Section>> getSectionsForClassLive(int classId);

    /**
     * The LEFT JOIN keeps sections that have no students. COUNT(st.id) ignores the null ids from
     * those rows, so such a section gets a studentCount of 0. Rows are ordered by the className
     * column.
     */
    @Query(
            "SELECT s.id, s.className AS sectionName, s.classId, " +
                    "COUNT(st.id) AS studentCount " +
                    "FROM sections s " +
                    "LEFT JOIN students st ON st.sectionId = s.id " +
                    "WHERE s.classId = :classId " +
                    "GROUP BY s.id, s.className, s.classId " +
                    "ORDER BY s.className"
    )
    LiveData<List<SectionWithStudentCount>> getSectionsWithCountByClassLive(int classId);

    /* ================= CRUD ================= */

    @Insert
    long insert(Section section);

    /**
     * With REPLACE, a section whose primary key already exists replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Section> sections);
    @Query("DELETE FROM sections WHERE id = :id")
    void deleteById(int id);



    /**
     * Runs the same statement as deleteAllForClass.
     */
    @Query("DELETE FROM sections WHERE classId = :classId")
    void deleteByClassId(int classId);

    @Update
    void update(Section section);

    @Delete
    void delete(Section section);

    /**
     * Unlike insert, this replaces a row on conflict; it returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertSection(Section section);

    /**
     * Room returns null when no section has this id.
     */
    @Query("SELECT * FROM sections WHERE id = :id LIMIT 1")
    Section getById(int id);

    @Query("DELETE FROM sections")
    void deleteAll();
    @Query("DELETE FROM sections WHERE classId = :classId")
    void deleteAllForClass(int classId);

}
