/*
 * Stores and reads lesson rows in the SQLite table lessons through Room, on behalf of the
 * LessonDao interface. Inserts and the entity delete go through two adapters built once in init,
 * while the id and institution deletes prepare their own statements; every write runs in a write
 * transaction via performSuspending. Each list read is a Room Flow registered on the lessons
 * table, so it reruns its query and emits a fresh list after writes to that table; the count is a
 * one-shot read-only query. Each query method prepares a statement, binds any arguments from index
 * 1, steps through the rows and closes the statement in finally.
 */
package com.example.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.data.model.Lesson

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements LessonDao against one RoomDatabase. Every method reads or writes only the lessons
 * table, which is why every Flow registers that single table name.
 */
@Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "CAST_NEVER_SUCCEEDS")
public class LessonDao_Impl(
  __db: RoomDatabase,
) : LessonDao {
  /**
   * Database handle shared by every method. It supplies connections to performSuspending and
   * createFlow, and its table invalidation drives the Flows.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertLesson and insertLessons. It binds all ten columns of a
   * Lesson.
   */
  private val __insertAdapterOfLesson: EntityInsertAdapter<Lesson>

  /**
   * Built once in init and used only by deleteLesson. It matches the row by id alone.
   */
  private val __deleteAdapterOfLesson: EntityDeleteOrUpdateAdapter<Lesson>
  /**
   * The adapter vals have no initializer, so they must be assigned here before any write method
   * runs, because those methods dereference them directly.
   */
  init {
    this.__db = __db
    // The insert uses INSERT OR REPLACE, so a row whose non-zero id already exists replaces the
    // stored lesson.
    this.__insertAdapterOfLesson = object : EntityInsertAdapter<Lesson>() {
      // An id of 0 is stored as NULL so SQLite assigns a new row id
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `lessons` (`id`,`day`,`period`,`trainer`,`unit`,`class_name`,`time`,`department`,`venue`,`institutionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

      // Parameter indices 1 to 10 follow the column order in the INSERT text, so adding or moving
      // a column means shifting these binds to match. For example, institutionId must stay at
      // index 10, the last placeholder.
      protected override fun bind(statement: SQLiteStatement, entity: Lesson) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.day)
        statement.bindText(3, entity.period)
        statement.bindText(4, entity.trainer)
        statement.bindText(5, entity.unit)
        statement.bindText(6, entity.className)
        statement.bindText(7, entity.time)
        statement.bindText(8, entity.department)
        statement.bindText(9, entity.venue)
        statement.bindText(10, entity.institutionId)
      }
    }
    // The other fields of the Lesson are ignored. A lesson whose id matches no row deletes nothing
    // and raises no error.
    this.__deleteAdapterOfLesson = object : EntityDeleteOrUpdateAdapter<Lesson>() {
      protected override fun createQuery(): String = "DELETE FROM `lessons` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Lesson) {
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * Runs as a write (isReadOnly false) inside a transaction, so the list is stored as a unit: if
   * one row throws, the earlier rows of the call are rolled back. An empty list writes nothing.
   * When two elements share a non-zero id, the later one is what remains, because each REPLACE
   * overwrites the previous row.
   */
  public override suspend fun insertLessons(lessons: List<Lesson>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLesson.insert(_connection, lessons)
  }

  /**
   * Returns the id of the row written. For example, a Lesson with id 0 gets a fresh id from
   * SQLite, say 7, and 7 is returned; a Lesson with id 3 replaces row 3.
   */
  public override suspend fun insertLesson(lesson: Lesson): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfLesson.insertAndReturnId(_connection, lesson)
    _result
  }

  /**
   * Runs in a write transaction. When a row is actually removed, the Flows below re-emit because
   * the lessons table changed.
   */
  public override suspend fun deleteLesson(lesson: Lesson): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfLesson.handle(_connection, lesson)
  }

  /**
   * Lists every lesson in ascending id order. The false passed to createFlow means the query is
   * not wrapped in a transaction. The block reruns whenever lessons is invalidated, producing a
   * new list each time.
   */
  public override fun getAllLessons(): Flow<List<Lesson>> {
    val _sql: String = "SELECT * FROM lessons ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved once by name before stepping, so the row loop reads by
        // index. getColumnIndexOrThrow fails at once if the table lacks one of these columns;
        // because lookup is by name, SELECT * also tolerates reordered columns.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfTrainer: Int = getColumnIndexOrThrow(_stmt, "trainer")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "class_name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Lesson> = mutableListOf()
        // step returns false when the rows run out, so an empty table produces an empty list
        // rather than no emission.
        while (_stmt.step()) {
          val _item: Lesson
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: String
          _tmpDay = _stmt.getText(_columnIndexOfDay)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTrainer: String
          _tmpTrainer = _stmt.getText(_columnIndexOfTrainer)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          // The constructor arguments are positional and must follow the parameter order of
          // Lesson, which differs from nothing here only as long as both keep the same ten fields
          // in the same sequence.
          _item = Lesson(_tmpId,_tmpDay,_tmpPeriod,_tmpTrainer,_tmpUnit,_tmpClassName,_tmpTime,_tmpDepartment,_tmpVenue,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a row read
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping as getAllLessons, restricted to one institutionId by exact text
   * match. An institution with no lessons emits an empty list.
   */
  public override fun getLessonsByInstitution(institutionId: String): Flow<List<Lesson>> {
    val _sql: String = "SELECT * FROM lessons WHERE institutionId = ? ORDER BY id ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // SQL placeholders are 1-based, while the column reads below are 0-based positions
        // returned by getColumnIndexOrThrow.
        _stmt.bindText(_argIndex, institutionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfTrainer: Int = getColumnIndexOrThrow(_stmt, "trainer")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "class_name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Lesson> = mutableListOf()
        while (_stmt.step()) {
          val _item: Lesson
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: String
          _tmpDay = _stmt.getText(_columnIndexOfDay)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTrainer: String
          _tmpTrainer = _stmt.getText(_columnIndexOfTrainer)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Lesson(_tmpId,_tmpDay,_tmpPeriod,_tmpTrainer,_tmpUnit,_tmpClassName,_tmpTime,_tmpDepartment,_tmpVenue,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Orders by time, then by trainer, both compared as text. Times therefore sort in clock order
   * only when they are written with equal width: "09:00" comes before "10:00", but "9:00" would
   * sort after "10:00".
   */
  public override fun getLessonsByDay(day: String): Flow<List<Lesson>> {
    val _sql: String = "SELECT * FROM lessons WHERE day = ? ORDER BY time ASC, trainer ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, day)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfTrainer: Int = getColumnIndexOrThrow(_stmt, "trainer")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "class_name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Lesson> = mutableListOf()
        while (_stmt.step()) {
          val _item: Lesson
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: String
          _tmpDay = _stmt.getText(_columnIndexOfDay)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTrainer: String
          _tmpTrainer = _stmt.getText(_columnIndexOfTrainer)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Lesson(_tmpId,_tmpDay,_tmpPeriod,_tmpTrainer,_tmpUnit,_tmpClassName,_tmpTime,_tmpDepartment,_tmpVenue,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both filters must match exactly. The arguments are bound in placeholder order: day at 1,
   * department at 2.
   */
  public override fun getLessonsByDayAndDepartment(day: String, department: String): Flow<List<Lesson>> {
    val _sql: String = "SELECT * FROM lessons WHERE day = ? AND department = ? ORDER BY time ASC, trainer ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, day)
        // Advancing the index keeps the binds aligned with the placeholders. Swapping the two
        // binds would compare day against the department value and usually return nothing.
        _argIndex = 2
        _stmt.bindText(_argIndex, department)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfTrainer: Int = getColumnIndexOrThrow(_stmt, "trainer")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "class_name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Lesson> = mutableListOf()
        while (_stmt.step()) {
          val _item: Lesson
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: String
          _tmpDay = _stmt.getText(_columnIndexOfDay)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTrainer: String
          _tmpTrainer = _stmt.getText(_columnIndexOfTrainer)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Lesson(_tmpId,_tmpDay,_tmpPeriod,_tmpTrainer,_tmpUnit,_tmpClassName,_tmpTime,_tmpDepartment,_tmpVenue,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists one trainer's week. Rows are grouped by the CASE rank and then by time text. A 'Sat'
   * row, or a value such as 'mon' in lower case, ranks 6 because the comparison is case-sensitive,
   * so these rows come after Friday and are ordered only by time among themselves.
   */
  public override fun getLessonsByTrainer(trainer: String): Flow<List<Lesson>> {
    // Weekdays are ordered Mon..Fri, anything else last
    val _sql: String =
        "SELECT * FROM lessons WHERE trainer = ? ORDER BY CASE day WHEN 'Mon' THEN 1 WHEN 'Tue' THEN 2 WHEN 'Wed' THEN 3 WHEN 'Thu' THEN 4 WHEN 'Fri' THEN 5 ELSE 6 END, time ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, trainer)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfTrainer: Int = getColumnIndexOrThrow(_stmt, "trainer")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "class_name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Lesson> = mutableListOf()
        while (_stmt.step()) {
          val _item: Lesson
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: String
          _tmpDay = _stmt.getText(_columnIndexOfDay)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTrainer: String
          _tmpTrainer = _stmt.getText(_columnIndexOfTrainer)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Lesson(_tmpId,_tmpDay,_tmpPeriod,_tmpTrainer,_tmpUnit,_tmpClassName,_tmpTime,_tmpDepartment,_tmpVenue,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getLessonsByTrainer, day here sorts as plain text. With values such as 'Mon', 'Tue' and
   * 'Fri', the order is Fri, Mon, Tue. Within each day, rows follow the time text.
   */
  public override fun getLessonsByClass(className: String): Flow<List<Lesson>> {
    val _sql: String = "SELECT * FROM lessons WHERE class_name = ? ORDER BY day ASC, time ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, className)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDay: Int = getColumnIndexOrThrow(_stmt, "day")
        val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
        val _columnIndexOfTrainer: Int = getColumnIndexOrThrow(_stmt, "trainer")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "class_name")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfVenue: Int = getColumnIndexOrThrow(_stmt, "venue")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Lesson> = mutableListOf()
        while (_stmt.step()) {
          val _item: Lesson
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDay: String
          _tmpDay = _stmt.getText(_columnIndexOfDay)
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTrainer: String
          _tmpTrainer = _stmt.getText(_columnIndexOfTrainer)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpVenue: String
          _tmpVenue = _stmt.getText(_columnIndexOfVenue)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Lesson(_tmpId,_tmpDay,_tmpPeriod,_tmpTrainer,_tmpUnit,_tmpClassName,_tmpTime,_tmpDepartment,_tmpVenue,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DISTINCT yields each class name once across all institutions. Text order is case-sensitive, so
   * 'B' precedes 'a'.
   */
  public override fun getAllClassNames(): Flow<List<String>> {
    val _sql: String = "SELECT DISTINCT class_name FROM lessons ORDER BY class_name ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the only column in the DISTINCT result.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getAllClassNames, but only over the rows of one institutionId, so its list can be
   * shorter than the global one.
   */
  public override fun getClassNamesByInstitution(institutionId: String): Flow<List<String>> {
    val _sql: String =
        "SELECT DISTINCT class_name FROM lessons WHERE institutionId = ? ORDER BY class_name ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns distinct trainer names from all rows in text order. A trainer who appears under
   * several institutions is listed once here.
   */
  public override fun getAllTrainers(): Flow<List<String>> {
    val _sql: String = "SELECT DISTINCT trainer FROM lessons ORDER BY trainer ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns trainer names for one institution. The Flow re-emits after writes to lessons even when
   * they concern other institutions, because invalidation is tracked per table, so it may emit an
   * equal list.
   */
  public override fun getTrainersByInstitution(institutionId: String): Flow<List<String>> {
    val _sql: String =
        "SELECT DISTINCT trainer FROM lessons WHERE institutionId = ? ORDER BY trainer ASC"
    return createFlow(__db, false, arrayOf("lessons")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Passes read-only (true) and no transaction (false). It runs once per call and does not observe
   * later changes.
   */
  public override suspend fun getLessonCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM lessons"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) yields one row even for an empty table, and that row holds 0. The else branch
        // only covers a statement that returns no row at all.
        if (_stmt.step()) {
          // SQLite returns the count as a 64-bit value. toInt keeps its low 32 bits, which equal
          // the count for any table with up to Int.MAX_VALUE rows.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes by id without needing a full Lesson. An id with no matching row changes nothing, and
   * the Unit result reports no count.
   */
  public override suspend fun deleteLessonById(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM lessons WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // A single step executes the DELETE. Its Boolean result is unused because DELETE returns no
      // rows.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every lesson of one institution in one statement inside a write transaction. Observers
   * of lessons therefore see all of those rows disappear together rather than one at a time.
   */
  public override suspend fun deleteLessonsForInstitution(institutionId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM lessons WHERE institutionId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, institutionId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * getRequiredConverters returns an empty list because every column is bound and read directly as
   * Long or String, so no type converter class is needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
