/*
 * Implements SectionDao on a RoomDatabase. Each write binds a Section or an id into a prepared
 * statement and runs it between beginTransaction, setTransactionSuccessful and endTransaction.
 * Each read binds a RoomSQLiteQuery, walks the cursor and fills new Section objects through their
 * setters. Two insertion adapters differ only in how they treat conflicts: insert aborts on a
 * clash, while insertAll and insertSection replace the clashing row. The LiveData readers re-run
 * their query whenever the InvalidationTracker reports a change to the tables they list.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation over the Section table. The query text in SectionDao names a sections
 * table; the SQL here runs on Section. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
  // The single database that every adapter, shared statement and query in this class runs against.
  private final RoomDatabase __db;

  // Used only by insert. A constraint clash throws instead of touching the existing row.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection;

  // Used by insertAll and insertSection. A clash deletes the old row and then inserts the new one.
  private final EntityInsertionAdapter<Section> __insertionAdapterOfSection_1;

  // Matches on id alone, so the other fields of the passed Section play no part in the delete.
  private final EntityDeletionOrUpdateAdapter<Section> __deletionAdapterOfSection;

  // Keyed by the entity's id and rewrites every column, including id itself, which gets its
  // current value back.
  private final EntityDeletionOrUpdateAdapter<Section> __updateAdapterOfSection;

  // Shared statements are reused across calls. Each acquire must be paired with a release, which
  // the methods below do in an outer finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByClassId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A duplicate section name within the class breaks the unique index and throws. An id of 0
        // becomes NULL, so SQLite assigns a new one.
        return "INSERT OR ABORT INTO `Section` (`id`,`classId`,`sectionName`,`notes`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getClassId());
        if (entity.getSectionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSectionName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotes());
        }
      }
    };
    this.__insertionAdapterOfSection_1 = new EntityInsertionAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // REPLACE removes a row with the same id or the same class and name first; students of a
        // removed section get a NULL sectionId.
        return "INSERT OR REPLACE INTO `Section` (`id`,`classId`,`sectionName`,`notes`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getClassId());
        if (entity.getSectionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSectionName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotes());
        }
      }
    };
    this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Section` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means that renaming a section to a name already used in the same class throws
        // and changes nothing. An id that matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `Section` SET `id` = ?,`classId` = ?,`sectionName` = ?,`notes` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Section entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getClassId());
        if (entity.getSectionName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSectionName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getNotes());
        }
        // The WHERE slot gets the same id as slot 1. For a Section with id 5, both slots bind 5,
        // so only row 5 is rewritten.
        statement.bindLong(5, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Section WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClassId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Section WHERE classId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM Section";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Section section) {
    // Room's guard that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. In a fresh table a Section with id 0 gets 1. On a name
      // clash the exception skips setTransactionSuccessful, so endTransaction rolls back.
      final long _result = __insertionAdapterOfSection.insertAndReturnId(section);
      // Must come before endTransaction. Without it, endTransaction rolls back the insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Section> sections) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so an exception on any row undoes all of
      // them. An empty list inserts nothing and commits.
      __insertionAdapterOfSection_1.insert(sections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertSection(final Section section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Unlike insert, this replaces the clashing row. For example, if class 3 holds section "A"
      // with id 7, inserting id 0, classId 3, name "A" deletes row 7 and returns a new id (8 if 7
      // was the highest used).
      final long _result = __insertionAdapterOfSection_1.insertAndReturnId(section);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Section section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A Section whose id matches no row deletes nothing and raises no error.
      __deletionAdapterOfSection.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Section section) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The name clash check of UPDATE OR ABORT surfaces here as an exception, and the transaction
      // then rolls back.
      __updateAdapterOfSection.handle(section);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, or a new one while that is in use. The argument is
    // bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Zero matching rows is not an error; the call just commits an empty change.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs even when the transaction throws, so the shared statement is always returned.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByClassId(final int classId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClassId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, classId);
    try {
      __db.beginTransaction();
      try {
        // Removes every section of the class in one statement. A class with no sections leaves the
        // table unchanged.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByClassId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row in Section. The statement has no parameters, so there is nothing to
        // bind.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllForClass(final int classId) {
    __db.assertNotSuspendingTransaction();
    // Reuses the statement of deleteByClassId, so this method and deleteByClassId do exactly the
    // same thing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClassId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, classId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByClassId.release(_stmt);
    }
  }

  @Override
  public List<Section> getAllSectionsSync() {
    // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM Section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of columns in SELECT * does not matter. A
      // missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // The list is sized to the row count up front. An empty table gives an empty list, not null.
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        _item = new Section();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _item.setSectionName(_tmpSectionName);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the query to Room's pool, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Section> getSectionsForClassSync(final int classId) {
    // Unordered, like getAllSectionsSync. A class with no sections yields an empty list.
    final String _sql = "SELECT * FROM Section WHERE classId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Section _item;
        _item = new Section();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _item.setSectionName(_tmpSectionName);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _item.setNotes(_tmpNotes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Section>> getAllSectionsLive() {
    // The query is acquired and bound once, outside the Callable, and reused on every re-run of
    // the LiveData.
    final String _sql = "SELECT * FROM Section";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only changes to Section re-run this query. The false flag runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Section"}, false, new Callable<List<Section>>() {
      @Override
      @Nullable
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            _item.setSectionName(_tmpSectionName);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement has to survive for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the Callable is finalized, not after each run.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Section>> getSectionsForClassLive(final int classId) {
    final String _sql = "SELECT * FROM Section WHERE classId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The class id is fixed when the LiveData is built. Watching another class needs a new call.
    _statement.bindLong(_argIndex, classId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Section"}, false, new Callable<List<Section>>() {
      @Override
      @Nullable
      public List<Section> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
          final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final List<Section> _result = new ArrayList<Section>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Section _item;
            _item = new Section();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            _item.setClassId(_tmpClassId);
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            _item.setSectionName(_tmpSectionName);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _item.setNotes(_tmpNotes);
            _result.add(_item);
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

  @Override
  public LiveData<List<SectionWithStudentCount>> getSectionsWithCountByClassLive(
      final int classId) {
    // The interface's query reads the name from a className column; Section keeps it in
    // sectionName. COUNT(st.id) is 0 for a section without students.
    final String _sql = "SELECT s.id, s.sectionName, s.classId, s.notes, COUNT(st.id) AS studentCount FROM Section s LEFT JOIN Student st ON st.sectionId = s.id WHERE s.classId = ? GROUP BY s.id, s.sectionName, s.classId ORDER BY s.sectionName";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classId);
    // Student is listed along with Section, so adding, removing or moving a student also refreshes
    // the counts.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Section",
        "Student"}, false, new Callable<List<SectionWithStudentCount>>() {
      @Override
      @Nullable
      public List<SectionWithStudentCount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are fixed by position in the SELECT list (id 0, sectionName 1, classId 2,
          // notes 3, studentCount 4). Reordering that list means updating these numbers.
          final int _cursorIndexOfId = 0;
          final int _cursorIndexOfSectionName = 1;
          final int _cursorIndexOfClassId = 2;
          final int _cursorIndexOfNotes = 3;
          final int _cursorIndexOfStudentCount = 4;
          final List<SectionWithStudentCount> _result = new ArrayList<SectionWithStudentCount>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SectionWithStudentCount _item;
            final Section _tmpSection;
            // Section is set to null only when all four columns are NULL. s.id comes from
            // Section's primary key, so each row produced here carries a non-null Section.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfSectionName) && _cursor.isNull(_cursorIndexOfClassId) && _cursor.isNull(_cursorIndexOfNotes))) {
              _tmpSection = new Section();
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              _tmpSection.setId(_tmpId);
              final String _tmpSectionName;
              if (_cursor.isNull(_cursorIndexOfSectionName)) {
                _tmpSectionName = null;
              } else {
                _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
              }
              _tmpSection.setSectionName(_tmpSectionName);
              final int _tmpClassId;
              _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
              _tmpSection.setClassId(_tmpClassId);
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
            // The LEFT JOIN gives one row per student, and GROUP BY folds them back into one row
            // per section. A section joined to two students yields studentCount 2.
            _item.studentCount = _cursor.getInt(_cursorIndexOfStudentCount);
            _item.section = _tmpSection;
            _result.add(_item);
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

  @Override
  public Section getById(final int id) {
    // id is the primary key, so at most one row can match. LIMIT 1 only stops the scan early.
    final String _sql = "SELECT * FROM Section WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClassId = CursorUtil.getColumnIndexOrThrow(_cursor, "classId");
      final int _cursorIndexOfSectionName = CursorUtil.getColumnIndexOrThrow(_cursor, "sectionName");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final Section _result;
      // An unknown id leaves the cursor empty, and the method returns null, so callers must check
      // for null.
      if (_cursor.moveToFirst()) {
        _result = new Section();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        _result.setClassId(_tmpClassId);
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        _result.setSectionName(_tmpSectionName);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed: every column maps to an int, a boolean, a double or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
