package com.example.school;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

/**
 * Room queries that return classes with their sections, either all of them or one by id, each read
 * in one transaction; the calls block, so callers stay off the main thread.
 */
@Dao
public interface ClassWithSectionsDao {

    @Transaction
    @Query("SELECT * FROM temporary")
    List<ClassWithSections> getAllClassesWithSections();

    @Transaction
    @Query("SELECT * FROM temporary WHERE id = :classId")
    ClassWithSections getClassWithSectionsById(int classId);
}
