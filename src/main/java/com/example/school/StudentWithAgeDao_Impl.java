/*
 * Reads rows of the StudentWithAge row source into StudentWithAge objects through Room, either as
 * one full ordered list or narrowed by optional class, section, gender, age range, orphan status,
 * link-table flags and code lists. Each query method writes its SQL, acquires a RoomSQLiteQuery
 * sized to its placeholder count and binds every slot by absolute index before anything runs. The
 * three LiveData methods give the bound statement to the invalidation tracker together with a
 * Callable that reruns the query and maps the cursor whenever a watched table changes, and they
 * release the statement only when that Callable is finalized. filterStudentsAdvancedSync runs the
 * same SQL as filterStudentsAdvanced once, on the calling thread, and releases its statement
 * straight away. All four methods carry their own copy of the same cursor-to-object mapping, so a
 * column change has to be made in four places.
 */
package com.example.school;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements StudentWithAgeDao on top of a single RoomDatabase and keeps no other state, so
 * nothing carries over between calls: each query method acquires, binds and owns its own
 * statement, and the LiveData ones hand that statement to a Callable that outlives the call.
 */
public final class StudentWithAgeDao_Impl implements StudentWithAgeDao {
  /**
   * The database every query runs against; its invalidation tracker drives the three LiveData
   * methods, and its transaction check guards the synchronous method before it blocks the caller's
   * thread.
   */
  private final RoomDatabase __db;

