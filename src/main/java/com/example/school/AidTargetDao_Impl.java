/*
 * Records and queries which students an aid type targets on a given date, using the AidTarget
 * table in a RoomDatabase. Writes go through a shared insertion adapter or one of two reusable
 * prepared statements, and each write runs in its own transaction. Reads bind their arguments into
 * pooled queries, walk the cursor and map each row into an Integer, a Student or a StudentWithAge.
 * Every update, delete and read matches rows by the pair (aidTypeId, date), so that pair
 * identifies one aid distribution. Each read closes its cursor and releases its pooled query in a
 * finally block, even when mapping throws.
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
 * Implements AidTargetDao against the database passed to the constructor. The adapter and
 * statements built there are created once and reused by every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AidTargetDao_Impl implements AidTargetDao {
  // Database every method runs against; its beginTransaction and endTransaction calls bracket each
  // write below.
  private final RoomDatabase __db;

  // Binds an AidTarget's four fields into the INSERT OR IGNORE statement. insertOne and insertAll
  // both use it.
  private final EntityInsertionAdapter<AidTarget> __insertionAdapterOfAidTarget;

  // Reusable DELETE keyed by aid type and date, acquired and released around each
  // clearTargetsForAid call.
  private final SharedSQLiteStatement __preparedStmtOfClearTargetsForAid;

  // Reusable UPDATE that moves the targets of one aid type from one date to another; only
  // shiftAidDate uses it.
  private final SharedSQLiteStatement __preparedStmtOfShiftAidDate;

  // Only stores the query text for the adapter and both statements; each compiles its SQL when
  // first acquired.
  public AidTargetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL and bind maps one entity onto its placeholders; the adapter
    // reuses the compiled statement across inserts.
    this.__insertionAdapterOfAidTarget = new EntityInsertionAdapter<AidTarget>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `AidTarget` (`id`,`aidTypeId`,`date`,`studentId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AidTarget entity) {
        // Placeholders are bound by position, so indexes 1 to 4 must follow the column list above:
        // id, aidTypeId, date, studentId.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.aidTypeId);
        // date is the only reference-typed field here; a null date is stored as SQL NULL.
        if (entity.date == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.date);
        }
        statement.bindLong(4, entity.studentId);
      }
    };
    this.__preparedStmtOfClearTargetsForAid = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AidTarget WHERE aidTypeId = ? AND date = ?";
        return _query;
      }
    };
    this.__preparedStmtOfShiftAidDate = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholder order is new date, aid type, old date, and shiftAidDate binds them in that
        // order.
        final String _query = "UPDATE AidTarget SET date = ? WHERE aidTypeId = ? AND date = ?";
        return _query;
      }
    };
  }

  // Inserts one target in its own transaction. A row skipped by OR IGNORE still commits without
  // error, so this call does not tell the caller whether the row was stored.
  @Override
  public void insertOne(@NonNull final AidTarget t) {
    // Fails fast if the calling thread is inside a suspending Room transaction, where this
    // blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAidTarget.insert(t);
      // Marks success. If insert throws first, this line is skipped and endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(@NonNull final List<AidTarget> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts the list row by row on one statement inside this transaction, so all
      // rows commit together. An empty list commits nothing, and a row ignored by OR IGNORE does
      // not stop the rest.
      __insertionAdapterOfAidTarget.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's default setScope body inside one transaction, so whatever database work
  // it does through this DAO commits together, or rolls back entirely if it throws.
  @Override
  public void setScope(final int aidTypeId, final String dateIso,
      final List<Integer> studentIds) {
    __db.beginTransaction();
    try {
      // The nested begin and end pairs inside any DAO methods the default body calls join this
      // outer transaction rather than committing on their own.
      AidTargetDao.super.setScope(aidTypeId, dateIso, studentIds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every target row for the given aid type and date. The aid type goes to placeholder 1
  // and the date to placeholder 2, matching the order in the WHERE clause.
  @Override
  public void clearTargetsForAid(final int aidTypeId, final String aidDate) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled DELETE, or a fresh one while another caller holds it.
    // The outer finally returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTargetsForAid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    // A null date binds SQL NULL, and date = NULL is never true in SQL, so a null date deletes
    // nothing.
    if (aidDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, aidDate);
    }
    // The outer try releases the statement. The inner try commits on success or rolls back if
    // executeUpdateDelete throws.
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded, so callers get no count of deleted
        // targets.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearTargetsForAid.release(_stmt);
    }
  }

  // Moves every target of one aid type from oldDate to newDate. Example: aidTypeId 4, oldDate "A",
  // newDate "B" runs SET date='B' WHERE aidTypeId=4 AND date='A', which leaves rows of other aid
  // types on date "A" untouched.
  @Override
  public void shiftAidDate(final int aidTypeId, final String oldDate, final String newDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfShiftAidDate.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new date because SET comes before WHERE in the SQL; swapping it with
    // the old date at index 3 would move rows the other way. A null newDate writes NULL into the
    // matched rows.
    if (newDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newDate);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, aidTypeId);
    _argIndex = 3;
    // A null oldDate matches no rows because date = NULL is never true, so the update then changes
    // nothing.
    if (oldDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldDate);
    }
    // Same two-level try as clearTargetsForAid: the inner level commits or rolls back, and the
    // outer level always releases the statement.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfShiftAidDate.release(_stmt);
    }
  }

  // Returns how many rows match the aid type, date and student. 0 means the student is not a
  // target, any value above 0 means it is, and a value above 1 can only come from repeated rows.
  @Override
  public int existsTarget(final int aidTypeId, final String dateIso, final int studentId) {
    final String _sql = "SELECT COUNT(*) FROM AidTarget WHERE aidTypeId=? AND date=? AND studentId=?";
    // Takes a pooled query with room for 3 arguments. The finally block returns it to the pool, so
    // it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (dateIso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateIso);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, studentId);
    __db.assertNotSuspendingTransaction();
    // null passes no cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row even when nothing matches, so the else branch giving 0
      // covers only an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Both calls run even if reading throws, so neither the cursor nor the pooled query is left
      // open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the student ids an aid type targets on a date, in whatever order the database yields
  // because the SQL has no ORDER BY. An unmatched pair or a null date gives an empty list.
  @Override
  public List<Integer> getTargetStudentIdsSync(final int aidTypeId, final String dateIso) {
    final String _sql = "SELECT studentId FROM AidTarget WHERE aidTypeId = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (dateIso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateIso);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized from getCount so the list does not grow while rows are copied.
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL studentId becomes a null Integer rather than 0, so callers that unbox these ids
        // must handle null.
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

  // Loads full Student rows for an aid type and date through a join. It returns one Student per
  // matching AidTarget row, so a student listed twice for the same pair appears twice.
  @Override
  public List<Student> getTargetStudentsSync(final int aidTypeId, final String dateIso) {
    // s.* limits the columns to Student's own, so the name lookups below cannot resolve to
    // AidTarget's id or date.
    final String _sql = "SELECT s.* FROM Student s JOIN AidTarget t ON t.studentId = s.id WHERE t.aidTypeId = ? AND t.date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (dateIso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateIso);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop. getColumnIndexOrThrow throws if
      // the result lacks any listed column, for example after the Student table changes.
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
      // Each row builds a new Student object, so entries in the returned list are independent of
      // one another.
      final List<Student> _result = new ArrayList<Student>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Student _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        final Integer _tmpSectionId;
        // sectionId is the only nullable number here and is kept as an Integer, so NULL stays
        // null. id and classId are read with getInt, which returns 0 for a NULL.
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNationalId;
        if (_cursor.isNull(_cursorIndexOfNationalId)) {
          _tmpNationalId = null;
        } else {
          _tmpNationalId = _cursor.getString(_cursorIndexOfNationalId);
        }
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpAltPhone;
        if (_cursor.isNull(_cursorIndexOfAltPhone)) {
          _tmpAltPhone = null;
        } else {
          _tmpAltPhone = _cursor.getString(_cursorIndexOfAltPhone);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpNotes;
        if (_cursor.isNull(_cursorIndexOfNotes)) {
          _tmpNotes = null;
        } else {
          _tmpNotes = _cursor.getString(_cursorIndexOfNotes);
        }
        final String _tmpPreDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPreDisplacementAddress)) {
          _tmpPreDisplacementAddress = null;
        } else {
          _tmpPreDisplacementAddress = _cursor.getString(_cursorIndexOfPreDisplacementAddress);
        }
        final String _tmpPostDisplacementAddress;
        if (_cursor.isNull(_cursorIndexOfPostDisplacementAddress)) {
          _tmpPostDisplacementAddress = null;
        } else {
          _tmpPostDisplacementAddress = _cursor.getString(_cursorIndexOfPostDisplacementAddress);
        }
        final String _tmpSchoolname;
        if (_cursor.isNull(_cursorIndexOfSchoolname)) {
          _tmpSchoolname = null;
        } else {
          _tmpSchoolname = _cursor.getString(_cursorIndexOfSchoolname);
        }
        final String _tmpAdminstorname;
        if (_cursor.isNull(_cursorIndexOfAdminstorname)) {
          _tmpAdminstorname = null;
        } else {
          _tmpAdminstorname = _cursor.getString(_cursorIndexOfAdminstorname);
        }
        // The Student is filled through setters once the text columns are read; the remaining
        // fields below are read and set one at a time.
        _item = new Student();
        _item.setId(_tmpId);
        _item.setClassId(_tmpClassId);
        _item.setSectionId(_tmpSectionId);
        _item.setName(_tmpName);
        _item.setNationalId(_tmpNationalId);
        _item.setBirthDate(_tmpBirthDate);
        _item.setPhone(_tmpPhone);
        _item.setAltPhone(_tmpAltPhone);
        _item.setGender(_tmpGender);
        _item.setNotes(_tmpNotes);
        _item.setPreDisplacementAddress(_tmpPreDisplacementAddress);
        _item.setPostDisplacementAddress(_tmpPostDisplacementAddress);
        _item.setSchoolname(_tmpSchoolname);
        _item.setAdminstorname(_tmpAdminstorname);
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        // Booleans are stored as integers and any non-zero value maps to true, so 1 or 2 give
        // true, while 0 or NULL (read as 0) give false.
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

  // Counts AidTarget rows for the pair, not distinct students, so it equals the size of
  // getTargetStudentIdsSync for the same arguments.
  @Override
  public int countTargetStudents(final int aidTypeId, final String dateIso) {
    final String _sql = "SELECT COUNT(*) FROM AidTarget WHERE aidTypeId = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (dateIso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateIso);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns one row even for no match, so this reads 0 in that case; the else branch
      // covers only an empty cursor.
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

  // Uses the same join as getTargetStudentsSync but against StudentWithAge, and returns rows in
  // ascending id order so repeated calls list students the same way.
  @Override
  public List<StudentWithAge> getTargetStudentsWithAgeSyncOrdered(final int aidTypeId,
      final String dateIso) {
    // Joining on swa.id ties each StudentWithAge row to the target's studentId. ORDER BY swa.id
    // ASC makes this the only list query here with a defined order.
    final String _sql = "SELECT swa.* FROM StudentWithAge swa JOIN AidTarget t ON t.studentId = swa.id WHERE t.aidTypeId = ? AND t.date = ? ORDER BY swa.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, aidTypeId);
    _argIndex = 2;
    if (dateIso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateIso);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Also resolves className, sectionName, classSectionLabel, age and the three FromLinks
      // flags, which Student lacks. A missing column makes getColumnIndexOrThrow throw before any
      // row is read.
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
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfHasChronicFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicFromLinks");
      final int _cursorIndexOfHasDisabilityFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisabilityFromLinks");
      final int _cursorIndexOfHasWarInjuryFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjuryFromLinks");
      final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StudentWithAge _item;
        _item = new StudentWithAge();
        // StudentWithAge fields are assigned directly instead of through setters.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.classId = _cursor.getInt(_cursorIndexOfClassId);
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _item.sectionId = null;
        } else {
          _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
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
        final boolean _tmpIsOrphan;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp != 0;
        _item.isOrphan = _tmpIsOrphan;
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
        final boolean _tmpHasChronicDisease;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_1 != 0;
        _item.hasChronicDisease = _tmpHasChronicDisease;
        final boolean _tmpHasDisability;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_2 != 0;
        _item.hasDisability = _tmpHasDisability;
        final boolean _tmpHasWarInjury;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_3 != 0;
        _item.hasWarInjury = _tmpHasWarInjury;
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
        // age stays null when its column is NULL instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _item.age = null;
        } else {
          _item.age = _cursor.getInt(_cursorIndexOfAge);
        }
        // The FromLinks flags follow the same non-zero-is-true rule as the other booleans, so a
        // NULL here reads as false.
        final boolean _tmpHasChronicFromLinks;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
        _tmpHasChronicFromLinks = _tmp_4 != 0;
        _item.hasChronicFromLinks = _tmpHasChronicFromLinks;
        final boolean _tmpHasDisabilityFromLinks;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
        _tmpHasDisabilityFromLinks = _tmp_5 != 0;
        _item.hasDisabilityFromLinks = _tmpHasDisabilityFromLinks;
        final boolean _tmpHasWarInjuryFromLinks;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
        _tmpHasWarInjuryFromLinks = _tmp_6 != 0;
        _item.hasWarInjuryFromLinks = _tmpHasWarInjuryFromLinks;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists the type converter classes this DAO needs; it needs none, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Collections.emptyList() is immutable, so callers cannot add to the returned list.
    return Collections.emptyList();
  }
}
