/*
 * Implements DiseaseTypeDao against the disease_type table through one RoomDatabase. Inserts go
 * through a reusable insertion adapter, and the two updates go through shared statements that are
 * acquired, bound, run in a transaction and released on each call. Reads build a pooled
 * RoomSQLiteQuery, run it with DBUtil.query and copy each row into a new DiseaseType, then close
 * the cursor and release the query in finally blocks. Lookups and updates by code compare
 * UPPER(code) with UPPER(argument), so letter case in a code never decides a match. Each DAO
 * method is synchronous and first asserts that it is not inside a suspending transaction.
 */
package com.example.school;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

@SuppressWarnings("deprecation")
public final class DiseaseTypeDao_Impl implements DiseaseTypeDao {
  /**
   * Single database handle used by every method for transactions and query execution.
   */
  private final RoomDatabase __db;

  /**
   * Keeps the INSERT OR IGNORE statement for DiseaseType ready for reuse and binds one entity per
   * execution, whether a single entity or a list is passed.
   */
  private final EntityInsertionAdapter<DiseaseType> __insertionAdapterOfDiseaseType;

  /**
   * Reused UPDATE statement: acquire() hands it out and release() must follow so the next caller
   * gets a reusable statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNames;

  private final SharedSQLiteStatement __preparedStmtOfUpdateActiveAndOrder;

  public DiseaseTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiseaseType = new EntityInsertionAdapter<DiseaseType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE turns an insert that violates a table constraint into a silent no-op, so
        // inserting an existing row again keeps the stored values.
        return "INSERT OR IGNORE INTO `disease_type` (`code`,`name_ar`,`name_en`,`is_active`,`sort_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DiseaseType entity) {
        // Parameters 1 to 5 follow the column order of the INSERT, and a null string is bound as
        // SQL NULL.
        if (entity.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCode());
        }
        if (entity.getNameAr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getNameAr());
        }
        if (entity.getNameEn() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNameEn());
        }
        // Booleans are stored as 1 or 0, and the readers below turn any non-zero is_active back
        // into true.
        final int _tmp = entity.getIsActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        statement.bindLong(5, entity.getSortOrder());
      }
    };
    this.__preparedStmtOfUpdateNames = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders run name_ar, name_en, then code, which is the binding order updateNames
        // uses.
        final String _query = "UPDATE disease_type SET name_ar = ?, name_en = ? WHERE UPPER(code) = UPPER(?)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateActiveAndOrder = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE disease_type SET is_active = ?, sort_order = ? WHERE UPPER(code) = UPPER(?)";
        return _query;
      }
    };
  }

  @Override
  public void insertIgnore(final DiseaseType t) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The insert runs inside the transaction opened above, and endTransaction in finally commits
      // only if setTransactionSuccessful was reached.
      __insertionAdapterOfDiseaseType.insert(t);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllIgnore(final List<DiseaseType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is inserted in one transaction, so if any insert throws, the whole batch
      // rolls back; rows skipped by OR IGNORE do not throw.
      __insertionAdapterOfDiseaseType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNames(final String code, final String ar, final String en) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding, and the outer finally releases it even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNames.acquire();
    int _argIndex = 1;
    if (ar == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ar);
    }
    _argIndex = 2;
    if (en == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, en);
    }
    _argIndex = 3;
    // A null code binds NULL, UPPER(NULL) compares as NULL, and so no row is updated.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so an unknown code changes nothing and the caller
        // is not told.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateNames.release(_stmt);
    }
  }

  @Override
  public void updateActiveAndOrder(final String code, final boolean isActive, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateActiveAndOrder.acquire();
    int _argIndex = 1;
    // is_active is written as 1 or 0 to match the insert path.
    final int _tmp = isActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, order);
    _argIndex = 3;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateActiveAndOrder.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM disease_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even for an empty table, so the 0 branch covers only a cursor with
      // no rows.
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
  public List<DiseaseType> getAllForPicker() {
    // Returns every row, inactive ones included, ordered by sort_order and then by name_ar with
    // SQLite's NOCASE collation.
    final String _sql = "SELECT * FROM disease_type ORDER BY sort_order ASC , name_ar COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once by name before the loop, and the lookup throws if the
      // result lacks a column.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      // The list is sized to the row count up front, so it does not grow while rows are copied.
      final List<DiseaseType> _result = new ArrayList<DiseaseType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiseaseType _item;
        _item = new DiseaseType();
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _item.setNameAr(null);
        } else {
          _item.setNameAr(_cursor.getString(_cursorIndexOfNameAr));
        }
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _item.setNameEn(null);
        } else {
          _item.setNameEn(_cursor.getString(_cursorIndexOfNameEn));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any non-zero stored value reads as active.
        _item.setIsActive(_tmp != 0);
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DiseaseType> getAllActiveDiseaseTypesOrdered() {
    // Only rows with is_active = 1 are returned, and the name_ar tie-break uses the default binary
    // collation, so letter case can change the order here but not in getAllForPicker.
    final String _sql = "SELECT * FROM disease_type WHERE is_active = 1 ORDER BY sort_order, name_ar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final List<DiseaseType> _result = new ArrayList<DiseaseType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DiseaseType _item;
        _item = new DiseaseType();
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _item.setCode(null);
        } else {
          _item.setCode(_cursor.getString(_cursorIndexOfCode));
        }
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _item.setNameAr(null);
        } else {
          _item.setNameAr(_cursor.getString(_cursorIndexOfNameAr));
        }
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _item.setNameEn(null);
        } else {
          _item.setNameEn(_cursor.getString(_cursorIndexOfNameEn));
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _item.setIsActive(_tmp != 0);
        _item.setSortOrder(_cursor.getInt(_cursorIndexOfSortOrder));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean existsByCode(final String code) {
    // EXISTS always yields a single 0 or 1, so the false branch is reached only for an empty
    // cursor.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM disease_type WHERE UPPER(code)=UPPER(?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String canonicalCode(final String code) {
    // Returns the code as stored: the argument "flu" gives "FLU" when the table holds "FLU", and
    // null when nothing matches. Without ORDER BY, the row LIMIT 1 picks among codes that differ
    // only in case is not fixed.
    final String _sql = "SELECT code FROM disease_type WHERE UPPER(code)=UPPER(?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
        // A matching row whose code is NULL also yields null, the same as no match.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list, so no type converters are registered for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
