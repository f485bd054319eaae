/*
 * Implements the AidDistributionDao interface over a Room database, reading and writing the
 * aid_distribution table, where each row ties a student id, an aid type id and an aid date to two
 * flags, paid_fee and received. Writes use one insertion adapter and seven reusable prepared
 * statements, all built in the constructor around the shared RoomDatabase; each statement-based
 * write borrows its statement, binds arguments, runs it in a transaction and hands it back. Reads
 * fill a pooled query, walk a cursor into AidDistribution, AidExportRow or Student objects, or
 * into a count, sum or flag, and close the cursor and release the query in a finally block. The
 * four EnsuringRow methods run the interface's own default bodies inside one outer transaction.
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

/**
 * Concrete DAO whose instances share one RoomDatabase; every method blocks the calling thread
 * until SQLite has finished, so callers must keep these calls off the main thread unless the
 * database allows main-thread queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AidDistributionDao_Impl implements AidDistributionDao {
  // The database every statement, query and transaction in this class runs against; it is passed
  // in once and never replaced, so all methods share one connection pool and transaction state.
  private final RoomDatabase __db;

  // Turns an AidDistribution object into one INSERT OR IGNORE row; used only by insertAid, which
  // wraps it in a transaction.
  private final EntityInsertionAdapter<AidDistribution> __insertionAdapterOfAidDistribution;

  // Reusable compiled UPDATE that sets paid_fee to 1 for a student, aid type and date; callers
  // must acquire it, bind all three arguments and release it afterwards, because the same
  // statement object is handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfMarkFeeAsPaid;

  // Same acquire, bind and release pattern as the paid-fee statement, but writes paid_fee = 0 for
  // the matching rows.
  private final SharedSQLiteStatement __preparedStmtOfUnmarkFeeAsPaid;

  // Reusable UPDATE that flips received to 1 for the rows matching a student, aid type and date.
  private final SharedSQLiteStatement __preparedStmtOfMarkAidAsReceived;

  // Reusable UPDATE that resets received to 0 for the rows matching a student, aid type and date.
  private final SharedSQLiteStatement __preparedStmtOfUnmarkAidAsReceived;

  // Reusable DELETE that removes a row only when it is paid but not received, so a row carrying
  // any other flag pair survives the call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIfPaidOnly;

  // Reusable DELETE that removes a row only when it is received but its fee is not paid.
  private final SharedSQLiteStatement __preparedStmtOfDeleteIfReceivedOnly;

  // Reusable INSERT OR IGNORE that creates a row with both flags at 0; note its three arguments
  // are ordered aid type, date, student, unlike the other statements.
  private final SharedSQLiteStatement __preparedStmtOfEnsureRowExists;

  // Builds every write statement up front; each SharedSQLiteStatement only holds its SQL here and
  // compiles it when first acquired, so construction itself does not touch the database.
  public AidDistributionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAidDistribution = new EntityInsertionAdapter<AidDistribution>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id was never set lets SQLite
        // pick a new rowid, while a non-zero id is inserted as given; OR IGNORE means a row that
        // breaks a table constraint is skipped silently instead of throwing.
        return "INSERT OR IGNORE INTO `aid_distribution` (`id`,`studentId`,`aid_type_id`,`aid_date`,`paid_fee`,`received`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AidDistribution entity) {
        // Binding order must follow the column list in the INSERT above: id, studentId,
        // aid_type_id, aid_date, paid_fee, received; moving a column there without moving its bind
        // here would store values in the wrong columns.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.studentId);
        statement.bindLong(3, entity.aidTypeId);
        // A null aidDate is stored as SQL NULL rather than as text, so such a row can never be
        // found later by the aid_date = ? filters used elsewhere in this class.
        if (entity.aidDate == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.aidDate);
        }
        // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for false; every
        // reader in this class maps any non-zero value back to true.
        final int _tmp = entity.paidFee ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.received ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }
    };
    // Each anonymous subclass only supplies its SQL text; acquiring and releasing the compiled
    // statement is handled by SharedSQLiteStatement itself.
    this.__preparedStmtOfMarkFeeAsPaid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE aid_distribution SET paid_fee = 1 WHERE studentId = ? AND aid_type_id = ? AND aid_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnmarkFeeAsPaid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE aid_distribution SET paid_fee = 0 WHERE studentId = ? AND aid_type_id = ? AND aid_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAidAsReceived = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE aid_distribution SET received = 1 WHERE studentId = ? AND aid_type_id = ? AND aid_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnmarkAidAsReceived = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE aid_distribution SET received = 0 WHERE studentId = ? AND aid_type_id = ? AND aid_date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIfPaidOnly = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both flags are part of the WHERE clause, so with paid_fee = 1 and received = 1 the row
        // is kept, and with paid_fee = 1 and received = 0 it is deleted.
        final String _query = "DELETE FROM aid_distribution WHERE studentId = ? AND aid_type_id = ? AND aid_date = ?   AND paid_fee = 1 AND received = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIfReceivedOnly = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Mirror of the paid-only delete: a row is removed only when received = 1 and paid_fee =
        // 0, and any other combination of the two flags leaves it in place.
        final String _query = "DELETE FROM aid_distribution WHERE studentId = ? AND aid_type_id = ? AND aid_date = ?   AND received = 1 AND paid_fee = 0";
        return _query;
      }
    };
    this.__preparedStmtOfEnsureRowExists = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Neither id nor the flags are bound: id is left for SQLite to assign and both flags start
        // at 0; whether a repeat call adds a second row depends only on the constraints of the
        // table, since OR IGNORE skips just the rows that would violate one.
        final String _query = "INSERT OR IGNORE INTO aid_distribution (aid_type_id, aid_date, studentId, received, paid_fee) VALUES (?, ?, ?, 0, 0)";
        return _query;
      }
    };
  }

  // Inserts one distribution row through the insertion adapter inside its own transaction; a row
  // that conflicts with a constraint is dropped without an error because of OR IGNORE.
  @Override
  public void insertAid(final AidDistribution dist) {
    // Room throws here if the call happens inside a coroutine-based transaction, where a blocking
    // call could deadlock on the connection.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful runs; an exception from insert
    // skips it, so endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAidDistribution.insert(dist);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default markReceivedEnsuringRow as one unit of work: every statement it
  // issues joins this transaction, so either all of them take effect or none do.
  @Override
  public void markReceivedEnsuringRow(final int studentId, final int aidTypeId,
      final String aidDate) {
    __db.beginTransaction();
    try {
      // Calls the default body declared in AidDistributionDao; nested begin/end calls made by the
      // DAO methods it uses join this outer transaction rather than committing on their own.
      AidDistributionDao.super.markReceivedEnsuringRow(studentId, aidTypeId, aidDate);
      // Reached only if the default body returned normally; an exception leaves the transaction
      // unmarked, and endTransaction then discards every change made inside it.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing when marked successful and rolling back otherwise,
      // so the connection is never left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Same single-transaction wrapper as markReceivedEnsuringRow, around the interface's default
  // unmarkReceivedEnsuringRow.
  @Override
  public void unmarkReceivedEnsuringRow(final int studentId, final int aidTypeId,
      final String aidDate) {
    __db.beginTransaction();
    try {
      AidDistributionDao.super.unmarkReceivedEnsuringRow(studentId, aidTypeId, aidDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction wrapper, around the interface's default markPaidEnsuringRow; any
  // failure inside it rolls back all of its writes together.
  @Override
  public void markPaidEnsuringRow(final int studentId, final int aidTypeId, final String aidDate) {
    __db.beginTransaction();
    try {
      AidDistributionDao.super.markPaidEnsuringRow(studentId, aidTypeId, aidDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction wrapper, around the interface's default unmarkPaidEnsuringRow.
  @Override
  public void unmarkPaidEnsuringRow(final int studentId, final int aidTypeId,
      final String aidDate) {
    __db.beginTransaction();
    try {
      AidDistributionDao.super.unmarkPaidEnsuringRow(studentId, aidTypeId, aidDate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets paid_fee to 1 on every row matching the student, aid type and date; if no row matches,
  // nothing is changed and no row is created, so a row must already exist, for example through
  // ensureRowExists.
  @Override
  public void markFeeAsPaid(final int studentId, final int aidTypeId, final String aidDate) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; it must be handed back with release on every path,
    // which the outer finally block guarantees.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkFeeAsPaid.acquire();
    // Argument slots are numbered from 1 and follow the placeholders in the UPDATE: studentId,
    // then aid_type_id, then aid_date.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    // Binding NULL turns the filter into aid_date = NULL, which SQL never treats as true, so a
    // null date updates zero rows.
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
    }
    // Two nested finally blocks: the inner one ends the transaction even when the update throws,
    // and the outer one returns the statement afterwards, so neither the transaction nor the
    // statement leaks.
    try {
      __db.beginTransaction();
      try {
        // Returns the number of changed rows, but the count is discarded, so callers cannot tell
        // whether any row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to its holder so the next call can reuse it instead of compiling the
      // SQL again.
      __preparedStmtOfMarkFeeAsPaid.release(_stmt);
    }
  }

  // Clears paid_fee on every row matching the student, aid type and date, using the same acquire,
  // bind, transaction and release sequence as markFeeAsPaid; no matching row means no change.
  @Override
  public void unmarkFeeAsPaid(final int studentId, final int aidTypeId, final String aidDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnmarkFeeAsPaid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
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
      __preparedStmtOfUnmarkFeeAsPaid.release(_stmt);
    }
  }

  // Sets received to 1 on the rows matching the student, aid type and date; like the fee update it
  // never inserts, so the row must exist beforehand.
  @Override
  public void markAidAsReceived(final int studentId, final int aidTypeId, final String aidDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAidAsReceived.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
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
      __preparedStmtOfMarkAidAsReceived.release(_stmt);
    }
  }

  // Resets received to 0 on the rows matching the student, aid type and date; a null date or a
  // missing row updates nothing.
  @Override
  public void unmarkAidAsReceived(final int studentId, final int aidTypeId, final String aidDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnmarkAidAsReceived.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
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
      __preparedStmtOfUnmarkAidAsReceived.release(_stmt);
    }
  }

  // Deletes the row for this student, aid type and date only if its fee is paid and the aid is not
  // received; example: flags paid 1, received 0 delete the row, flags paid 1, received 1 keep it.
  @Override
  public void deleteIfPaidOnly(final int studentId, final int aidTypeId, final String aidDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIfPaidOnly.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
    }
    try {
      __db.beginTransaction();
      try {
        // Runs the DELETE through the update path; a row that does not meet both flag conditions
        // stays in the table and the call still succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteIfPaidOnly.release(_stmt);
    }
  }

  // Deletes the row for this student, aid type and date only if it is received with its fee
  // unpaid; any other flag combination keeps the row.
  @Override
  public void deleteIfReceivedOnly(final int studentId, final int aidTypeId,
      final String aidDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIfReceivedOnly.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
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
      __preparedStmtOfDeleteIfReceivedOnly.release(_stmt);
    }
  }

  // Inserts a row with both flags at 0 unless a constraint rejects it; the parameter order here is
  // aidTypeId, aidDate, studentId, which differs from the update and delete methods and must be
  // kept when calling it.
  @Override
  public void ensureRowExists(final int aidTypeId, final String aidDate, final int studentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfEnsureRowExists.acquire();
    int _argIndex = 1;
    // Slot 1 is aid_type_id, slot 2 aid_date, slot 3 studentId, matching the column list of the
    // INSERT rather than the order used by the other statements.
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, studentId);
    try {
      __db.beginTransaction();
      try {
        // executeInsert returns the new rowid, or -1 when OR IGNORE skipped the row, but the value
        // is not passed back to the caller.
        _stmt.executeInsert();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfEnsureRowExists.release(_stmt);
    }
  }

  // Loads at most one distribution row for the given student, aid type and date, or returns null
  // when none matches; if several rows match, LIMIT 1 keeps whichever SQLite returns first.
  @Override
  public AidDistribution getAidForStudent(final int studentId, final int aidTypeId,
      final String aidDate) {
    final String _sql = "SELECT * FROM aid_distribution WHERE studentId = ? AND aid_type_id = ? AND aid_date = ? LIMIT 1";
    // Takes a query object from Room's pool with three argument slots; it is returned to the pool
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    // A null date binds NULL, which makes aid_date = ? false for every row, so this method then
    // returns null.
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal, so
    // the cursor reads rows from the database as it moves.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before reading; a missing column throws
      // instead of silently reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfAidTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aid_type_id");
      final int _cursorIndexOfAidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "aid_date");
      final int _cursorIndexOfPaidFee = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_fee");
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      final AidDistribution _result;
      // moveToFirst is false on an empty result, which is how the no-match case becomes a null
      // return.
      if (_cursor.moveToFirst()) {
        _result = new AidDistribution();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.studentId = _cursor.getInt(_cursorIndexOfStudentId);
        _result.aidTypeId = _cursor.getInt(_cursorIndexOfAidTypeId);
        if (_cursor.isNull(_cursorIndexOfAidDate)) {
          _result.aidDate = null;
        } else {
          _result.aidDate = _cursor.getString(_cursorIndexOfAidDate);
        }
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPaidFee);
        // Any non-zero value counts as true; example: a stored 1 gives paidFee true and a stored 0
        // gives false.
        _result.paidFee = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfReceived);
        _result.received = _tmp_1 != 0;
      } else {
        // Callers must handle null here; no empty or default AidDistribution is ever returned.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor first and then releasing the query frees both on every path, including
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every distribution row for an aid type and date whose received flag is 1, in whatever
  // order SQLite yields them; an empty list, never null, means nobody received it.
  @Override
  public List<AidDistribution> getReceivedStudents(final int aidTypeId, final String aidDate) {
    final String _sql = "SELECT * FROM aid_distribution WHERE aid_type_id = ? AND aid_date = ? AND received = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
      final int _cursorIndexOfAidTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "aid_type_id");
      final int _cursorIndexOfAidDate = CursorUtil.getColumnIndexOrThrow(_cursor, "aid_date");
      final int _cursorIndexOfPaidFee = CursorUtil.getColumnIndexOrThrow(_cursor, "paid_fee");
      final int _cursorIndexOfReceived = CursorUtil.getColumnIndexOrThrow(_cursor, "received");
      // getCount fixes the list's starting capacity to the number of rows, so adding all of them
      // needs no resizing.
      final List<AidDistribution> _result = new ArrayList<AidDistribution>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and simply does
      // not run on an empty result.
      while (_cursor.moveToNext()) {
        final AidDistribution _item;
        _item = new AidDistribution();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.studentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.aidTypeId = _cursor.getInt(_cursorIndexOfAidTypeId);
        if (_cursor.isNull(_cursorIndexOfAidDate)) {
          _item.aidDate = null;
        } else {
          _item.aidDate = _cursor.getString(_cursorIndexOfAidDate);
        }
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

  // Returns the distribution rows for an aid type and date whose received flag is 0; students with
  // no row at all for that aid are not included, unlike getStudentsNotReceived.
  @Override
  public List<AidDistribution> getNotReceivedStudents(final int aidTypeId, final String aidDate) {
    // Only rows that already exist can match, so a student appears here only after a row was
    // created for them, for example by ensureRowExists.
    final String _sql = "SELECT * FROM aid_distribution WHERE aid_type_id = ? AND aid_date = ? AND received = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.studentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.aidTypeId = _cursor.getInt(_cursorIndexOfAidTypeId);
        if (_cursor.isNull(_cursorIndexOfAidDate)) {
          _item.aidDate = null;
        } else {
          _item.aidDate = _cursor.getString(_cursorIndexOfAidDate);
        }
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

  // Lists a student's received aids, newest aid_date first; rows with received = 0 are left out
  // even though they belong to the student.
  @Override
  public List<AidDistribution> getAidsForStudent(final int studentId) {
    // aid_date values are bound as strings, so DESC compares them as text; a year-month-day format
    // sorts by time, while other formats sort by their characters.
    final String _sql = "SELECT * FROM aid_distribution WHERE studentId = ? AND received = 1 ORDER BY aid_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.studentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.aidTypeId = _cursor.getInt(_cursorIndexOfAidTypeId);
        if (_cursor.isNull(_cursorIndexOfAidDate)) {
          _item.aidDate = null;
        } else {
          _item.aidDate = _cursor.getString(_cursorIndexOfAidDate);
        }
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

  // Counts every distribution row of the student regardless of either flag; example: three rows,
  // one received and two not, give 3.
  @Override
  public int getAidCountForStudent(final int studentId) {
    final String _sql = "SELECT COUNT(*) FROM aid_distribution WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields exactly one row, so the fallback of 0 is only a guard; a student
      // with no rows also gives 0 from the count itself.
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

  // Runs the same COUNT(*) over the student's rows as getAidCountForStudent and so returns the
  // same number for the same student.
  @Override
  public int getSupportCountForStudent(final int studentId) {
    final String _sql = "SELECT COUNT(*) FROM aid_distribution WHERE studentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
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

  // Builds one export row per distribution, joined with its student, class, section and aid type,
  // sorted by date and then id, both descending.
  @Override
  public List<AidExportRow> getAllForExport() {
    // The inner joins drop a distribution whose student or aid type has no match, while the LEFT
    // JOINs keep rows whose class or section is missing and give NULL names; ties on aid_date are
    // broken by the higher id first.
    final String _sql = "SELECT ad.id           AS distId,        ad.aid_date     AS aidDate,        ad.received     AS received,        ad.paid_fee     AS paidFee,        s.id            AS studentId,        s.name          AS studentName,        s.nationalId    AS nationalId,        s.phone         AS phone,        s.gender        AS gender,        s.birthDate     AS birthDate,        s.age           AS age,        c.className     AS className,        sec.sectionName AS sectionName,        at.id           AS aidTypeId,        at.name         AS aidName,        at.has_fee      AS hasFee,        at.fee_amount   AS feeAmount FROM aid_distribution ad JOIN StudentWithAge s ON s.id = ad.studentId LEFT JOIN ClassSchool c ON c.classid = s.classId LEFT JOIN Section sec   ON sec.id   = s.sectionId JOIN aid_types at       ON at.id    = ad.aid_type_id ORDER BY ad.aid_date DESC, ad.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position 0 to 16 in the order of the SELECT list, so adding, removing
      // or reordering a selected column requires shifting every index below.
      final List<AidExportRow> _result = new ArrayList<AidExportRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidExportRow _item;
        _item = new AidExportRow();
        // distId is read without a null check, which relies on ad.id always holding a value.
        _item.distId = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item.aidDate = null;
        } else {
          _item.aidDate = _cursor.getString(1);
        }
        final int _tmp;
        _tmp = _cursor.getInt(2);
        _item.received = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(3);
        _item.paidFee = _tmp_1 != 0;
        _item.studentId = _cursor.getInt(4);
        if (_cursor.isNull(5)) {
          _item.studentName = null;
        } else {
          _item.studentName = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.nationalId = null;
        } else {
          _item.nationalId = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(8);
        }
        if (_cursor.isNull(9)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(9);
        }
        if (_cursor.isNull(10)) {
          _item.age = null;
        } else {
          // age is an Integer on the export row, so a NULL age stays null instead of becoming 0.
          _item.age = _cursor.getInt(10);
        }
        if (_cursor.isNull(11)) {
          _item.className = null;
        } else {
          _item.className = _cursor.getString(11);
        }
        if (_cursor.isNull(12)) {
          _item.sectionName = null;
        } else {
          _item.sectionName = _cursor.getString(12);
        }
        _item.aidTypeId = _cursor.getInt(13);
        if (_cursor.isNull(14)) {
          _item.aidName = null;
        } else {
          _item.aidName = _cursor.getString(14);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(15);
        _item.hasFee = _tmp_2 != 0;
        // feeAmount is read as a double with no null check, unlike the text columns above it.
        _item.feeAmount = _cursor.getDouble(16);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same export shape and ordering as getAllForExport, limited to a single aid type; the
  // positional column reads below must stay in step with this SELECT list.
  @Override
  public List<AidExportRow> getForExportByType(final int aidTypeId) {
    // The only difference from the full export is the WHERE filter on ad.aid_type_id, bound into
    // the single argument slot.
    final String _sql = "SELECT ad.id           AS distId,        ad.aid_date     AS aidDate,        ad.received     AS received,        ad.paid_fee     AS paidFee,        s.id            AS studentId,        s.name          AS studentName,        s.nationalId    AS nationalId,        s.phone         AS phone,        s.gender        AS gender,        s.birthDate     AS birthDate,        s.age           AS age,        c.className     AS className,        sec.sectionName AS sectionName,        at.id           AS aidTypeId,        at.name         AS aidName,        at.has_fee      AS hasFee,        at.fee_amount   AS feeAmount FROM aid_distribution ad JOIN StudentWithAge s ON s.id = ad.studentId LEFT JOIN ClassSchool c ON c.classid = s.classId LEFT JOIN Section sec   ON sec.id   = s.sectionId JOIN aid_types at       ON at.id    = ad.aid_type_id WHERE ad.aid_type_id = ? ORDER BY ad.aid_date DESC, ad.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<AidExportRow> _result = new ArrayList<AidExportRow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AidExportRow _item;
        _item = new AidExportRow();
        _item.distId = _cursor.getInt(0);
        if (_cursor.isNull(1)) {
          _item.aidDate = null;
        } else {
          _item.aidDate = _cursor.getString(1);
        }
        final int _tmp;
        _tmp = _cursor.getInt(2);
        _item.received = _tmp != 0;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(3);
        _item.paidFee = _tmp_1 != 0;
        _item.studentId = _cursor.getInt(4);
        if (_cursor.isNull(5)) {
          _item.studentName = null;
        } else {
          _item.studentName = _cursor.getString(5);
        }
        if (_cursor.isNull(6)) {
          _item.nationalId = null;
        } else {
          _item.nationalId = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.phone = null;
        } else {
          _item.phone = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.gender = null;
        } else {
          _item.gender = _cursor.getString(8);
        }
        if (_cursor.isNull(9)) {
          _item.birthDate = null;
        } else {
          _item.birthDate = _cursor.getString(9);
        }
        if (_cursor.isNull(10)) {
          _item.age = null;
        } else {
          _item.age = _cursor.getInt(10);
        }
        if (_cursor.isNull(11)) {
          _item.className = null;
        } else {
          _item.className = _cursor.getString(11);
        }
        if (_cursor.isNull(12)) {
          _item.sectionName = null;
        } else {
          _item.sectionName = _cursor.getString(12);
        }
        _item.aidTypeId = _cursor.getInt(13);
        if (_cursor.isNull(14)) {
          _item.aidName = null;
        } else {
          _item.aidName = _cursor.getString(14);
        }
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(15);
        _item.hasFee = _tmp_2 != 0;
        _item.feeAmount = _cursor.getDouble(16);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sums the fee of every unpaid distribution for an aid type and date, counting only when that
  // type has has_fee = 1; example: fee_amount 15.0 and four rows with paid_fee 0 give 60.0.
  @Override
  public Double getTotalUnpaidFees(final int aidTypeId, final String aidDate) {
    // Since every joined row shares one aid type, the sum is fee_amount times the number of unpaid
    // rows; IFNULL turns the NULL that SUM gives for no rows into 0.0, as it does when has_fee is
    // 0.
    final String _sql = "SELECT IFNULL(SUM(t.fee_amount), 0.0) FROM aid_distribution ad JOIN aid_types t ON t.id = ad.aid_type_id WHERE ad.aid_type_id = ? AND ad.aid_date = ?   AND ad.paid_fee = 0 AND t.has_fee = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Double _result;
      // The aggregate always returns one non-null row because of IFNULL, so in practice the result
      // is a number and the null branches act only as guards.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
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

  // Counts distribution rows for an aid type and date with paid_fee = 1; a null date binds NULL
  // and therefore yields 0.
  @Override
  public int getPaidCountForAid(final int aidTypeId, final String aidDate) {
    final String _sql = "SELECT COUNT(*) FROM aid_distribution WHERE aid_type_id = ? AND aid_date = ? AND paid_fee = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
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

  // Returns the paid_fee flag of the first matching row as a Boolean: true for a non-zero value,
  // false for 0, and null when no row matches or the stored value is NULL.
  @Override
  public Boolean isFeePaid(final int studentId, final int aidTypeId, final String aidDate) {
    final String _sql = "SELECT paid_fee FROM aid_distribution WHERE studentId = ? AND aid_type_id = ? AND aid_date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, studentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        // A null here means the column held NULL, which is kept as null rather than being read as
        // false.
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        // No matching row also gives null, so callers cannot tell a missing row from a NULL flag
        // by the result alone.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns students, sorted by name ignoring case, whose paid status for the aid type and date
  // equals isPaid; with isPaid false it also returns students who have no distribution row at all.
  @Override
  public List<Student> getStudentsByPaymentStatus(final int aidTypeId, final String aidDate,
      final boolean isPaid) {
    // The CASE picks between EXISTS and NOT EXISTS from the first argument; example: isPaid true
    // keeps a student with a matching paid_fee = 1 row, and isPaid false keeps everyone else,
    // including students with an unpaid row or none.
    final String _sql = "SELECT s.* FROM Student s WHERE   CASE WHEN ? = 1 THEN     EXISTS (       SELECT 1 FROM aid_distribution ad       WHERE ad.studentId = s.id         AND ad.aid_type_id = ?         AND ad.aid_date = ?         AND ad.paid_fee = 1     )   ELSE     NOT EXISTS (       SELECT 1 FROM aid_distribution ad       WHERE ad.studentId = s.id         AND ad.aid_type_id = ?         AND ad.aid_date = ?         AND ad.paid_fee = 1     )   END ORDER BY s.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // The boolean is sent as 1 or 0 so the CASE can compare it with ? = 1.
    final int _tmp = isPaid ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    // aidTypeId and aidDate are bound twice, in slots 4 and 5, because the second subquery has its
    // own placeholders; leaving them unbound would make them NULL and match no rows.
    _argIndex = 4;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 5;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Student columns are found by name, so the mapping does not depend on the column order of
      // the Student table; a renamed column makes getColumnIndexOrThrow throw.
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
      final int _cursorIndexOfOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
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
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        // id and classId are set straight from getInt, while sectionId below is an Integer that
        // keeps NULL as null.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClassId(_cursor.getInt(_cursorIndexOfClassId));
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
        // isOrphan and the three has flags are stored as integers and become true for any non-zero
        // value; example: 1 gives true, 0 gives false.
        final boolean _tmpIsOrphan;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrphan);
        _tmpIsOrphan = _tmp_1 != 0;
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_2 != 0;
        _item.setHasChronicDisease(_tmpHasChronicDisease);
        final boolean _tmpHasDisability;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_3 != 0;
        _item.setHasDisability(_tmpHasDisability);
        final boolean _tmpHasWarInjury;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_4 != 0;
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
        // Each Student is filled completely before it is added, so the list holds one fully
        // populated object per cursor row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns students with a received = 1 row for the aid type and date, sorted by name ignoring
  // case; the field mapping matches getStudentsByPaymentStatus.
  @Override
  public List<Student> getStudentsReceived(final int aidTypeId, final String aidDate) {
    // Being an inner join, it yields one Student per matching distribution row, so a student with
    // two received rows for the same type and date appears twice.
    final String _sql = "SELECT s.* FROM Student s JOIN aid_distribution ad ON ad.studentId = s.id WHERE ad.aid_type_id = ? AND ad.aid_date = ? AND ad.received = 1 ORDER BY s.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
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
      final int _cursorIndexOfOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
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
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClassId(_cursor.getInt(_cursorIndexOfClassId));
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
        _tmp = _cursor.getInt(_cursorIndexOfOrphan);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every student without a received = 1 row for the aid type and date, sorted by name
  // ignoring case; this covers both students whose row has received = 0 and students with no row.
  @Override
  public List<Student> getStudentsNotReceived(final int aidTypeId, final String aidDate) {
    // NOT EXISTS keeps each student at most once, whatever the number of matching distribution
    // rows.
    final String _sql = "SELECT s.* FROM Student s WHERE NOT EXISTS (  SELECT 1 FROM aid_distribution ad   WHERE ad.studentId = s.id     AND ad.aid_type_id = ?     AND ad.aid_date = ?     AND ad.received = 1) ORDER BY s.name COLLATE NOCASE ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (aidDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, aidDate);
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
      final int _cursorIndexOfOrphan = CursorUtil.getColumnIndexOrThrow(_cursor, "isOrphan");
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
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        _item = new Student();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setClassId(_cursor.getInt(_cursorIndexOfClassId));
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
        _tmp = _cursor.getInt(_cursorIndexOfOrphan);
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that this DAO needs no Room type converters, since every column it maps is read and
  // written as a plain number or string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
