/*
 * Runs every student read and write against SQLite through Room. The constructor builds the entity
 * adapters and shared statements once, and each write method wraps its work in its own
 * transaction. Sync reads query on the calling thread and return their pooled statement in a
 * finally block. LiveData reads hand a Callable to the invalidation tracker, which re-runs it when
 * a watched table changes; the statement goes back to the pool only when that Callable is
 * finalized. Cursor rows become Student objects through setters, or StudentWithAge objects through
 * public fields, with nullable columns checked before each read and 0/1 integers turned into
 * booleans.
 */
package com.example.school;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for Student and its three code link tables. The query text in StudentDao
 * names another schema (students, firstName, student_diseases, warCode...); the SQL here does the
 * same work on the real tables: the full name is the name column, and the link tables are
 * Student_disease, Student_disability and Student_war_injury keyed by StudentId. The with-age reads
 * take their columns, the class and section label and the *FromLinks flags from the StudentWithAge
 * view, and work out age as days / 365.2425, as the view does, so leap days count. Each write
 * runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StudentDao_Impl implements StudentDao {
  // The one database this DAO serves. Every adapter and shared statement is tied to it, and it
  // also supplies the transactions and the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Writes all 26 Student columns with INSERT OR REPLACE. insertStudent uses it for a single row
  // and insertAllStudents for a list.
  private final EntityInsertionAdapter<Student> __insertionAdapterOfStudent;

  // Adds Student_disease link rows, one per call or one per list element. OR REPLACE means a pair
  // that clashes with a key or unique constraint of an existing row replaces that row instead of
  // failing.
  private final EntityInsertionAdapter<StudentDisease> __insertionAdapterOfStudentDisease;

  // Adds Student_disability link rows, following the same pattern and conflict rule as the disease
  // adapter.
  private final EntityInsertionAdapter<StudentDisability> __insertionAdapterOfStudentDisability;

  // Adds Student_war_injury link rows, following the same pattern and conflict rule as the disease
  // adapter.
  private final EntityInsertionAdapter<StudentWarInjury> __insertionAdapterOfStudentWarInjury;

  // Deletes by id alone, so only getId() of the passed Student matters and every other field is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<Student> __deletionAdapterOfStudent;

  // Rewrites every column of the row whose id equals the Student's id. A Student whose id matches
  // no row changes nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<Student> __updateAdapterOfStudent;

  // One compiled DELETE shared by deleteByClassId and deleteAllForClass. acquire lends out the
  // cached statement and release hands it back; if the cached statement is already lent out,
  // acquire prepares a separate one instead.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClassId;

  // Removes every disease link of one student. Like the class delete, it is reused across calls
  // through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearDiseases;

  // Removes every disability link of one student, reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearDisabilities;

  // Removes every war injury link of one student, reused through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearWarInjuries;

  // A DELETE with no WHERE clause. deleteAllStudents is its only user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStudents;

  // Creates the adapters and shared statements but compiles no SQL yet. Each one compiles its
  // query on first use and then keeps it for later calls on this DAO.
  public StudentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The Student insert adapter. Its createQuery text and its bind method must stay in step,
    // column for column.
    this.__insertionAdapterOfStudent = new EntityInsertionAdapter<Student>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE deletes a row with the same id first, which cascades to its attendance, aid and
        // link rows. An id of 0 becomes NULL, so SQLite assigns a new one.
        return "INSERT OR REPLACE INTO `Student` (`id`,`classId`,`sectionId`,`name`,`nationalId`,`birthDate`,`phone`,`altPhone`,`gender`,`notes`,`preDisplacementAddress`,`postDisplacementAddress`,`SchoolName`,`AdminstorName`,`isOrphan`,`orphanType`,`orphanLivingWith`,`hasChronicDisease`,`hasDisability`,`hasWarInjury`,`chronicDiseaseType`,`chronicDiseaseOther`,`disabilityType`,`disabilityOther`,`warInjuryType`,`warInjuryOther`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the Student's fields to placeholders 1 to 26, in the order of the column list in
      // createQuery. A new column needs its name added to that list and a bind at the matching
      // index; otherwise every later value lands in the wrong column.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Student entity) {
        // The raw id goes in unchanged; the nullif in the SQL is what turns 0 into NULL. Example:
        // a new Student with id 0 gets a fresh id, while one read back with id 17 replaces row 17.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getClassId());
        // A null sectionId becomes SQL NULL, the value the section link uses for "no section". A
        // non-null one is bound as a long.
        if (entity.getSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSectionId());
        }
        // name carries a NonNull mark and an empty default, yet it is still checked here, so a
        // null passed in through setName is written as NULL instead of throwing in this method.
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        // nationalId gets the same null check as name. Nothing here checks whether another student
        // already holds the value; countByNationalId and countByNationalIdExcept are the reads for
        // that.
        if (entity.getNationalId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNationalId());
        }
        // birthDate is written exactly as given. No date check happens here, so text that SQLite
        // cannot parse is stored and later reads back with a null age.
        if (entity.getBirthDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBirthDate());
        }
        // The two phone fields and the remaining free-text fields each go through the same
        // pattern: bindNull for null, bindString otherwise, at their fixed positions.
        if (entity.getPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhone());
        }
        if (entity.getAltPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAltPhone());
        }
        if (entity.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGender());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNotes());
        }
        if (entity.getPreDisplacementAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPreDisplacementAddress());
        }
        if (entity.getPostDisplacementAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPostDisplacementAddress());
        }
        // Position 13 fills the SchoolName column and position 14 the AdminstorName column. These
        // are the two renamed columns, so their values come from getSchoolname and
        // getAdminstorname.
        if (entity.getSchoolname() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSchoolname());
        }
        if (entity.getAdminstorname() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAdminstorname());
        }
        // SQLite has no boolean column type, so each flag is stored as 1 or 0. Every reader in
        // this class turns it back with != 0, so any nonzero value reads as true.
        final int _tmp = entity.isOrphan() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getOrphanType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOrphanType());
        }
        if (entity.getOrphanLivingWith() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOrphanLivingWith());
        }
        // The three condition flags take positions 18 to 20, between orphanLivingWith at 17 and
        // chronicDiseaseType at 21, which matches their place in the column list.
        final int _tmp_1 = entity.isHasChronicDisease() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        final int _tmp_2 = entity.isHasDisability() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        final int _tmp_3 = entity.isHasWarInjury() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        // Positions 21 to 26 hold the type text and the free "other" text for each of the three
        // conditions, in pairs, each null-checked.
        if (entity.getChronicDiseaseType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getChronicDiseaseType());
        }
        if (entity.getChronicDiseaseOther() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChronicDiseaseOther());
        }
        if (entity.getDisabilityType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDisabilityType());
        }
        if (entity.getDisabilityOther() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDisabilityOther());
        }
        if (entity.getWarInjuryType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getWarInjuryType());
        }
        // Position 26 is the last placeholder in VALUES, so the number of binds matches the 26
        // names in the column list.
        if (entity.getWarInjuryOther() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getWarInjuryOther());
        }
      }
    };
    // Link row for one disease code. StudentId and diseaseCode are read as public fields, not
    // through getters.
    this.__insertionAdapterOfStudentDisease = new EntityInsertionAdapter<StudentDisease>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Two columns and two placeholders. OR REPLACE applies to whatever key the link table
        // declares.
        return "INSERT OR REPLACE INTO `Student_disease` (`StudentId`,`diseaseCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudentDisease entity) {
        // StudentId is bound as a long with no null check, so the link always names some student
        // id. diseaseCode may be null and is then bound as NULL.
        statement.bindLong(1, entity.StudentId);
        if (entity.diseaseCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.diseaseCode);
        }
      }
    };
    // Same shape as the disease adapter, for Student_disability and disabilityCode.
    this.__insertionAdapterOfStudentDisability = new EntityInsertionAdapter<StudentDisability>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Student_disability` (`StudentId`,`disabilityCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudentDisability entity) {
        // StudentId is bound at position 1 and the code at 2, matching the column list.
        statement.bindLong(1, entity.StudentId);
        if (entity.disabilityCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.disabilityCode);
        }
      }
    };
    // Same shape again, for Student_war_injury and warInjuryCode. insertWarInjury and
    // insertAllWarInjuries are its callers.
    this.__insertionAdapterOfStudentWarInjury = new EntityInsertionAdapter<StudentWarInjury>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Student_war_injury` (`StudentId`,`warInjuryCode`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudentWarInjury entity) {
        statement.bindLong(1, entity.StudentId);
        if (entity.warInjuryCode == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.warInjuryCode);
        }
      }
    };
    // Deletion adapter behind deleteStudent.
    this.__deletionAdapterOfStudent = new EntityDeletionOrUpdateAdapter<Student>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause names only id, so two Student objects with the same id delete the same
        // row.
        return "DELETE FROM `Student` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Student entity) {
        // Only the id is bound; no other field of the Student is read.
        statement.bindLong(1, entity.getId());
      }
    };
    // Update adapter behind updateStudent. OR ABORT makes a constraint failure end this statement
    // with an error, instead of replacing or skipping rows.
    this.__updateAdapterOfStudent = new EntityDeletionOrUpdateAdapter<Student>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Sets all 26 columns, including id, and then matches the row on the id at placeholder 27.
        return "UPDATE OR ABORT `Student` SET `id` = ?,`classId` = ?,`sectionId` = ?,`name` = ?,`nationalId` = ?,`birthDate` = ?,`phone` = ?,`altPhone` = ?,`gender` = ?,`notes` = ?,`preDisplacementAddress` = ?,`postDisplacementAddress` = ?,`SchoolName` = ?,`AdminstorName` = ?,`isOrphan` = ?,`orphanType` = ?,`orphanLivingWith` = ?,`hasChronicDisease` = ?,`hasDisability` = ?,`hasWarInjury` = ?,`chronicDiseaseType` = ?,`chronicDiseaseOther` = ?,`disabilityType` = ?,`disabilityOther` = ?,`warInjuryType` = ?,`warInjuryOther` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Student entity) {
        // Position 1 sets id to the same value that is bound again at 27 for the WHERE clause, so
        // the row keeps its id. Positions 2 to 26 mirror the insert binding exactly.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getClassId());
        if (entity.getSectionId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSectionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getName());
        }
        if (entity.getNationalId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getNationalId());
        }
        if (entity.getBirthDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getBirthDate());
        }
        if (entity.getPhone() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPhone());
        }
        if (entity.getAltPhone() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAltPhone());
        }
        if (entity.getGender() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getGender());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNotes());
        }
        if (entity.getPreDisplacementAddress() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPreDisplacementAddress());
        }
        if (entity.getPostDisplacementAddress() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPostDisplacementAddress());
        }
        if (entity.getSchoolname() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getSchoolname());
        }
        if (entity.getAdminstorname() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAdminstorname());
        }
        final int _tmp = entity.isOrphan() ? 1 : 0;
        statement.bindLong(15, _tmp);
        if (entity.getOrphanType() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getOrphanType());
        }
        if (entity.getOrphanLivingWith() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getOrphanLivingWith());
        }
        final int _tmp_1 = entity.isHasChronicDisease() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        final int _tmp_2 = entity.isHasDisability() ? 1 : 0;
        statement.bindLong(19, _tmp_2);
        final int _tmp_3 = entity.isHasWarInjury() ? 1 : 0;
        statement.bindLong(20, _tmp_3);
        if (entity.getChronicDiseaseType() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getChronicDiseaseType());
        }
        if (entity.getChronicDiseaseOther() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, entity.getChronicDiseaseOther());
        }
        if (entity.getDisabilityType() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getDisabilityType());
        }
        if (entity.getDisabilityOther() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getDisabilityOther());
        }
        if (entity.getWarInjuryType() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getWarInjuryType());
        }
        if (entity.getWarInjuryOther() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getWarInjuryOther());
        }
        // The WHERE id placeholder comes last, after all 26 SET values. An id of 0 matches no row,
        // because inserts through this DAO turn 0 into a fresh id.
        statement.bindLong(27, entity.getId());
      }
    };
    // The class delete statement. One bound classId removes every student of that class in a
    // single statement.
    this.__preparedStmtOfDeleteByClassId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // classId is the single placeholder, bound by both class delete methods.
        final String _query = "DELETE FROM Student WHERE classId = ?";
        return _query;
      }
    };
    // Clears all Student_disease rows of one student. Disabilities and war injuries have matching
    // statements below.
    this.__preparedStmtOfClearDiseases = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // StudentId is the single placeholder.
        final String _query = "DELETE FROM Student_disease WHERE StudentId = ?";
        return _query;
      }
    };
    // The disability clear statement, the same shape for Student_disability.
    this.__preparedStmtOfClearDisabilities = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Student_disability WHERE StudentId = ?";
        return _query;
      }
    };
    // The war injury clear statement, the same shape for Student_war_injury.
    this.__preparedStmtOfClearWarInjuries = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Student_war_injury WHERE StudentId = ?";
        return _query;
      }
    };
    // Has no placeholder; it removes every row of the Student table.
    this.__preparedStmtOfDeleteAllStudents = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, the statement has nothing to bind.
        final String _query = "DELETE FROM Student";
        return _query;
      }
    };
  }

  // Inserts or replaces one student and returns its row id. That is a fresh id when the Student's
  // id is 0, or the same id when a row with that id was replaced.
  @Override
  public long insertStudent(final Student student) {
    // Throws if the calling thread is inside a suspending Room transaction, which this blocking
    // call cannot take part in.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction, so the delete and insert that REPLACE may perform
    // land together or not at all.
    __db.beginTransaction();
    try {
      // insertAndReturnId returns SQLite's row id for the written row. For this integer primary
      // key, that is the student id itself.
      final long _result = __insertionAdapterOfStudent.insertAndReturnId(student);
      // Marking the transaction successful before endTransaction makes it commit. If the insert
      // throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction sits in finally, so the transaction always closes, even after an exception.
      __db.endTransaction();
    }
  }

  // Adds one disease link in its own transaction. A pair that clashes with an existing row
  // replaces it.
  @Override
  public void insertDisease(final StudentDisease sd) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the one entity, executes it and
      // releases the statement again.
      __insertionAdapterOfStudentDisease.insert(sd);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Adds a whole list of disease links in one transaction, so if any row fails, none are kept. An
  // empty list writes nothing and still commits.
  @Override
  public void insertAllDiseases(final List<StudentDisease> diseases) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes its compiled insert once per element, reusing one statement
      // for the whole list.
      __insertionAdapterOfStudentDisease.insert(diseases);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single disability link insert, committed on its own.
  @Override
  public void insertDisability(final StudentDisability sdi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same acquire, bind, execute and release cycle as insertDisease.
      __insertionAdapterOfStudentDisability.insert(sdi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Disability list insert, with all rows in one transaction as in insertAllDiseases.
  @Override
  public void insertAllDisabilities(final List<StudentDisability> disabilities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One compiled statement serves every element of the list.
      __insertionAdapterOfStudentDisability.insert(disabilities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single war injury link insert, committed on its own.
  @Override
  public void insertWarInjury(final StudentWarInjury swi) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The same acquire, bind, execute and release cycle as the other single inserts.
      __insertionAdapterOfStudentWarInjury.insert(swi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // War injury list insert in one transaction; rows are written in the list's iteration order.
  @Override
  public void insertAllWarInjuries(final List<StudentWarInjury> injuries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failing element throws before setTransactionSuccessful, so the whole list rolls back.
      __insertionAdapterOfStudentWarInjury.insert(injuries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces many students in one transaction. Unlike insertStudent, it returns no ids,
  // so a caller that needs the new ids has to insert one row at a time.
  @Override
  public void insertAllStudents(final List<Student> students) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every Student in the list goes through the same 26-column bind and nullif id rule as a
      // single insert.
      __insertionAdapterOfStudent.insert(students);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id matches the Student's id. Deleting an id that is not in the table
  // changes nothing.
  @Override
  public void deleteStudent(final Student student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method drops.
      __deletionAdapterOfStudent.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes back every column of an existing student. The row to change is picked by id, so the
  // Student should come from one of the reads here or carry the id returned by insertStudent.
  @Override
  public void updateStudent(final Student student) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the Student and runs the UPDATE. Its count of changed rows, 0 or 1, is
      // dropped.
      __updateAdapterOfStudent.handle(student);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every student of one class. The statement is acquired and bound before the transaction
  // opens, and released in the outer finally, so it returns to the pool even if the delete throws.
  @Override
  public void deleteByClassId(final int classId) {
    __db.assertNotSuspendingTransaction();
    // The foreign keys delete the students' attendance, aid and link rows with them.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClassId.acquire();
    // The index starts at 1 because SQLite numbers its placeholders from 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, classId);
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed, which this method drops.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // release hands the shared statement back so the next caller can reuse it.
      __preparedStmtOfDeleteByClassId.release(_stmt);
    }
  }

  // Runs the same shared DELETE with the same binding as deleteByClassId, so the two methods have
  // the same effect.
  @Override
  public void deleteAllForClass(final int classId) {
    __db.assertNotSuspendingTransaction();
    // It borrows the same shared statement as deleteByClassId. If both run at once, the second
    // acquire gets a separately prepared copy.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClassId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, classId);
    try {
      __db.beginTransaction();
      try {
        // The delete runs inside its own transaction, committed on success.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released even if beginTransaction or the delete throws.
      __preparedStmtOfDeleteByClassId.release(_stmt);
    }
  }

  // Removes every disease link of one student. It commits on its own, so a caller that pairs it
  // with insertAllDiseases to swap a student's codes leaves a moment in which readers see no
  // codes, and a failed insert leaves the codes cleared.
  @Override
  public void clearDiseases(final int studentId) {
    __db.assertNotSuspendingTransaction();
    // The shared clear statement is acquired here and returned in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDiseases.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    try {
      __db.beginTransaction();
      try {
        // A student with no links deletes zero rows, which is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release happens after endTransaction has run in the inner finally.
      __preparedStmtOfClearDiseases.release(_stmt);
    }
  }

  // Removes every disability link of one student, committed on its own. deleteDisabilitiesIn
  // removes only chosen codes instead.
  @Override
  public void clearDisabilities(final int studentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearDisabilities.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearDisabilities.release(_stmt);
    }
  }

  // Removes every war injury link of one student, committed on its own. deleteWarInjuriesIn
  // removes only chosen codes instead.
  @Override
  public void clearWarInjuries(final int studentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearWarInjuries.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearWarInjuries.release(_stmt);
    }
  }

  // Empties the Student table in one transaction. Nothing is bound, because the statement has no
  // placeholder.
  @Override
  public void deleteAllStudents() {
    __db.assertNotSuspendingTransaction();
    // Even without arguments, the statement is borrowed from the shared slot and released
    // afterwards.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStudents.acquire();
    try {
      __db.beginTransaction();
      try {
        // Every student row goes in a single statement; a failure rolls the whole delete back.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllStudents.release(_stmt);
    }
  }

  // Watches a name, class, section and orphan filter over the StudentWithAge view, sorted by name.
  // The arguments are bound once, here, so changing a filter means calling this again for a new
  // LiveData. A name matches anywhere in the full name, because LIKE wraps it in % on both sides.
  @Override
  public LiveData<List<StudentWithAge>> filterStudentsSimple(final String name,
      final Integer classId, final Integer sectionId, final Boolean isOrphan) {
    // Each optional filter takes its value twice: once for the IS NULL test that switches it off,
    // once for the comparison. className and sectionName are not selected and stay null.
    final String _sql = "SELECT s.id, s.name, s.birthDate,        s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith,        s.classId, s.sectionId, s.notes,        s.preDisplacementAddress, s.postDisplacementAddress,        s.gender, s.nationalId,        s.classSectionLabel, s.SchoolName, s.AdminstorName,        s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther,        s.hasDisability, s.disabilityType, s.disabilityOther,        s.hasWarInjury, s.warInjuryType, s.warInjuryOther,        s.hasChronicFromLinks, s.hasDisabilityFromLinks, s.hasWarInjuryFromLinks,        CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) AS age FROM StudentWithAge s WHERE (? IS NULL OR s.name LIKE '%' || ? || '%') AND (? IS NULL OR s.classId = ?) AND (? IS NULL OR s.sectionId = ?) AND (? IS NULL OR s.isOrphan = ?) ORDER BY s.name ASC";
    // Eight arguments for four filters. The pooled query object is sized to hold that many bound
    // values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // Example: name "an" binds "an" at 1 and 2, so the IS NULL test fails and LIKE '%an%' decides.
    // A null name binds NULL twice, and the first test passes every row. SQLite's LIKE ignores
    // case only for ASCII letters.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // The second slot of the pair feeds the comparison. Both slots always get the same value, so
    // the two halves of the clause cannot disagree.
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    // classId is an Integer, so null switches the class filter off; a value is compared with
    // s.classId for equality.
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 4;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 5;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 6;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 7;
    // The Boolean becomes 1 or 0 to match the stored flag, or stays null to switch the filter off.
    // Example: Boolean.TRUE binds 1, so only rows with isOrphan = 1 pass.
    final Integer _tmp = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 8;
    // Placeholder 8 gets the same conversion again, so the comparison sees the same 1, 0 or NULL
    // as the test at 7.
    final Integer _tmp_1 = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The LiveData re-runs call() whenever Room reports a change to a listed name; for a view,
    // Room tracks the tables that the view reads. The true flag makes call() open a transaction
    // around the query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge"}, true, new Callable<List<StudentWithAge>>() {
      @Override
      @Nullable
      public List<StudentWithAge> call() throws Exception {
        // The read is wrapped in a transaction, so the view's joined tables are read at one
        // consistent moment. Nothing is written, so the commit changes nothing.
        __db.beginTransaction();
        try {
          // DBUtil.query runs the prebuilt statement with its bound values. The same statement
          // serves every re-run of this LiveData.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are fixed numbers that match the order of the select list; they are
            // not looked up by name. Reordering or adding a selected column means updating these
            // 31 constants to match.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfBirthDate = 2;
            final int _cursorIndexOfPhone = 3;
            final int _cursorIndexOfAltPhone = 4;
            final int _cursorIndexOfIsOrphan = 5;
            final int _cursorIndexOfOrphanType = 6;
            final int _cursorIndexOfOrphanLivingWith = 7;
            final int _cursorIndexOfClassId = 8;
            final int _cursorIndexOfSectionId = 9;
            final int _cursorIndexOfNotes = 10;
            final int _cursorIndexOfPreDisplacementAddress = 11;
            final int _cursorIndexOfPostDisplacementAddress = 12;
            final int _cursorIndexOfGender = 13;
            final int _cursorIndexOfNationalId = 14;
            final int _cursorIndexOfClassSectionLabel = 15;
            final int _cursorIndexOfSchoolname = 16;
            final int _cursorIndexOfAdminstorname = 17;
            final int _cursorIndexOfHasChronicDisease = 18;
            final int _cursorIndexOfChronicDiseaseType = 19;
            final int _cursorIndexOfChronicDiseaseOther = 20;
            final int _cursorIndexOfHasDisability = 21;
            final int _cursorIndexOfDisabilityType = 22;
            final int _cursorIndexOfDisabilityOther = 23;
            final int _cursorIndexOfHasWarInjury = 24;
            final int _cursorIndexOfWarInjuryType = 25;
            final int _cursorIndexOfWarInjuryOther = 26;
            final int _cursorIndexOfHasChronicFromLinks = 27;
            final int _cursorIndexOfHasDisabilityFromLinks = 28;
            final int _cursorIndexOfHasWarInjuryFromLinks = 29;
            final int _cursorIndexOfAge = 30;
            // The list is sized to the row count up front. A filter that matches nothing returns
            // an empty list, never null.
            final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
            // Rows are read in the name order that the ORDER BY sets.
            while (_cursor.moveToNext()) {
              final StudentWithAge _item;
              _item = new StudentWithAge();
              // id is read with getInt and no null check. An SQL NULL at this position would come
              // back as 0.
              _item.id = _cursor.getInt(_cursorIndexOfId);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _item.birthDate = null;
              } else {
                _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
              }
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _item.phone = null;
              } else {
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
              }
              if (_cursor.isNull(_cursorIndexOfAltPhone)) {
                _item.altPhone = null;
              } else {
                _item.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
              }
              // isOrphan is read as an int, and any nonzero value becomes true. A NULL reads as 0
              // and so as false.
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOrphan);
              _item.isOrphan = _tmp_2 != 0;
              if (_cursor.isNull(_cursorIndexOfOrphanType)) {
                _item.orphanType = null;
              } else {
                _item.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
              }
              if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
                _item.orphanLivingWith = null;
              } else {
                _item.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
              }
              // classId is read as a plain int to match the int field, with no NULL check.
              _item.classId = _cursor.getInt(_cursorIndexOfClassId);
              // sectionId keeps null for students without a section, so callers must not unbox it
              // without checking.
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _item.sectionId = null;
              } else {
                _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
              }
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _item.notes = null;
              } else {
                _item.notes = _cursor.getString(_cursorIndexOfNotes);
              }
              if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
                _item.preDisplacementAddress = null;
              } else {
                _item.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
              }
              if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
                _item.postDisplacementAddress = null;
              } else {
                _item.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
              }
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _item.gender = null;
              } else {
                _item.gender = _cursor.getString(_cursorIndexOfGender);
              }
              if (_cursor.isNull(_cursorIndexOfNationalId)) {
                _item.nationalId = null;
              } else {
                _item.nationalId = _cursor.getString(_cursorIndexOfNationalId);
              }
              // classSectionLabel is a view column with no counterpart in Student, so it reaches
              // callers only through StudentWithAge.
              if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
                _item.classSectionLabel = null;
              } else {
                _item.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
              }
              if (_cursor.isNull(_cursorIndexOfSchoolname)) {
                _item.schoolname = null;
              } else {
                _item.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
              }
              if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
                _item.adminstorname = null;
              } else {
                _item.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
              }
              // The stored hasChronicDisease flag, read as zero or nonzero. It is separate from
              // hasChronicFromLinks, which is read further down.
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
              _item.hasChronicDisease = _tmp_3 != 0;
              if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
                _item.chronicDiseaseType = null;
              } else {
                _item.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
              }
              if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
                _item.chronicDiseaseOther = null;
              } else {
                _item.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
              }
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasDisability);
              _item.hasDisability = _tmp_4 != 0;
              if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
                _item.disabilityType = null;
              } else {
                _item.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
              }
              if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
                _item.disabilityOther = null;
              } else {
                _item.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
              }
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWarInjury);
              _item.hasWarInjury = _tmp_5 != 0;
              if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
                _item.warInjuryType = null;
              } else {
                _item.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
              }
              if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
                _item.warInjuryOther = null;
              } else {
                _item.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
              }
              // The three FromLinks flags come from the view and are read the same way, nonzero
              // meaning true. They sit at positions 27 to 29, after the stored flags and text
              // columns.
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
              _item.hasChronicFromLinks = _tmp_6 != 0;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
              _item.hasDisabilityFromLinks = _tmp_7 != 0;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
              _item.hasWarInjuryFromLinks = _tmp_8 != 0;
              // age is NULL, and so null here, when birthDate is NULL or is text julianday cannot
              // parse. Example: 3652 days since birth gives 3652 / 365.2425 = 9.9988, cast down to
              // 9; 3653 days gives 10.0015, so 10.
              if (_cursor.isNull(_cursorIndexOfAge)) {
                _item.age = null;
              } else {
                _item.age = _cursor.getInt(_cursorIndexOfAge);
              }
              _result.add(_item);
            }
            // Marked successful only after every row has been read. An exception while mapping
            // skips this line, and the read transaction is rolled back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes before the transaction ends; the two nested finally blocks run in
            // that order.
            _cursor.close();
          }
        } finally {
          // endTransaction in the outer finally closes the transaction whether the mapping
          // succeeded or threw.
          __db.endTransaction();
        }
      }

      // The pooled query is kept as long as the Callable lives, because the LiveData may run it
      // again after any change. It goes back to the pool only when the Callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the full filter set over the StudentWithAge view, sorted by name. Every clause is
  // joined with AND, so a row must pass each active filter. Each nullable argument switches its
  // filter off when null, while the three int modes are always bound and always take part.
  @Override
  public LiveData<List<StudentWithAge>> filterStudentsAdvanced(final String name,
      final Integer minAge, final Integer maxAge, final Integer classId, final Integer sectionId,
      final String gender, final String orphanType, final Boolean isOrphan,
      final String orphanLivingWith, final Integer chronicFlag, final List<String> chronicCode,
      final int chronicMode, final String disabilityType, final Integer disabilityFlag,
      final List<String> disabilityCode, final int disabilityMode, final Integer warInjuryFlag,
      final List<String> warInjuryCode, final int warInjuryMode, final String warInjuryType,
      final String dobFrom, final String dobTo, final String chronicType, final String notesLike) {
    // disabilityType and warInjuryType are accepted but not read, as in the interface's query. Each
    // code list goes into three IN clauses; a null list gets one placeholder bound to NULL, so IN
    // matches nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL is put together at call time, because the three code lists decide how many
    // placeholders each IN clause gets. The select list and the first four clauses are the same
    // text the simple filter uses.
    _stringBuilder.append("SELECT s.id, s.name, s.birthDate,        s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith,        s.classId, s.sectionId, s.notes,        s.preDisplacementAddress, s.postDisplacementAddress,        s.gender, s.nationalId,        s.classSectionLabel, s.SchoolName, s.AdminstorName,        s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther,        s.hasDisability, s.disabilityType, s.disabilityOther,        s.hasWarInjury, s.warInjuryType, s.warInjuryOther,        s.hasChronicFromLinks, s.hasDisabilityFromLinks, s.hasWarInjuryFromLinks,        CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) AS age FROM StudentWithAge s WHERE (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.classId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.sectionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.gender = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.orphanType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.isOrphan = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.orphanLivingWith = ");
    _stringBuilder.append("?");
    // Chronic block, with flag F, mode M and code list C. A row passes when F is null and M is 0;
    // or when M is 0 and the student has a C code linked or a stored hasChronicDisease equal to F;
    // or when M is 1 and a C code is linked; or when M is 2 and none is. A mode other than 0, 1 or
    // 2 matches no row.
    _stringBuilder.append(") AND ( (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    // The first two placeholders form the "filter off" case. Both the flag and the mode must say
    // so: a null flag alone does not switch the block off when the mode is 1 or 2.
    _stringBuilder.append(" = 0) OR  (");
    _stringBuilder.append("?");
    // EXISTS stops at the first link row that matches, so a student with several listed codes
    // counts once.
    _stringBuilder.append(" = 0 AND (EXISTS(SELECT 1 FROM Student_disease sd WHERE sd.StudentId = s.id AND sd.diseaseCode IN (");
    // The size of the chronic list sets the placeholder count of all three disease IN clauses. A
    // null list still takes one slot, which is bound to NULL.
    final int _inputSize = chronicCode == null ? 1 : chronicCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // hasChronicDisease is compared with the flag value itself. Flag 1 lets in students marked on
    // the row and flag 0 those not marked, in both cases besides any student with a listed code
    // linked.
    _stringBuilder.append(")) OR s.hasChronicDisease = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) OR  (");
    _stringBuilder.append("?");
    // Mode 1 ignores the stored flag entirely and asks only whether a listed code is linked. With
    // a null or empty list, no row passes.
    _stringBuilder.append(" = 1 AND EXISTS(SELECT 1 FROM Student_disease sd WHERE sd.StudentId = s.id AND sd.diseaseCode IN (");
    final int _inputSize_1 = chronicCode == null ? 1 : chronicCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))) OR  (");
    _stringBuilder.append("?");
    // Mode 2 keeps students linked to none of the listed codes. With a null or empty list the
    // subquery finds nothing, so every student passes this branch.
    _stringBuilder.append(" = 2 AND NOT EXISTS(SELECT 1 FROM Student_disease sd WHERE sd.StudentId = s.id AND sd.diseaseCode IN (");
    final int _inputSize_2 = chronicCode == null ? 1 : chronicCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    // Disability block: the same three modes as the chronic block, reading Student_disability and
    // comparing hasDisability with the disability flag.
    _stringBuilder.append("))) ) AND ( (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0) OR  (");
    _stringBuilder.append("?");
    // The same EXISTS-or-flag test for mode 0, against disabilityCode.
    _stringBuilder.append(" = 0 AND (EXISTS(SELECT 1 FROM Student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (");
    final int _inputSize_3 = disabilityCode == null ? 1 : disabilityCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    // hasDisability is compared with the disability flag, exactly as the chronic block compares
    // its flag.
    _stringBuilder.append(")) OR s.hasDisability = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS(SELECT 1 FROM Student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (");
    final int _inputSize_4 = disabilityCode == null ? 1 : disabilityCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append("))) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 2 AND NOT EXISTS(SELECT 1 FROM Student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (");
    final int _inputSize_5 = disabilityCode == null ? 1 : disabilityCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    // War injury block: the same shape again, over Student_war_injury and hasWarInjury.
    _stringBuilder.append("))) ) AND ( (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0) OR  (");
    _stringBuilder.append("?");
    // The mode 0 test against warInjuryCode, taking its list size from the war injury list.
    _stringBuilder.append(" = 0 AND (EXISTS(SELECT 1 FROM Student_war_injury swi WHERE swi.StudentId = s.id AND swi.warInjuryCode IN (");
    final int _inputSize_6 = warInjuryCode == null ? 1 : warInjuryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")) OR s.hasWarInjury = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS(SELECT 1 FROM Student_war_injury swi WHERE swi.StudentId = s.id AND swi.warInjuryCode IN (");
    final int _inputSize_7 = warInjuryCode == null ? 1 : warInjuryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append("))) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 2 AND NOT EXISTS(SELECT 1 FROM Student_war_injury swi WHERE swi.StudentId = s.id AND swi.warInjuryCode IN (");
    final int _inputSize_8 = warInjuryCode == null ? 1 : warInjuryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    // Age bounds use the same day-count formula as the selected age, and both bounds are
    // inclusive. A student whose age is NULL fails any comparison, so setting minAge or maxAge
    // drops students with no parsable birth date.
    _stringBuilder.append("))) ) AND (");
    _stringBuilder.append("?");
    // Example: minAge 6 keeps a student 2192 days old, since 2192 / 365.2425 = 6.0015 casts to 6,
    // and drops one 2191 days old, which casts to 5.
    _stringBuilder.append(" IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) <= ");
    _stringBuilder.append("?");
    // Birth date bounds compare the stored text with the bound text, and both are inclusive. This
    // orders dates correctly only when both sides use the same sortable layout, such as
    // YYYY-MM-DD.
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    // dobFrom and dobTo are bound as strings. A NULL stored birthDate fails both comparisons once
    // either bound is set.
    _stringBuilder.append(" IS NULL OR s.birthDate >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.birthDate <= ");
    _stringBuilder.append("?");
    // chronicType is used as the whole LIKE pattern, with no % added, so a caller who wants a
    // substring match must include the wildcards.
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.chronicDiseaseType LIKE ");
    _stringBuilder.append("?");
    // notesLike is likewise the complete LIKE pattern against notes. Once this filter is on, a
    // NULL notes column never matches.
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.notes LIKE ");
    _stringBuilder.append("?");
    // Sorting by name comes last, after every filter clause.
    _stringBuilder.append(") ORDER BY s.name ASC");
    final String _sql = _stringBuilder.toString();
    // 44 fixed placeholders plus each IN list's size. Example: two chronic codes, a null
    // disability list and three war codes give 44 + 3×2 + 3×1 + 3×3 = 62.
    final int _argCount = 44 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8;
    // The pooled query is sized to this call's exact placeholder count, so each call with
    // different list sizes needs room for a different number of values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding walks the placeholders in SQL order: the seven plain pairs from 1 to 14, then the
    // three code blocks, then the age, birth date, chronicType and notes pairs.
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 4;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 5;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 6;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 7;
    // gender uses exact equality, so case and spelling must match the stored text.
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 8;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 9;
    // orphanType is also matched exactly; null switches this filter off.
    if (orphanType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orphanType);
    }
    _argIndex = 10;
    if (orphanType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orphanType);
    }
    _argIndex = 11;
    // isOrphan becomes 1, 0 or null for placeholders 11 and 12, as in the simple filter.
    final Integer _tmp = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 12;
    final Integer _tmp_1 = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 13;
    // orphanLivingWith is filtered only here; the count query below has no such clause.
    if (orphanLivingWith == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orphanLivingWith);
    }
    _argIndex = 14;
    if (orphanLivingWith == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orphanLivingWith);
    }
    _argIndex = 15;
    // chronicFlag is bound first at 15 for the IS NULL test of the off case, and again after the
    // first code list for the stored-flag comparison.
    if (chronicFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chronicFlag);
    }
    // chronicMode is an int, so it is always bound: at 16 and 17 for the two mode-0 tests, and
    // then before each later IN list.
    _argIndex = 16;
    _statement.bindLong(_argIndex, chronicMode);
    _argIndex = 17;
    _statement.bindLong(_argIndex, chronicMode);
    // A null list binds one NULL into the single slot, which matches no code. A real list binds
    // each code in turn, with null elements as NULL, moving the index forward each time.
    _argIndex = 18;
    if (chronicCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : chronicCode) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The index is reset by arithmetic rather than taken from the loop, so it stays right even for
    // a null list, where the loop never runs. Example: two codes fill 18 and 19, and the flag goes
    // to 18 + 2 = 20.
    _argIndex = 18 + _inputSize;
    if (chronicFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chronicFlag);
    }
    // The mode for the mode-1 branch follows the flag; with two codes it sits at 21.
    _argIndex = 19 + _inputSize;
    _statement.bindLong(_argIndex, chronicMode);
    _argIndex = 20 + _inputSize;
    if (chronicCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : chronicCode) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    // After two chronic lists the mode lands at 20 + 2×size. With two codes that is 24, and the
    // third list starts at 25.
    _argIndex = 20 + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, chronicMode);
    _argIndex = 21 + _inputSize + _inputSize;
    if (chronicCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_2 : chronicCode) {
        if (_item_2 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_2);
        }
        _argIndex++;
      }
    }
    // The disability block starts after all three chronic lists. With two chronic codes, the
    // disability flag sits at 21 + 6 = 27 and the mode at 28 and 29.
    _argIndex = 21 + _inputSize + _inputSize + _inputSize;
    if (disabilityFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, disabilityFlag);
    }
    // The offsets reuse _inputSize three times, one for each chronic IN list; all three lists have
    // the same size.
    _argIndex = 22 + _inputSize + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 23 + _inputSize + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, disabilityMode);
    // The first disability list begins right after its two mode slots. With a null list, its
    // single NULL sits at 30 in the running example.
    _argIndex = 24 + _inputSize + _inputSize + _inputSize;
    if (disabilityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_3 : disabilityCode) {
        if (_item_3 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_3);
        }
        _argIndex++;
      }
    }
    // The second disability flag follows the first disability list. The offsets add _inputSize_3,
    // the size of that list, and reuse it for the later disability lists, since all three are the
    // same list.
    _argIndex = 24 + _inputSize + _inputSize + _inputSize + _inputSize_3;
    if (disabilityFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, disabilityFlag);
    }
    _argIndex = 25 + _inputSize + _inputSize + _inputSize + _inputSize_3;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 26 + _inputSize + _inputSize + _inputSize + _inputSize_3;
    if (disabilityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_4 : disabilityCode) {
        if (_item_4 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_4);
        }
        _argIndex++;
      }
    }
    // The third disability mode sits after two disability lists; in the running example that is
    // 34.
    _argIndex = 26 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 27 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3;
    if (disabilityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_5 : disabilityCode) {
        if (_item_5 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_5);
        }
        _argIndex++;
      }
    }
    // The war injury block starts after three chronic lists and three disability lists. In the
    // running example its flag sits at 36.
    _argIndex = 27 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    if (warInjuryFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, warInjuryFlag);
    }
    _argIndex = 28 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 29 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    _statement.bindLong(_argIndex, warInjuryMode);
    // The first war list starts after both war mode slots, at 39 in the running example, and fills
    // 39 to 41 with three codes.
    _argIndex = 30 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    if (warInjuryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_6 : warInjuryCode) {
        if (_item_6 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_6);
        }
        _argIndex++;
      }
    }
    // The offsets now add _inputSize_6, the war list size, once for each war list already bound.
    _argIndex = 30 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6;
    if (warInjuryFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, warInjuryFlag);
    }
    _argIndex = 31 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 32 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6;
    if (warInjuryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_7 : warInjuryCode) {
        if (_item_7 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_7);
        }
        _argIndex++;
      }
    }
    // The last war mode follows two war lists, at 47 in the running example; its list then fills
    // 48 to 50.
    _argIndex = 32 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 33 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6;
    if (warInjuryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_8 : warInjuryCode) {
        if (_item_8 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_8);
        }
        _argIndex++;
      }
    }
    // After the nine lists come the fixed tail pairs: minAge, maxAge, dobFrom, dobTo, chronicType
    // and notesLike, each bound twice. In the 62-placeholder example, minAge takes 51 and 52.
    _argIndex = 33 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 34 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    // maxAge takes the next pair, 53 and 54 in the running example.
    _argIndex = 35 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    _argIndex = 36 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    // dobFrom and dobTo follow as strings, at 55 to 58 in the running example.
    _argIndex = 37 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (dobFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dobFrom);
    }
    _argIndex = 38 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (dobFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dobFrom);
    }
    // dobTo null switches off only the upper date bound; the lower bound still applies when
    // dobFrom is set.
    _argIndex = 39 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (dobTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dobTo);
    }
    _argIndex = 40 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (dobTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dobTo);
    }
    // chronicType takes 59 and 60 in the running example.
    _argIndex = 41 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (chronicType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chronicType);
    }
    _argIndex = 42 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (chronicType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chronicType);
    }
    // notesLike takes the final pair.
    _argIndex = 43 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (notesLike == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notesLike);
    }
    // The second notesLike slot is the last placeholder: 44 plus all nine list sizes, which equals
    // _argCount.
    _argIndex = 44 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (notesLike == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notesLike);
    }
    // The link tables are listed besides the view because the EXISTS subqueries read them
    // directly, so adding or removing a code re-runs the filter.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge",
        "Student_disease", "Student_disability",
        "Student_war_injury"}, true, new Callable<List<StudentWithAge>>() {
      @Override
      @Nullable
      public List<StudentWithAge> call() throws Exception {
        // Opened because the LiveData was created with the transaction flag set, as in
        // filterStudentsSimple.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfBirthDate = 2;
            final int _cursorIndexOfPhone = 3;
            final int _cursorIndexOfAltPhone = 4;
            final int _cursorIndexOfIsOrphan = 5;
            final int _cursorIndexOfOrphanType = 6;
            final int _cursorIndexOfOrphanLivingWith = 7;
            final int _cursorIndexOfClassId = 8;
            final int _cursorIndexOfSectionId = 9;
            final int _cursorIndexOfNotes = 10;
            final int _cursorIndexOfPreDisplacementAddress = 11;
            final int _cursorIndexOfPostDisplacementAddress = 12;
            final int _cursorIndexOfGender = 13;
            final int _cursorIndexOfNationalId = 14;
            final int _cursorIndexOfClassSectionLabel = 15;
            final int _cursorIndexOfSchoolname = 16;
            final int _cursorIndexOfAdminstorname = 17;
            final int _cursorIndexOfHasChronicDisease = 18;
            final int _cursorIndexOfChronicDiseaseType = 19;
            final int _cursorIndexOfChronicDiseaseOther = 20;
            final int _cursorIndexOfHasDisability = 21;
            final int _cursorIndexOfDisabilityType = 22;
            final int _cursorIndexOfDisabilityOther = 23;
            final int _cursorIndexOfHasWarInjury = 24;
            final int _cursorIndexOfWarInjuryType = 25;
            final int _cursorIndexOfWarInjuryOther = 26;
            final int _cursorIndexOfHasChronicFromLinks = 27;
            final int _cursorIndexOfHasDisabilityFromLinks = 28;
            final int _cursorIndexOfHasWarInjuryFromLinks = 29;
            // age at position 30 is the last selected column, read as a nullable Integer.
            final int _cursorIndexOfAge = 30;
            final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StudentWithAge _item_9;
              _item_9 = new StudentWithAge();
              _item_9.id = _cursor.getInt(_cursorIndexOfId);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _item_9.name = null;
              } else {
                _item_9.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _item_9.birthDate = null;
              } else {
                _item_9.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
              }
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _item_9.phone = null;
              } else {
                _item_9.phone = _cursor.getString(_cursorIndexOfPhone);
              }
              if (_cursor.isNull(_cursorIndexOfAltPhone)) {
                _item_9.altPhone = null;
              } else {
                _item_9.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
              }
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsOrphan);
              _item_9.isOrphan = _tmp_2 != 0;
              if (_cursor.isNull(_cursorIndexOfOrphanType)) {
                _item_9.orphanType = null;
              } else {
                _item_9.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
              }
              if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
                _item_9.orphanLivingWith = null;
              } else {
                _item_9.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
              }
              _item_9.classId = _cursor.getInt(_cursorIndexOfClassId);
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _item_9.sectionId = null;
              } else {
                _item_9.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
              }
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _item_9.notes = null;
              } else {
                _item_9.notes = _cursor.getString(_cursorIndexOfNotes);
              }
              if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
                _item_9.preDisplacementAddress = null;
              } else {
                _item_9.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
              }
              if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
                _item_9.postDisplacementAddress = null;
              } else {
                _item_9.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
              }
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _item_9.gender = null;
              } else {
                _item_9.gender = _cursor.getString(_cursorIndexOfGender);
              }
              if (_cursor.isNull(_cursorIndexOfNationalId)) {
                _item_9.nationalId = null;
              } else {
                _item_9.nationalId = _cursor.getString(_cursorIndexOfNationalId);
              }
              if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
                _item_9.classSectionLabel = null;
              } else {
                _item_9.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
              }
              if (_cursor.isNull(_cursorIndexOfSchoolname)) {
                _item_9.schoolname = null;
              } else {
                _item_9.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
              }
              if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
                _item_9.adminstorname = null;
              } else {
                _item_9.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
              }
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
              _item_9.hasChronicDisease = _tmp_3 != 0;
              if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
                _item_9.chronicDiseaseType = null;
              } else {
                _item_9.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
              }
              if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
                _item_9.chronicDiseaseOther = null;
              } else {
                _item_9.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
              }
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasDisability);
              _item_9.hasDisability = _tmp_4 != 0;
              if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
                _item_9.disabilityType = null;
              } else {
                _item_9.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
              }
              if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
                _item_9.disabilityOther = null;
              } else {
                _item_9.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
              }
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasWarInjury);
              _item_9.hasWarInjury = _tmp_5 != 0;
              if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
                _item_9.warInjuryType = null;
              } else {
                _item_9.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
              }
              if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
                _item_9.warInjuryOther = null;
              } else {
                _item_9.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
              }
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
              _item_9.hasChronicFromLinks = _tmp_6 != 0;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
              _item_9.hasDisabilityFromLinks = _tmp_7 != 0;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
              _item_9.hasWarInjuryFromLinks = _tmp_8 != 0;
              if (_cursor.isNull(_cursorIndexOfAge)) {
                _item_9.age = null;
              } else {
                _item_9.age = _cursor.getInt(_cursorIndexOfAge);
              }
              // Rows are added in the name order set by ORDER BY s.name.
              _result.add(_item_9);
            }
            // The read-only transaction commits after the last row is mapped.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Returns the pooled query, sized for this call's lists, when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the students matching the advanced filter once, on the calling thread, and returns the
  // number. It has no birth date, chronicType or notes clauses, so with those filters set it can
  // count more rows than filterStudentsAdvanced shows.
  @Override
  public int countFilterStudentsAdvanced(final String name, final Integer minAge,
      final Integer maxAge, final Integer classId, final Integer sectionId, final String gender,
      final String orphanType, final Boolean isOrphan, final Integer chronicFlag,
      final List<String> chronicCode, final int chronicMode, final String disabilityType,
      final Integer disabilityFlag, final List<String> disabilityCode, final int disabilityMode,
      final Integer warInjuryFlag, final List<String> warInjuryCode, final int warInjuryMode,
      final String warInjuryType) {
    // Same conditions as filterStudentsAdvanced without orphanLivingWith, counted on the Student
    // table. disabilityType and warInjuryType are not read.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Reads the Student table itself rather than the view, so every column in the clauses,
    // including the flags, comes from the stored row.
    _stringBuilder.append("SELECT COUNT(*) FROM Student s WHERE (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.name LIKE '%' || ");
    _stringBuilder.append("?");
    _stringBuilder.append(" || '%') AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.classId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.sectionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.gender = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.orphanType = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR s.isOrphan = ");
    _stringBuilder.append("?");
    // The three condition blocks that follow match the advanced filter's text, mode for mode.
    _stringBuilder.append(") AND ( (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND (EXISTS(SELECT 1 FROM Student_disease sd WHERE sd.StudentId = s.id AND sd.diseaseCode IN (");
    // A null chronic list again takes one NULL slot, so each IN clause still has something to
    // compare.
    final int _inputSize = chronicCode == null ? 1 : chronicCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) OR s.hasChronicDisease = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS(SELECT 1 FROM Student_disease sd WHERE sd.StudentId = s.id AND sd.diseaseCode IN (");
    final int _inputSize_1 = chronicCode == null ? 1 : chronicCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append("))) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 2 AND NOT EXISTS(SELECT 1 FROM Student_disease sd WHERE sd.StudentId = s.id AND sd.diseaseCode IN (");
    final int _inputSize_2 = chronicCode == null ? 1 : chronicCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_2);
    _stringBuilder.append("))) ) AND ( (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND (EXISTS(SELECT 1 FROM Student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (");
    final int _inputSize_3 = disabilityCode == null ? 1 : disabilityCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_3);
    _stringBuilder.append(")) OR s.hasDisability = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS(SELECT 1 FROM Student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (");
    final int _inputSize_4 = disabilityCode == null ? 1 : disabilityCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_4);
    _stringBuilder.append("))) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 2 AND NOT EXISTS(SELECT 1 FROM Student_disability sdi WHERE sdi.StudentId = s.id AND sdi.disabilityCode IN (");
    final int _inputSize_5 = disabilityCode == null ? 1 : disabilityCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_5);
    _stringBuilder.append("))) ) AND ( (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL AND ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND (EXISTS(SELECT 1 FROM Student_war_injury swi WHERE swi.StudentId = s.id AND swi.warInjuryCode IN (");
    final int _inputSize_6 = warInjuryCode == null ? 1 : warInjuryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_6);
    _stringBuilder.append(")) OR s.hasWarInjury = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS(SELECT 1 FROM Student_war_injury swi WHERE swi.StudentId = s.id AND swi.warInjuryCode IN (");
    final int _inputSize_7 = warInjuryCode == null ? 1 : warInjuryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_7);
    _stringBuilder.append("))) OR  (");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 2 AND NOT EXISTS(SELECT 1 FROM Student_war_injury swi WHERE swi.StudentId = s.id AND swi.warInjuryCode IN (");
    final int _inputSize_8 = warInjuryCode == null ? 1 : warInjuryCode.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_8);
    // The age clauses use the same day-count formula, computed against Student.birthDate.
    _stringBuilder.append("))) ) AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) >= ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) <= ");
    _stringBuilder.append("?");
    // The closing parenthesis ends the WHERE clause; a count needs no ORDER BY.
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // 34 fixed placeholders: the advanced query's 44 less the orphanLivingWith pair and the four
    // tail pairs. Example: all three lists null gives 34 + 9 = 43.
    final int _argCount = 34 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3 + _inputSize_4 + _inputSize_5 + _inputSize_6 + _inputSize_7 + _inputSize_8;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Placeholders 1 to 12 bind name, classId, sectionId, gender, orphanType and isOrphan twice
    // each, the same as the first six pairs of the advanced filter.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 4;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 5;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 6;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 7;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 8;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 9;
    if (orphanType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orphanType);
    }
    _argIndex = 10;
    if (orphanType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orphanType);
    }
    // isOrphan becomes 1, 0 or null for 11 and 12.
    _argIndex = 11;
    final Integer _tmp = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 12;
    final Integer _tmp_1 = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 13;
    // Without the orphanLivingWith pair, chronicFlag moves up to 13, and the first code list
    // starts at 16 instead of 18.
    if (chronicFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chronicFlag);
    }
    _argIndex = 14;
    _statement.bindLong(_argIndex, chronicMode);
    _argIndex = 15;
    _statement.bindLong(_argIndex, chronicMode);
    // With a null chronic list, this slot at 16 gets the single NULL, and the flag follows at 17.
    _argIndex = 16;
    if (chronicCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : chronicCode) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The same arithmetic reset as in the advanced filter, two lower throughout.
    _argIndex = 16 + _inputSize;
    if (chronicFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chronicFlag);
    }
    _argIndex = 17 + _inputSize;
    _statement.bindLong(_argIndex, chronicMode);
    _argIndex = 18 + _inputSize;
    if (chronicCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : chronicCode) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    _argIndex = 18 + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, chronicMode);
    _argIndex = 19 + _inputSize + _inputSize;
    if (chronicCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_2 : chronicCode) {
        if (_item_2 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_2);
        }
        _argIndex++;
      }
    }
    // The disability flag sits at 19 plus three chronic sizes. With a null chronic list (size 1),
    // that is 22.
    _argIndex = 19 + _inputSize + _inputSize + _inputSize;
    if (disabilityFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, disabilityFlag);
    }
    _argIndex = 20 + _inputSize + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 21 + _inputSize + _inputSize + _inputSize;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 22 + _inputSize + _inputSize + _inputSize;
    if (disabilityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_3 : disabilityCode) {
        if (_item_3 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_3);
        }
        _argIndex++;
      }
    }
    _argIndex = 22 + _inputSize + _inputSize + _inputSize + _inputSize_3;
    if (disabilityFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, disabilityFlag);
    }
    _argIndex = 23 + _inputSize + _inputSize + _inputSize + _inputSize_3;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 24 + _inputSize + _inputSize + _inputSize + _inputSize_3;
    if (disabilityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_4 : disabilityCode) {
        if (_item_4 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_4);
        }
        _argIndex++;
      }
    }
    _argIndex = 24 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3;
    _statement.bindLong(_argIndex, disabilityMode);
    _argIndex = 25 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3;
    if (disabilityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_5 : disabilityCode) {
        if (_item_5 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_5);
        }
        _argIndex++;
      }
    }
    // With all three lists null, the war flag lands at 25 + 3 + 3 = 31.
    _argIndex = 25 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    if (warInjuryFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, warInjuryFlag);
    }
    _argIndex = 26 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 27 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 28 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3;
    if (warInjuryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_6 : warInjuryCode) {
        if (_item_6 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_6);
        }
        _argIndex++;
      }
    }
    _argIndex = 28 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6;
    if (warInjuryFlag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, warInjuryFlag);
    }
    _argIndex = 29 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 30 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6;
    if (warInjuryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_7 : warInjuryCode) {
        if (_item_7 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_7);
        }
        _argIndex++;
      }
    }
    _argIndex = 30 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6;
    _statement.bindLong(_argIndex, warInjuryMode);
    _argIndex = 31 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6;
    if (warInjuryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_8 : warInjuryCode) {
        if (_item_8 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_8);
        }
        _argIndex++;
      }
    }
    // The age pairs are the last four placeholders; with all lists null, minAge takes 40 and 41.
    _argIndex = 31 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 32 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 33 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    // The final maxAge slot equals _argCount, 43 when all lists are null.
    _argIndex = 34 + _inputSize + _inputSize + _inputSize + _inputSize_3 + _inputSize_3 + _inputSize_3 + _inputSize_6 + _inputSize_6 + _inputSize_6;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    // The thread check comes after binding and before any database access.
    __db.assertNotSuspendingTransaction();
    // The count runs inside a transaction that commits once the number is read.
    __db.beginTransaction();
    try {
      // The query is run once and its single cell read right away; unlike the LiveData variants,
      // nothing is kept for re-runs.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        // COUNT(*) always yields one row; the 0 fallback covers a cursor with no row.
        if (_cursor.moveToFirst()) {
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query is released in the same finally block that closes the cursor, so it returns to
        // the pool whether or not the count succeeded.
        _statement.release();
      }
    } finally {
      // The transaction closes last, after the cursor and the statement.
      __db.endTransaction();
    }
  }

  // Counts students with the same four filters as filterStudentsSimple, but on the Student table
  // and on the calling thread, returning the number at once.
  @Override
  public int countFilteredStudentsSimple(final String name, final Integer classId,
      final Integer sectionId, final Boolean isOrphan) {
    // The WHERE clause is the simple filter's clause with no ORDER BY, over Student instead of the
    // view.
    final String _sql = "SELECT COUNT(*) FROM Student s WHERE (? IS NULL OR s.name LIKE '%' || ? || '%') AND (? IS NULL OR s.classId = ?) AND (? IS NULL OR s.sectionId = ?) AND (? IS NULL OR s.isOrphan = ?)";
    // Eight placeholders, bound in the same order and with the same null rules as
    // filterStudentsSimple.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 3;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 4;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 5;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 6;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 7;
    // isOrphan is turned into 1, 0 or null, exactly as in the LiveData filter, so the count and
    // the list agree on which rows pass.
    final Integer _tmp = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 8;
    final Integer _tmp_1 = isOrphan == null ? null : (isOrphan ? 1 : 0);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Checked once binding is done; the count then runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _result;
        if (_cursor.moveToFirst()) {
          // The single cell of the single row holds the count.
          _result = _cursor.getInt(0);
        } else {
          _result = 0;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The pooled query goes back once the cursor is closed.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Watches every Student row, sorted by name, as Student objects rather than rows of the with-age
  // view.
  @Override
  public LiveData<List<Student>> getAllStudentsLive() {
    // SELECT * returns every column of the table, so the mapping below must name each of them.
    final String _sql = "SELECT * FROM Student ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the Student table is watched, and the flag is false, so call() reads without opening a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Student"}, false, new Callable<List<Student>>() {
      @Override
      @Nullable
      public List<Student> call() throws Exception {
        // Each re-run reuses the one pooled query, which has no bound values.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * leaves column positions to the table layout, so each index is looked up by
          // column name. A name that is not in the result makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
          final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
          final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
          final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
          final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
          final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
          final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
          final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
          final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
          final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
          final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
          final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
          final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
          final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
          final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
          final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
          // Pre-sized to the row count; an empty table yields an empty list.
          final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Student _item;
            // Each row builds a new Student through the empty constructor and fills it with
            // setters, one column at a time.
            _item = new Student();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final Integer _tmpSectionId;
            // sectionId stays null for a NULL column and is boxed otherwise, matching the Integer
            // field.
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            _item.setSectionId(_tmpSectionId);
            final String _tmpName;
            // A NULL name is passed to setName as null despite the NonNull mark, because the check
            // here is on the column, not the field.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpNationalId;
            if (_cursor.isNull(_cursorIndexOfNationalId)) {
              _tmpNationalId = null;
            } else {
              _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
            }
            _item.setNationalId(_tmpNationalId);
            final String _tmpBirthDate;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmpBirthDate = null;
            } else {
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            _item.setBirthDate(_tmpBirthDate);
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            _item.setPhone(_tmpPhone);
            final String _tmpAltPhone;
            if (_cursor.isNull(_cursorIndexOfAltPhone)) {
              _tmpAltPhone = null;
            } else {
              _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
            }
            _item.setAltPhone(_tmpAltPhone);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _item.setGender(_tmpGender);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            final String _tmpPreDisplacementAddress;
            if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
              _tmpPreDisplacementAddress = null;
            } else {
              _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
            }
            _item.setPreDisplacementAddress(_tmpPreDisplacementAddress);
            final String _tmpPostDisplacementAddress;
            if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
              _tmpPostDisplacementAddress = null;
            } else {
              _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
            }
            _item.setPostDisplacementAddress(_tmpPostDisplacementAddress);
            final String _tmpSchoolname;
            if (_cursor.isNull(_cursorIndexOfSchoolname)) {
              _tmpSchoolname = null;
            } else {
              _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
            }
            // The renamed columns SchoolName and AdminstorName feed setSchoolname and
            // setAdminstorname.
            _item.setSchoolname(_tmpSchoolname);
            final String _tmpAdminstorname;
            if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
              _tmpAdminstorname = null;
            } else {
              _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
            }
            _item.setAdminstorname(_tmpAdminstorname);
            final boolean _tmpIsOrphan;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
            _tmpIsOrphan = _tmp != 0;
            // The flag, read as != 0, goes to setOrphan, the setter that pairs with isOrphan().
            _item.setOrphan(_tmpIsOrphan);
            final String _tmpOrphanType;
            if (_cursor.isNull(_cursorIndexOfOrphanType)) {
              _tmpOrphanType = null;
            } else {
              _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
            }
            _item.setOrphanType(_tmpOrphanType);
            final String _tmpOrphanLivingWith;
            if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
              _tmpOrphanLivingWith = null;
            } else {
              _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
            }
            _item.setOrphanLivingWith(_tmpOrphanLivingWith);
            // The three condition flags are read the same way, each nonzero value meaning true.
            final boolean _tmpHasChronicDisease;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
            _tmpHasChronicDisease = _tmp_1 != 0;
            _item.setHasChronicDisease(_tmpHasChronicDisease);
            final boolean _tmpHasDisability;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
            _tmpHasDisability = _tmp_2 != 0;
            _item.setHasDisability(_tmpHasDisability);
            final boolean _tmpHasWarInjury;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
            _tmpHasWarInjury = _tmp_3 != 0;
            _item.setHasWarInjury(_tmpHasWarInjury);
            final String _tmpChronicDiseaseType;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
              _tmpChronicDiseaseType = null;
            } else {
              _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
            }
            _item.setChronicDiseaseType(_tmpChronicDiseaseType);
            final String _tmpChronicDiseaseOther;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
              _tmpChronicDiseaseOther = null;
            } else {
              _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
            }
            _item.setChronicDiseaseOther(_tmpChronicDiseaseOther);
            final String _tmpDisabilityType;
            if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
              _tmpDisabilityType = null;
            } else {
              _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
            }
            _item.setDisabilityType(_tmpDisabilityType);
            final String _tmpDisabilityOther;
            if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
              _tmpDisabilityOther = null;
            } else {
              _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
            }
            _item.setDisabilityOther(_tmpDisabilityOther);
            final String _tmpWarInjuryType;
            if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
              _tmpWarInjuryType = null;
            } else {
              _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
            }
            _item.setWarInjuryType(_tmpWarInjuryType);
            final String _tmpWarInjuryOther;
            if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
              _tmpWarInjuryOther = null;
            } else {
              _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
            }
            _item.setWarInjuryOther(_tmpWarInjuryOther);
            _result.add(_item);
          }
          // Returns the full list in name order; the LiveData delivers a fresh list each time the
          // table changes.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement once the Callable is collected, as for the other LiveData reads.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every student, sorted by name, on the calling thread. Room's query call rejects the main
  // thread unless the database was built to allow it.
  @Override
  public List<Student> getAllStudentsSync() {
    // The same SQL as getAllStudentsLive, run once instead of watched.
    final String _sql = "SELECT * FROM Student ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws if called from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // No transaction is opened; a single SELECT already reads a consistent state of the table.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      // The mapping is the same as in getAllStudentsLive, but the result is returned directly.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _item.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _item.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _item.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _item.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _item.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _item.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _item.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _item.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _item.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _item.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _item.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _item.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _item.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _item.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _item.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _item.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _item.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _item.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _item.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _item.setWarInjuryOther(_tmpWarInjuryOther);
        _result.add(_item);
      }
      // Returns the list built from every row.
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool after the cursor is closed, both in the finally block.
      _statement.release();
    }
  }

  // Looks up one student by national id on the calling thread, or returns null. With no ORDER BY,
  // LIMIT 1 returns whichever matching row SQLite reaches first when several students share the
  // value.
  @Override
  public Student findByNationalIdSync(final String nationalId) {
    // LIMIT 1 stops after the first match, so at most one Student is built.
    final String _sql = "SELECT * FROM Student WHERE nationalId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null nationalId binds NULL, and nationalId = NULL is never true, so the result is then
    // null.
    if (nationalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nationalId);
    }
    // The thread check runs once the argument is bound.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      final Student _result;
      // moveToFirst fails on an empty result, so the method returns null instead of an empty
      // Student.
      if (_cursor.moveToFirst()) {
        _result = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _result.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _result.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _result.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _result.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _result.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _result.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _result.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _result.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _result.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _result.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _result.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _result.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _result.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _result.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _result.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _result.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _result.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _result.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _result.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _result.setWarInjuryOther(_tmpWarInjuryOther);
      } else {
        // No matching row, so null is returned.
        _result = null;
      }
      // Callers get either a fully filled Student or null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads one student by id on the calling thread, or null when no row has that id.
  // getStudentByIdSync and getStudentByIdDirect run the same SQL and mapping.
  @Override
  public Student getById(final int id) {
    // id is the primary key, so LIMIT 1 just stops the scan at the only possible match.
    final String _sql = "SELECT * FROM Student WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound as a long; no null case exists.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      final Student _result;
      // When present, the row is mapped field by field through the setters.
      if (_cursor.moveToFirst()) {
        _result = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _result.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _result.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _result.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _result.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _result.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _result.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _result.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _result.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _result.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _result.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _result.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _result.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _result.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _result.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _result.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _result.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _result.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _result.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _result.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _result.setWarInjuryOther(_tmpWarInjuryOther);
      } else {
        // No row with that id, for example after a delete, so the result is null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches the sections of one class with the number of students in each, ordered by section id.
  // COUNT(s.id) skips the NULL id of a section's unmatched join row, which is why an empty section
  // counts 0 rather than the 1 that COUNT(*) would give.
  @Override
  public LiveData<List<SectionWithStudentCount>> getSectionsWithCountByClassLive(
      final int classId) {
    // sec.* fills the embedded Section. The LEFT JOIN keeps sections without students, counted 0.
    final String _sql = "SELECT sec.*, COUNT(s.id) AS studentCount FROM Section sec LEFT JOIN Student s ON s.sectionId = sec.id WHERE sec.classId = ? GROUP BY sec.id ORDER BY sec.id ASC";
    // One placeholder, the class id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The class id filters sections by their own classId. Students are joined only through
    // sectionId, so a class's students without a section are counted in no row.
    _statement.bindLong(_argIndex, classId);
    // Both Section and Student are watched, so adding, moving or deleting a student updates the
    // counts.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Section",
        "Student"}, false, new Callable<List<SectionWithStudentCount>>() {
      @Override
      @Nullable
      public List<SectionWithStudentCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // sec.* supplies id, classId, sectionName and notes, looked up by name; the count
          // arrives under the alias studentCount.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          // The alias must match the one in the SQL, or the lookup throws.
          final int _cursorIndexOfStudentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "studentCount");
          final List<SectionWithStudentCount> _result = new ArrayList<SectionWithStudentCount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SectionWithStudentCount _item;
            final Section _tmpSection;
            // The embedded Section is left null only if all four of its columns are NULL. Every
            // row here comes from a Section row, so id is never NULL and a Section is always
            // built.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpSection = new Section();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpSection.setId(_tmpId);
              final int _tmpClassId;
              _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
              _tmpSection.setClassId(_tmpClassId);
              final String _tmpSectionName;
              if (_cursor.isNull(_cursorIndexOfSectionName)) {
                _tmpSectionName = null;
              } else {
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
              }
              _tmpSection.setSectionName(_tmpSectionName);
              final String _tmpNotes;
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _tmpNotes = null;
              } else {
                _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
              }
              _tmpSection.setNotes(_tmpNotes);
            } else {
              _tmpSection = null;
            }
            _item = new SectionWithStudentCount();
            // studentCount is read from the aliased count column, and then the Section is attached
            // to the wrapper.
            _item.studentCount = _cursor.getInt(_cursorIndexOfStudentCount);
            _item.section = _tmpSection;
            _result.add(_item);
          }
          // One entry per section of the class, in section id order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts a class's students on the calling thread. A class with no students, or no such class,
  // gives 0.
  @Override
  public int getStudentCountForClass(final int classId) {
    // Only classId is compared; section assignment does not matter for this count.
    final String _sql = "SELECT COUNT(*) FROM Student WHERE classId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row; the fallback 0 covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one class's students in one section, sorted by name, on the calling thread. Example:
  // sectionId 5 binds 5 at 2 and 3; the first branch fails and sectionId = 5 decides. With null,
  // sectionId = NULL never holds, so only the IS NULL branch lets rows in.
  @Override
  public List<Student> getStudentsForClassAndSection(final int classId, final Integer sectionId) {
    // sectionId is bound twice: a null one selects the class's students without a section.
    final String _sql = "SELECT * FROM Student WHERE classId = ? AND ((? IS NULL AND sectionId IS NULL) OR sectionId = ?) ORDER BY name ASC";
    // Three placeholders: classId, then sectionId twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // classId is always bound, so results never reach across classes.
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    // The third slot feeds the plain equality test.
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      // An empty section, or a class with no such students, yields an empty list.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _item.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _item.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _item.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _item.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _item.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _item.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _item.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _item.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _item.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _item.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _item.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _item.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _item.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _item.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _item.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _item.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _item.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _item.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _item.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _item.setWarInjuryOther(_tmpWarInjuryOther);
        _result.add(_item);
      }
      // The list is in name order, ready for display.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches every student through the StudentWithAge view, sorted by name, with the same select
  // list and age formula as the filters but no WHERE clause.
  @Override
  public LiveData<List<StudentWithAge>> getAllStudentsWithAgeLive() {
    // age is computed in the select list from s.birthDate, not read from a view column.
    final String _sql = "SELECT s.id, s.name, s.birthDate, s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, s.classId, s.sectionId, s.notes, s.preDisplacementAddress, s.postDisplacementAddress, s.gender, s.nationalId, s.classSectionLabel, s.SchoolName, s.AdminstorName, s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, s.hasDisability, s.disabilityType, s.disabilityOther, s.hasWarInjury, s.warInjuryType, s.warInjuryOther, s.hasChronicFromLinks, s.hasDisabilityFromLinks, s.hasWarInjuryFromLinks, CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) AS age FROM StudentWithAge s ORDER BY s.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Unlike the filter LiveData, this one passes false, so call() runs the query without a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge"}, false, new Callable<List<StudentWithAge>>() {
      @Override
      @Nullable
      public List<StudentWithAge> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The positions match the select list, which holds no className or sectionName, so those
          // fields stay null in the results.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfBirthDate = 2;
          final int _cursorIndexOfPhone = 3;
          final int _cursorIndexOfAltPhone = 4;
          final int _cursorIndexOfIsOrphan = 5;
          final int _cursorIndexOfOrphanType = 6;
          final int _cursorIndexOfOrphanLivingWith = 7;
          final int _cursorIndexOfClassId = 8;
          final int _cursorIndexOfSectionId = 9;
          final int _cursorIndexOfNotes = 10;
          final int _cursorIndexOfPreDisplacementAddress = 11;
          final int _cursorIndexOfPostDisplacementAddress = 12;
          final int _cursorIndexOfGender = 13;
          final int _cursorIndexOfNationalId = 14;
          // classSectionLabel sits at 15, between nationalId and SchoolName, exactly as selected.
          final int _cursorIndexOfClassSectionLabel = 15;
          final int _cursorIndexOfSchoolname = 16;
          final int _cursorIndexOfAdminstorname = 17;
          final int _cursorIndexOfHasChronicDisease = 18;
          final int _cursorIndexOfChronicDiseaseType = 19;
          final int _cursorIndexOfChronicDiseaseOther = 20;
          final int _cursorIndexOfHasDisability = 21;
          final int _cursorIndexOfDisabilityType = 22;
          final int _cursorIndexOfDisabilityOther = 23;
          final int _cursorIndexOfHasWarInjury = 24;
          final int _cursorIndexOfWarInjuryType = 25;
          final int _cursorIndexOfWarInjuryOther = 26;
          final int _cursorIndexOfHasChronicFromLinks = 27;
          final int _cursorIndexOfHasDisabilityFromLinks = 28;
          final int _cursorIndexOfHasWarInjuryFromLinks = 29;
          final int _cursorIndexOfAge = 30;
          final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudentWithAge _item;
            _item = new StudentWithAge();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _item.birthDate = null;
            } else {
              _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _item.phone = null;
            } else {
              _item.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfAltPhone)) {
              _item.altPhone = null;
            } else {
              _item.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
            _item.isOrphan = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfOrphanType)) {
              _item.orphanType = null;
            } else {
              _item.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
            }
            if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
              _item.orphanLivingWith = null;
            } else {
              _item.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
            }
            _item.classId = _cursor.getInt(_cursorIndexOfClassId);
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _item.sectionId = null;
            } else {
              _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _item.notes = null;
            } else {
              _item.notes = _cursor.getString(_cursorIndexOfNotes);
            }
            if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
              _item.preDisplacementAddress = null;
            } else {
              _item.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
            }
            if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
              _item.postDisplacementAddress = null;
            } else {
              _item.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
            }
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _item.gender = null;
            } else {
              _item.gender = _cursor.getString(_cursorIndexOfGender);
            }
            if (_cursor.isNull(_cursorIndexOfNationalId)) {
              _item.nationalId = null;
            } else {
              _item.nationalId = _cursor.getString(_cursorIndexOfNationalId);
            }
            if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
              _item.classSectionLabel = null;
            } else {
              _item.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
            }
            if (_cursor.isNull(_cursorIndexOfSchoolname)) {
              _item.schoolname = null;
            } else {
              _item.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
            }
            if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
              _item.adminstorname = null;
            } else {
              _item.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
            _item.hasChronicDisease = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
              _item.chronicDiseaseType = null;
            } else {
              _item.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
            }
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
              _item.chronicDiseaseOther = null;
            } else {
              _item.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
            _item.hasDisability = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
              _item.disabilityType = null;
            } else {
              _item.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
            }
            if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
              _item.disabilityOther = null;
            } else {
              _item.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
            _item.hasWarInjury = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
              _item.warInjuryType = null;
            } else {
              _item.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
            }
            if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
              _item.warInjuryOther = null;
            } else {
              _item.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
            _item.hasChronicFromLinks = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
            _item.hasDisabilityFromLinks = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
            _item.hasWarInjuryFromLinks = _tmp_6 != 0;
            // A null age means the birth date was NULL or could not be parsed.
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _item.age = null;
            } else {
              _item.age = _cursor.getInt(_cursorIndexOfAge);
            }
            _result.add(_item);
          }
          // Rows arrive in name order from the ORDER BY.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled statement once the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads every view row on the calling thread, sorted by id rather than by name, and, unlike the
  // other with-age reads, fills className and sectionName.
  @Override
  public List<StudentWithAge> getAllStudentsWithAgeSync() {
    // Reads the view as it is, so age here is the view's (days / 365.2425).
    final String _sql = "SELECT * FROM StudentWithAge ORDER BY id ASC";
    // No placeholder; the whole view is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * on the view leaves the positions to the view's definition, so each column is
      // found by name. Any of these 33 names that the view does not expose makes the call throw.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfClassSectionLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "classSectionLabel");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      // age is looked up among the view's own columns, after warInjuryOther and before the
      // FromLinks flags.
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHasChronicFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicFromLinks");
      final int _cursorIndexOfHasDisabilityFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisabilityFromLinks");
      final int _cursorIndexOfHasWarInjuryFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjuryFromLinks");
      final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudentWithAge _item;
        _item = new StudentWithAge();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        // className and sectionName are filled only by this method among the with-age reads.
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _item.className = null;
        } else {
          _item.className = _cursor.getString(_cursorIndexOfClassName);
        }
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _item.sectionName = null;
        } else {
          _item.sectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
          _item.classSectionLabel = null;
        } else {
          _item.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
        }
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _item.nationalId = null;
        } else {
          _item.nationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _item.altPhone = null;
        } else {
          _item.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _item.notes = null;
        } else {
          _item.notes = _cursor.getString(_cursorIndexOfNotes);
        }
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _item.preDisplacementAddress = null;
        } else {
          _item.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _item.postDisplacementAddress = null;
        } else {
          _item.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _item.schoolname = null;
        } else {
          _item.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _item.adminstorname = null;
        } else {
          _item.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _item.isOrphan = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _item.orphanType = null;
        } else {
          _item.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _item.orphanLivingWith = null;
        } else {
          _item.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _item.hasChronicDisease = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _item.hasDisability = _tmp_2 != 0;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _item.hasWarInjury = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _item.chronicDiseaseType = null;
        } else {
          _item.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _item.chronicDiseaseOther = null;
        } else {
          _item.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _item.disabilityType = null;
        } else {
          _item.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _item.disabilityOther = null;
        } else {
          _item.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _item.warInjuryType = null;
        } else {
          _item.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _item.warInjuryOther = null;
        } else {
          _item.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        // age comes straight from the view's age column and stays null where the view yields NULL.
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _item.age = null;
        } else {
          _item.age = _cursor.getInt(_cursorIndexOfAge);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
        _item.hasChronicFromLinks = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
        _item.hasDisabilityFromLinks = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
        _item.hasWarInjuryFromLinks = _tmp_6 != 0;
        _result.add(_item);
      }
      // The list is in id order, as the ORDER BY asks.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Watches one student by id through the view. The LiveData delivers null when no row has that
  // id, for example after the student is deleted.
  @Override
  public LiveData<StudentWithAge> getStudentWithAgeById(final int studentId) {
    // The same select list as the other with-age reads, narrowed to one id with LIMIT 1.
    final String _sql = "SELECT s.id, s.name, s.birthDate, s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, s.classId, s.sectionId, s.notes, s.preDisplacementAddress, s.postDisplacementAddress, s.gender, s.nationalId, s.classSectionLabel, s.SchoolName, s.AdminstorName, s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, s.hasDisability, s.disabilityType, s.disabilityOther, s.hasWarInjury, s.warInjuryType, s.warInjuryOther, s.hasChronicFromLinks, s.hasDisabilityFromLinks, s.hasWarInjuryFromLinks, CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) AS age FROM StudentWithAge s WHERE s.id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    // The flag is false, so the single-row read runs without a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge"}, false, new Callable<StudentWithAge>() {
      @Override
      @Nullable
      public StudentWithAge call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The fixed positions match the select list, as in getAllStudentsWithAgeLive.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfName = 1;
          final int _cursorIndexOfBirthDate = 2;
          final int _cursorIndexOfPhone = 3;
          final int _cursorIndexOfAltPhone = 4;
          final int _cursorIndexOfIsOrphan = 5;
          final int _cursorIndexOfOrphanType = 6;
          final int _cursorIndexOfOrphanLivingWith = 7;
          final int _cursorIndexOfClassId = 8;
          final int _cursorIndexOfSectionId = 9;
          final int _cursorIndexOfNotes = 10;
          final int _cursorIndexOfPreDisplacementAddress = 11;
          final int _cursorIndexOfPostDisplacementAddress = 12;
          final int _cursorIndexOfGender = 13;
          final int _cursorIndexOfNationalId = 14;
          final int _cursorIndexOfClassSectionLabel = 15;
          final int _cursorIndexOfSchoolname = 16;
          final int _cursorIndexOfAdminstorname = 17;
          final int _cursorIndexOfHasChronicDisease = 18;
          final int _cursorIndexOfChronicDiseaseType = 19;
          final int _cursorIndexOfChronicDiseaseOther = 20;
          final int _cursorIndexOfHasDisability = 21;
          final int _cursorIndexOfDisabilityType = 22;
          final int _cursorIndexOfDisabilityOther = 23;
          final int _cursorIndexOfHasWarInjury = 24;
          final int _cursorIndexOfWarInjuryType = 25;
          final int _cursorIndexOfWarInjuryOther = 26;
          final int _cursorIndexOfHasChronicFromLinks = 27;
          final int _cursorIndexOfHasDisabilityFromLinks = 28;
          final int _cursorIndexOfHasWarInjuryFromLinks = 29;
          final int _cursorIndexOfAge = 30;
          final StudentWithAge _result;
          // With no row, the result stays null rather than becoming an empty object.
          if (_cursor.moveToFirst()) {
            _result = new StudentWithAge();
            _result.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _result.name = null;
            } else {
              _result.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _result.birthDate = null;
            } else {
              _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
            }
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _result.phone = null;
            } else {
              _result.phone = _cursor.getString(_cursorIndexOfPhone);
            }
            if (_cursor.isNull(_cursorIndexOfAltPhone)) {
              _result.altPhone = null;
            } else {
              _result.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
            _result.isOrphan = _tmp != 0;
            if (_cursor.isNull(_cursorIndexOfOrphanType)) {
              _result.orphanType = null;
            } else {
              _result.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
            }
            if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
              _result.orphanLivingWith = null;
            } else {
              _result.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
            }
            _result.classId = _cursor.getInt(_cursorIndexOfClassId);
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _result.sectionId = null;
            } else {
              _result.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _result.notes = null;
            } else {
              _result.notes = _cursor.getString(_cursorIndexOfNotes);
            }
            if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
              _result.preDisplacementAddress = null;
            } else {
              _result.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
            }
            if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
              _result.postDisplacementAddress = null;
            } else {
              _result.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
            }
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _result.gender = null;
            } else {
              _result.gender = _cursor.getString(_cursorIndexOfGender);
            }
            if (_cursor.isNull(_cursorIndexOfNationalId)) {
              _result.nationalId = null;
            } else {
              _result.nationalId = _cursor.getString(_cursorIndexOfNationalId);
            }
            if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
              _result.classSectionLabel = null;
            } else {
              _result.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
            }
            if (_cursor.isNull(_cursorIndexOfSchoolname)) {
              _result.schoolname = null;
            } else {
              _result.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
            }
            if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
              _result.adminstorname = null;
            } else {
              _result.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
            }
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
            _result.hasChronicDisease = _tmp_1 != 0;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
              _result.chronicDiseaseType = null;
            } else {
              _result.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
            }
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
              _result.chronicDiseaseOther = null;
            } else {
              _result.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
            }
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
            _result.hasDisability = _tmp_2 != 0;
            if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
              _result.disabilityType = null;
            } else {
              _result.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
            }
            if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
              _result.disabilityOther = null;
            } else {
              _result.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
            }
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
            _result.hasWarInjury = _tmp_3 != 0;
            if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
              _result.warInjuryType = null;
            } else {
              _result.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
            }
            if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
              _result.warInjuryOther = null;
            } else {
              _result.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
            }
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
            _result.hasChronicFromLinks = _tmp_4 != 0;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
            _result.hasDisabilityFromLinks = _tmp_5 != 0;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
            _result.hasWarInjuryFromLinks = _tmp_6 != 0;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _result.age = null;
            } else {
              _result.age = _cursor.getInt(_cursorIndexOfAge);
            }
          } else {
            // null tells observers that the student is gone.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Watches the students of one class, oldest first. classId is a plain int, so the first
  // placeholder is never NULL and the class filter always applies.
  @Override
  public LiveData<List<StudentWithAge>> getSeniors(final int classId) {
    // Oldest first; a missing or empty birth date sorts last.
    final String _sql = "SELECT s.id, s.name, s.birthDate, s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, s.classId, s.sectionId, s.notes, s.preDisplacementAddress, s.postDisplacementAddress, s.gender, s.nationalId, s.classSectionLabel, s.SchoolName, s.AdminstorName, s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, s.hasDisability, s.disabilityType, s.disabilityOther, s.hasWarInjury, s.warInjuryType, s.warInjuryOther, s.hasChronicFromLinks, s.hasDisabilityFromLinks, s.hasWarInjuryFromLinks, CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) AS age FROM StudentWithAge s WHERE (? IS NULL OR s.classId = ?) ORDER BY CASE WHEN s.birthDate IS NULL OR s.birthDate = '' THEN 1 ELSE 0 END, julianday('now') - julianday(s.birthDate) DESC";
    // Two placeholders, both the class id. A non-empty birth date that julianday cannot parse gets
    // sort key 0 but a NULL day count; SQLite puts NULLs last under DESC, so such a row lands
    // after the dated students and before the blank ones.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both slots get the same class id.
    _statement.bindLong(_argIndex, classId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classId);
    // The flag is true, so call() wraps the read in a transaction, as the filter LiveData do.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge"}, true, new Callable<List<StudentWithAge>>() {
      @Override
      @Nullable
      public List<StudentWithAge> call() throws Exception {
        // The transaction is committed after mapping and ended in finally.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfName = 1;
            final int _cursorIndexOfBirthDate = 2;
            final int _cursorIndexOfPhone = 3;
            final int _cursorIndexOfAltPhone = 4;
            final int _cursorIndexOfIsOrphan = 5;
            final int _cursorIndexOfOrphanType = 6;
            final int _cursorIndexOfOrphanLivingWith = 7;
            final int _cursorIndexOfClassId = 8;
            final int _cursorIndexOfSectionId = 9;
            final int _cursorIndexOfNotes = 10;
            final int _cursorIndexOfPreDisplacementAddress = 11;
            final int _cursorIndexOfPostDisplacementAddress = 12;
            final int _cursorIndexOfGender = 13;
            final int _cursorIndexOfNationalId = 14;
            final int _cursorIndexOfClassSectionLabel = 15;
            final int _cursorIndexOfSchoolname = 16;
            final int _cursorIndexOfAdminstorname = 17;
            final int _cursorIndexOfHasChronicDisease = 18;
            final int _cursorIndexOfChronicDiseaseType = 19;
            final int _cursorIndexOfChronicDiseaseOther = 20;
            final int _cursorIndexOfHasDisability = 21;
            final int _cursorIndexOfDisabilityType = 22;
            final int _cursorIndexOfDisabilityOther = 23;
            final int _cursorIndexOfHasWarInjury = 24;
            final int _cursorIndexOfWarInjuryType = 25;
            final int _cursorIndexOfWarInjuryOther = 26;
            final int _cursorIndexOfHasChronicFromLinks = 27;
            final int _cursorIndexOfHasDisabilityFromLinks = 28;
            final int _cursorIndexOfHasWarInjuryFromLinks = 29;
            final int _cursorIndexOfAge = 30;
            // Rows come in age order; the list keeps that order.
            final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final StudentWithAge _item;
              _item = new StudentWithAge();
              _item.id = _cursor.getInt(_cursorIndexOfId);
              if (_cursor.isNull(_cursorIndexOfName)) {
                _item.name = null;
              } else {
                _item.name = _cursor.getString(_cursorIndexOfName);
              }
              if (_cursor.isNull(_cursorIndexOfBirthDate)) {
                _item.birthDate = null;
              } else {
                _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
              }
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _item.phone = null;
              } else {
                _item.phone = _cursor.getString(_cursorIndexOfPhone);
              }
              if (_cursor.isNull(_cursorIndexOfAltPhone)) {
                _item.altPhone = null;
              } else {
                _item.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
              }
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
              _item.isOrphan = _tmp != 0;
              if (_cursor.isNull(_cursorIndexOfOrphanType)) {
                _item.orphanType = null;
              } else {
                _item.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
              }
              if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
                _item.orphanLivingWith = null;
              } else {
                _item.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
              }
              _item.classId = _cursor.getInt(_cursorIndexOfClassId);
              if (_cursor.isNull(_cursorIndexOfSectionId)) {
                _item.sectionId = null;
              } else {
                _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
              }
              if (_cursor.isNull(_cursorIndexOfNotes)) {
                _item.notes = null;
              } else {
                _item.notes = _cursor.getString(_cursorIndexOfNotes);
              }
              if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
                _item.preDisplacementAddress = null;
              } else {
                _item.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
              }
              if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
                _item.postDisplacementAddress = null;
              } else {
                _item.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
              }
              if (_cursor.isNull(_cursorIndexOfGender)) {
                _item.gender = null;
              } else {
                _item.gender = _cursor.getString(_cursorIndexOfGender);
              }
              if (_cursor.isNull(_cursorIndexOfNationalId)) {
                _item.nationalId = null;
              } else {
                _item.nationalId = _cursor.getString(_cursorIndexOfNationalId);
              }
              if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
                _item.classSectionLabel = null;
              } else {
                _item.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
              }
              if (_cursor.isNull(_cursorIndexOfSchoolname)) {
                _item.schoolname = null;
              } else {
                _item.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
              }
              if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
                _item.adminstorname = null;
              } else {
                _item.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
              }
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
              _item.hasChronicDisease = _tmp_1 != 0;
              if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
                _item.chronicDiseaseType = null;
              } else {
                _item.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
              }
              if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
                _item.chronicDiseaseOther = null;
              } else {
                _item.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
              }
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
              _item.hasDisability = _tmp_2 != 0;
              if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
                _item.disabilityType = null;
              } else {
                _item.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
              }
              if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
                _item.disabilityOther = null;
              } else {
                _item.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
              }
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
              _item.hasWarInjury = _tmp_3 != 0;
              if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
                _item.warInjuryType = null;
              } else {
                _item.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
              }
              if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
                _item.warInjuryOther = null;
              } else {
                _item.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
              }
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
              _item.hasChronicFromLinks = _tmp_4 != 0;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
              _item.hasDisabilityFromLinks = _tmp_5 != 0;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
              _item.hasWarInjuryFromLinks = _tmp_6 != 0;
              if (_cursor.isNull(_cursorIndexOfAge)) {
                _item.age = null;
              } else {
                _item.age = _cursor.getInt(_cursorIndexOfAge);
              }
              _result.add(_item);
            }
            // Committed after the whole list is mapped; a mapping error rolls the read transaction
            // back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the students with the given ids on the calling thread, sorted by name rather than in
  // list order. Ids with no row are skipped, and an id listed twice still yields one row.
  @Override
  public List<Student> getStudentsByIdsSync(final List<Integer> studentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized at call time, so the SQL text varies with the number of ids.
    _stringBuilder.append("SELECT * FROM Student WHERE id IN (");
    // A null list gets one placeholder bound to NULL and returns nothing; an empty list gives IN
    // () and also returns nothing. Each id is its own bound variable, so a list longer than
    // SQLite's bound-variable limit makes the query fail.
    final int _inputSize = studentIds == null ? 1 : studentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY name ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count is exactly the placeholder count, with no fixed placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (studentIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Null elements bind NULL, which matches no id.
      for (Integer _item : studentIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      // Mapped through the setters, as in the other Student reads.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item_1;
        _item_1 = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item_1.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _item_1.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _item_1.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _item_1.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item_1.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _item_1.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _item_1.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item_1.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _item_1.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _item_1.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _item_1.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _item_1.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _item_1.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _item_1.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _item_1.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _item_1.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _item_1.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _item_1.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _item_1.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _item_1.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _item_1.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _item_1.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _item_1.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _item_1.setWarInjuryOther(_tmpWarInjuryOther);
        _result.add(_item_1);
      }
      // Only existing students come back, in name order.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads the with-age rows for the given ids on the calling thread, sorted by name, with no
  // transaction. Ids are bound one per placeholder as in getStudentsByIdsSync, with the same
  // results for null and empty lists.
  @Override
  public List<StudentWithAge> getStudentsWithAgeByIds(final List<Integer> studentIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The with-age select list, ending in an open IN clause that the placeholders complete.
    _stringBuilder.append("SELECT s.id, s.name, s.birthDate, s.phone, s.altPhone, s.isOrphan, s.orphanType, s.orphanLivingWith, s.classId, s.sectionId, s.notes, s.preDisplacementAddress, s.postDisplacementAddress, s.gender, s.nationalId, s.classSectionLabel, s.SchoolName, s.AdminstorName, s.hasChronicDisease, s.chronicDiseaseType, s.chronicDiseaseOther, s.hasDisability, s.disabilityType, s.disabilityOther, s.hasWarInjury, s.warInjuryType, s.warInjuryOther, s.hasChronicFromLinks, s.hasDisabilityFromLinks, s.hasWarInjuryFromLinks, CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER) AS age FROM StudentWithAge s WHERE s.id IN (");
    // Placeholder count follows the list size, or is 1 for a null list.
    final int _inputSize = studentIds == null ? 1 : studentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY s.name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (studentIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (Integer _item : studentIds) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindLong(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The thread check runs after binding, before the query.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Fixed positions, as in the other with-age reads over this select list.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfBirthDate = 2;
      final int _cursorIndexOfPhone = 3;
      final int _cursorIndexOfAltPhone = 4;
      final int _cursorIndexOfIsOrphan = 5;
      final int _cursorIndexOfOrphanType = 6;
      final int _cursorIndexOfOrphanLivingWith = 7;
      final int _cursorIndexOfClassId = 8;
      final int _cursorIndexOfSectionId = 9;
      final int _cursorIndexOfNotes = 10;
      final int _cursorIndexOfPreDisplacementAddress = 11;
      final int _cursorIndexOfPostDisplacementAddress = 12;
      final int _cursorIndexOfGender = 13;
      final int _cursorIndexOfNationalId = 14;
      final int _cursorIndexOfClassSectionLabel = 15;
      final int _cursorIndexOfSchoolname = 16;
      final int _cursorIndexOfAdminstorname = 17;
      final int _cursorIndexOfHasChronicDisease = 18;
      final int _cursorIndexOfChronicDiseaseType = 19;
      final int _cursorIndexOfChronicDiseaseOther = 20;
      final int _cursorIndexOfHasDisability = 21;
      final int _cursorIndexOfDisabilityType = 22;
      final int _cursorIndexOfDisabilityOther = 23;
      final int _cursorIndexOfHasWarInjury = 24;
      final int _cursorIndexOfWarInjuryType = 25;
      final int _cursorIndexOfWarInjuryOther = 26;
      final int _cursorIndexOfHasChronicFromLinks = 27;
      final int _cursorIndexOfHasDisabilityFromLinks = 28;
      final int _cursorIndexOfHasWarInjuryFromLinks = 29;
      final int _cursorIndexOfAge = 30;
      final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudentWithAge _item_1;
        _item_1 = new StudentWithAge();
        _item_1.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item_1.name = null;
        } else {
          _item_1.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _item_1.birthDate = null;
        } else {
          _item_1.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _item_1.phone = null;
        } else {
          _item_1.phone = _cursor.getString(_cursorIndexOfPhone);
        }
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _item_1.altPhone = null;
        } else {
          _item_1.altPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _item_1.isOrphan = _tmp != 0;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _item_1.orphanType = null;
        } else {
          _item_1.orphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _item_1.orphanLivingWith = null;
        } else {
          _item_1.orphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _item_1.classId = _cursor.getInt(_cursorIndexOfClassId);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item_1.sectionId = null;
        } else {
          _item_1.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _item_1.notes = null;
        } else {
          _item_1.notes = _cursor.getString(_cursorIndexOfNotes);
        }
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _item_1.preDisplacementAddress = null;
        } else {
          _item_1.preDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _item_1.postDisplacementAddress = null;
        } else {
          _item_1.postDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _item_1.gender = null;
        } else {
          _item_1.gender = _cursor.getString(_cursorIndexOfGender);
        }
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _item_1.nationalId = null;
        } else {
          _item_1.nationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
          _item_1.classSectionLabel = null;
        } else {
          _item_1.classSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
        }
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _item_1.schoolname = null;
        } else {
          _item_1.schoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _item_1.adminstorname = null;
        } else {
          _item_1.adminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _item_1.hasChronicDisease = _tmp_1 != 0;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _item_1.chronicDiseaseType = null;
        } else {
          _item_1.chronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _item_1.chronicDiseaseOther = null;
        } else {
          _item_1.chronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _item_1.hasDisability = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _item_1.disabilityType = null;
        } else {
          _item_1.disabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _item_1.disabilityOther = null;
        } else {
          _item_1.disabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _item_1.hasWarInjury = _tmp_3 != 0;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _item_1.warInjuryType = null;
        } else {
          _item_1.warInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _item_1.warInjuryOther = null;
        } else {
          _item_1.warInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
        _item_1.hasChronicFromLinks = _tmp_4 != 0;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
        _item_1.hasDisabilityFromLinks = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
        _item_1.hasWarInjuryFromLinks = _tmp_6 != 0;
        // age is null wherever the birth date could not yield a day count.
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _item_1.age = null;
        } else {
          _item_1.age = _cursor.getInt(_cursorIndexOfAge);
        }
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same query and mapping as getById: one student or null, on the calling thread.
  @Override
  public Student getStudentByIdSync(final int studentId) {
    // Identical SQL to getById, so the two return the same result for the same id.
    final String _sql = "SELECT * FROM Student WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      final Student _result;
      if (_cursor.moveToFirst()) {
        _result = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _result.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _result.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _result.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _result.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _result.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _result.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _result.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _result.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _result.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _result.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _result.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _result.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _result.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _result.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _result.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _result.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _result.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _result.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _result.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _result.setWarInjuryOther(_tmpWarInjuryOther);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL, binding and null result as getById and getStudentByIdSync.
  @Override
  public Student getStudentByIdDirect(final int studentId) {
    // One primary-key lookup limited to one row.
    final String _sql = "SELECT * FROM Student WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNationalId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalId");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfAltPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "altPhone");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final int _cursorIndexOfPreDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "preDisplacementAddress");
      final int _cursorIndexOfPostDisplacementAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "postDisplacementAddress");
      final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
      final int _cursorIndexOfAdminstorname = CursorUtil.getColumnIndexOrThrow(_cursor, "AdminstorName");
      final int _cursorIndexOfIsOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
      final int _cursorIndexOfOrphanType = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanType");
      final int _cursorIndexOfOrphanLivingWith = CursorUtil.getColumnIndexOrThrow(_cursor, "orphanLivingWith");
      final int _cursorIndexOfHasChronicDisease = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicDisease");
      final int _cursorIndexOfHasDisability = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisability");
      final int _cursorIndexOfHasWarInjury = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjury");
      final int _cursorIndexOfChronicDiseaseType = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseType");
      final int _cursorIndexOfChronicDiseaseOther = CursorUtil.getColumnIndexOrThrow(_cursor, "chronicDiseaseOther");
      final int _cursorIndexOfDisabilityType = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityType");
      final int _cursorIndexOfDisabilityOther = CursorUtil.getColumnIndexOrThrow(_cursor, "disabilityOther");
      final int _cursorIndexOfWarInjuryType = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryType");
      final int _cursorIndexOfWarInjuryOther = CursorUtil.getColumnIndexOrThrow(_cursor, "warInjuryOther");
      final Student _result;
      if (_cursor.moveToFirst()) {
        _result = new Student();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        _result.setSectionId(_tmpSectionId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        _result.setNationalId(_tmpNationalId);
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        _result.setBirthDate(_tmpBirthDate);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _result.setPhone(_tmpPhone);
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        _result.setAltPhone(_tmpAltPhone);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        _result.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        _result.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        _result.setSchoolname(_tmpSchoolname);
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        _result.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _result.setOrphan(_tmpIsOrphan);
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        _result.setOrphanType(_tmpOrphanType);
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        _result.setOrphanLivingWith(_tmpOrphanLivingWith);
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _result.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _result.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _result.setHasWarInjury(_tmpHasWarInjury);
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        _result.setChronicDiseaseType(_tmpChronicDiseaseType);
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        _result.setChronicDiseaseOther(_tmpChronicDiseaseOther);
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        _result.setDisabilityType(_tmpDisabilityType);
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        _result.setDisabilityOther(_tmpDisabilityOther);
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        _result.setWarInjuryType(_tmpWarInjuryType);
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        _result.setWarInjuryOther(_tmpWarInjuryOther);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one student's disease codes on the calling thread, sorted as text. A student with no
  // links gives an empty list.
  @Override
  public List<String> getDiseaseCodesByStudentId(final int studentId) {
    // Only the code column is selected, so each row maps straight to a String.
    final String _sql = "SELECT diseaseCode FROM Student_disease WHERE StudentId = ? ORDER BY diseaseCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL code is kept in the list as null, not skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the name_ar value of each linked disease type, ordered by that name, or by the code
  // where the name is NULL. A NULL name still appears in the list as null.
  @Override
  public List<String> getDiseaseNamesByStudentId(final int studentId) {
    // The three name reads return name_ar. The foreign key keeps every stored code in its type
    // table, so the LEFT JOIN of the interface's query finds a row for each.
    final String _sql = "SELECT dt.name_ar FROM Student_disease sd LEFT JOIN disease_type dt ON dt.code = sd.diseaseCode WHERE sd.StudentId = ? ORDER BY COALESCE(dt.name_ar, sd.diseaseCode) ASC";
    // One placeholder, the student id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one student's disability codes, sorted as text, on the calling thread.
  @Override
  public List<String> getDisabilityCodesByStudentId(final int studentId) {
    // Reads Student_disability alone; no type table is joined.
    final String _sql = "SELECT disabilityCode FROM Student_disability WHERE StudentId = ? ORDER BY disabilityCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same pattern as the disease name read, joining disability_type on the code.
  @Override
  public List<String> getDisabilityNamesByStudentId(final int studentId) {
    // COALESCE orders rows with no name by their code, so they still sort among the named ones.
    final String _sql = "SELECT dt.name_ar FROM Student_disability sdi LEFT JOIN disability_type dt ON dt.code = sdi.disabilityCode WHERE sdi.StudentId = ? ORDER BY COALESCE(dt.name_ar, sdi.disabilityCode) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one student's war injury codes, sorted as text.
  @Override
  public List<String> getWarInjuryCodesByStudentId(final int studentId) {
    // Reads Student_war_injury alone.
    final String _sql = "SELECT warInjuryCode FROM Student_war_injury WHERE StudentId = ? ORDER BY warInjuryCode ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same pattern as the disease name read, joining war_injury_type on the code.
  @Override
  public List<String> getWarInjuryNamesByStudentId(final int studentId) {
    // The sort falls back to the code when name_ar is NULL.
    final String _sql = "SELECT wit.name_ar FROM Student_war_injury swi LEFT JOIN war_injury_type wit ON wit.code = swi.warInjuryCode WHERE swi.StudentId = ? ORDER BY COALESCE(wit.name_ar, swi.warInjuryCode) ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists one student's aid rows, oldest aid_date first in text order. Each row's two flags are
  // read as != 0.
  @Override
  public List<AidDistribution> getAidsForStudent(final int studentId) {
    // aid_date is the column behind AidDistribution.aidDate.
    final String _sql = "SELECT * FROM aid_distribution WHERE studentId = ? ORDER BY aid_date ASC";
    // One placeholder, the student id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * positions are looked up by the table's column names, including the snake_case
      // ones.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfAidTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aid_type_id");
      final int _cursorIndexOfAidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "aid_date");
      final int _cursorIndexOfPaidFee = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_fee");
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      final List<AidDistribution> _result = new ArrayList<AidDistribution>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidDistribution _item;
        _item = new AidDistribution();
        // id, studentId and aidTypeId are plain ints; aidDate alone is read null-aware.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.studentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.aidTypeId = _cursor.getInt(_cursorIndexOfAidTypeId);
        if (_cursor.isNull(_cursorIndexOfAidDate)) {
          _item.aidDate = null;
        } else {
          _item.aidDate = _cursor.getString(_cursorIndexOfAidDate);
        }
        // paid_fee and received are stored as 0/1, and any nonzero value reads as true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPaidFee);
        _item.paidFee = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReceived);
        _item.received = _tmp_1 != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts students with one exact national id on the calling thread. Example: two rows holding
  // the same value give 2; a null argument gives 0, since = NULL never holds.
  @Override
  public int countByNationalId(final String nationalId) {
    // Equality, not LIKE, so the whole value must match.
    final String _sql = "SELECT COUNT(*) FROM Student WHERE nationalId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nationalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nationalId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT gives one row; the fallback 0 covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the other students that hold the same national id, leaving out the row with excludeId.
  // Example: rows 4 and 9 share a value, and excludeId 4 gives 1. An excludeId of 0 leaves out no
  // row, so all holders are counted.
  @Override
  public int countByNationalIdExcept(final String nationalId, final int excludeId) {
    // Two placeholders: the national id, then the id to leave out.
    final String _sql = "SELECT COUNT(*) FROM Student WHERE nationalId = ? AND id != ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (nationalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, nationalId);
    }
    _argIndex = 2;
    // excludeId is a plain int and is always bound.
    _statement.bindLong(_argIndex, excludeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the ids of one class's students on the calling thread. With no ORDER BY, the order is
  // whatever SQLite returns.
  @Override
  public List<Integer> getStudentIdsByClass(final int classId) {
    // Only id is selected, so each row maps to one Integer.
    final String _sql = "SELECT id FROM Student WHERE classId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Removes only the listed disease codes of one student, in one transaction. A null list binds
  // one NULL and removes nothing.
  @Override
  public void deleteDiseasesIn(final int studentId, final List<String> codes) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per code; an empty list gives IN (), which deletes nothing.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The student id comes first in the clause and takes placeholder 1.
    _stringBuilder.append("DELETE FROM Student_disease WHERE StudentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND diseaseCode IN (");
    // The statement is compiled fresh on each call rather than shared, because its text depends on
    // the list size.
    final int _inputSize = codes == null ? 1 : codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement prepares this call's DELETE; it is not returned to any pool.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // studentId takes placeholder 1, so the codes start at 2.
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    // A null list binds NULL into its single slot at 2, which equals no code.
    if (codes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : codes) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    // The transaction opens only after all binding is done, and covers just the delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes only the listed disability codes of one student, with the same results for null and
  // empty lists as deleteDiseasesIn.
  @Override
  public void deleteDisabilitiesIn(final int studentId, final List<String> codes) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Student_disability WHERE StudentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND disabilityCode IN (");
    final int _inputSize = codes == null ? 1 : codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled for this call's list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    if (codes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : codes) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes only the listed war injury codes of one student, with the same results for null and
  // empty lists.
  @Override
  public void deleteWarInjuriesIn(final int studentId, final List<String> codes) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM Student_war_injury WHERE StudentId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND warInjuryCode IN (");
    final int _inputSize = codes == null ? 1 : codes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // A fresh statement is compiled for this call's list size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    if (codes == null) {
      _stmt.bindNull(_argIndex);
    } else {
      for (String _item : codes) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex++;
      }
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed: every column maps to an int, a boolean, a double or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
