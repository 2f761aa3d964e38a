/*
 * Backs AppDatabase with seven SQLite tables (institutions, user accounts, lessons, teacher
 * attendance, trainees, trainee attendance and trainee progress) and hands out one DAO per table.
 * The open delegate from createOpenDelegate carries the whole schema: it creates or drops the
 * tables, stores an identity hash in room_master_table, and on open compares each live table
 * against an expected TableInfo. The same seven table names appear again in
 * createInvalidationTracker and clearAllTables. A table added to createAllTables therefore also
 * has to be added to dropAllTables, onValidateSchema and both of those lists. Each DAO
 * implementation receives this database instance and is built only on its first request.
 */
package com.example.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.example.data.dao.InstitutionDao
import com.example.data.dao.InstitutionDao_Impl
import com.example.data.dao.LessonDao
import com.example.data.dao.LessonDao_Impl
import com.example.data.dao.TeacherAttendanceDao
import com.example.data.dao.TeacherAttendanceDao_Impl
import com.example.data.dao.TraineeAttendanceDao
import com.example.data.dao.TraineeAttendanceDao_Impl
import com.example.data.dao.TraineeDao
import com.example.data.dao.TraineeDao_Impl
import com.example.data.dao.TraineeProgressDao
import com.example.data.dao.TraineeProgressDao_Impl
import com.example.data.dao.UserAccountDao
import com.example.data.dao.UserAccountDao_Impl
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "LocalVariableName", "RedundantVisibilityModifier", "FunctionName", "PrivatePropertyName"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy initializes under a lock by default. Even when several threads ask for the
   * institution DAO at once, only one InstitutionDao_Impl is built, and that instance is returned
   * for the life of this database. The six DAO fields below work the same way.
   */
  private val _institutionDao: Lazy<InstitutionDao> = lazy {
    InstitutionDao_Impl(this)
  }

  private val _userAccountDao: Lazy<UserAccountDao> = lazy {
    UserAccountDao_Impl(this)
  }

  private val _lessonDao: Lazy<LessonDao> = lazy {
    LessonDao_Impl(this)
  }

  private val _teacherAttendanceDao: Lazy<TeacherAttendanceDao> = lazy {
    TeacherAttendanceDao_Impl(this)
  }

  private val _traineeDao: Lazy<TraineeDao> = lazy {
    TraineeDao_Impl(this)
  }

  private val _traineeAttendanceDao: Lazy<TraineeAttendanceDao> = lazy {
    TraineeAttendanceDao_Impl(this)
  }

  private val _traineeProgressDao: Lazy<TraineeProgressDao> = lazy {
    TraineeProgressDao_Impl(this)
  }

  /**
   * Builds the object Room drives while opening the database file. It creates tables for a fresh
   * file, runs hooks around migrations, checks the live schema against the expected one, and sets
   * up change tracking once the connection is open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 2. The two strings are identity hashes handed to
    // Room as they stand. The first one is the same string that createAllTables writes into
    // room_master_table, so a file created here reports that hash on later opens.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "36dc8ba77e5797d72835015ae96edca0", "53790c6a77a5eaf02620da50f2c61446") {
      // Every statement uses CREATE TABLE IF NOT EXISTS. Running this against a file that already
      // holds some of the tables leaves those tables and their rows untouched and only adds the
      // ones that are missing.
      public override fun createAllTables(connection: SQLiteConnection) {
        // institutions, user_accounts, teacher_attendance and trainee_attendance have TEXT primary
        // keys, so the caller supplies each id. An insert reusing an existing id then fails or
        // replaces the row, depending on the conflict strategy the DAO uses.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `institutions` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `code` TEXT NOT NULL, `category` TEXT NOT NULL, `county` TEXT NOT NULL, `academicTerm` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_accounts` (`id` TEXT NOT NULL, `institutionId` TEXT NOT NULL, `fullName` TEXT NOT NULL, `username` TEXT NOT NULL, `role` TEXT NOT NULL, `department` TEXT NOT NULL, `designation` TEXT NOT NULL, `pin` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // lessons, trainees and trainee_progress use INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
        // hands out increasing ids and never reuses the id of a deleted row. This table spells its
        // column class_name, while trainees and trainee_progress use className; queries must use
        // each spelling exactly.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `lessons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `day` TEXT NOT NULL, `period` TEXT NOT NULL, `trainer` TEXT NOT NULL, `unit` TEXT NOT NULL, `class_name` TEXT NOT NULL, `time` TEXT NOT NULL, `department` TEXT NOT NULL, `venue` TEXT NOT NULL, `institutionId` TEXT NOT NULL)")
        // isPresent is the only column in the whole schema without NOT NULL, so a teacher
        // attendance row can hold null there. lessonId here and in trainee_attendance holds a
        // lessons id, but there is no FOREIGN KEY clause. SQLite therefore neither checks that the
        // lesson exists nor removes these rows when a lesson is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `teacher_attendance` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `lessonId` INTEGER NOT NULL, `trainerName` TEXT NOT NULL, `department` TEXT NOT NULL, `isPresent` INTEGER, `lateMinutes` INTEGER NOT NULL, `traineesCount` INTEGER NOT NULL, `remarks` TEXT NOT NULL, `updatedAt` INTEGER NOT NULL, `institutionId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trainees` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `admissionNo` TEXT NOT NULL, `fullName` TEXT NOT NULL, `className` TEXT NOT NULL, `department` TEXT NOT NULL, `phone` TEXT NOT NULL, `institutionId` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trainee_attendance` (`id` TEXT NOT NULL, `date` TEXT NOT NULL, `lessonId` INTEGER NOT NULL, `traineeId` INTEGER NOT NULL, `status` TEXT NOT NULL, `remarks` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `institutionId` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // traineeId refers to a trainees id without a foreign key, so deleting a trainee leaves
        // its progress rows in place unless the DAO removes them itself.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trainee_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `traineeId` INTEGER NOT NULL, `className` TEXT NOT NULL, `unitName` TEXT NOT NULL, `cat1Score` REAL NOT NULL, `cat2Score` REAL NOT NULL, `practicalScore` REAL NOT NULL, `attendancePercentage` INTEGER NOT NULL, `term` TEXT NOT NULL, `remarks` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `institutionId` TEXT NOT NULL)")
        // room_master_table holds the identity hash of this schema, which Room reads on later
        // opens to tell whether the file matches the schema it expects.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under id 42. Running createAllTables again
        // overwrites the stored hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '36dc8ba77e5797d72835015ae96edca0')")
      }

      // Drops only the seven entity tables; room_master_table stays, and the next createAllTables
      // overwrites its hash row. A table missing from this list would survive with its old shape,
      // and CREATE TABLE IF NOT EXISTS would not replace it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `institutions`")
        connection.execSQL("DROP TABLE IF EXISTS `user_accounts`")
        connection.execSQL("DROP TABLE IF EXISTS `lessons`")
        connection.execSQL("DROP TABLE IF EXISTS `teacher_attendance`")
        connection.execSQL("DROP TABLE IF EXISTS `trainees`")
        connection.execSQL("DROP TABLE IF EXISTS `trainee_attendance`")
        connection.execSQL("DROP TABLE IF EXISTS `trainee_progress`")
      }

      // No rows are seeded here, so a freshly created file starts with seven empty tables.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Installs change tracking on this connection so the tracker built in
      // createInvalidationTracker can tell observers which of the seven tables were written.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes full-text-search sync triggers before a migration runs. createAllTables defines no
      // FTS tables, so for this schema there are none of its own to remove.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      // Nothing extra runs after a migration; onValidateSchema is where the migrated tables are
      // checked.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the seven tables one at a time, in the same order as createAllTables. For each one
      // it builds the expected TableInfo from literal column lists and compares it with what
      // TableInfo.read finds in the live file. It returns at the first mismatch, so a failure
      // names only one table even when several differ.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsInstitutions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, SQL type, a not-null flag, the column's 1-based position in the
        // primary key (0 when it is not part of the key), a default value and where the definition
        // came from. id is the only key column, so it gets 1 and every other column gets 0.
        _columnsInstitutions.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutions.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutions.put("code", TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutions.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutions.put("county", TableInfo.Column("county", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutions.put("academicTerm", TableInfo.Column("academicTerm", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInstitutions.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys or indices are expected. These sets also take part in the comparison, so
        // giving the live table an index or foreign key without listing it here makes validation
        // fail.
        val _foreignKeysInstitutions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesInstitutions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoInstitutions: TableInfo = TableInfo("institutions", _columnsInstitutions, _foreignKeysInstitutions, _indicesInstitutions)
        // read inspects SQLite's metadata for the named table on this connection. A missing table
        // yields no columns and so cannot equal the seven expected here.
        val _existingInstitutions: TableInfo = read(connection, "institutions")
        if (!_infoInstitutions.equals(_existingInstitutions)) {
          // Worked case: an existing institutions table lacking county reads back with six columns
          // against seven expected, so equals is false. The message then gives the table and
          // entity name, Expected: with the full expected info, a blank line, and Found: with what
          // was read.
          return RoomOpenDelegate.ValidationResult(false, """
              |institutions(com.example.data.model.Institution).
              | Expected:
              |""".trimMargin() + _infoInstitutions + """
              |
              | Found:
              |""".trimMargin() + _existingInstitutions)
        }
        // user_accounts is checked only once institutions has matched. All nine of its columns are
        // required, and id is its only key column.
        val _columnsUserAccounts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserAccounts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("username", TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("role", TableInfo.Column("role", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("department", TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("designation", TableInfo.Column("designation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("pin", TableInfo.Column("pin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserAccounts.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserAccounts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserAccounts: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserAccounts: TableInfo = TableInfo("user_accounts", _columnsUserAccounts, _foreignKeysUserAccounts, _indicesUserAccounts)
        val _existingUserAccounts: TableInfo = read(connection, "user_accounts")
        if (!_infoUserAccounts.equals(_existingUserAccounts)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_accounts(com.example.data.model.UserAccount).
              | Expected:
              |""".trimMargin() + _infoUserAccounts + """
              |
              | Found:
              |""".trimMargin() + _existingUserAccounts)
        }
        val _columnsLessons: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The expected type is plain INTEGER because the column info has no autoincrement field.
        // AUTOINCREMENT in the CREATE statement is therefore never compared, and dropping it would
        // not fail this check.
        _columnsLessons.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("day", TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("period", TableInfo.Column("period", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("trainer", TableInfo.Column("trainer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("unit", TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The name class_name must match the CREATE statement exactly. Renaming it in only one
        // place makes this check fail on every open.
        _columnsLessons.put("class_name", TableInfo.Column("class_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("time", TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("department", TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("venue", TableInfo.Column("venue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLessons.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLessons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLessons: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLessons: TableInfo = TableInfo("lessons", _columnsLessons, _foreignKeysLessons, _indicesLessons)
        val _existingLessons: TableInfo = read(connection, "lessons")
        if (!_infoLessons.equals(_existingLessons)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |lessons(com.example.data.model.Lesson).
              | Expected:
              |""".trimMargin() + _infoLessons + """
              |
              | Found:
              |""".trimMargin() + _existingLessons)
        }
        val _columnsTeacherAttendance: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTeacherAttendance.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("lessonId", TableInfo.Column("lessonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("trainerName", TableInfo.Column("trainerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("department", TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The not-null flag is false only here, matching isPresent being created without NOT NULL.
        // A file whose isPresent column was created NOT NULL fails this comparison.
        _columnsTeacherAttendance.put("isPresent", TableInfo.Column("isPresent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("lateMinutes", TableInfo.Column("lateMinutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("traineesCount", TableInfo.Column("traineesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTeacherAttendance.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTeacherAttendance: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTeacherAttendance: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTeacherAttendance: TableInfo = TableInfo("teacher_attendance", _columnsTeacherAttendance, _foreignKeysTeacherAttendance, _indicesTeacherAttendance)
        val _existingTeacherAttendance: TableInfo = read(connection, "teacher_attendance")
        if (!_infoTeacherAttendance.equals(_existingTeacherAttendance)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |teacher_attendance(com.example.data.model.TeacherAttendance).
              | Expected:
              |""".trimMargin() + _infoTeacherAttendance + """
              |
              | Found:
              |""".trimMargin() + _existingTeacherAttendance)
        }
        // Reaching this check means institutions, user_accounts, lessons and teacher_attendance
        // all matched.
        val _columnsTrainees: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrainees.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainees.put("admissionNo", TableInfo.Column("admissionNo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainees.put("fullName", TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainees.put("className", TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainees.put("department", TableInfo.Column("department", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainees.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrainees.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrainees: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrainees: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrainees: TableInfo = TableInfo("trainees", _columnsTrainees, _foreignKeysTrainees, _indicesTrainees)
        val _existingTrainees: TableInfo = read(connection, "trainees")
        if (!_infoTrainees.equals(_existingTrainees)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |trainees(com.example.data.model.Trainee).
              | Expected:
              |""".trimMargin() + _infoTrainees + """
              |
              | Found:
              |""".trimMargin() + _existingTrainees)
        }
        // id is TEXT here, while lessonId and traineeId are INTEGER to carry the autoincrement ids
        // of lessons and trainees.
        val _columnsTraineeAttendance: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTraineeAttendance.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("lessonId", TableInfo.Column("lessonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("traineeId", TableInfo.Column("traineeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeAttendance.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTraineeAttendance: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTraineeAttendance: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTraineeAttendance: TableInfo = TableInfo("trainee_attendance", _columnsTraineeAttendance, _foreignKeysTraineeAttendance, _indicesTraineeAttendance)
        val _existingTraineeAttendance: TableInfo = read(connection, "trainee_attendance")
        if (!_infoTraineeAttendance.equals(_existingTraineeAttendance)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |trainee_attendance(com.example.data.model.TraineeAttendance).
              | Expected:
              |""".trimMargin() + _infoTraineeAttendance + """
              |
              | Found:
              |""".trimMargin() + _existingTraineeAttendance)
        }
        // This is the last table checked and the widest, with twelve columns: three REAL scores,
        // an INTEGER attendancePercentage, and id as the only key column.
        val _columnsTraineeProgress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTraineeProgress.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("traineeId", TableInfo.Column("traineeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("className", TableInfo.Column("className", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("unitName", TableInfo.Column("unitName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("cat1Score", TableInfo.Column("cat1Score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("cat2Score", TableInfo.Column("cat2Score", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("practicalScore", TableInfo.Column("practicalScore", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("attendancePercentage", TableInfo.Column("attendancePercentage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("term", TableInfo.Column("term", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("remarks", TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTraineeProgress.put("institutionId", TableInfo.Column("institutionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTraineeProgress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTraineeProgress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTraineeProgress: TableInfo = TableInfo("trainee_progress", _columnsTraineeProgress, _foreignKeysTraineeProgress, _indicesTraineeProgress)
        val _existingTraineeProgress: TableInfo = read(connection, "trainee_progress")
        if (!_infoTraineeProgress.equals(_existingTraineeProgress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |trainee_progress(com.example.data.model.TraineeProgress).
              | Expected:
              |""".trimMargin() + _infoTraineeProgress + """
              |
              | Found:
              |""".trimMargin() + _existingTraineeProgress)
        }
        // Reached only after all seven tables equal their expected info. The message is null only
        // in this valid case.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Gives the tracker the seven table names it watches, so observers of a table are notified after
   * writes to it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps stay empty because no table here has a shadow table and no views are defined. Each
    // tracked name therefore stands only for itself.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "institutions", "user_accounts", "lessons", "teacher_attendance",
        "trainees", "trainee_attendance", "trainee_progress")
  }

  /**
   * Deletes the rows of all seven tables but keeps the tables themselves and room_master_table.
   */
  public override fun clearAllTables() {
    // The false argument tells Room that the schema has no foreign keys, which matches the empty
    // foreign-key sets in onValidateSchema. With true, Room would defer foreign-key checks while
    // deleting.
    super.performClear(false, "institutions", "user_accounts", "lessons", "teacher_attendance",
        "trainees", "trainee_attendance", "trainee_progress")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room uses
   * this map when the database is built to check that an instance of each required converter was
   * supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(InstitutionDao::class, InstitutionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserAccountDao::class, UserAccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LessonDao::class, LessonDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TeacherAttendanceDao::class, TeacherAttendanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TraineeDao::class, TraineeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TraineeAttendanceDao::class, TraineeAttendanceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TraineeProgressDao::class, TraineeProgressDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The returned list is empty, so this class contributes no automatic migration for moving an
   * older file up to version 2.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the cached DAO from its lazy field, building it with this database on
   * the first call.
   */
  public override fun institutionDao(): InstitutionDao = _institutionDao.value

  public override fun userAccountDao(): UserAccountDao = _userAccountDao.value

  public override fun lessonDao(): LessonDao = _lessonDao.value

  public override fun teacherAttendanceDao(): TeacherAttendanceDao = _teacherAttendanceDao.value

  public override fun traineeDao(): TraineeDao = _traineeDao.value

  public override fun traineeAttendanceDao(): TraineeAttendanceDao = _traineeAttendanceDao.value

  public override fun traineeProgressDao(): TraineeProgressDao = _traineeProgressDao.value
}
