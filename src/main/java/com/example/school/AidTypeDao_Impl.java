/*
 * Maps AidType objects to and from aid_types rows through Room's SQLite layer. Writes go through
 * entity adapters (whole-row insert, update and delete) or shared compiled statements
 * (single-column updates and deletes). Each write is wrapped in begin, setTransactionSuccessful
 * and end, so a thrown exception rolls it back. Reads acquire a RoomSQLiteQuery, bind arguments,
 * copy each cursor row into a new AidType (turning has_fee 0/1 into a boolean), and close the
 * cursor and release the query in finally. The two LiveData methods rerun their query whenever
 * Room's invalidation tracker reports a change to aid_types; every other method runs synchronously
 * on the calling thread.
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
 * Room DAO implementation over aid_types. The query text in AidTypeDao already names the real table
 * and columns. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AidTypeDao_Impl implements AidTypeDao {
  // The database every call runs on. All adapters and shared statements below are bound to it.
  private final RoomDatabase __db;

  // ABORT insert used by insertAidType: a conflict such as an existing id throws instead of
  // skipping the row.
  private final EntityInsertionAdapter<AidType> __insertionAdapterOfAidType;

  // IGNORE insert used only by insertReturnRowId: on a conflict the row is skipped and nothing is
  // thrown.
  private final EntityInsertionAdapter<AidType> __insertionAdapterOfAidType_1;

  // Matches by id only; the entity's other fields are not read.
  private final EntityDeletionOrUpdateAdapter<AidType> __deletionAdapterOfAidType;

  // Rewrites all six columns of the row whose id matches the entity's.
  private final EntityDeletionOrUpdateAdapter<AidType> __updateAdapterOfAidType;

  // Each shared statement is compiled once and handed out through acquire and release, so repeated
  // calls reuse it instead of recompiling the SQL.
  private final SharedSQLiteStatement __preparedStmtOfRenameAidType;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePayAidNotes;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFeeConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAidTypeById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAidTypeByName;

  public AidTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAidType = new EntityInsertionAdapter<AidType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next id to an AidType
        // whose id is still 0. An id of 5 is inserted as 5 and aborts if 5 already exists.
        return "INSERT OR ABORT INTO `aid_types` (`id`,`name`,`created_at`,`pay_aid`,`has_fee`,`fee_amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AidType entity) {
        // Parameter positions must follow the column list in createQuery: 1 is id and 6 is
        // fee_amount.
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.createdAt == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.createdAt);
        }
        if (entity.pay_aid == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.pay_aid);
        }
        // Booleans are stored as 1 or 0. The has_fee = 1 and has_fee = 0 filters below depend on
        // this.
        final int _tmp = entity.hasFee ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.feeAmount);
      }
    };
    this.__insertionAdapterOfAidType_1 = new EntityInsertionAdapter<AidType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and nullif rule as the ABORT adapter; only the conflict clause differs.
        return "INSERT OR IGNORE INTO `aid_types` (`id`,`name`,`created_at`,`pay_aid`,`has_fee`,`fee_amount`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AidType entity) {
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.createdAt == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.createdAt);
        }
        if (entity.pay_aid == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.pay_aid);
        }
        final int _tmp = entity.hasFee ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.feeAmount);
      }
    };
    this.__deletionAdapterOfAidType = new EntityDeletionOrUpdateAdapter<AidType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `aid_types` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AidType entity) {
        // Only the id is bound, so a stale entity still deletes the current row with that id. No
        // match deletes nothing.
        statement.bindLong(1, entity.id);
      }
    };
    this.__updateAdapterOfAidType = new EntityDeletionOrUpdateAdapter<AidType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id is both set and matched, bound at positions 1 and 7 with the same value, so the key
        // never changes through this adapter. An entity whose id has no row updates nothing.
        return "UPDATE OR ABORT `aid_types` SET `id` = ?,`name` = ?,`created_at` = ?,`pay_aid` = ?,`has_fee` = ?,`fee_amount` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AidType entity) {
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.name);
        }
        if (entity.createdAt == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.createdAt);
        }
        if (entity.pay_aid == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.pay_aid);
        }
        final int _tmp = entity.hasFee ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, entity.feeAmount);
        statement.bindLong(7, entity.id);
      }
    };
    // Changes only the name of one row; other rows that share the old name keep it.
    this.__preparedStmtOfRenameAidType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE aid_types SET name = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePayAidNotes = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE aid_types SET pay_aid = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFeeConfig = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // has_fee and fee_amount are written together in one statement.
        final String _query = "UPDATE aid_types SET has_fee = ?, fee_amount = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAidTypeById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM aid_types WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAidTypeByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches every row with this name, not only one.
        final String _query = "DELETE FROM aid_types WHERE name = ?";
        return _query;
      }
    };
  }

  // A conflict throws from the ABORT adapter before setTransactionSuccessful, so endTransaction
  // rolls the insert back and the exception reaches the caller.
  @Override
  public void insertAidType(final AidType aid) {
    // Room's guard against running this blocking call inside a suspending transaction; it throws
    // instead of running there.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAidType.insert(aid);
      // Without this call, endTransaction would roll the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row id, or -1 when IGNORE skipped the row because of a conflict. Callers must
  // test for -1; no exception is thrown.
  @Override
  public long insertReturnRowId(final AidType aid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAidType_1.insertAndReturnId(aid);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAidType(final AidType aid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here.
      __deletionAdapterOfAidType.handle(aid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAidType(final AidType aid) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Zero rows updated is not an error: an unknown id leaves the table unchanged with no signal
      // to the caller.
      __updateAdapterOfAidType.handle(aid);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int upsertAidType(final AidType aid) {
    // Runs the interface's default method inside one transaction.
    __db.beginTransaction();
    try {
      final int _result;
      // The default method's own DAO calls open nested transactions that join this outer one, so
      // its reads and writes commit together or not at all. Its int result is passed through
      // unchanged.
      _result = AidTypeDao.super.upsertAidType(aid);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void renameAidType(final int id, final String newName) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the try. The outer finally returns it to the shared pool even
    // when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRenameAidType.acquire();
    int _argIndex = 1;
    // A null newName is bound as SQL NULL and stored as such.
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The count of changed rows is discarded; an unknown id changes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfRenameAidType.release(_stmt);
    }
  }

  @Override
  public void updatePayAidNotes(final int id, final String payAid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePayAidNotes.acquire();
    int _argIndex = 1;
    // A null payAid clears the column to NULL.
    if (payAid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, payAid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdatePayAidNotes.release(_stmt);
    }
  }

  @Override
  public void updateFeeConfig(final int id, final boolean hasFee, final double feeAmount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFeeConfig.acquire();
    int _argIndex = 1;
    final int _tmp = hasFee ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindDouble(_argIndex, feeAmount);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFeeConfig.release(_stmt);
    }
  }

  @Override
  public void deleteAidTypeById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAidTypeById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAidTypeById.release(_stmt);
    }
  }

  @Override
  public void deleteAidTypeByName(final String name) {
    __db.assertNotSuspendingTransaction();
    // The foreign keys delete the types' aid_distribution and AidTarget rows too.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAidTypeByName.acquire();
    int _argIndex = 1;
    // A null name binds NULL. Because name = NULL is never true in SQL, nothing is deleted.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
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
      __preparedStmtOfDeleteAidTypeByName.release(_stmt);
    }
  }

  @Override
  public List<AidType> getAllAidTypes() {
    // Newest first by the created_at text; id DESC breaks ties so the later insert comes first.
    // Rows with NULL created_at come last, as SQLite orders NULL lowest.
    final String _sql = "SELECT * FROM aid_types ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      // Sized to the row count. An empty table gives an empty list, never null.
      final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidType _item;
        _item = new AidType();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _item.pay_aid = null;
        } else {
          _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        // Any non-zero value reads as true.
        _item.hasFee = _tmp != 0;
        _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The finally runs on exceptions too, so the cursor is always closed and the query returned
      // to Room's pool.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AidType>> getAllAidTypesLive() {
    final String _sql = "SELECT * FROM aid_types ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room reruns call on a background executor while the LiveData is active and aid_types
    // changes. The false flag means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"aid_types"}, false, new Callable<List<AidType>>() {
      @Override
      @Nullable
      public List<AidType> call() throws Exception {
        // The same statement is reused on every rerun, which is why it is not released here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
          final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
          final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
          final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AidType _item;
            _item = new AidType();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            if (_cursor.isNull(_cursorIndexOfName)) {
              _item.name = null;
            } else {
              _item.name = _cursor.getString(_cursorIndexOfName);
            }
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _item.createdAt = null;
            } else {
              _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            if (_cursor.isNull(_cursorIndexOfPayAid)) {
              _item.pay_aid = null;
            } else {
              _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
            }
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFee);
            _item.hasFee = _tmp != 0;
            _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when this Callable is garbage-collected, after the
        // LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public AidType getAidTypeById(final int id) {
    final String _sql = "SELECT * FROM aid_types WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final AidType _result;
      // No matching row leaves the result null, so callers must check for null.
      if (_cursor.moveToFirst()) {
        _result = new AidType();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.createdAt = null;
        } else {
          _result.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _result.pay_aid = null;
        } else {
          _result.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _result.hasFee = _tmp != 0;
        _result.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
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
  public AidType getAidTypeByName(final String name) {
    // When several rows share the name, the ordering puts the newest first, and only that row is
    // returned.
    final String _sql = "SELECT * FROM aid_types WHERE name = ? ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name matches no row, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final AidType _result;
      if (_cursor.moveToFirst()) {
        _result = new AidType();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _result.createdAt = null;
        } else {
          _result.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _result.pay_aid = null;
        } else {
          _result.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _result.hasFee = _tmp != 0;
        _result.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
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
  public String getCreatedAtById(final int id) {
    // Returns null both when the id is absent and when the row's created_at is NULL; the caller
    // cannot tell these apart.
    final String _sql = "SELECT created_at FROM aid_types WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if (_cursor.moveToFirst()) {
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

  @Override
  public Integer findIdByNameAndDate(final String name, final String createdAt) {
    // Without an ORDER BY, SQL does not define which id comes back when several rows share both
    // name and created_at.
    final String _sql = "SELECT id FROM aid_types WHERE name = ? AND created_at = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (createdAt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, createdAt);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Boxed Integer, so no match gives null rather than 0.
      final Integer _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  @Override
  public List<String> getAllAidNames() {
    // DISTINCT collapses rows sharing a name into one entry. COLLATE BINARY compares raw bytes, so
    // "B" sorts before "a". A NULL name appears once, first.
    final String _sql = "SELECT DISTINCT name FROM aid_types ORDER BY name COLLATE BINARY ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public LiveData<List<String>> getAllAidNamesLive() {
    final String _sql = "SELECT DISTINCT name FROM aid_types ORDER BY name COLLATE BINARY ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"aid_types"}, false, new Callable<List<String>>() {
      @Override
      @Nullable
      public List<String> call() throws Exception {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int isAidTypeNameExists(final String name) {
    // Yields 1 when any row has this name and 0 otherwise. A null name always gives 0.
    final String _sql = "SELECT 1 FROM aid_types WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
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
  public int countFeeBasedAidTypes() {
    // COUNT(*) returns one row even on an empty table, giving 0.
    final String _sql = "SELECT COUNT(*) FROM aid_types WHERE has_fee = 1";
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
  public List<AidType> getFeeBasedAidTypes() {
    // Depends on has_fee being exactly 1. The adapters and updateFeeConfig in this class only ever
    // write 1 or 0.
    final String _sql = "SELECT * FROM aid_types WHERE has_fee = 1 ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidType _item;
        _item = new AidType();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _item.pay_aid = null;
        } else {
          _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _item.hasFee = _tmp != 0;
        _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AidType> getFreeAidTypes() {
    // Together with getFeeBasedAidTypes, covers every row whose has_fee was written by this class.
    final String _sql = "SELECT * FROM aid_types WHERE has_fee = 0 ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidType _item;
        _item = new AidType();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _item.pay_aid = null;
        } else {
          _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _item.hasFee = _tmp != 0;
        _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countAidTypes() {
    // Counts all rows, including those with a NULL name or created_at.
    final String _sql = "SELECT COUNT(*) FROM aid_types";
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
  public List<AidType> getCreatedOn(final String day) {
    // Compares only the first ten characters of created_at, so day must use the same leading text
    // the column is stored with. A NULL created_at never matches.
    final String _sql = "SELECT * FROM aid_types WHERE SUBSTR(created_at,1,10) = ? ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidType _item;
        _item = new AidType();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _item.pay_aid = null;
        } else {
          _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _item.hasFee = _tmp != 0;
        _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AidType> getCreatedBetween(final String start, final String end) {
    // BETWEEN compares strings and includes both ends. The range is chronological only if the
    // ten-character prefix is fixed-width year-month-day text. A null start or end returns no
    // rows.
    final String _sql = "SELECT * FROM aid_types WHERE SUBSTR(created_at,1,10) BETWEEN ? AND ? ORDER BY created_at DESC, id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, start);
    }
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, end);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidType _item;
        _item = new AidType();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _item.pay_aid = null;
        } else {
          _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _item.hasFee = _tmp != 0;
        _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AidType> searchByName(final String pattern) {
    // The pattern is used as given, so callers supply wildcards: "%rice%" matches any name
    // containing rice. SQLite LIKE ignores case only for ASCII letters. Same-name rows are listed
    // newest first.
    final String _sql = "SELECT * FROM aid_types WHERE name LIKE ? ORDER BY name ASC, created_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfPayAid = CursorUtil.getColumnIndexOrThrow(_cursor, "pay_aid");
      final int _cursorIndexOfHasFee = CursorUtil.getColumnIndexOrThrow(_cursor, "has_fee");
      final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "fee_amount");
      final List<AidType> _result = new ArrayList<AidType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidType _item;
        _item = new AidType();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(_cursorIndexOfName);
        }
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _item.createdAt = null;
        } else {
          _item.createdAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        if (_cursor.isNull(_cursorIndexOfPayAid)) {
          _item.pay_aid = null;
        } else {
          _item.pay_aid = _cursor.getString(_cursorIndexOfPayAid);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFee);
        _item.hasFee = _tmp != 0;
        _item.feeAmount = _cursor.getDouble(_cursorIndexOfFeeAmount);
        _result.add(_item);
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