  /**
   * Only stores the database it is given; no query runs and no statement is acquired here, so
   * building the DAO does no database work.
   */
  public StudentWithAgeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns every StudentWithAge row, unfiltered, ordered by classId, then sectionId, then age
   * from highest to lowest, then name. Under SQLite's ordering a NULL sectionId sorts ahead of the
   * other sections of its class, and a NULL age sorts after all real ages because that key is
   * descending. The statement has no placeholders, so it is handed to the tracker without any
   * binding step.
   */
  @Override
  public LiveData<List<StudentWithAge>> getAll() {
    // SELECT * brings back every column of the row source; the mapping below finds each column by
    // name, so the column order in the table does not matter, but every name it asks for must
    // exist.
    final String _sql = "SELECT * FROM StudentWithAge ORDER BY classId ASC, sectionId ASC, age DESC, name ASC";
    // The count 0 matches the SQL, which has no ? placeholders. The statement is not released in
    // this method, because the LiveData may run it many times; its release is left to the
    // Callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only StudentWithAge is watched: a write to it invalidates the LiveData, which calls the
    // Callable again and delivers a new list. The false argument means the query is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge"}, false, new Callable<List<StudentWithAge>>() {
      // Runs the query and builds a new list on each invocation; no list is reused between runs,
      // so every delivery to observers is a separate object.
      @Override
      public List<StudentWithAge> call() throws Exception {
        // The false flag tells DBUtil not to copy the cursor into memory first, and the null means
        // no cancellation signal is passed, so a started query runs to its end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The finally block closes the cursor whether mapping succeeds or throws part way; the
        // statement itself stays open for the next run.
        try {
          // Column positions are looked up once per run, before the loop, so each row read is a
          // plain index access. If any named column is absent, getColumnIndexOrThrow throws and
          // the whole run fails instead of yielding rows with gaps.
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
          // The column is looked up as SchoolName while the field it fills is schoolname; the name
          // passed here is the one that must match the row source.
          final int _cursorIndexOfSchoolname = CursorUtil.getColumnIndexOrThrow(_cursor, "SchoolName");
          // Same split as the line above: the column AdminstorName feeds the field adminstorname,
          // and the lookup uses the column spelling shown here.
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
          // age is read from the row source like any other column; nothing in this class computes
          // it, so its value depends entirely on how the source produces it.
          final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
          // The three FromLinks columns are read into their own booleans, separate from
          // hasChronicDisease, hasDisability and hasWarInjury; they come from different columns,
          // and nothing here makes the two sets agree.
          final int _cursorIndexOfHasChronicFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChronicFromLinks");
          final int _cursorIndexOfHasDisabilityFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasDisabilityFromLinks");
          final int _cursorIndexOfHasWarInjuryFromLinks = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWarInjuryFromLinks");
          // The list is sized to the cursor's row count so it never grows while rows are added; a
          // query that matches nothing returns an empty list, not null.
          final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
          // moveToNext starts from before the first row, so the loop visits each row exactly once,
          // in the ORDER BY sequence of the SQL.
          while (_cursor.moveToNext()) {
            final StudentWithAge _item;
            final int _tmpId;
            // id and classId are read as primitive ints with no null check, unlike sectionId just
            // below, which keeps a NULL as a null Integer.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            final Integer _tmpSectionId;
            // isNull is checked first because getInt cannot return null; a NULL sectionId becomes
            // null rather than 0, so a missing section stays distinguishable from a section
            // numbered 0.
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            final String _tmpClassName;
            // Every text column follows this shape: a NULL stays null, and any other value is
            // taken with getString.
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpClassSectionLabel;
            if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
              _tmpClassSectionLabel = null;
            } else {
              _tmpClassSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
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
            // birthDate is kept as the raw stored text; no date parsing happens here, so its
            // format is whatever the row source holds.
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
            final boolean _tmpIsOrphan;
            final int _tmp;
            // Flags are read with getInt and compared with 0: any nonzero value becomes true and
            // only 0 becomes false. For example a stored 2 reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsOrphan);
            _tmpIsOrphan = _tmp != 0;
            final String _tmpOrphanType;
            if (_cursor.isNull(_cursorIndexOfOrphanType)) {
              _tmpOrphanType = null;
            } else {
              _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
            }
            final String _tmpOrphanLivingWith;
            if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
              _tmpOrphanLivingWith = null;
            } else {
              _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
            }
            final boolean _tmpHasChronicDisease;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
            // hasChronicDisease is this row's own column; it is not checked against any link table
            // by this mapping.
            _tmpHasChronicDisease = _tmp_1 != 0;
            final boolean _tmpHasDisability;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasDisability);
            _tmpHasDisability = _tmp_2 != 0;
            final boolean _tmpHasWarInjury;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasWarInjury);
            _tmpHasWarInjury = _tmp_3 != 0;
            final String _tmpChronicDiseaseType;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
              _tmpChronicDiseaseType = null;
            } else {
              _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
            }
            final String _tmpChronicDiseaseOther;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
              _tmpChronicDiseaseOther = null;
            } else {
              _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
            }
            final String _tmpDisabilityType;
            if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
              _tmpDisabilityType = null;
            } else {
              _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
            }
            final String _tmpDisabilityOther;
            if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
              _tmpDisabilityOther = null;
            } else {
              _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
            }
            final String _tmpWarInjuryType;
            if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
              _tmpWarInjuryType = null;
            } else {
              _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
            }
            final String _tmpWarInjuryOther;
            if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
              _tmpWarInjuryOther = null;
            } else {
              _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
            }
            final Integer _tmpAge;
            // age is the second nullable integer after sectionId; a NULL age stays null, so code
            // that unboxes item.age into an int would throw on such rows.
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final boolean _tmpHasChronicFromLinks;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
            // hasChronicFromLinks uses the same nonzero rule as the other flags.
            _tmpHasChronicFromLinks = _tmp_4 != 0;
            final boolean _tmpHasDisabilityFromLinks;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
            _tmpHasDisabilityFromLinks = _tmp_5 != 0;
            final boolean _tmpHasWarInjuryFromLinks;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
            _tmpHasWarInjuryFromLinks = _tmp_6 != 0;
            // Each row gets its own object built with the no-argument constructor and filled field
            // by field, so StudentWithAge needs fields with these names that this package can
            // assign and that are not final.
            _item = new StudentWithAge();
            _item.id = _tmpId;
            _item.classId = _tmpClassId;
            _item.sectionId = _tmpSectionId;
            _item.className = _tmpClassName;
            _item.sectionName = _tmpSectionName;
            _item.classSectionLabel = _tmpClassSectionLabel;
            _item.name = _tmpName;
            _item.nationalId = _tmpNationalId;
            _item.birthDate = _tmpBirthDate;
            _item.phone = _tmpPhone;
            _item.altPhone = _tmpAltPhone;
            _item.gender = _tmpGender;
            _item.notes = _tmpNotes;
            _item.preDisplacementAddress = _tmpPreDisplacementAddress;
            _item.postDisplacementAddress = _tmpPostDisplacementAddress;
            _item.schoolname = _tmpSchoolname;
            _item.adminstorname = _tmpAdminstorname;
            _item.isOrphan = _tmpIsOrphan;
            _item.orphanType = _tmpOrphanType;
            _item.orphanLivingWith = _tmpOrphanLivingWith;
            _item.hasChronicDisease = _tmpHasChronicDisease;
            _item.hasDisability = _tmpHasDisability;
            _item.hasWarInjury = _tmpHasWarInjury;
            _item.chronicDiseaseType = _tmpChronicDiseaseType;
            _item.chronicDiseaseOther = _tmpChronicDiseaseOther;
            _item.disabilityType = _tmpDisabilityType;
            _item.disabilityOther = _tmpDisabilityOther;
            _item.warInjuryType = _tmpWarInjuryType;
            _item.warInjuryOther = _tmpWarInjuryOther;
            _item.age = _tmpAge;
            _item.hasChronicFromLinks = _tmpHasChronicFromLinks;
            _item.hasDisabilityFromLinks = _tmpHasDisabilityFromLinks;
            _item.hasWarInjuryFromLinks = _tmpHasWarInjuryFromLinks;
            // Rows are appended in cursor order, so the list keeps the sort of the SQL.
            _result.add(_item);
          }
          // The cursor is closed by the finally block after this value is produced, and the list
          // holds no reference to it.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement only when the Callable is garbage collected, since the LiveData may
      // call it again at any time until then. A released RoomSQLiteQuery goes back to Room's
      // shared pool, where another query can acquire and rebind it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns students narrowed by up to six optional filters, ordered as in getAll. A null argument
   * switches its own filter off, and the non-null ones are combined with AND. hasChronic is tested
   * against rows in Student_disease, not against the hasChronicDisease column.
   */
  @Override
  public LiveData<List<StudentWithAge>> filterStudents(final Integer classId, final Integer sectionId,
      final String gender, final Integer minAge, final Integer maxAge, final Boolean hasChronic) {
    // Each filter is written as "? IS NULL OR test", so each value is bound twice, once to decide
    // whether the filter applies and once inside the test. For example classId 4 binds slots 1 and
    // 2 to 4, giving "4 IS NULL OR p.classId = 4", which keeps only class 4; a null classId gives
    // "NULL IS NULL", true for every row.
    final String _sql = "SELECT p.* FROM StudentWithAge p WHERE (?   IS NULL OR p.classId = ?)   AND (? IS NULL OR p.sectionId = ?)   AND (?    IS NULL OR p.gender = ?)   AND (?    IS NULL OR (p.age IS NOT NULL AND p.age >= ?))   AND (?    IS NULL OR (p.age IS NOT NULL AND p.age <= ?))   AND ( ? IS NULL         OR ( ? = 1 AND EXISTS (                SELECT 1 FROM Student_disease pd                WHERE pd.StudentId = p.id              )            )         OR ( ? = 0 AND NOT EXISTS (                SELECT 1 FROM Student_disease pd                WHERE pd.StudentId = p.id              )            )       ) ORDER BY p.classId ASC, p.sectionId ASC, p.age DESC, p.name ASC";
    // 13 placeholders: two each for classId, sectionId, gender, minAge and maxAge (10), plus three
    // for hasChronic. Adding a filter means raising this count and keeping every later slot number
    // in step with the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    // Slot numbers are 1-based and must follow the order of the ? marks in the SQL; each block
    // sets its index outright rather than incrementing it.
    int _argIndex = 1;
    if (classId == null) {
      // A null classId binds NULL into both of its slots, which makes the first test true and
      // leaves the comparison unused.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 2;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 3;
    // sectionId is compared with =, so a null argument cannot be used to select rows whose
    // sectionId is NULL; it removes the section filter instead.
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 4;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 5;
    // gender is bound as a string and compared with = against the stored text, so the caller must
    // pass the value exactly as stored.
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 6;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 7;
    // minAge is an inclusive lower bound: minAge 10 keeps ages 10 and up. A row whose age is NULL
    // fails this bound because of the p.age IS NOT NULL test.
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 8;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 9;
    // maxAge is inclusive too; with minAge 10 and maxAge 12 only ages 10, 11 and 12 remain. If
    // minAge is larger than maxAge, no row can pass both tests.
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    _argIndex = 10;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    _argIndex = 11;
    final Integer _tmp;
    // hasChronic is turned into 1, 0 or null before binding, because the SQL compares the slot
    // with the integers 1 and 0.
    if (hasChronic == null) {
      _tmp = null;
    } else {
      _tmp = hasChronic ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // Slot 12 sits in the "? = 1 AND EXISTS" branch. With hasChronic true all three slots hold 1,
    // so a student passes only if Student_disease has a row whose StudentId equals that student's
    // id.
    _argIndex = 12;
    final Integer _tmp_1;
    if (hasChronic == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = hasChronic ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Slot 13 sits in the "? = 0 AND NOT EXISTS" branch. With hasChronic false all three slots
    // hold 0, so only students with no Student_disease row pass; with null all three hold NULL and
    // the first branch accepts every row.
    _argIndex = 13;
    final Integer _tmp_2;
    if (hasChronic == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = hasChronic ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // Student_disease is watched along with StudentWithAge because the EXISTS subqueries read it;
    // adding or removing a link row reruns the Callable.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge",
        "Student_disease"}, false, new Callable<List<StudentWithAge>>() {
      // Maps rows exactly as getAll does; the column list and the field assignments must stay the
      // same in both places.
      @Override
      public List<StudentWithAge> call() throws Exception {
        // The statement bound above is reused unchanged on every rerun, so the filter values stay
        // fixed for the life of this LiveData; different values need a new call.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The SELECT is p.* from the same row source as getAll, so the same columns are looked
          // up and none is added by the filter.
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
          // A filter that matches nothing yields an empty list, which the LiveData still delivers.
          final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudentWithAge _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            final Integer _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpClassSectionLabel;
            if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
              _tmpClassSectionLabel = null;
            } else {
              _tmpClassSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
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
            final boolean _tmpIsOrphan;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOrphan);
            // isOrphan is read as an int and turned into a boolean, with 0 the only value that
            // reads as false.
            _tmpIsOrphan = _tmp_3 != 0;
            final String _tmpOrphanType;
            if (_cursor.isNull(_cursorIndexOfOrphanType)) {
              _tmpOrphanType = null;
            } else {
              _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
            }
            final String _tmpOrphanLivingWith;
            if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
              _tmpOrphanLivingWith = null;
            } else {
              _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
            }
            final boolean _tmpHasChronicDisease;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
            _tmpHasChronicDisease = _tmp_4 != 0;
            final boolean _tmpHasDisability;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfHasDisability);
            _tmpHasDisability = _tmp_5 != 0;
            final boolean _tmpHasWarInjury;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfHasWarInjury);
            _tmpHasWarInjury = _tmp_6 != 0;
            final String _tmpChronicDiseaseType;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
              _tmpChronicDiseaseType = null;
            } else {
              _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
            }
            final String _tmpChronicDiseaseOther;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
              _tmpChronicDiseaseOther = null;
            } else {
              _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
            }
            final String _tmpDisabilityType;
            if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
              _tmpDisabilityType = null;
            } else {
              _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
            }
            final String _tmpDisabilityOther;
            if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
              _tmpDisabilityOther = null;
            } else {
              _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
            }
            final String _tmpWarInjuryType;
            if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
              _tmpWarInjuryType = null;
            } else {
              _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
            }
            final String _tmpWarInjuryOther;
            if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
              _tmpWarInjuryOther = null;
            } else {
              _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
            }
            final Integer _tmpAge;
            // When minAge or maxAge was given, the p.age IS NOT NULL tests mean every row here has
            // an age; the null branch is reached only on runs without an age filter.
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final boolean _tmpHasChronicFromLinks;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
            _tmpHasChronicFromLinks = _tmp_7 != 0;
            final boolean _tmpHasDisabilityFromLinks;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
            _tmpHasDisabilityFromLinks = _tmp_8 != 0;
            final boolean _tmpHasWarInjuryFromLinks;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
            _tmpHasWarInjuryFromLinks = _tmp_9 != 0;
            // A new object per row; nothing is shared between list elements.
            _item = new StudentWithAge();
            _item.id = _tmpId;
            _item.classId = _tmpClassId;
            _item.sectionId = _tmpSectionId;
            _item.className = _tmpClassName;
            _item.sectionName = _tmpSectionName;
            _item.classSectionLabel = _tmpClassSectionLabel;
            _item.name = _tmpName;
            _item.nationalId = _tmpNationalId;
            _item.birthDate = _tmpBirthDate;
            _item.phone = _tmpPhone;
            _item.altPhone = _tmpAltPhone;
            _item.gender = _tmpGender;
            _item.notes = _tmpNotes;
            _item.preDisplacementAddress = _tmpPreDisplacementAddress;
            _item.postDisplacementAddress = _tmpPostDisplacementAddress;
            _item.schoolname = _tmpSchoolname;
            _item.adminstorname = _tmpAdminstorname;
            _item.isOrphan = _tmpIsOrphan;
            _item.orphanType = _tmpOrphanType;
            _item.orphanLivingWith = _tmpOrphanLivingWith;
            _item.hasChronicDisease = _tmpHasChronicDisease;
            _item.hasDisability = _tmpHasDisability;
            _item.hasWarInjury = _tmpHasWarInjury;
            _item.chronicDiseaseType = _tmpChronicDiseaseType;
            _item.chronicDiseaseOther = _tmpChronicDiseaseOther;
            _item.disabilityType = _tmpDisabilityType;
            _item.disabilityOther = _tmpDisabilityOther;
            _item.warInjuryType = _tmpWarInjuryType;
            _item.warInjuryOther = _tmpWarInjuryOther;
            _item.age = _tmpAge;
            _item.hasChronicFromLinks = _tmpHasChronicFromLinks;
            _item.hasDisabilityFromLinks = _tmpHasDisabilityFromLinks;
            _item.hasWarInjuryFromLinks = _tmpHasWarInjuryFromLinks;
            _result.add(_item);
          }
          // The list goes straight to the LiveData; the cursor is closed in the finally block
          // right after.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as in getAll: the statement carrying the 13 bindings lives until this
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Adds to the filterStudents filters an isOrphan test, has-flags for disability and war injury,
   * and three code lists. Every null argument switches its filter off, and the rest are combined
   * with AND. Because a list's length decides how many placeholders its IN clause needs, the SQL
   * text is built on each call rather than held as a constant.
   */
  @Override
  public LiveData<List<StudentWithAge>> filterStudentsAdvanced(final Integer classId,
      final Integer sectionId, final String gender, final Integer minAge, final Integer maxAge,
      final Boolean isOrphan, final Boolean hasChronic, final Boolean hasDisability,
      final Boolean hasWarInjury, final List<String> chronicCodes, final List<String> disabilityCodes,
      final List<String> warInjuryCodes) {
    // The SQL is assembled in order: fixed text, a single "?" for each of the 21 scalar slots,
    // then appendPlaceholders for the list parts. The order of the appends is the order of the
    // slots that the binding code below relies on.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT p.* FROM StudentWithAge p WHERE (");
    _stringBuilder.append("?");
    _stringBuilder.append("   IS NULL OR p.classId   = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR p.sectionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    IS NULL OR p.gender    = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    IS NULL OR (p.age IS NOT NULL AND p.age >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("))   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    IS NULL OR (p.age IS NOT NULL AND p.age <= ");
    _stringBuilder.append("?");
    _stringBuilder.append("))   AND (");
    // isOrphan uses the same pair pattern as the scalar filters, with the Boolean bound as 1 or 0.
    // It therefore matches only a stored 1 for true or 0 for false, while the mapping below reads
    // any nonzero value as true.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR p.isOrphan = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND ( ");
    // Each flag group takes three slots: chronic checks Student_disease, disability checks
    // Student_disability and war injury checks Student_war_injury, each matched on StudentId =
    // p.id.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS (                SELECT 1 FROM Student_disease pd                WHERE pd.StudentId = p.id              )            )         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND NOT EXISTS (                SELECT 1 FROM Student_disease pd                WHERE pd.StudentId = p.id              )            )       )   AND ( ");
    // Disability group, bound at slots 16 to 18 below.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS (                SELECT 1 FROM Student_disability dd                WHERE dd.StudentId = p.id              )            )         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND NOT EXISTS (                SELECT 1 FROM Student_disability dd                WHERE dd.StudentId = p.id              )            )       )   AND ( ");
    // War-injury group, bound at slots 19 to 21, the last of the fixed slots.
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS (                SELECT 1 FROM Student_war_injury wi                WHERE wi.StudentId = p.id              )            )         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND NOT EXISTS (                SELECT 1 FROM Student_war_injury wi                WHERE wi.StudentId = p.id              )            )       )   AND ( ");
    // Each list gets one placeholder before IS NULL. The single NULL bound into it for a null
    // list makes "NULL IS NULL" true, which turns the code filter off; any other list binds its
    // size.
    final int _inputSize0 = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize0);
    // A code filter needs a matching link row: with chronicCodes A and B, a student passes if a
    // Student_disease row for them has diseaseCode A or B. Codes within one list combine with OR;
    // the three lists combine with AND. Since hasChronic is a separate test, hasChronic false
    // together with a non-null chronicCodes leaves no student, because one test needs no disease
    // row and the other needs one.
    _stringBuilder.append(" IS NULL OR EXISTS (         SELECT 1 FROM Student_disease pd         WHERE pd.StudentId = p.id AND pd.diseaseCode IN (");
    // Each list appears twice in the SQL, before IS NULL and inside IN; only the IN part takes
    // its values.
    final int _inputSize1 = chronicCodes == null ? 1 : chronicCodes.size();
    // An empty list has size 0, so no placeholder is appended and the SQL reads "IN ()", which
    // SQLite treats as false. Its IS NULL slot then holds 0, not NULL, so an empty list filters
    // out every student.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize1);
    _stringBuilder.append(")       )       )   AND ( ");
    final int _inputSize2 = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(" IS NULL OR EXISTS (         SELECT 1 FROM Student_disability dd         WHERE dd.StudentId = p.id AND dd.disabilityCode IN (");
    // disabilityCodes is sized the same way: null gives one placeholder that is bound NULL, and a
    // list of n codes gives n placeholders.
    final int _inputSize3 = disabilityCodes == null ? 1 : disabilityCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize3);
    _stringBuilder.append(")       )       )   AND ( ");
    final int _inputSize4 = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize4);
    _stringBuilder.append(" IS NULL OR EXISTS (         SELECT 1 FROM Student_war_injury wi         WHERE wi.StudentId = p.id AND wi.warInjuryCode IN (");
    // warInjuryCodes likewise; with all three lists null the six list parts add six placeholders
    // in total.
    final int _inputSize5 = warInjuryCodes == null ? 1 : warInjuryCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize5);
    // The ORDER BY matches getAll and filterStudents, so all three LiveData queries return
    // students in the same order.
    _stringBuilder.append(")       )       ) ORDER BY p.classId ASC, p.sectionId ASC, p.age DESC, p.name ASC");
    // The finished text varies only with the three list sizes; the filter values themselves never
    // enter it and are always bound.
    final String _sql = _stringBuilder.toString();
    // 21 fixed placeholders come from five scalar pairs (10), two isOrphan slots and three slots
    // for each of the three flags (9). The list placeholders are added on top. For example, three
    // chronic codes with the other lists null give 21 + 1 + 3 + 1 + 1 + 1 + 1 = 29.
    final int _argCount = 21 + _inputSize0 + _inputSize1 + _inputSize2 + _inputSize3 + _inputSize4 + _inputSize5;
    // The statement is acquired only once the SQL is complete, since acquire takes the finished
    // text and its placeholder count together.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Slots 1 to 10 are bound exactly as in filterStudents: one pair each for classId, sectionId,
    // gender, minAge and maxAge.
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 2;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 4;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 5;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 6;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 7;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 8;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 9;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    _argIndex = 10;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    // Slots 11 and 12 carry isOrphan as 1, 0 or NULL for its pair of tests.
    _argIndex = 11;
    final Integer _tmp;
    if (isOrphan == null) {
      _tmp = null;
    } else {
      _tmp = isOrphan ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 12;
    final Integer _tmp_1;
    if (isOrphan == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isOrphan ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Slots 13 to 15 carry hasChronic into its three-branch test, as slots 11 to 13 do in
    // filterStudents.
    _argIndex = 13;
    final Integer _tmp_2;
    if (hasChronic == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = hasChronic ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 14;
    final Integer _tmp_3;
    if (hasChronic == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = hasChronic ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 15;
    final Integer _tmp_4;
    if (hasChronic == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = hasChronic ? 1 : 0;
    }
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    // hasDisability fills slots 16 to 18 with one value repeated; true keeps students with at
    // least one Student_disability row, false keeps those with none, null keeps all.
    _argIndex = 16;
    final Integer _tmp_5;
    if (hasDisability == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = hasDisability ? 1 : 0;
    }
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    _argIndex = 17;
    final Integer _tmp_6;
    if (hasDisability == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = hasDisability ? 1 : 0;
    }
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_6);
    }
    _argIndex = 18;
    final Integer _tmp_7;
    if (hasDisability == null) {
      _tmp_7 = null;
    } else {
      _tmp_7 = hasDisability ? 1 : 0;
    }
    if (_tmp_7 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_7);
    }
    // hasWarInjury fills slots 19 to 21 against Student_war_injury in the same way.
    _argIndex = 19;
    final Integer _tmp_8;
    if (hasWarInjury == null) {
      _tmp_8 = null;
    } else {
      _tmp_8 = hasWarInjury ? 1 : 0;
    }
    if (_tmp_8 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_8);
    }
    _argIndex = 20;
    final Integer _tmp_9;
    if (hasWarInjury == null) {
      _tmp_9 = null;
    } else {
      _tmp_9 = hasWarInjury ? 1 : 0;
    }
    if (_tmp_9 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_9);
    }
    _argIndex = 21;
    final Integer _tmp_10;
    if (hasWarInjury == null) {
      _tmp_10 = null;
    } else {
      _tmp_10 = hasWarInjury ? 1 : 0;
    }
    if (_tmp_10 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_10);
    }
    // Slot 22 follows directly after the 21 fixed slots and opens the chronic list group.
    _argIndex = 22;
    // The IS NULL slot takes NULL for a null list and the list's size otherwise.
    if (chronicCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The size stands in for the list: any non-NULL value makes "? IS NULL" false and hands the
      // decision to the EXISTS test. An empty list binds 0 here.
      _statement.bindLong(_argIndex, chronicCodes.size());
    }
    // The index is reset to an absolute position instead of carrying on from the loop, because the
    // null branch never increments it. With three chronic codes, the second chronic group starts
    // at 23, the disability groups at 26 and 27, and the war-injury groups at 28 and 29.
    _argIndex = 22 + _inputSize0;
    if (chronicCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each code goes into its own slot in list order. A null element binds NULL, which never
      // equals a code, so it matches nothing but still takes up its placeholder.
      for (String _item_1 : chronicCodes) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        // The index advances after every element, null ones included, so the slots used equal the
        // list size counted when the SQL was built.
        _argIndex++;
      }
    }
    // With all lists null this is slot 24, from 22 + 1 + 1; the disability IS NULL slot always
    // comes right after the last chronic slot.
    _argIndex = 22 + _inputSize0 + _inputSize1;
    if (disabilityCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, disabilityCodes.size());
    }
    // Slot 25 with all lists null. With two disability codes and chronicCodes null it is still 25,
    // and the two codes fill 25 and 26.
    _argIndex = 22 + _inputSize0 + _inputSize1 + _inputSize2;
    if (disabilityCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_3 : disabilityCodes) {
        if (_item_3 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_3);
        }
        _argIndex++;
      }
    }
    // The war-injury IS NULL slot is 26 with all lists null. With chronicCodes null and two
    // disability codes it moves to 22 + 1 + 1 + 1 + 2 = 27.
    _argIndex = 22 + _inputSize0 + _inputSize1 + _inputSize2 + _inputSize3;
    if (warInjuryCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, warInjuryCodes.size());
    }
    // The last group begins one slot later; with all lists null it is slot 27, the final one,
    // matching an _argCount of 27.
    _argIndex = 22 + _inputSize0 + _inputSize1 + _inputSize2 + _inputSize3 + _inputSize4;
    if (warInjuryCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_5 : warInjuryCodes) {
        if (_item_5 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_5);
        }
        _argIndex++;
      }
    }
    // Four tables are watched: StudentWithAge and the three link tables read by the EXISTS
    // subqueries, so adding or removing a link row reruns the filter.
    return __db.getInvalidationTracker().createLiveData(new String[] {"StudentWithAge",
        "Student_disease",
        "Student_disability",
        "Student_war_injury"}, false, new Callable<List<StudentWithAge>>() {
      // The mapping matches the other methods column for column; only the local names differ.
      @Override
      public List<StudentWithAge> call() throws Exception {
        // Runs with the bindings made above, list sizes included, so this LiveData keeps filtering
        // on the code lists as they were at call time, even if the caller later changes those
        // lists.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // An empty result gives an empty list, and the LiveData delivers it like any other.
          final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudentWithAge _item_6;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpClassId;
            _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
            final Integer _tmpSectionId;
            if (_cursor.isNull(_cursorIndexOfSectionId)) {
              _tmpSectionId = null;
            } else {
              _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
            }
            final String _tmpClassName;
            if (_cursor.isNull(_cursorIndexOfClassName)) {
              _tmpClassName = null;
            } else {
              _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
            }
            final String _tmpSectionName;
            if (_cursor.isNull(_cursorIndexOfSectionName)) {
              _tmpSectionName = null;
            } else {
              _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
            }
            final String _tmpClassSectionLabel;
            if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
              _tmpClassSectionLabel = null;
            } else {
              _tmpClassSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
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
            // isOrphan is read as a flag here; any nonzero value becomes true, although the SQL
            // filter above matches only a stored 1 for true.
            final boolean _tmpIsOrphan;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsOrphan);
            _tmpIsOrphan = _tmp_11 != 0;
            final String _tmpOrphanType;
            if (_cursor.isNull(_cursorIndexOfOrphanType)) {
              _tmpOrphanType = null;
            } else {
              _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
            }
            final String _tmpOrphanLivingWith;
            if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
              _tmpOrphanLivingWith = null;
            } else {
              _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
            }
            final boolean _tmpHasChronicDisease;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
            _tmpHasChronicDisease = _tmp_12 != 0;
            final boolean _tmpHasDisability;
            final int _tmp_13;
            _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisability);
            _tmpHasDisability = _tmp_13 != 0;
            final boolean _tmpHasWarInjury;
            final int _tmp_14;
            _tmp_14 = _cursor.getInt(_cursorIndexOfHasWarInjury);
            _tmpHasWarInjury = _tmp_14 != 0;
            final String _tmpChronicDiseaseType;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
              _tmpChronicDiseaseType = null;
            } else {
              _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
            }
            final String _tmpChronicDiseaseOther;
            if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
              _tmpChronicDiseaseOther = null;
            } else {
              _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
            }
            final String _tmpDisabilityType;
            if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
              _tmpDisabilityType = null;
            } else {
              _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
            }
            final String _tmpDisabilityOther;
            if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
              _tmpDisabilityOther = null;
            } else {
              _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
            }
            final String _tmpWarInjuryType;
            if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
              _tmpWarInjuryType = null;
            } else {
              _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
            }
            final String _tmpWarInjuryOther;
            if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
              _tmpWarInjuryOther = null;
            } else {
              _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
            }
            // age stays null for a NULL column; when an age bound was set, the SQL has already
            // dropped such rows.
            final Integer _tmpAge;
            if (_cursor.isNull(_cursorIndexOfAge)) {
              _tmpAge = null;
            } else {
              _tmpAge = _cursor.getInt(_cursorIndexOfAge);
            }
            final boolean _tmpHasChronicFromLinks;
            final int _tmp_15;
            _tmp_15 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
            _tmpHasChronicFromLinks = _tmp_15 != 0;
            final boolean _tmpHasDisabilityFromLinks;
            final int _tmp_16;
            _tmp_16 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
            _tmpHasDisabilityFromLinks = _tmp_16 != 0;
            final boolean _tmpHasWarInjuryFromLinks;
            final int _tmp_17;
            _tmp_17 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
            _tmpHasWarInjuryFromLinks = _tmp_17 != 0;
            // A fresh object per row, filled by direct field assignment as in the other methods.
            _item_6 = new StudentWithAge();
            _item_6.id = _tmpId;
            _item_6.classId = _tmpClassId;
            _item_6.sectionId = _tmpSectionId;
            _item_6.className = _tmpClassName;
            _item_6.sectionName = _tmpSectionName;
            _item_6.classSectionLabel = _tmpClassSectionLabel;
            _item_6.name = _tmpName;
            _item_6.nationalId = _tmpNationalId;
            _item_6.birthDate = _tmpBirthDate;
            _item_6.phone = _tmpPhone;
            _item_6.altPhone = _tmpAltPhone;
            _item_6.gender = _tmpGender;
            _item_6.notes = _tmpNotes;
            _item_6.preDisplacementAddress = _tmpPreDisplacementAddress;
            _item_6.postDisplacementAddress = _tmpPostDisplacementAddress;
            _item_6.schoolname = _tmpSchoolname;
            _item_6.adminstorname = _tmpAdminstorname;
            _item_6.isOrphan = _tmpIsOrphan;
            _item_6.orphanType = _tmpOrphanType;
            _item_6.orphanLivingWith = _tmpOrphanLivingWith;
            _item_6.hasChronicDisease = _tmpHasChronicDisease;
            _item_6.hasDisability = _tmpHasDisability;
            _item_6.hasWarInjury = _tmpHasWarInjury;
            _item_6.chronicDiseaseType = _tmpChronicDiseaseType;
            _item_6.chronicDiseaseOther = _tmpChronicDiseaseOther;
            _item_6.disabilityType = _tmpDisabilityType;
            _item_6.disabilityOther = _tmpDisabilityOther;
            _item_6.warInjuryType = _tmpWarInjuryType;
            _item_6.warInjuryOther = _tmpWarInjuryOther;
            _item_6.age = _tmpAge;
            _item_6.hasChronicFromLinks = _tmpHasChronicFromLinks;
            _item_6.hasDisabilityFromLinks = _tmpHasDisabilityFromLinks;
            _item_6.hasWarInjuryFromLinks = _tmpHasWarInjuryFromLinks;
            _result.add(_item_6);
          }
          // The cursor is closed in the finally block after this list is produced.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData methods, the statement and its bindings stay alive until this
      // Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the same query as filterStudentsAdvanced once, on the calling thread, and returns the
   * list itself rather than a LiveData. Nothing watches the tables afterwards, so later writes do
   * not show up in the returned list.
   */
  @Override
  public List<StudentWithAge> filterStudentsAdvancedSync(final Integer classId,
      final Integer sectionId, final String gender, final Integer minAge, final Integer maxAge,
      final Boolean isOrphan, final Boolean hasChronic, final Boolean hasDisability,
      final Boolean hasWarInjury, final List<String> chronicCodes, final List<String> disabilityCodes,
      final List<String> warInjuryCodes) {
    // The SQL built here matches filterStudentsAdvanced apart from the spacing around the isOrphan
    // test, which SQLite ignores; both methods have to change together for the two filters to stay
    // equal.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT p.* FROM StudentWithAge p WHERE (");
    _stringBuilder.append("?");
    _stringBuilder.append("   IS NULL OR p.classId   = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL OR p.sectionId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    IS NULL OR p.gender    = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    IS NULL OR (p.age IS NOT NULL AND p.age >= ");
    _stringBuilder.append("?");
    _stringBuilder.append("))   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("    IS NULL OR (p.age IS NOT NULL AND p.age <= ");
    _stringBuilder.append("?");
    _stringBuilder.append("))   AND (");
    _stringBuilder.append("?");
    _stringBuilder.append("  IS NULL OR p.isOrphan  = ");
    _stringBuilder.append("?");
    _stringBuilder.append(")   AND ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS (                SELECT 1 FROM Student_disease pd                WHERE pd.StudentId = p.id              )            )         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND NOT EXISTS (                SELECT 1 FROM Student_disease pd                WHERE pd.StudentId = p.id              )            )       )   AND ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS (                SELECT 1 FROM Student_disability dd                WHERE dd.StudentId = p.id              )            )         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND NOT EXISTS (                SELECT 1 FROM Student_disability dd                WHERE dd.StudentId = p.id              )            )       )   AND ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" IS NULL         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 1 AND EXISTS (                SELECT 1 FROM Student_war_injury wi                WHERE wi.StudentId = p.id              )            )         OR ( ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 AND NOT EXISTS (                SELECT 1 FROM Student_war_injury wi                WHERE wi.StudentId = p.id              )            )       )   AND ( ");
    // List parts are sized by the same rules as in filterStudentsAdvanced: a null list gives one
    // NULL placeholder, and an empty list gives none, so it excludes every student.
    final int _inputSize0 = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize0);
    _stringBuilder.append(" IS NULL OR EXISTS (         SELECT 1 FROM Student_disease pd         WHERE pd.StudentId = p.id AND pd.diseaseCode IN (");
    final int _inputSize1 = chronicCodes == null ? 1 : chronicCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize1);
    _stringBuilder.append(")       )       )   AND ( ");
    final int _inputSize2 = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize2);
    _stringBuilder.append(" IS NULL OR EXISTS (         SELECT 1 FROM Student_disability dd         WHERE dd.StudentId = p.id AND dd.disabilityCode IN (");
    final int _inputSize3 = disabilityCodes == null ? 1 : disabilityCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize3);
    _stringBuilder.append(")       )       )   AND ( ");
    final int _inputSize4 = 1;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize4);
    _stringBuilder.append(" IS NULL OR EXISTS (         SELECT 1 FROM Student_war_injury wi         WHERE wi.StudentId = p.id AND wi.warInjuryCode IN (");
    final int _inputSize5 = warInjuryCodes == null ? 1 : warInjuryCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize5);
    _stringBuilder.append(")       )       ) ORDER BY p.classId ASC, p.sectionId ASC, p.age DESC, p.name ASC");
    final String _sql = _stringBuilder.toString();
    // Same count rule; with one code in each list the count is 21 + 1 + 1 + 1 + 1 + 1 + 1 = 27,
    // the same as with every list null.
    final int _argCount = 21 + _inputSize0 + _inputSize1 + _inputSize2 + _inputSize3 + _inputSize4 + _inputSize5;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Slots 1 to 21 are bound the same way as in the LiveData variant.
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 2;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, classId);
    }
    _argIndex = 3;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 4;
    if (sectionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sectionId);
    }
    _argIndex = 5;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 6;
    if (gender == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, gender);
    }
    _argIndex = 7;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 8;
    if (minAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, minAge);
    }
    _argIndex = 9;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    _argIndex = 10;
    if (maxAge == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, maxAge);
    }
    _argIndex = 11;
    final Integer _tmp;
    if (isOrphan == null) {
      _tmp = null;
    } else {
      _tmp = isOrphan ? 1 : 0;
    }
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 12;
    final Integer _tmp_1;
    if (isOrphan == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = isOrphan ? 1 : 0;
    }
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 13;
    final Integer _tmp_2;
    if (hasChronic == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = hasChronic ? 1 : 0;
    }
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 14;
    final Integer _tmp_3;
    if (hasChronic == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = hasChronic ? 1 : 0;
    }
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    _argIndex = 15;
    final Integer _tmp_4;
    if (hasChronic == null) {
      _tmp_4 = null;
    } else {
      _tmp_4 = hasChronic ? 1 : 0;
    }
    if (_tmp_4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_4);
    }
    _argIndex = 16;
    final Integer _tmp_5;
    if (hasDisability == null) {
      _tmp_5 = null;
    } else {
      _tmp_5 = hasDisability ? 1 : 0;
    }
    if (_tmp_5 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_5);
    }
    _argIndex = 17;
    final Integer _tmp_6;
    if (hasDisability == null) {
      _tmp_6 = null;
    } else {
      _tmp_6 = hasDisability ? 1 : 0;
    }
    if (_tmp_6 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_6);
    }
    _argIndex = 18;
    final Integer _tmp_7;
    if (hasDisability == null) {
      _tmp_7 = null;
    } else {
      _tmp_7 = hasDisability ? 1 : 0;
    }
    if (_tmp_7 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_7);
    }
    _argIndex = 19;
    final Integer _tmp_8;
    if (hasWarInjury == null) {
      _tmp_8 = null;
    } else {
      _tmp_8 = hasWarInjury ? 1 : 0;
    }
    if (_tmp_8 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_8);
    }
    _argIndex = 20;
    final Integer _tmp_9;
    if (hasWarInjury == null) {
      _tmp_9 = null;
    } else {
      _tmp_9 = hasWarInjury ? 1 : 0;
    }
    if (_tmp_9 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_9);
    }
    _argIndex = 21;
    final Integer _tmp_10;
    if (hasWarInjury == null) {
      _tmp_10 = null;
    } else {
      _tmp_10 = hasWarInjury ? 1 : 0;
    }
    if (_tmp_10 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_10);
    }
    // List slots use the same absolute positions. With chronicCodes A, disabilityCodes null and
    // warInjuryCodes X and Y, they are 22, 23, 24, 25, 26, then 27 and 28, for a count of 28.
    _argIndex = 22;
    if (chronicCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, chronicCodes.size());
    }
    _argIndex = 22 + _inputSize0;
    if (chronicCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_1 : chronicCodes) {
        if (_item_1 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_1);
        }
        _argIndex++;
      }
    }
    _argIndex = 22 + _inputSize0 + _inputSize1;
    if (disabilityCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, disabilityCodes.size());
    }
    _argIndex = 22 + _inputSize0 + _inputSize1 + _inputSize2;
    if (disabilityCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_3 : disabilityCodes) {
        if (_item_3 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_3);
        }
        _argIndex++;
      }
    }
    _argIndex = 22 + _inputSize0 + _inputSize1 + _inputSize2 + _inputSize3;
    if (warInjuryCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, warInjuryCodes.size());
    }
    _argIndex = 22 + _inputSize0 + _inputSize1 + _inputSize2 + _inputSize3 + _inputSize4;
    if (warInjuryCodes == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item_5 : warInjuryCodes) {
        if (_item_5 == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item_5);
        }
        _argIndex++;
      }
    }
    // Throws if the current thread is inside a suspending transaction of this database, because
    // the query below runs directly on the calling thread.
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData methods, the query runs right here, so a call from the main thread fails
    // unless the database was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The finally block closes the cursor and then releases the statement, on success and on
    // failure; unlike the LiveData variants, no later run needs the statement.
    try {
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
      // The list is sized to the row count; no matches give an empty list, not null.
      final List<StudentWithAge> _result = new ArrayList<StudentWithAge>(_cursor.getCount());
      // Each row is mapped as in the other methods, in the ORDER BY sequence.
      while (_cursor.moveToNext()) {
        final StudentWithAge _item_6;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpClassId;
        _tmpClassId = _cursor.getInt(_cursorIndexOfClassId);
        final Integer _tmpSectionId;
        if (_cursor.isNull(_cursorIndexOfSectionId)) {
          _tmpSectionId = null;
        } else {
          _tmpSectionId = _cursor.getInt(_cursorIndexOfSectionId);
        }
        final String _tmpClassName;
        if (_cursor.isNull(_cursorIndexOfClassName)) {
          _tmpClassName = null;
        } else {
          _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        }
        final String _tmpSectionName;
        if (_cursor.isNull(_cursorIndexOfSectionName)) {
          _tmpSectionName = null;
        } else {
          _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        }
        final String _tmpClassSectionLabel;
        if (_cursor.isNull(_cursorIndexOfClassSectionLabel)) {
          _tmpClassSectionLabel = null;
        } else {
          _tmpClassSectionLabel = _cursor.getString(_cursorIndexOfClassSectionLabel);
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
        // Flags use the nonzero rule here too: 0 reads as false, and anything else as true.
        final boolean _tmpIsOrphan;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsOrphan);
        _tmpIsOrphan = _tmp_11 != 0;
        final String _tmpOrphanType;
        if (_cursor.isNull(_cursorIndexOfOrphanType)) {
          _tmpOrphanType = null;
        } else {
          _tmpOrphanType = _cursor.getString(_cursorIndexOfOrphanType);
        }
        final String _tmpOrphanLivingWith;
        if (_cursor.isNull(_cursorIndexOfOrphanLivingWith)) {
          _tmpOrphanLivingWith = null;
        } else {
          _tmpOrphanLivingWith = _cursor.getString(_cursorIndexOfOrphanLivingWith);
        }
        final boolean _tmpHasChronicDisease;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfHasChronicDisease);
        _tmpHasChronicDisease = _tmp_12 != 0;
        final boolean _tmpHasDisability;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasDisability);
        _tmpHasDisability = _tmp_13 != 0;
        final boolean _tmpHasWarInjury;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfHasWarInjury);
        _tmpHasWarInjury = _tmp_14 != 0;
        final String _tmpChronicDiseaseType;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseType)) {
          _tmpChronicDiseaseType = null;
        } else {
          _tmpChronicDiseaseType = _cursor.getString(_cursorIndexOfChronicDiseaseType);
        }
        final String _tmpChronicDiseaseOther;
        if (_cursor.isNull(_cursorIndexOfChronicDiseaseOther)) {
          _tmpChronicDiseaseOther = null;
        } else {
          _tmpChronicDiseaseOther = _cursor.getString(_cursorIndexOfChronicDiseaseOther);
        }
        final String _tmpDisabilityType;
        if (_cursor.isNull(_cursorIndexOfDisabilityType)) {
          _tmpDisabilityType = null;
        } else {
          _tmpDisabilityType = _cursor.getString(_cursorIndexOfDisabilityType);
        }
        final String _tmpDisabilityOther;
        if (_cursor.isNull(_cursorIndexOfDisabilityOther)) {
          _tmpDisabilityOther = null;
        } else {
          _tmpDisabilityOther = _cursor.getString(_cursorIndexOfDisabilityOther);
        }
        final String _tmpWarInjuryType;
        if (_cursor.isNull(_cursorIndexOfWarInjuryType)) {
          _tmpWarInjuryType = null;
        } else {
          _tmpWarInjuryType = _cursor.getString(_cursorIndexOfWarInjuryType);
        }
        final String _tmpWarInjuryOther;
        if (_cursor.isNull(_cursorIndexOfWarInjuryOther)) {
          _tmpWarInjuryOther = null;
        } else {
          _tmpWarInjuryOther = _cursor.getString(_cursorIndexOfWarInjuryOther);
        }
        // A NULL age stays null here as well; with an age bound set, such rows never reach this
        // loop.
        final Integer _tmpAge;
        if (_cursor.isNull(_cursorIndexOfAge)) {
          _tmpAge = null;
        } else {
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        }
        final boolean _tmpHasChronicFromLinks;
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfHasChronicFromLinks);
        _tmpHasChronicFromLinks = _tmp_15 != 0;
        final boolean _tmpHasDisabilityFromLinks;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfHasDisabilityFromLinks);
        _tmpHasDisabilityFromLinks = _tmp_16 != 0;
        final boolean _tmpHasWarInjuryFromLinks;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfHasWarInjuryFromLinks);
        _tmpHasWarInjuryFromLinks = _tmp_17 != 0;
        // One new object per row, with fields assigned directly from the temporaries above.
        _item_6 = new StudentWithAge();
        _item_6.id = _tmpId;
        _item_6.classId = _tmpClassId;
        _item_6.sectionId = _tmpSectionId;
        _item_6.className = _tmpClassName;
        _item_6.sectionName = _tmpSectionName;
        _item_6.classSectionLabel = _tmpClassSectionLabel;
        _item_6.name = _tmpName;
        _item_6.nationalId = _tmpNationalId;
        _item_6.birthDate = _tmpBirthDate;
        _item_6.phone = _tmpPhone;
        _item_6.altPhone = _tmpAltPhone;
        _item_6.gender = _tmpGender;
        _item_6.notes = _tmpNotes;
        _item_6.preDisplacementAddress = _tmpPreDisplacementAddress;
        _item_6.postDisplacementAddress = _tmpPostDisplacementAddress;
        _item_6.schoolname = _tmpSchoolname;
        _item_6.adminstorname = _tmpAdminstorname;
        _item_6.isOrphan = _tmpIsOrphan;
        _item_6.orphanType = _tmpOrphanType;
        _item_6.orphanLivingWith = _tmpOrphanLivingWith;
        _item_6.hasChronicDisease = _tmpHasChronicDisease;
        _item_6.hasDisability = _tmpHasDisability;
        _item_6.hasWarInjury = _tmpHasWarInjury;
        _item_6.chronicDiseaseType = _tmpChronicDiseaseType;
        _item_6.chronicDiseaseOther = _tmpChronicDiseaseOther;
        _item_6.disabilityType = _tmpDisabilityType;
        _item_6.disabilityOther = _tmpDisabilityOther;
        _item_6.warInjuryType = _tmpWarInjuryType;
        _item_6.warInjuryOther = _tmpWarInjuryOther;
        _item_6.age = _tmpAge;
        _item_6.hasChronicFromLinks = _tmpHasChronicFromLinks;
        _item_6.hasDisabilityFromLinks = _tmpHasDisabilityFromLinks;
        _item_6.hasWarInjuryFromLinks = _tmpHasWarInjuryFromLinks;
        _result.add(_item_6);
      }
      // The list is returned to the caller as it stands; the finally block runs before control
      // leaves the method.
      return _result;
    } finally {
      _cursor.close();
      // Released here because nothing else holds this statement; after release, Room's pool can
      // hand the object to another query.
      _statement.release();
    }
  }

  /**
   * Reports that none of the queries here needs a type converter; every column is read with plain
   * isNull, getInt and getString calls.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
