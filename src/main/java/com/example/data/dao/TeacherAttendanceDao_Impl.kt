/*
 * Stores and reads teacher attendance rows in the teacher_attendance table of a Room database,
 * implementing TeacherAttendanceDao. Both writes send entities through one insert adapter that
 * binds every field into an INSERT OR REPLACE statement. Each read prepares a SELECT, binds its
 * arguments by position, looks up column indexes by name, maps each row into a TeacherAttendance
 * and then closes the statement. The four list reads return Flows that rerun when the table
 * changes, while the single-row lookup and the writes are suspend calls run through
 * performSuspending. The only shared state is the database handle and the adapter, both set in
 * init.
 */
package com.example.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.example.data.model.TeacherAttendance
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName"])
public class TeacherAttendanceDao_Impl(
  __db: RoomDatabase,
) : TeacherAttendanceDao {
  /**
   * Database handle used by every method: the writes pass it to performSuspending and the reads
   * pass it to createFlow or performSuspending, which supply the connection each block uses.
   */
  private val __db: RoomDatabase

  /**
   * A single adapter is built once in init and reused by both insert methods, so the SQL text and
   * the binding order live in one place.
   */
  private val __insertAdapterOfTeacherAttendance: EntityInsertAdapter<TeacherAttendance>
  init {
    this.__db = __db
    this.__insertAdapterOfTeacherAttendance = object : EntityInsertAdapter<TeacherAttendance>() {
      // OR REPLACE means that a new row colliding with an existing row on a unique or primary key
      // constraint deletes the old row and inserts this one, so both insert methods act as
      // upserts. The eleven placeholders line up with the column list in order.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `teacher_attendance` (`id`,`date`,`lessonId`,`trainerName`,`department`,`isPresent`,`lateMinutes`,`traineesCount`,`remarks`,`updatedAt`,`institutionId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the entity's fields to the 1-based placeholders in the same order as the column list
      // above. If a column moves in the query and its bind call here does not move with it, values
      // are stored in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: TeacherAttendance) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.date)
        statement.bindLong(3, entity.lessonId)
        statement.bindText(4, entity.trainerName)
        statement.bindText(5, entity.department)
        // isPresent is nullable, so it is stored in three states: true becomes 1, false becomes 0
        // and null becomes SQL NULL. The readers below decode it back without losing the null
        // case.
        val _tmpIsPresent: Boolean? = entity.isPresent
        val _tmp: Int? = _tmpIsPresent?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        // Int counts are widened to Long because the statement binds integers only as Long;
        // updatedAt is already a Long.
        statement.bindLong(7, entity.lateMinutes.toLong())
        statement.bindLong(8, entity.traineesCount.toLong())
        statement.bindText(9, entity.remarks)
        statement.bindLong(10, entity.updatedAt)
        statement.bindText(11, entity.institutionId)
      }
    }
  }

  /**
   * Runs the single-row upsert on a writable connection inside a transaction (read-only false,
   * transaction true) and suspends until it finishes.
   */
  public override suspend fun insertOrUpdateAttendance(attendance: TeacherAttendance): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeacherAttendance.insert(_connection, attendance)
  }

  /**
   * Upserts every element within the same transaction, so a failure partway through rolls back the
   * rows this call has already written. An empty list writes nothing.
   */
  public override suspend fun insertOrUpdateAttendanceList(attendances: List<TeacherAttendance>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTeacherAttendance.insert(_connection, attendances)
  }

  /**
   * Returns a Flow rather than a one-off result: createFlow reruns the query whenever the
   * teacher_attendance table is reported changed. Each run emits a new list, which is empty if no
   * row has the given date.
   */
  public override fun getAttendanceForDate(date: String): Flow<List<TeacherAttendance>> {
    val _sql: String = "SELECT * FROM teacher_attendance WHERE date = ?"
    // This table name array ties invalidation to the query; a query that read another table would
    // also need that table listed here.
    return createFlow(__db, false, arrayOf("teacher_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The date is matched by exact text equality, so the stored value and the argument must
        // use the same string format to match.
        _stmt.bindText(_argIndex, date)
        // Column positions are looked up by name once per run, before stepping, so the loop can
        // read by index. A missing column makes this call throw rather than return bad rows.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTrainerName: Int = getColumnIndexOrThrow(_stmt, "trainerName")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfIsPresent: Int = getColumnIndexOrThrow(_stmt, "isPresent")
        val _columnIndexOfLateMinutes: Int = getColumnIndexOrThrow(_stmt, "lateMinutes")
        val _columnIndexOfTraineesCount: Int = getColumnIndexOrThrow(_stmt, "traineesCount")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TeacherAttendance> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so zero matching rows
        // leave the list empty.
        while (_stmt.step()) {
          val _item: TeacherAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTrainerName: String
          _tmpTrainerName = _stmt.getText(_columnIndexOfTrainerName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          // isNull is checked before reading because reading an integer from a NULL column yields
          // 0, which would turn a missing value into false. For example, stored 1 gives true, 0
          // gives false, 2 also gives true, and NULL stays null.
          val _tmpIsPresent: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPresent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPresent).toInt()
          }
          _tmpIsPresent = _tmp?.let { it != 0 }
          val _tmpLateMinutes: Int
          // The column is read as a Long and narrowed with toInt, which keeps only the low 32 bits
          // of any value outside the Int range.
          _tmpLateMinutes = _stmt.getLong(_columnIndexOfLateMinutes).toInt()
          val _tmpTraineesCount: Int
          _tmpTraineesCount = _stmt.getLong(_columnIndexOfTraineesCount).toInt()
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          // Arguments are passed by position, so their order must follow the parameter order of
          // the TeacherAttendance constructor.
          _item = TeacherAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTrainerName,_tmpDepartment,_tmpIsPresent,_tmpLateMinutes,_tmpTraineesCount,_tmpRemarks,_tmpUpdatedAt,_tmpInstitutionId)
          _result.add(_item)
        }
        // The list is the value of the block, and createFlow emits it for this run.
        _result
      } finally {
        // Closing in finally releases the statement on every run, including when a column lookup
        // or a read throws.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same row mapping and table observation as getAttendanceForDate, but keeps only the
   * rows that match both the institution and the date.
   */
  public override fun getAttendanceForInstitutionAndDate(institutionId: String, date: String): Flow<List<TeacherAttendance>> {
    val _sql: String = "SELECT * FROM teacher_attendance WHERE institutionId = ? AND date = ?"
    return createFlow(__db, false, arrayOf("teacher_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        // Bind indexes follow the placeholder order in the SQL, institutionId first and date
        // second; swapping them would match the wrong rows or none.
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTrainerName: Int = getColumnIndexOrThrow(_stmt, "trainerName")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfIsPresent: Int = getColumnIndexOrThrow(_stmt, "isPresent")
        val _columnIndexOfLateMinutes: Int = getColumnIndexOrThrow(_stmt, "lateMinutes")
        val _columnIndexOfTraineesCount: Int = getColumnIndexOrThrow(_stmt, "traineesCount")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TeacherAttendance> = mutableListOf()
        // Each pass builds one TeacherAttendance from the current row. Rows come back in whatever
        // order SQLite scans them, since the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: TeacherAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTrainerName: String
          _tmpTrainerName = _stmt.getText(_columnIndexOfTrainerName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpIsPresent: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPresent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPresent).toInt()
          }
          // Any nonzero stored integer decodes to true, which matches the 1/0 encoding used by the
          // insert adapter.
          _tmpIsPresent = _tmp?.let { it != 0 }
          val _tmpLateMinutes: Int
          _tmpLateMinutes = _stmt.getLong(_columnIndexOfLateMinutes).toInt()
          val _tmpTraineesCount: Int
          _tmpTraineesCount = _stmt.getLong(_columnIndexOfTraineesCount).toInt()
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TeacherAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTrainerName,_tmpDepartment,_tmpIsPresent,_tmpLateMinutes,_tmpTraineesCount,_tmpRemarks,_tmpUpdatedAt,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * There are no parameters to bind: every row in the table is mapped, and the Flow emits the
   * whole table again on each change, so the cost of each run grows with the table.
   */
  public override fun getAllAttendance(): Flow<List<TeacherAttendance>> {
    val _sql: String = "SELECT * FROM teacher_attendance"
    return createFlow(__db, false, arrayOf("teacher_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTrainerName: Int = getColumnIndexOrThrow(_stmt, "trainerName")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfIsPresent: Int = getColumnIndexOrThrow(_stmt, "isPresent")
        val _columnIndexOfLateMinutes: Int = getColumnIndexOrThrow(_stmt, "lateMinutes")
        val _columnIndexOfTraineesCount: Int = getColumnIndexOrThrow(_stmt, "traineesCount")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TeacherAttendance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TeacherAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTrainerName: String
          _tmpTrainerName = _stmt.getText(_columnIndexOfTrainerName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpIsPresent: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPresent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPresent).toInt()
          }
          _tmpIsPresent = _tmp?.let { it != 0 }
          val _tmpLateMinutes: Int
          _tmpLateMinutes = _stmt.getLong(_columnIndexOfLateMinutes).toInt()
          val _tmpTraineesCount: Int
          _tmpTraineesCount = _stmt.getLong(_columnIndexOfTraineesCount).toInt()
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TeacherAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTrainerName,_tmpDepartment,_tmpIsPresent,_tmpLateMinutes,_tmpTraineesCount,_tmpRemarks,_tmpUpdatedAt,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on institutionId only, across all dates, and emits an empty list when the institution
   * has no rows.
   */
  public override fun getAllAttendanceForInstitution(institutionId: String):
      Flow<List<TeacherAttendance>> {
    val _sql: String = "SELECT * FROM teacher_attendance WHERE institutionId = ?"
    return createFlow(__db, false, arrayOf("teacher_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTrainerName: Int = getColumnIndexOrThrow(_stmt, "trainerName")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfIsPresent: Int = getColumnIndexOrThrow(_stmt, "isPresent")
        val _columnIndexOfLateMinutes: Int = getColumnIndexOrThrow(_stmt, "lateMinutes")
        val _columnIndexOfTraineesCount: Int = getColumnIndexOrThrow(_stmt, "traineesCount")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TeacherAttendance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TeacherAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTrainerName: String
          _tmpTrainerName = _stmt.getText(_columnIndexOfTrainerName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpIsPresent: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPresent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPresent).toInt()
          }
          _tmpIsPresent = _tmp?.let { it != 0 }
          val _tmpLateMinutes: Int
          _tmpLateMinutes = _stmt.getLong(_columnIndexOfLateMinutes).toInt()
          val _tmpTraineesCount: Int
          _tmpTraineesCount = _stmt.getLong(_columnIndexOfTraineesCount).toInt()
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TeacherAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTrainerName,_tmpDepartment,_tmpIsPresent,_tmpLateMinutes,_tmpTraineesCount,_tmpRemarks,_tmpUpdatedAt,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot lookup rather than a Flow: it runs on a read-only connection without a transaction
   * (read-only true, transaction false) and returns the first row that matches both date and
   * lessonId.
   */
  public override suspend fun getAttendance(date: String, lessonId: Long): TeacherAttendance? {
    // LIMIT 1 stops after one row. With no ORDER BY, if several rows share the date and lessonId,
    // the query does not fix which one comes back.
    val _sql: String = "SELECT * FROM teacher_attendance WHERE date = ? AND lessonId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, date)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lessonId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTrainerName: Int = getColumnIndexOrThrow(_stmt, "trainerName")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfIsPresent: Int = getColumnIndexOrThrow(_stmt, "isPresent")
        val _columnIndexOfLateMinutes: Int = getColumnIndexOrThrow(_stmt, "lateMinutes")
        val _columnIndexOfTraineesCount: Int = getColumnIndexOrThrow(_stmt, "traineesCount")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: TeacherAttendance?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTrainerName: String
          _tmpTrainerName = _stmt.getText(_columnIndexOfTrainerName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpIsPresent: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsPresent)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsPresent).toInt()
          }
          _tmpIsPresent = _tmp?.let { it != 0 }
          val _tmpLateMinutes: Int
          _tmpLateMinutes = _stmt.getLong(_columnIndexOfLateMinutes).toInt()
          val _tmpTraineesCount: Int
          _tmpTraineesCount = _stmt.getLong(_columnIndexOfTraineesCount).toInt()
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _result = TeacherAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTrainerName,_tmpDepartment,_tmpIsPresent,_tmpLateMinutes,_tmpTraineesCount,_tmpRemarks,_tmpUpdatedAt,_tmpInstitutionId)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closes the statement whether a row was found, none was found, or a read threw.
        _stmt.close()
      }
    }
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because the only conversion
   * beyond strings and numbers, Boolean? to an integer, is done inline in the code above.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
