/*
 * Room access for ClassSchool rows stored in the table named temporary: insert, update and delete
 * by entity, read all rows or one row by id, and count rows. Methods returning LiveData are run by
 * Room in the background and emit again when the table changes; the other methods block and must
 * be called off the main thread.
 */
package com.example.school;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ClassSchoolDao {

    /**
     * ABORT makes a conflicting insert throw instead of replacing the existing row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(ClassSchool classSchool);

    @Update
    void update(ClassSchool classSchool);

    @Delete
    void delete(ClassSchool classSchool);

    @Query("SELECT * FROM temporary")
    List<ClassSchool> getAllSync();

    @Query("SELECT * FROM temporary")
    LiveData<List<ClassSchool>> getAllLive();

    @Query("SELECT * FROM temporary WHERE id = :classId LIMIT 1")
    LiveData<ClassSchool> getClassByIdLive(int classId);

    @Query("SELECT * FROM temporary")
    LiveData<List<ClassSchool>> getAllClassesLive();

    @Transaction
    @Query("SELECT * FROM temporary")
    LiveData<List<ClassWithSections>> getAllClassesWithSectionsLive();
    @Transaction
    @Query("SELECT * FROM temporary")
    List<ClassWithSections> getAllClassesWithSectionsSync();

    @Query("SELECT * FROM temporary")
    List<ClassSchool> getAllClassesSync();

    @Query("SELECT * FROM temporary WHERE id = :id LIMIT 1")
    ClassSchool getById(int id);

    @Query("SELECT COUNT(*) FROM temporary WHERE className = :className")
    int countByName(String className);

    @Query("SELECT COUNT(*) FROM temporary")
    int countClasses();

    @Query("DELETE FROM temporary")
    void deleteAll();

    /**
     * With IGNORE, conflicting rows are skipped, and their slots in the returned id array hold -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE) // يتجاهل التكرار
    long[] insertAll(List<ClassSchool> classes);

    @Query("SELECT * FROM temporary WHERE id = :id LIMIT 1")
    ClassSchool getClassByIdSync(int id);

    /**
     * The exclude id lets an edit check a name without counting the row being edited; the match is
     * on exact text.
     */
    @Query("SELECT COUNT(*) FROM temporary WHERE className = :name AND id <> :excludeId")
    int countByNameExceptId(String name, int excludeId);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insertClassSchool(ClassSchool newClass);
}
