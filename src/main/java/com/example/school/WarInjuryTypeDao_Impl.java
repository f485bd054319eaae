/*
 * Implements the war injury type DAO against a RoomDatabase by binding arguments into SQLite
 * statements and reading cursors by hand. Inserts and updates each run inside their own
 * transaction. Reads run directly and map each row into a WarInjuryType through its no-argument
 * constructor and setters. The insertion adapter and the two update statements are built once in
 * the constructor and reused across calls. Each read acquires a RoomSQLiteQuery and releases it,
 * with its cursor, in a finally block.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class WarInjuryTypeDao_Impl implements WarInjuryTypeDao {
  // Database that every statement and transaction goes through.
  private final RoomDatabase __db;

  // Binds entity fields to the five placeholders of an INSERT OR IGNORE, so a row whose code
  // already exists is skipped instead of failing.
  private final EntityInsertionAdapter<WarInjuryType> __insertionAdapterOfWarInjuryType;

  // One compiled UPDATE reused across calls: acquire borrows it and release hands it back.
  private final SharedSQLiteStatement __updateNamesStatement;

  private final SharedSQLiteStatement __updateActiveAndOrderStatement;

  public WarInjuryTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWarInjuryType = new EntityInsertionAdapter<WarInjuryType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 5 used in bind below.
        return "INSERT OR IGNORE INTO `war_injury_type` (`code`,`name_ar`,`name_en`,`is_active`,`sort_order`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WarInjuryType entity) {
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
        // is_active is stored as 1 for true and 0 for false.
        final int _tmp = entity.getIsActive() ? 1 : 0;
        statement.bindLong(4, _tmp);
        // The int sort order widens to a long without loss.
        statement.bindLong(5, entity.getSortOrder());
      }
    };
    this.__updateNamesStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE war_injury_type SET name_ar = ?, name_en = ? WHERE UPPER(code) = UPPER(?)";
        return _query;
      }
    };
    this.__updateActiveAndOrderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE war_injury_type SET is_active = ?, sort_order = ? WHERE UPPER(code) = UPPER(?)";
        return _query;
      }
    };
  }

  @Override
  public void insertIgnore(final WarInjuryType type) {
    // Room check that throws when a suspending transaction is open on this database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWarInjuryType.insert(type);
      // Marking success before endTransaction commits the work; if insert throws, this line is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllIgnore(final List<WarInjuryType> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. With three types where the second one's code
      // already exists, the first and third are inserted and the second is skipped. An exception
      // from any row rolls back all of them, and an empty list inserts nothing.
      __insertionAdapterOfWarInjuryType.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNames(final String code, final String nameAr, final String nameEn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateNamesStatement.acquire();
    // Indexes follow the ? order in the SQL: the names come first and the code last.
    int _argIndex = 1;
    if (nameAr == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameAr);
    }
    _argIndex = 2;
    if (nameEn == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, nameEn);
    }
    _argIndex = 3;
    // A null code binds NULL, and UPPER(NULL) equals nothing, so no row is updated.
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
    // Release sits in the outer finally so the shared statement is handed back even when the
    // update or the commit throws.
    try {
      __db.beginTransaction();
      try {
        // The changed-row count returned here is discarded; matching ignores ASCII case, so "ab1"
        // updates a row stored as "AB1".
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateNamesStatement.release(_stmt);
    }
  }

  @Override
  public void updateActiveAndOrder(final String code, final boolean isActive, final int sortOrder) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __updateActiveAndOrderStatement.acquire();
    int _argIndex = 1;
    // Same 1/0 mapping as the insert adapter.
    final int _tmp = isActive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sortOrder);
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
      __updateActiveAndOrderStatement.release(_stmt);
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT COUNT(*) FROM war_injury_type";
    // A query with no arguments; release in the finally block returns it to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback covers only an empty cursor.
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
  public List<WarInjuryType> getAllForPicker() {
    final String _sql = "SELECT * FROM war_injury_type ORDER BY sort_order ASC , name_ar COLLATE NOCASE";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by column name before the loop; a missing column makes this
      // throw instead of reading the wrong field.
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      // getCount presizes the list; an empty table yields an empty list, not null.
      final List<WarInjuryType> _result = new ArrayList<WarInjuryType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WarInjuryType _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpNameAr;
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _tmpNameAr = null;
        } else {
          _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        // Any nonzero is_active value maps to true.
        _tmpIsActive = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        // Each row is built with the empty constructor and then filled through the setters.
        _item = new WarInjuryType();
        _item.setCode(_tmpCode);
        _item.setNameAr(_tmpNameAr);
        _item.setNameEn(_tmpNameEn);
        _item.setIsActive(_tmpIsActive);
        _item.setSortOrder(_tmpSortOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WarInjuryType> getAllActiveWarInjuryTypesOrdered() {
    // Same row mapping as getAllForPicker, but only rows with is_active = 1 come back, and name
    // ties use the default case-sensitive order.
    final String _sql = "SELECT * FROM war_injury_type WHERE is_active = 1 ORDER BY sort_order, name_ar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "name_ar");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_order");
      final List<WarInjuryType> _result = new ArrayList<WarInjuryType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WarInjuryType _item;
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpNameAr;
        if (_cursor.isNull(_cursorIndexOfNameAr)) {
          _tmpNameAr = null;
        } else {
          _tmpNameAr = _cursor.getString(_cursorIndexOfNameAr);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final boolean _tmpIsActive;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp != 0;
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item = new WarInjuryType();
        _item.setCode(_tmpCode);
        _item.setNameAr(_tmpNameAr);
        _item.setNameEn(_tmpNameEn);
        _item.setIsActive(_tmpIsActive);
        _item.setSortOrder(_tmpSortOrder);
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
    final String _sql = "SELECT EXISTS(SELECT 1 FROM war_injury_type WHERE UPPER(code) = UPPER(?))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, so EXISTS finds nothing and the method returns false.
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
        // EXISTS yields 0 or 1, which becomes the boolean result.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
