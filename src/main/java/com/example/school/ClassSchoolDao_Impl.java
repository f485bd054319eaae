/*
 * Maps ClassSchool objects to and from the ClassSchool table through one RoomDatabase handle, and
 * fills ClassWithSections objects from the Section table. Writes use statement adapters built once
 * in the constructor. Each write runs in its own transaction that commits only after
 * setTransactionSuccessful, so a failed write rolls back. Reads acquire a query, walk a cursor and
 * copy each row's classid, className and notes into a new ClassSchool; the LiveData reads hand
 * that work to the invalidation tracker, which reruns it when an observed table changes. The
 * with-sections reads make two passes over one cursor: the first collects class keys, then one IN
 * query loads the matching Section rows, and the second pairs them.
 */
package com.example.school;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;

/**
 * Room DAO implementation over ClassSchool. The query text in ClassSchoolDao names a table
 * "temporary" keyed by id; the SQL here runs on ClassSchool, keyed by classid. ClassWithSections
 * rows get their sections from a second query on Section, by classId.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClassSchoolDao_Impl implements ClassSchoolDao {
  // Single database handle shared by every adapter, statement and query in this class; every
  // transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Insertion adapter behind insert and insertClassSchool; with OR ABORT, a clash on classid or on
  // the unique className index makes the statement fail instead of skipping the row.
  private final EntityInsertionAdapter<ClassSchool> __insertionAdapterOfClassSchool;

  // Insertion adapter used only by insertAll; it differs from the one above only in its conflict
  // clause.
  private final EntityInsertionAdapter<ClassSchool> __insertionAdapterOfClassSchool_1;

  // Deletion adapter that matches rows on classid alone, whatever the entity's name or notes hold.
  private final EntityDeletionOrUpdateAdapter<ClassSchool> __deletionAdapterOfClassSchool;

  // Update adapter that rewrites all three columns of the row whose classid equals the entity's.
  private final EntityDeletionOrUpdateAdapter<ClassSchool> __updateAdapterOfClassSchool;

  // Shared DELETE statement for deleteAll; it is acquired and handed back on each run, so the
  // prepared statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClassSchoolDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassSchool = new EntityInsertionAdapter<ClassSchool>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a classid of 0 into NULL, so SQLite assigns the next key. An unsaved
        // ClassSchool with classid 0 gets a fresh id, while one holding 12 is stored under 12, and
        // the insert aborts if 12 is taken.
        return "INSERT OR ABORT INTO `ClassSchool` (`classid`,`className`,`notes`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClassSchool entity) {
        // Parameters follow the column list: 1 classid, 2 className, 3 notes. A null string is
        // bound as SQL NULL instead of going to bindString.
        statement.bindLong(1, entity.getClassid());
        if (entity.getClassName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClassName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
      }
    };
    // Same column list and nullif rule as the adapter above, so a classid of 0 still receives a
    // fresh key here.
    this.__insertionAdapterOfClassSchool_1 = new EntityInsertionAdapter<ClassSchool>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A repeated class name is skipped, and insertAll reports -1 for it.
        return "INSERT OR IGNORE INTO `ClassSchool` (`classid`,`className`,`notes`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClassSchool entity) {
        // Binding matches the ABORT adapter, so both write the same three values for the same
        // entity.
        statement.bindLong(1, entity.getClassid());
        if (entity.getClassName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClassName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
      }
    };
    this.__deletionAdapterOfClassSchool = new EntityDeletionOrUpdateAdapter<ClassSchool>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the key picks the row; a ClassSchool whose classid matches no row deletes nothing
        // and raises no error.
        return "DELETE FROM `ClassSchool` WHERE `classid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClassSchool entity) {
        statement.bindLong(1, entity.getClassid());
      }
    };
    this.__updateAdapterOfClassSchool = new EntityDeletionOrUpdateAdapter<ClassSchool>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 4 finds the row by its classid and parameter 1 writes that same value back, so
        // the key does not change. A new className that another row already uses aborts on the
        // unique index.
        return "UPDATE OR ABORT `ClassSchool` SET `classid` = ?,`className` = ?,`notes` = ? WHERE `classid` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClassSchool entity) {
        statement.bindLong(1, entity.getClassid());
        if (entity.getClassName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClassName());
        }
        if (entity.getNotes() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNotes());
        }
        // Same value as parameter 1; an entity whose classid is not stored updates no row.
        statement.bindLong(4, entity.getClassid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every class row is removed in one statement.
        final String _query = "DELETE FROM ClassSchool";
        return _query;
      }
    };
  }

  @Override
  public long insert(final ClassSchool classSchool) {
    // The adapter call is wrapped in a transaction. An exception skips setTransactionSuccessful,
    // so endTransaction in the finally rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id, which is the classid SQLite assigned when the entity held 0.
      final long _result = __insertionAdapterOfClassSchool.insertAndReturnId(classSchool);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertAll(final List<ClassSchool> classes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in list order, one per entity, and an empty list gives an empty array. All
      // rows share one transaction, so an exception partway through rolls back the rows already
      // inserted.
      final long[] _result = __insertionAdapterOfClassSchool_1.insertAndReturnIdsArray(classes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertClassSchool(final ClassSchool newClass) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same path and same ABORT adapter as insert, so the two methods behave alike.
      final long _result = __insertionAdapterOfClassSchool.insertAndReturnId(newClass);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ClassSchool classSchool) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one entity; the count of removed rows is dropped, so a
      // missing row goes unreported.
      __deletionAdapterOfClassSchool.handle(classSchool);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ClassSchool classSchool) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update count is discarded here as well; an unknown classid changes nothing and raises
      // nothing.
      __updateAdapterOfClassSchool.handle(classSchool);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back even when the delete or the commit throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public List<ClassSchool> getAllSync() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite yields.
    final String _sql = "SELECT * FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and reused for every row; a
      // missing column throws here.
      final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      // The capacity comes from the row count; an empty table returns an empty list, not null.
      final List<ClassSchool> _result = new ArrayList<ClassSchool>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassSchool _item;
        _item = new ClassSchool();
        final int _tmpClassid;
        _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
        _item.setClassid(_tmpClassid);
        final String _tmpClassName;
        // Each string column is read only when it is not NULL; otherwise the entity gets null.
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _item.setClassName(_tmpClassName);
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
  public LiveData<List<ClassSchool>> getAllLive() {
    final String _sql = "SELECT * FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches only the ClassSchool table. Any write to that table reruns call, and
    // false has the tracker run it on the query executor rather than the transaction executor.
    return __db.getInvalidationTracker().createLiveData(new String[] {"ClassSchool"}, false, new Callable<List<ClassSchool>>() {
      @Override
      @Nullable
      public List<ClassSchool> call() throws Exception {
        // The cursor is closed after each run, but the statement is kept because the same
        // statement serves every rerun.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final List<ClassSchool> _result = new ArrayList<ClassSchool>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClassSchool _item;
            _item = new ClassSchool();
            final int _tmpClassid;
            _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
            _item.setClassid(_tmpClassid);
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            _item.setClassName(_tmpClassName);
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
        // The statement is released only when the callable is collected, since the tracker may
        // call it again until then.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<ClassSchool> getClassByIdLive(final int classId) {
    final String _sql = "SELECT * FROM ClassSchool WHERE classid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the LiveData is made, so every rerun looks up the same classid.
    _statement.bindLong(_argIndex, classId);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ClassSchool"}, false, new Callable<ClassSchool>() {
      @Override
      @Nullable
      public ClassSchool call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final ClassSchool _result;
          // No matching row gives null, so observers see null while the class is absent and after
          // it is deleted.
          if (_cursor.moveToFirst()) {
            _result = new ClassSchool();
            final int _tmpClassid;
            _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
            _result.setClassid(_tmpClassid);
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            _result.setClassName(_tmpClassName);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<ClassSchool>> getAllClassesLive() {
    // Same query, table tracking and row mapping as getAllLive.
    final String _sql = "SELECT * FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"ClassSchool"}, false, new Callable<List<ClassSchool>>() {
      @Override
      @Nullable
      public List<ClassSchool> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
          final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
          final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
          final List<ClassSchool> _result = new ArrayList<ClassSchool>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ClassSchool _item;
            _item = new ClassSchool();
            final int _tmpClassid;
            _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
            _item.setClassid(_tmpClassid);
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            _item.setClassName(_tmpClassName);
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
  public LiveData<List<ClassWithSections>> getAllClassesWithSectionsLive() {
    final String _sql = "SELECT * FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched, so a change to Section also refreshes the result. true runs call on
    // the transaction executor, and call opens the transaction itself.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Section",
        "ClassSchool"}, true, new Callable<List<ClassWithSections>>() {
      @Override
      @Nullable
      public List<ClassWithSections> call() throws Exception {
        // One transaction makes the class rows and the Section rows come from the same state of
        // the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
            final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
            final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
            // Maps each classid to the list that will hold its sections. The first pass fills it
            // with empty lists, and the fetch then adds the Section rows.
            final LongSparseArray<ArrayList<Section>> _collectionSections = new LongSparseArray<ArrayList<Section>>();
            // The first pass only collects keys; classes 1, 4 and 9 give three keys, each with an
            // empty list.
            while (_cursor.moveToNext()) {
              final Long _tmpKey;
              if (_cursor.isNull(_cursorIndexOfClassid)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getLong(_cursorIndexOfClassid);
              }
              if (_tmpKey != null) {
                // A repeated key keeps its first list, so rows with the same classid would share
                // one list.
                if (!_collectionSections.containsKey(_tmpKey)) {
                  _collectionSections.put(_tmpKey, new ArrayList<Section>());
                }
              }
            }
            // Rewinds to before the first row, so the second loop starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills the lists in place. Afterwards class 4 with two sections holds a two-item
            // list, and a class with none keeps its empty list.
            __fetchRelationshipSectionAscomExampleSchoolSection(_collectionSections);
            final List<ClassWithSections> _result = new ArrayList<ClassWithSections>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ClassWithSections _item;
              final ClassSchool _tmpClassSchool;
              // A ClassSchool is built unless all three columns are NULL; in that case the item
              // carries a null classSchool.
              if (!(_cursor.isNull(_cursorIndexOfClassid) && _cursor.isNull(_cursorIndexOfClassName) && _cursor.isNull(_cursorIndexOfNotes))) {
                _tmpClassSchool = new ClassSchool();
                final int _tmpClassid;
                _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
                _tmpClassSchool.setClassid(_tmpClassid);
                final String _tmpClassName;
                if (_cursor.isNull(_cursorIndexOfClassName)) {
                  _tmpClassName = null;
                } else {
                  _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
                }
                _tmpClassSchool.setClassName(_tmpClassName);
                final String _tmpNotes;
                if (_cursor.isNull(_cursorIndexOfNotes)) {
                  _tmpNotes = null;
                } else {
                  _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
                }
                _tmpClassSchool.setNotes(_tmpNotes);
              } else {
                _tmpClassSchool = null;
              }
              final ArrayList<Section> _tmpSectionsCollection;
              final Long _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfClassid)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassid);
              }
              if (_tmpKey_1 != null) {
                // The list came from the first pass, so a class without sections gets an empty
                // list rather than null.
                _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
              } else {
                // With no key there is nothing to match, so a fresh empty list is used.
                _tmpSectionsCollection = new ArrayList<Section>();
              }
              _item = new ClassWithSections();
              _item.classSchool = _tmpClassSchool;
              _item.sections = _tmpSectionsCollection;
              _result.add(_item);
            }
            // Only reads happen here, but marking success lets endTransaction commit instead of
            // rolling back.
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
        // The statement is held for the LiveData's lifetime and released only on collection, as in
        // the other live queries.
        _statement.release();
      }
    });
  }

  @Override
  public List<ClassWithSections> getAllClassesWithSectionsSync() {
    // Same two-pass assembly as the LiveData version, run once on the calling thread.
    final String _sql = "SELECT * FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // One transaction keeps the classes and their sections consistent.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
        final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
        final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
        // Key-to-list map, built and filled the same way as in getAllClassesWithSectionsLive.
        final LongSparseArray<ArrayList<Section>> _collectionSections = new LongSparseArray<ArrayList<Section>>();
        while (_cursor.moveToNext()) {
          final Long _tmpKey;
          if (_cursor.isNull(_cursorIndexOfClassid)) {
            _tmpKey = null;
          } else {
            _tmpKey = _cursor.getLong(_cursorIndexOfClassid);
          }
          if (_tmpKey != null) {
            if (!_collectionSections.containsKey(_tmpKey)) {
              _collectionSections.put(_tmpKey, new ArrayList<Section>());
            }
          }
        }
        // Rewind needed before the second pass; without it the loop below would find no rows.
        _cursor.moveToPosition(-1);
        // Must run after the first pass and before the second; the second pass reads the lists it
        // fills.
        __fetchRelationshipSectionAscomExampleSchoolSection(_collectionSections);
        final List<ClassWithSections> _result = new ArrayList<ClassWithSections>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final ClassWithSections _item;
          final ClassSchool _tmpClassSchool;
          if (!(_cursor.isNull(_cursorIndexOfClassid) && _cursor.isNull(_cursorIndexOfClassName) && _cursor.isNull(_cursorIndexOfNotes))) {
            _tmpClassSchool = new ClassSchool();
            final int _tmpClassid;
            _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
            _tmpClassSchool.setClassid(_tmpClassid);
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            _tmpClassSchool.setClassName(_tmpClassName);
            final String _tmpNotes;
            if (_cursor.isNull(_cursorIndexOfNotes)) {
              _tmpNotes = null;
            } else {
              _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
            }
            _tmpClassSchool.setNotes(_tmpNotes);
          } else {
            _tmpClassSchool = null;
          }
          final ArrayList<Section> _tmpSectionsCollection;
          final Long _tmpKey_1;
          if (_cursor.isNull(_cursorIndexOfClassid)) {
            _tmpKey_1 = null;
          } else {
            _tmpKey_1 = _cursor.getLong(_cursorIndexOfClassid);
          }
          if (_tmpKey_1 != null) {
            _tmpSectionsCollection = _collectionSections.get(_tmpKey_1);
          } else {
            _tmpSectionsCollection = new ArrayList<Section>();
          }
          _item = new ClassWithSections();
          _item.classSchool = _tmpClassSchool;
          _item.sections = _tmpSectionsCollection;
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released at once because, unlike the LiveData version, this query never reruns.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ClassSchool> getAllClassesSync() {
    // Same query and mapping as getAllSync.
    final String _sql = "SELECT * FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final List<ClassSchool> _result = new ArrayList<ClassSchool>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ClassSchool _item;
        _item = new ClassSchool();
        final int _tmpClassid;
        _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
        _item.setClassid(_tmpClassid);
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _item.setClassName(_tmpClassName);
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
  public ClassSchool getById(final int id) {
    // classid is the primary key, so at most one row matches; LIMIT 1 lets the query stop after
    // it.
    final String _sql = "SELECT * FROM ClassSchool WHERE classid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ClassSchool _result;
      if (_cursor.moveToFirst()) {
        _result = new ClassSchool();
        final int _tmpClassid;
        _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
        _result.setClassid(_tmpClassid);
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _result.setClassName(_tmpClassName);
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        _result.setNotes(_tmpNotes);
      } else {
        // null when no class has this id.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countByName(final String className) {
    // The unique index on className keeps the count at 0 or 1. A null name binds NULL, and
    // className = NULL matches no row in SQL, so the count is 0.
    final String _sql = "SELECT COUNT(*) FROM ClassSchool WHERE className = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (className == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, className);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) without GROUP BY returns one row; the 0 branch only covers an empty cursor.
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

  @Override
  public int countClasses() {
    // Counts every class row; an empty table gives 0.
    final String _sql = "SELECT COUNT(*) FROM ClassSchool";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public ClassSchool getClassByIdSync(final int id) {
    // Same query, binding and mapping as getById, including null for an unknown id.
    final String _sql = "SELECT * FROM ClassSchool WHERE classid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfClassid = CursorUtil.getColumnIndexOrThrow(_cursor, "classid");
      final int _cursorIndexOfClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "className");
      final int _cursorIndexOfNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
      final ClassSchool _result;
      if (_cursor.moveToFirst()) {
        _result = new ClassSchool();
        final int _tmpClassid;
        _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
        _result.setClassid(_tmpClassid);
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        _result.setClassName(_tmpClassName);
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

  @Override
  public int countByNameExceptId(final String name, final int excludeId) {
    // Counts rows holding the name other than excludeId. With class 3 named Grade 5, passing
    // excludeId 3 gives 0, while passing 7 gives 1.
    final String _sql = "SELECT COUNT(*) FROM ClassSchool WHERE className = ? AND classid <> ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // The second parameter is bound after the name, matching the order of the two placeholders in
    // the SQL.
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

  // No type converters are needed: every column maps to an int, a boolean, a double or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list.
    return Collections.emptyList();
  }

  // Loads the Section rows for every key in _map and appends each one to the list stored under its
  // classId. The lists are changed in place, so nothing is returned.
  private void __fetchRelationshipSectionAscomExampleSchoolSection(
      @NonNull final LongSparseArray<ArrayList<Section>> _map) {
    // No keys means no query; the map is left unchanged.
    if (_map.isEmpty()) {
      return;
    }
    // More keys than SQLite takes as parameters are fetched in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // recursiveFetchLongSparseArray splits the keys into chunks within the bind limit and calls
      // this method on each. true marks the values as collections, so the chunk maps hold the same
      // list objects and sections added through a chunk land in _map.
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        __fetchRelationshipSectionAscomExampleSchoolSection(map);
        return Unit.INSTANCE;
      });
      return;
    }
    // Builds one IN query with a placeholder per key; keys 1, 4 and 9 give IN (?,?,?), bound to 1,
    // 4 and 9.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`classId`,`sectionName`,`notes` FROM `Section` WHERE `classId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // keyAt walks the keys in ascending order and fills placeholders 1 to n in that order.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs inside the caller's transaction; this method opens none of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "classId");
      // Without a classId column no row can be matched, so the lists stay as the first pass left
      // them.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions that follow the SELECT column list: id, classId, sectionName, notes.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfClassId = 1;
      final int _cursorIndexOfSectionName = 2;
      final int _cursorIndexOfNotes = 3;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // The IN clause limits rows to the map's keys; the null check skips any row whose key has
        // no list.
        final ArrayList<Section> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Section _item_1;
          _item_1 = new Section();
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          final int _tmpClassId;
          _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
          _item_1.setClassId(_tmpClassId);
          final String _tmpSectionName;
          if (_cursor.isNull(_cursorIndexOfSectionName)) {
            _tmpSectionName = null;
          } else {
            _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
          }
          _item_1.setSectionName(_tmpSectionName);
          final String _tmpNotes;
          if (_cursor.isNull(_cursorIndexOfNotes)) {
            _tmpNotes = null;
          } else {
            _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
          }
          _item_1.setNotes(_tmpNotes);
          // Sections are appended in cursor order; with no ORDER BY, that order is whatever SQLite
          // returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
