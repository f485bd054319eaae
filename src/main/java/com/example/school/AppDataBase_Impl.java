/*
 * Defines and maintains the SQLite schema for a school records database through Room: students,
 * classes, sections, attendance, aid types, aid targets, aid distributions, three health/injury
 * code lists with link tables, and a derived StudentWithAge view. The open-helper delegate builds
 * every table, index and the view on a fresh file, turns on foreign-key enforcement on each open,
 * and after a migration compares the live schema against the expected layout one table at a time.
 * The invalidation tracker maps the view to its base tables so that observers of the view hear
 * about base-table writes. DAO instances are built on first request and then shared by every
 * caller of the same database object.
 */
package com.example.school;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete Room database whose state is the open helper built in createOpenHelper plus one cached
 * DAO per accessor, and every DAO gets this instance as its constructor argument.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field starts null and is filled once by its accessor under this instance's lock. The
  // volatile modifier lets the unlocked fast-path read in the accessor see a fully constructed
  // object written by another thread.
  private volatile StudentDao _studentDao;

  private volatile StudentWithAgeDao _studentWithAgeDao;

  private volatile AidDistributionDao _aidDistributionDao;

  private volatile AidTypeDao _aidTypeDao;

  private volatile AidTargetDao _aidTargetDao;

  private volatile ClassSchoolDao _classSchoolDao;

  private volatile SectionDao _sectionDao;

  private volatile DiseaseTypeDao _diseaseTypeDao;

  private volatile DisabilityTypeDao _disabilityTypeDao;

  private volatile WarInjuryTypeDao _warInjuryTypeDao;

  private volatile AttendanceDao _attendanceDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 19 passed to the delegate is the schema version, and the two hash strings after the
    // delegate body are what RoomOpenHelper checks against the row stored in room_master_table.
    // Changing any table, index or view here without changing the version and hashes together
    // makes an existing database file fail that check on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Student rows depend on a ClassSchool row and optionally a Section row. Deleting a class
        // cascades to its students, while deleting a section only sets sectionId to NULL. SQLite
        // accepts a foreign key to a table created later in this method, because references are
        // only checked when rows are written. The four INTEGER flag columns default to 0 so that
        // inserts which omit them still satisfy NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Student` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classId` INTEGER NOT NULL, `sectionId` INTEGER, `name` TEXT NOT NULL, `nationalId` TEXT NOT NULL, `birthDate` TEXT, `phone` TEXT, `altPhone` TEXT, `gender` TEXT, `notes` TEXT, `preDisplacementAddress` TEXT, `postDisplacementAddress` TEXT, `SchoolName` TEXT, `AdminstorName` TEXT, `isOrphan` INTEGER NOT NULL DEFAULT 0, `orphanType` TEXT, `orphanLivingWith` TEXT, `hasChronicDisease` INTEGER NOT NULL DEFAULT 0, `hasDisability` INTEGER NOT NULL DEFAULT 0, `hasWarInjury` INTEGER NOT NULL DEFAULT 0, `chronicDiseaseType` TEXT, `chronicDiseaseOther` TEXT, `disabilityType` TEXT, `disabilityOther` TEXT, `warInjuryType` TEXT, `warInjuryOther` TEXT, FOREIGN KEY(`classId`) REFERENCES `ClassSchool`(`classid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`sectionId`) REFERENCES `Section`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // These six indexes are all non-unique, so two students may share a nationalId or a name.
        // They only speed up lookups and sorting on those columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_classId` ON `Student` (`classId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_nationalId` ON `Student` (`nationalId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_birthDate` ON `Student` (`birthDate`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_gender` ON `Student` (`gender`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_notes` ON `Student` (`notes`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_name` ON `Student` (`name`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `aid_distribution` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `studentId` INTEGER NOT NULL, `aid_type_id` INTEGER NOT NULL, `aid_date` TEXT NOT NULL, `paid_fee` INTEGER NOT NULL, `received` INTEGER NOT NULL, FOREIGN KEY(`aid_type_id`) REFERENCES `aid_types`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`studentId`) REFERENCES `Student`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_aid_distribution_aid_type_id` ON `aid_distribution` (`aid_type_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_aid_distribution_studentId` ON `aid_distribution` (`studentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_aid_distribution_aid_type_id_aid_date` ON `aid_distribution` (`aid_type_id`, `aid_date`)");
        // The unique triple allows at most one distribution per student, aid type and aid_date. A
        // second insert with the same three values fails with a constraint error unless the insert
        // statement itself names a conflict resolution.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aid_distribution_studentId_aid_type_id_aid_date` ON `aid_distribution` (`studentId`, `aid_type_id`, `aid_date`)");
        // aid_types has no foreign keys of its own but is the parent of both aid_distribution and
        // AidTarget. The unique index on name and created_at lets the same name appear again only
        // with a different created_at value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `aid_types` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `created_at` TEXT NOT NULL, `pay_aid` TEXT, `has_fee` INTEGER NOT NULL, `fee_amount` REAL NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aid_types_name_created_at` ON `aid_types` (`name`, `created_at`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aid_types_id_created_at` ON `aid_types` (`id`, `created_at`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_aid_types_created_at` ON `aid_types` (`created_at`)");
        // AidTarget mirrors aid_distribution's keys under different column names (aidTypeId,
        // date). The unique index on aidTypeId, date and studentId keeps a student from being
        // listed twice for the same aid type and date.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AidTarget` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aidTypeId` INTEGER NOT NULL, `date` TEXT NOT NULL, `studentId` INTEGER NOT NULL, FOREIGN KEY(`aidTypeId`) REFERENCES `aid_types`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`studentId`) REFERENCES `Student`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AidTarget_aidTypeId` ON `AidTarget` (`aidTypeId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AidTarget_studentId` ON `AidTarget` (`studentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_AidTarget_aidTypeId_date` ON `AidTarget` (`aidTypeId`, `date`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AidTarget_aidTypeId_date_studentId` ON `AidTarget` (`aidTypeId`, `date`, `studentId`)");
        // className is unique across the whole table, so renaming a class to an existing name
        // fails. Deleting a class cascades to its sections and to its students, and through the
        // students to every table that references Student.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClassSchool` (`classid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `className` TEXT NOT NULL, `notes` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClassSchool_classid` ON `ClassSchool` (`classid`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ClassSchool_className` ON `ClassSchool` (`className`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ClassSchool_notes` ON `ClassSchool` (`notes`)");
        // Section names only need to be unique within their class: two rows (classId 1, "A") and
        // (classId 2, "A") are both allowed, but a second (classId 1, "A") is rejected.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `classId` INTEGER NOT NULL, `sectionName` TEXT NOT NULL, `notes` TEXT, FOREIGN KEY(`classId`) REFERENCES `ClassSchool`(`classid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Section_classId` ON `Section` (`classId`)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Section_classId_sectionName` ON `Section` (`classId`, `sectionName`)");
        // The three code lists (disease, disability, war injury) share one layout with a TEXT
        // primary key. is_active defaults to 1 and sort_order to 0, and those defaults must match
        // the defaults recorded in onValidateSchema.
        db.execSQL("CREATE TABLE IF NOT EXISTS `disease_type` (`code` TEXT NOT NULL, `name_ar` TEXT, `name_en` TEXT, `is_active` INTEGER NOT NULL DEFAULT 1, `sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`code`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_disease_type_code` ON `disease_type` (`code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `disability_type` (`code` TEXT NOT NULL, `name_ar` TEXT, `name_en` TEXT, `is_active` INTEGER NOT NULL DEFAULT 1, `sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`code`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_disability_type_code` ON `disability_type` (`code`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `war_injury_type` (`code` TEXT NOT NULL, `name_ar` TEXT, `name_en` TEXT, `is_active` INTEGER NOT NULL DEFAULT 1, `sort_order` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`code`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_war_injury_type_code` ON `war_injury_type` (`code`)");
        // Each link table has a composite primary key, so a student can hold a given code at most
        // once. Deleting the student cascades to its links, but deleting a code that is still
        // linked is refused by ON DELETE RESTRICT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Student_disease` (`StudentId` INTEGER NOT NULL, `diseaseCode` TEXT NOT NULL, PRIMARY KEY(`StudentId`, `diseaseCode`), FOREIGN KEY(`StudentId`) REFERENCES `Student`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`diseaseCode`) REFERENCES `disease_type`(`code`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_disease_StudentId` ON `Student_disease` (`StudentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_disease_diseaseCode` ON `Student_disease` (`diseaseCode`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Student_disability` (`StudentId` INTEGER NOT NULL, `disabilityCode` TEXT NOT NULL, PRIMARY KEY(`StudentId`, `disabilityCode`), FOREIGN KEY(`StudentId`) REFERENCES `Student`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`disabilityCode`) REFERENCES `disability_type`(`code`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_disability_StudentId` ON `Student_disability` (`StudentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_disability_disabilityCode` ON `Student_disability` (`disabilityCode`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Student_war_injury` (`StudentId` INTEGER NOT NULL, `warInjuryCode` TEXT NOT NULL, PRIMARY KEY(`StudentId`, `warInjuryCode`), FOREIGN KEY(`StudentId`) REFERENCES `Student`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`warInjuryCode`) REFERENCES `war_injury_type`(`code`) ON UPDATE NO ACTION ON DELETE RESTRICT )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_war_injury_StudentId` ON `Student_war_injury` (`StudentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Student_war_injury_warInjuryCode` ON `Student_war_injury` (`warInjuryCode`)");
        // Attendance allows one row per student per date through the unique (studentId, date)
        // index. The date and status columns are free TEXT, so the format of a date is set only by
        // the code that writes rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Attendance` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `studentId` INTEGER NOT NULL, `date` TEXT NOT NULL, `status` TEXT NOT NULL, `notes` TEXT, FOREIGN KEY(`studentId`) REFERENCES `Student`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Attendance_studentId_date` ON `Attendance` (`studentId`, `date`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Attendance_studentId` ON `Attendance` (`studentId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Attendance_date` ON `Attendance` (`date`)");
        // The view starts from every Student row and LEFT JOINs class and section, so a student
        // keeps a row even when no class or section matches. classSectionLabel is a fixed prefix,
        // then COALESCE(className, ''), then a separator and sectionName only when sectionName is
        // non-null and not blank after TRIM. For className "5" and sectionName "B" both parts
        // appear; for a sectionName of "  " only the prefix and "5" remain.
        db.execSQL("CREATE VIEW `StudentWithAge` AS SELECT   s.id        AS id,   s.classId   AS classId,   s.sectionId AS sectionId,   cs.className     AS className,   sec.sectionName    AS sectionName,   (    'صف ' || COALESCE(cs.className, '') ||     CASE       WHEN sec.sectionName IS NOT NULL AND TRIM(sec.sectionName) <> ''       THEN ' / شعبة ' || sec.sectionName       ELSE ''     END   ) AS classSectionLabel,   s.name                    AS name,   s.nationalId              AS nationalId,   s.birthDate               AS birthDate,   s.phone                   AS phone,   s.altPhone                AS altPhone,   s.gender                  AS gender,   s.notes                   AS notes,   s.preDisplacementAddress  AS preDisplacementAddress,   s.postDisplacementAddress AS postDisplacementAddress,   s.SchoolName              AS SchoolName,   s.AdminstorName           AS AdminstorName,   s.isOrphan                AS isOrphan,   s.orphanType              AS orphanType,   s.orphanLivingWith        AS orphanLivingWith,   s.hasChronicDisease       AS hasChronicDisease,   s.hasDisability           AS hasDisability,   s.hasWarInjury            AS hasWarInjury,   s.chronicDiseaseType      AS chronicDiseaseType,   s.chronicDiseaseOther     AS chronicDiseaseOther,   s.disabilityType          AS disabilityType,   s.disabilityOther         AS disabilityOther,   s.warInjuryType           AS warInjuryType,   s.warInjuryOther          AS warInjuryOther,   CASE     WHEN s.birthDate IS NOT NULL AND TRIM(s.birthDate) <> ''     THEN CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER)     ELSE NULL   END AS age,   CASE WHEN EXISTS (          SELECT 1 FROM Student_disease pd          WHERE pd.StudentId = s.id        ) THEN 1 ELSE 0 END AS hasChronicFromLinks,   CASE WHEN EXISTS (          SELECT 1 FROM Student_disability dd          WHERE dd.StudentId = s.id        ) THEN 1 ELSE 0 END AS hasDisabilityFromLinks,   CASE WHEN EXISTS (          SELECT 1 FROM Student_war_injury wi          WHERE wi.StudentId = s.id        ) THEN 1 ELSE 0 END AS hasWarInjuryFromLinks FROM Student s LEFT JOIN ClassSchool cs ON cs.classid = s.classId LEFT JOIN Section sec    ON sec.id      = s.sectionId");
        // room_master_table holds a single fixed-id row with the schema identity hash. INSERT OR
        // REPLACE overwrites that one row instead of adding a second.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '18f6783e0260e80fd8d3fe474a066b1b')");
      }

      // Called for a destructive migration: every entity table and the view are dropped and all
      // data is lost. Registered callbacks are then told through onDestructiveMigration so they
      // can react after the drop.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Student`");
        db.execSQL("DROP TABLE IF EXISTS `aid_distribution`");
        db.execSQL("DROP TABLE IF EXISTS `aid_types`");
        db.execSQL("DROP TABLE IF EXISTS `AidTarget`");
        db.execSQL("DROP TABLE IF EXISTS `ClassSchool`");
        db.execSQL("DROP TABLE IF EXISTS `Section`");
        db.execSQL("DROP TABLE IF EXISTS `disease_type`");
        db.execSQL("DROP TABLE IF EXISTS `disability_type`");
        db.execSQL("DROP TABLE IF EXISTS `war_injury_type`");
        db.execSQL("DROP TABLE IF EXISTS `Student_disease`");
        db.execSQL("DROP TABLE IF EXISTS `Student_disability`");
        db.execSQL("DROP TABLE IF EXISTS `Student_war_injury`");
        db.execSQL("DROP TABLE IF EXISTS `Attendance`");
        db.execSQL("DROP VIEW IF EXISTS `StudentWithAge`");
        // The callback list is copied into a local before the null check, so the loop works on the
        // same list it tested.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after the tables exist on a newly created file and only forwards the event to any
      // registered callbacks, which can seed rows such as the code lists.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, before callers get the database. The order matters: the handle is
      // stored first, then foreign keys are enabled, then the invalidation tracker is set up, and
      // only then do user callbacks run, so they see a fully prepared connection.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is the handle that the base class uses for later queries and transactions, so
        // it is assigned before anything else can run against this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the change-tracking triggers and table on this connection so the tracker built
        // in createInvalidationTracker can detect writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before migrations run, any FTS content-sync triggers are dropped so a migration can alter
      // tables without those triggers firing.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Rebuilds the expected description of each table and the view and compares it with what
      // TableInfo.read and ViewInfo.read find in the file. The first mismatch returns a failing
      // result and the remaining objects are not checked. RoomOpenHelper calls this after
      // migrations, so it is what rejects a migration that left the schema different from
      // createAllTables.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column carries name, declared type, NOT NULL flag, primary-key position (0 means
        // not part of the key) and default value. All five must agree with the CREATE TABLE text,
        // because TableInfo.equals compares them. The 26 is only the map's initial capacity and
        // equals the column count.
        final HashMap<String, TableInfo.Column> _columnsStudent = new HashMap<String, TableInfo.Column>(26);
        _columnsStudent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("sectionId", new TableInfo.Column("sectionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("nationalId", new TableInfo.Column("nationalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("altPhone", new TableInfo.Column("altPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("preDisplacementAddress", new TableInfo.Column("preDisplacementAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("postDisplacementAddress", new TableInfo.Column("postDisplacementAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("SchoolName", new TableInfo.Column("SchoolName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("AdminstorName", new TableInfo.Column("AdminstorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" default must match DEFAULT 0 in the Student CREATE statement. A migration that
        // adds isOrphan without that default fails validation even if the column type is right.
        _columnsStudent.put("isOrphan", new TableInfo.Column("isOrphan", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("orphanType", new TableInfo.Column("orphanType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("orphanLivingWith", new TableInfo.Column("orphanLivingWith", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("hasChronicDisease", new TableInfo.Column("hasChronicDisease", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("hasDisability", new TableInfo.Column("hasDisability", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("hasWarInjury", new TableInfo.Column("hasWarInjury", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("chronicDiseaseType", new TableInfo.Column("chronicDiseaseType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("chronicDiseaseOther", new TableInfo.Column("chronicDiseaseOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("disabilityType", new TableInfo.Column("disabilityType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("disabilityOther", new TableInfo.Column("disabilityOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("warInjuryType", new TableInfo.Column("warInjuryType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudent.put("warInjuryOther", new TableInfo.Column("warInjuryOther", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Each ForeignKey records the parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns, in that order. Here, CASCADE on classId and SET NULL on
        // sectionId mirror the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudent = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysStudent.add(new TableInfo.ForeignKey("ClassSchool", "CASCADE", "NO ACTION", Arrays.asList("classId"), Arrays.asList("classid")));
        _foreignKeysStudent.add(new TableInfo.ForeignKey("Section", "SET NULL", "NO ACTION", Arrays.asList("sectionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesStudent = new HashSet<TableInfo.Index>(6);
        _indicesStudent.add(new TableInfo.Index("index_Student_classId", false, Arrays.asList("classId"), Arrays.asList("ASC")));
        _indicesStudent.add(new TableInfo.Index("index_Student_nationalId", false, Arrays.asList("nationalId"), Arrays.asList("ASC")));
        _indicesStudent.add(new TableInfo.Index("index_Student_birthDate", false, Arrays.asList("birthDate"), Arrays.asList("ASC")));
        _indicesStudent.add(new TableInfo.Index("index_Student_gender", false, Arrays.asList("gender"), Arrays.asList("ASC")));
        _indicesStudent.add(new TableInfo.Index("index_Student_notes", false, Arrays.asList("notes"), Arrays.asList("ASC")));
        _indicesStudent.add(new TableInfo.Index("index_Student_name", false, Arrays.asList("name"), Arrays.asList("ASC")));
        // The expected description is assembled from the maps above and then compared with the
        // description read from the live file.
        final TableInfo _infoStudent = new TableInfo("Student", _columnsStudent, _foreignKeysStudent, _indicesStudent);
        final TableInfo _existingStudent = TableInfo.read(db, "Student");
        // TableInfo.equals compares the columns, foreign keys and indices collected above; a
        // single differing default, nullability or index shape is enough to fail.
        if (!_infoStudent.equals(_existingStudent)) {
          // The message names the table and the entity class and prints both descriptions, so a
          // failing migration can be diagnosed by diffing Expected against Found.
          return new RoomOpenHelper.ValidationResult(false, "Student(com.example.school.Student).\n"
                  + " Expected:\n" + _infoStudent + "\n"
                  + " Found:\n" + _existingStudent);
        }
        final HashMap<String, TableInfo.Column> _columnsAidDistribution = new HashMap<String, TableInfo.Column>(6);
        _columnsAidDistribution.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidDistribution.put("studentId", new TableInfo.Column("studentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidDistribution.put("aid_type_id", new TableInfo.Column("aid_type_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidDistribution.put("aid_date", new TableInfo.Column("aid_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidDistribution.put("paid_fee", new TableInfo.Column("paid_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidDistribution.put("received", new TableInfo.Column("received", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAidDistribution = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAidDistribution.add(new TableInfo.ForeignKey("aid_types", "CASCADE", "NO ACTION", Arrays.asList("aid_type_id"), Arrays.asList("id")));
        _foreignKeysAidDistribution.add(new TableInfo.ForeignKey("Student", "CASCADE", "NO ACTION", Arrays.asList("studentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAidDistribution = new HashSet<TableInfo.Index>(4);
        _indicesAidDistribution.add(new TableInfo.Index("index_aid_distribution_aid_type_id", false, Arrays.asList("aid_type_id"), Arrays.asList("ASC")));
        _indicesAidDistribution.add(new TableInfo.Index("index_aid_distribution_studentId", false, Arrays.asList("studentId"), Arrays.asList("ASC")));
        _indicesAidDistribution.add(new TableInfo.Index("index_aid_distribution_aid_type_id_aid_date", false, Arrays.asList("aid_type_id", "aid_date"), Arrays.asList("ASC", "ASC")));
        // The true flag marks this index as unique. Validation fails if a migration creates it as
        // a plain index, or with its columns in another order than studentId, aid_type_id,
        // aid_date.
        _indicesAidDistribution.add(new TableInfo.Index("index_aid_distribution_studentId_aid_type_id_aid_date", true, Arrays.asList("studentId", "aid_type_id", "aid_date"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoAidDistribution = new TableInfo("aid_distribution", _columnsAidDistribution, _foreignKeysAidDistribution, _indicesAidDistribution);
        final TableInfo _existingAidDistribution = TableInfo.read(db, "aid_distribution");
        if (!_infoAidDistribution.equals(_existingAidDistribution)) {
          return new RoomOpenHelper.ValidationResult(false, "aid_distribution(com.example.school.AidDistribution).\n"
                  + " Expected:\n" + _infoAidDistribution + "\n"
                  + " Found:\n" + _existingAidDistribution);
        }
        final HashMap<String, TableInfo.Column> _columnsAidTypes = new HashMap<String, TableInfo.Column>(6);
        _columnsAidTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTypes.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTypes.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTypes.put("pay_aid", new TableInfo.Column("pay_aid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTypes.put("has_fee", new TableInfo.Column("has_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // fee_amount is declared REAL and NOT NULL, so each aid type stores a fee even when
        // has_fee is 0.
        _columnsAidTypes.put("fee_amount", new TableInfo.Column("fee_amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAidTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAidTypes = new HashSet<TableInfo.Index>(3);
        _indicesAidTypes.add(new TableInfo.Index("index_aid_types_name_created_at", true, Arrays.asList("name", "created_at"), Arrays.asList("ASC", "ASC")));
        _indicesAidTypes.add(new TableInfo.Index("index_aid_types_id_created_at", true, Arrays.asList("id", "created_at"), Arrays.asList("ASC", "ASC")));
        _indicesAidTypes.add(new TableInfo.Index("index_aid_types_created_at", false, Arrays.asList("created_at"), Arrays.asList("ASC")));
        final TableInfo _infoAidTypes = new TableInfo("aid_types", _columnsAidTypes, _foreignKeysAidTypes, _indicesAidTypes);
        final TableInfo _existingAidTypes = TableInfo.read(db, "aid_types");
        if (!_infoAidTypes.equals(_existingAidTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "aid_types(com.example.school.AidType).\n"
                  + " Expected:\n" + _infoAidTypes + "\n"
                  + " Found:\n" + _existingAidTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsAidTarget = new HashMap<String, TableInfo.Column>(4);
        _columnsAidTarget.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTarget.put("aidTypeId", new TableInfo.Column("aidTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTarget.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAidTarget.put("studentId", new TableInfo.Column("studentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAidTarget = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAidTarget.add(new TableInfo.ForeignKey("aid_types", "CASCADE", "NO ACTION", Arrays.asList("aidTypeId"), Arrays.asList("id")));
        _foreignKeysAidTarget.add(new TableInfo.ForeignKey("Student", "CASCADE", "NO ACTION", Arrays.asList("studentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAidTarget = new HashSet<TableInfo.Index>(4);
        _indicesAidTarget.add(new TableInfo.Index("index_AidTarget_aidTypeId", false, Arrays.asList("aidTypeId"), Arrays.asList("ASC")));
        _indicesAidTarget.add(new TableInfo.Index("index_AidTarget_studentId", false, Arrays.asList("studentId"), Arrays.asList("ASC")));
        _indicesAidTarget.add(new TableInfo.Index("index_AidTarget_aidTypeId_date", false, Arrays.asList("aidTypeId", "date"), Arrays.asList("ASC", "ASC")));
        _indicesAidTarget.add(new TableInfo.Index("index_AidTarget_aidTypeId_date_studentId", true, Arrays.asList("aidTypeId", "date", "studentId"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoAidTarget = new TableInfo("AidTarget", _columnsAidTarget, _foreignKeysAidTarget, _indicesAidTarget);
        final TableInfo _existingAidTarget = TableInfo.read(db, "AidTarget");
        if (!_infoAidTarget.equals(_existingAidTarget)) {
          return new RoomOpenHelper.ValidationResult(false, "AidTarget(com.example.school.AidTarget).\n"
                  + " Expected:\n" + _infoAidTarget + "\n"
                  + " Found:\n" + _existingAidTarget);
        }
        final HashMap<String, TableInfo.Column> _columnsClassSchool = new HashMap<String, TableInfo.Column>(3);
        _columnsClassSchool.put("classid", new TableInfo.Column("classid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSchool.put("className", new TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassSchool.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassSchool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassSchool = new HashSet<TableInfo.Index>(3);
        _indicesClassSchool.add(new TableInfo.Index("index_ClassSchool_classid", true, Arrays.asList("classid"), Arrays.asList("ASC")));
        _indicesClassSchool.add(new TableInfo.Index("index_ClassSchool_className", true, Arrays.asList("className"), Arrays.asList("ASC")));
        _indicesClassSchool.add(new TableInfo.Index("index_ClassSchool_notes", false, Arrays.asList("notes"), Arrays.asList("ASC")));
        final TableInfo _infoClassSchool = new TableInfo("ClassSchool", _columnsClassSchool, _foreignKeysClassSchool, _indicesClassSchool);
        final TableInfo _existingClassSchool = TableInfo.read(db, "ClassSchool");
        if (!_infoClassSchool.equals(_existingClassSchool)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassSchool(com.example.school.ClassSchool).\n"
                  + " Expected:\n" + _infoClassSchool + "\n"
                  + " Found:\n" + _existingClassSchool);
        }
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(4);
        _columnsSection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("classId", new TableInfo.Column("classId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("sectionName", new TableInfo.Column("sectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSection.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSection.add(new TableInfo.ForeignKey("ClassSchool", "CASCADE", "NO ACTION", Arrays.asList("classId"), Arrays.asList("classid")));
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(2);
        _indicesSection.add(new TableInfo.Index("index_Section_classId", false, Arrays.asList("classId"), Arrays.asList("ASC")));
        _indicesSection.add(new TableInfo.Index("index_Section_classId_sectionName", true, Arrays.asList("classId", "sectionName"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(db, "Section");
        if (!_infoSection.equals(_existingSection)) {
          return new RoomOpenHelper.ValidationResult(false, "Section(com.example.school.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, TableInfo.Column> _columnsDiseaseType = new HashMap<String, TableInfo.Column>(5);
        _columnsDiseaseType.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseType.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseType.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseType.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsDiseaseType.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiseaseType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiseaseType = new HashSet<TableInfo.Index>(1);
        _indicesDiseaseType.add(new TableInfo.Index("index_disease_type_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoDiseaseType = new TableInfo("disease_type", _columnsDiseaseType, _foreignKeysDiseaseType, _indicesDiseaseType);
        final TableInfo _existingDiseaseType = TableInfo.read(db, "disease_type");
        if (!_infoDiseaseType.equals(_existingDiseaseType)) {
          return new RoomOpenHelper.ValidationResult(false, "disease_type(com.example.school.DiseaseType).\n"
                  + " Expected:\n" + _infoDiseaseType + "\n"
                  + " Found:\n" + _existingDiseaseType);
        }
        final HashMap<String, TableInfo.Column> _columnsDisabilityType = new HashMap<String, TableInfo.Column>(5);
        _columnsDisabilityType.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisabilityType.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisabilityType.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDisabilityType.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsDisabilityType.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDisabilityType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDisabilityType = new HashSet<TableInfo.Index>(1);
        _indicesDisabilityType.add(new TableInfo.Index("index_disability_type_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoDisabilityType = new TableInfo("disability_type", _columnsDisabilityType, _foreignKeysDisabilityType, _indicesDisabilityType);
        final TableInfo _existingDisabilityType = TableInfo.read(db, "disability_type");
        if (!_infoDisabilityType.equals(_existingDisabilityType)) {
          return new RoomOpenHelper.ValidationResult(false, "disability_type(com.example.school.DisabilityType).\n"
                  + " Expected:\n" + _infoDisabilityType + "\n"
                  + " Found:\n" + _existingDisabilityType);
        }
        final HashMap<String, TableInfo.Column> _columnsWarInjuryType = new HashMap<String, TableInfo.Column>(5);
        _columnsWarInjuryType.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarInjuryType.put("name_ar", new TableInfo.Column("name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarInjuryType.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWarInjuryType.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsWarInjuryType.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWarInjuryType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWarInjuryType = new HashSet<TableInfo.Index>(1);
        _indicesWarInjuryType.add(new TableInfo.Index("index_war_injury_type_code", true, Arrays.asList("code"), Arrays.asList("ASC")));
        final TableInfo _infoWarInjuryType = new TableInfo("war_injury_type", _columnsWarInjuryType, _foreignKeysWarInjuryType, _indicesWarInjuryType);
        final TableInfo _existingWarInjuryType = TableInfo.read(db, "war_injury_type");
        if (!_infoWarInjuryType.equals(_existingWarInjuryType)) {
          return new RoomOpenHelper.ValidationResult(false, "war_injury_type(com.example.school.WarInjuryType).\n"
                  + " Expected:\n" + _infoWarInjuryType + "\n"
                  + " Found:\n" + _existingWarInjuryType);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentDisease = new HashMap<String, TableInfo.Column>(2);
        _columnsStudentDisease.put("StudentId", new TableInfo.Column("StudentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // A primary-key position of 2 makes diseaseCode the second column of the composite key
        // after StudentId at position 1. Swapping the two positions would describe a different key
        // and fail validation.
        _columnsStudentDisease.put("diseaseCode", new TableInfo.Column("diseaseCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentDisease = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysStudentDisease.add(new TableInfo.ForeignKey("Student", "CASCADE", "NO ACTION", Arrays.asList("StudentId"), Arrays.asList("id")));
        // RESTRICT here matches the CREATE statement and blocks deleting a disease code while any
        // student still links to it.
        _foreignKeysStudentDisease.add(new TableInfo.ForeignKey("disease_type", "RESTRICT", "NO ACTION", Arrays.asList("diseaseCode"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesStudentDisease = new HashSet<TableInfo.Index>(2);
        _indicesStudentDisease.add(new TableInfo.Index("index_Student_disease_StudentId", false, Arrays.asList("StudentId"), Arrays.asList("ASC")));
        _indicesStudentDisease.add(new TableInfo.Index("index_Student_disease_diseaseCode", false, Arrays.asList("diseaseCode"), Arrays.asList("ASC")));
        final TableInfo _infoStudentDisease = new TableInfo("Student_disease", _columnsStudentDisease, _foreignKeysStudentDisease, _indicesStudentDisease);
        final TableInfo _existingStudentDisease = TableInfo.read(db, "Student_disease");
        if (!_infoStudentDisease.equals(_existingStudentDisease)) {
          return new RoomOpenHelper.ValidationResult(false, "Student_disease(com.example.school.StudentDisease).\n"
                  + " Expected:\n" + _infoStudentDisease + "\n"
                  + " Found:\n" + _existingStudentDisease);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentDisability = new HashMap<String, TableInfo.Column>(2);
        _columnsStudentDisability.put("StudentId", new TableInfo.Column("StudentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentDisability.put("disabilityCode", new TableInfo.Column("disabilityCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentDisability = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysStudentDisability.add(new TableInfo.ForeignKey("Student", "CASCADE", "NO ACTION", Arrays.asList("StudentId"), Arrays.asList("id")));
        _foreignKeysStudentDisability.add(new TableInfo.ForeignKey("disability_type", "RESTRICT", "NO ACTION", Arrays.asList("disabilityCode"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesStudentDisability = new HashSet<TableInfo.Index>(2);
        _indicesStudentDisability.add(new TableInfo.Index("index_Student_disability_StudentId", false, Arrays.asList("StudentId"), Arrays.asList("ASC")));
        _indicesStudentDisability.add(new TableInfo.Index("index_Student_disability_disabilityCode", false, Arrays.asList("disabilityCode"), Arrays.asList("ASC")));
        final TableInfo _infoStudentDisability = new TableInfo("Student_disability", _columnsStudentDisability, _foreignKeysStudentDisability, _indicesStudentDisability);
        final TableInfo _existingStudentDisability = TableInfo.read(db, "Student_disability");
        if (!_infoStudentDisability.equals(_existingStudentDisability)) {
          return new RoomOpenHelper.ValidationResult(false, "Student_disability(com.example.school.StudentDisability).\n"
                  + " Expected:\n" + _infoStudentDisability + "\n"
                  + " Found:\n" + _existingStudentDisability);
        }
        final HashMap<String, TableInfo.Column> _columnsStudentWarInjury = new HashMap<String, TableInfo.Column>(2);
        _columnsStudentWarInjury.put("StudentId", new TableInfo.Column("StudentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStudentWarInjury.put("warInjuryCode", new TableInfo.Column("warInjuryCode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStudentWarInjury = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysStudentWarInjury.add(new TableInfo.ForeignKey("Student", "CASCADE", "NO ACTION", Arrays.asList("StudentId"), Arrays.asList("id")));
        _foreignKeysStudentWarInjury.add(new TableInfo.ForeignKey("war_injury_type", "RESTRICT", "NO ACTION", Arrays.asList("warInjuryCode"), Arrays.asList("code")));
        final HashSet<TableInfo.Index> _indicesStudentWarInjury = new HashSet<TableInfo.Index>(2);
        _indicesStudentWarInjury.add(new TableInfo.Index("index_Student_war_injury_StudentId", false, Arrays.asList("StudentId"), Arrays.asList("ASC")));
        _indicesStudentWarInjury.add(new TableInfo.Index("index_Student_war_injury_warInjuryCode", false, Arrays.asList("warInjuryCode"), Arrays.asList("ASC")));
        final TableInfo _infoStudentWarInjury = new TableInfo("Student_war_injury", _columnsStudentWarInjury, _foreignKeysStudentWarInjury, _indicesStudentWarInjury);
        final TableInfo _existingStudentWarInjury = TableInfo.read(db, "Student_war_injury");
        if (!_infoStudentWarInjury.equals(_existingStudentWarInjury)) {
          return new RoomOpenHelper.ValidationResult(false, "Student_war_injury(com.example.school.StudentWarInjury).\n"
                  + " Expected:\n" + _infoStudentWarInjury + "\n"
                  + " Found:\n" + _existingStudentWarInjury);
        }
        final HashMap<String, TableInfo.Column> _columnsAttendance = new HashMap<String, TableInfo.Column>(5);
        _columnsAttendance.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendance.put("studentId", new TableInfo.Column("studentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendance.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendance.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttendance.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttendance = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAttendance.add(new TableInfo.ForeignKey("Student", "CASCADE", "NO ACTION", Arrays.asList("studentId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAttendance = new HashSet<TableInfo.Index>(3);
        _indicesAttendance.add(new TableInfo.Index("index_Attendance_studentId_date", true, Arrays.asList("studentId", "date"), Arrays.asList("ASC", "ASC")));
        _indicesAttendance.add(new TableInfo.Index("index_Attendance_studentId", false, Arrays.asList("studentId"), Arrays.asList("ASC")));
        _indicesAttendance.add(new TableInfo.Index("index_Attendance_date", false, Arrays.asList("date"), Arrays.asList("ASC")));
        final TableInfo _infoAttendance = new TableInfo("Attendance", _columnsAttendance, _foreignKeysAttendance, _indicesAttendance);
        final TableInfo _existingAttendance = TableInfo.read(db, "Attendance");
        if (!_infoAttendance.equals(_existingAttendance)) {
          return new RoomOpenHelper.ValidationResult(false, "Attendance(com.example.school.Attendance).\n"
                  + " Expected:\n" + _infoAttendance + "\n"
                  + " Found:\n" + _existingAttendance);
        }
        // The stored view text must equal this string character for character, including its
        // spacing, because ViewInfo compares SQL text. The age column yields NULL for a null or
        // blank birthDate. Otherwise it divides the julianday difference by 365.2425 and CAST
        // truncates: 5113 days gives 13.9989, so the age is 13. The three FromLinks columns are 1
        // when at least one link row exists for the student, independently of the stored has-flags
        // on Student.
        final ViewInfo _infoStudentWithAge = new ViewInfo("StudentWithAge", "CREATE VIEW `StudentWithAge` AS SELECT   s.id        AS id,   s.classId   AS classId,   s.sectionId AS sectionId,   cs.className     AS className,   sec.sectionName    AS sectionName,   (    'صف ' || COALESCE(cs.className, '') ||     CASE       WHEN sec.sectionName IS NOT NULL AND TRIM(sec.sectionName) <> ''       THEN ' / شعبة ' || sec.sectionName       ELSE ''     END   ) AS classSectionLabel,   s.name                    AS name,   s.nationalId              AS nationalId,   s.birthDate               AS birthDate,   s.phone                   AS phone,   s.altPhone                AS altPhone,   s.gender                  AS gender,   s.notes                   AS notes,   s.preDisplacementAddress  AS preDisplacementAddress,   s.postDisplacementAddress AS postDisplacementAddress,   s.SchoolName              AS SchoolName,   s.AdminstorName           AS AdminstorName,   s.isOrphan                AS isOrphan,   s.orphanType              AS orphanType,   s.orphanLivingWith        AS orphanLivingWith,   s.hasChronicDisease       AS hasChronicDisease,   s.hasDisability           AS hasDisability,   s.hasWarInjury            AS hasWarInjury,   s.chronicDiseaseType      AS chronicDiseaseType,   s.chronicDiseaseOther     AS chronicDiseaseOther,   s.disabilityType          AS disabilityType,   s.disabilityOther         AS disabilityOther,   s.warInjuryType           AS warInjuryType,   s.warInjuryOther          AS warInjuryOther,   CASE     WHEN s.birthDate IS NOT NULL AND TRIM(s.birthDate) <> ''     THEN CAST((julianday('now') - julianday(s.birthDate)) / 365.2425 AS INTEGER)     ELSE NULL   END AS age,   CASE WHEN EXISTS (          SELECT 1 FROM Student_disease pd          WHERE pd.StudentId = s.id        ) THEN 1 ELSE 0 END AS hasChronicFromLinks,   CASE WHEN EXISTS (          SELECT 1 FROM Student_disability dd          WHERE dd.StudentId = s.id        ) THEN 1 ELSE 0 END AS hasDisabilityFromLinks,   CASE WHEN EXISTS (          SELECT 1 FROM Student_war_injury wi          WHERE wi.StudentId = s.id        ) THEN 1 ELSE 0 END AS hasWarInjuryFromLinks FROM Student s LEFT JOIN ClassSchool cs ON cs.classid = s.classId LEFT JOIN Section sec    ON sec.id      = s.sectionId");
        // ViewInfo.read looks the view up by name in sqlite_master and carries its stored CREATE
        // text for the comparison.
        final ViewInfo _existingStudentWithAge = ViewInfo.read(db, "StudentWithAge");
        if (!_infoStudentWithAge.equals(_existingStudentWithAge)) {
          return new RoomOpenHelper.ValidationResult(false, "StudentWithAge(com.example.school.StudentWithAge).\n"
                  + " Expected:\n" + _infoStudentWithAge + "\n"
                  + " Found:\n" + _existingStudentWithAge);
        }
        // Reached only when all thirteen tables and the view matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so nothing is restored after migrations; no FTS triggers exist in this schema
      // to recreate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "18f6783e0260e80fd8d3fe474a066b1b", "b747c91de059cb670be810d108eed9bc");
    // The platform helper receives the application context, the file name from the builder
    // configuration and the RoomOpenHelper callback, which drives create, upgrade, validation and
    // open in the order described above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the builder creates the concrete SQLite helper, so the same callback
    // works with whichever SQLite implementation was configured.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // The shadow-table map is empty because no table here is backed by a separate FTS content
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // This set must list every table the view's SQL reads: the three link tables used in its
    // EXISTS checks and the three tables in FROM and JOIN. If a table were left out, writes to it
    // would not refresh observers of the view.
    HashSet<String> _tables = new HashSet<String>(6);
    _tables.add("Student_disease");
    _tables.add("Student_disability");
    _tables.add("Student_war_injury");
    _tables.add("Student");
    _tables.add("ClassSchool");
    _tables.add("Section");
    // The view name is stored in lowercase, the form used when the tracker looks up view names.
    _viewTables.put("studentwithage", _tables);
    // All thirteen entity tables are passed here. Aid and attendance tables are not in the view
    // set, so writes to them notify only observers of those tables directly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Student","aid_distribution","aid_types","AidTarget","ClassSchool","Section","disease_type","disability_type","war_injury_type","Student_disease","Student_disability","Student_war_injury","Attendance");
  }

  // Deletes every row from every entity table in one transaction while keeping the schema. The
  // schema version and hashes are left untouched.
  @Override
  public void clearAllTables() {
    // This throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all deletes in one transaction means a failure part-way leaves every table as it
      // was: without setTransactionSuccessful, endTransaction rolls back.
      super.beginTransaction();
      // Deferring foreign-key checks until commit lets the deletes run in a fixed order without
      // failing on a RESTRICT link or a parent deleted before its children. By commit every table
      // is empty, so no reference is left to violate.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // With foreign keys on, deleting Student first already cascades into the link, aid and
      // attendance tables, so the later deletes on those tables may find them empty.
      _db.execSQL("DELETE FROM `Student`");
      _db.execSQL("DELETE FROM `aid_distribution`");
      _db.execSQL("DELETE FROM `aid_types`");
      _db.execSQL("DELETE FROM `AidTarget`");
      _db.execSQL("DELETE FROM `ClassSchool`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `disease_type`");
      _db.execSQL("DELETE FROM `disability_type`");
      _db.execSQL("DELETE FROM `war_injury_type`");
      _db.execSQL("DELETE FROM `Student_disease`");
      _db.execSQL("DELETE FROM `Student_disability`");
      _db.execSQL("DELETE FROM `Student_war_injury`");
      _db.execSQL("DELETE FROM `Attendance`");
      // The transaction is committed only when every DELETE succeeded, and an exception skips this
      // line so endTransaction rolls back.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally so the transaction is always closed, whether it commits or
      // rolls back.
      super.endTransaction();
      // A full WAL checkpoint writes the deleted pages back into the main database file before it
      // is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection and the file then keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares, so Room can
  // check at build time that every needed converter was supplied on the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StudentDao.class, StudentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StudentWithAgeDao.class, StudentWithAgeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AidDistributionDao.class, AidDistributionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AidTypeDao.class, AidTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AidTargetDao.class, AidTargetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ClassSchoolDao.class, ClassSchoolDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SectionDao.class, SectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiseaseTypeDao.class, DiseaseTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DisabilityTypeDao.class, DisabilityTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WarInjuryTypeDao.class, WarInjuryTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttendanceDao.class, AttendanceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so an empty set is returned.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so a version change has to be covered by Migration objects
  // added on the builder or by a destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation: the unlocked read returns an existing DAO without locking, and
  // the locked re-check makes sure two racing threads build only one instance.
  @Override
  public StudentDao studentDao() {
    if (_studentDao != null) {
      return _studentDao;
    } else {
      // Locking on the database instance means all eleven accessors share one lock, so first-time
      // creation of different DAOs is serialized as well.
      synchronized(this) {
        // This second null check is needed because another thread may have created the DAO between
        // the first check and acquiring the lock.
        if(_studentDao == null) {
          _studentDao = new StudentDao_Impl(this);
        }
        return _studentDao;
      }
    }
  }

  // The DAO for the read-only StudentWithAge view; its observable queries depend on the view
  // mapping registered in createInvalidationTracker.
  @Override
  public StudentWithAgeDao studentWithAgeDao() {
    if (_studentWithAgeDao != null) {
      return _studentWithAgeDao;
    } else {
      synchronized(this) {
        if(_studentWithAgeDao == null) {
          _studentWithAgeDao = new StudentWithAgeDao_Impl(this);
        }
        return _studentWithAgeDao;
      }
    }
  }

  // Same lazy, single-instance creation as studentDao, for the aid distribution table.
  @Override
  public AidDistributionDao aidDistributionDao() {
    if (_aidDistributionDao != null) {
      return _aidDistributionDao;
    } else {
      synchronized(this) {
        if(_aidDistributionDao == null) {
          _aidDistributionDao = new AidDistributionDao_Impl(this);
        }
        return _aidDistributionDao;
      }
    }
  }

  // Same pattern for aid types; the instance is shared across threads once published through the
  // volatile field.
  @Override
  public AidTypeDao aidTypeDao() {
    if (_aidTypeDao != null) {
      return _aidTypeDao;
    } else {
      synchronized(this) {
        if(_aidTypeDao == null) {
          _aidTypeDao = new AidTypeDao_Impl(this);
        }
        return _aidTypeDao;
      }
    }
  }

  // Same pattern for aid targets.
  @Override
  public AidTargetDao aidTargetDao() {
    if (_aidTargetDao != null) {
      return _aidTargetDao;
    } else {
      synchronized(this) {
        if(_aidTargetDao == null) {
          _aidTargetDao = new AidTargetDao_Impl(this);
        }
        return _aidTargetDao;
      }
    }
  }

  // Same pattern for classes.
  @Override
  public ClassSchoolDao classSchoolDao() {
    if (_classSchoolDao != null) {
      return _classSchoolDao;
    } else {
      synchronized(this) {
        if(_classSchoolDao == null) {
          _classSchoolDao = new ClassSchoolDao_Impl(this);
        }
        return _classSchoolDao;
      }
    }
  }

  // Same pattern for sections.
  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  // Same pattern for the disease code list.
  @Override
  public DiseaseTypeDao diseaseTypeDao() {
    if (_diseaseTypeDao != null) {
      return _diseaseTypeDao;
    } else {
      synchronized(this) {
        if(_diseaseTypeDao == null) {
          _diseaseTypeDao = new DiseaseTypeDao_Impl(this);
        }
        return _diseaseTypeDao;
      }
    }
  }

  // Same pattern for the disability code list.
  @Override
  public DisabilityTypeDao disabilityTypeDao() {
    if (_disabilityTypeDao != null) {
      return _disabilityTypeDao;
    } else {
      synchronized(this) {
        if(_disabilityTypeDao == null) {
          _disabilityTypeDao = new DisabilityTypeDao_Impl(this);
        }
        return _disabilityTypeDao;
      }
    }
  }

  // Same pattern for the war injury code list.
  @Override
  public WarInjuryTypeDao warInjuryTypeDao() {
    if (_warInjuryTypeDao != null) {
      return _warInjuryTypeDao;
    } else {
      synchronized(this) {
        if(_warInjuryTypeDao == null) {
          _warInjuryTypeDao = new WarInjuryTypeDao_Impl(this);
        }
        return _warInjuryTypeDao;
      }
    }
  }

  // Same pattern for attendance; the DAO is built with this database instance, so it runs on the
  // connection prepared in onOpen.
  @Override
  public AttendanceDao attendanceDao() {
    if (_attendanceDao != null) {
      return _attendanceDao;
    } else {
      synchronized(this) {
        if(_attendanceDao == null) {
          _attendanceDao = new AttendanceDao_Impl(this);
        }
        return _attendanceDao;
      }
    }
  }
}
