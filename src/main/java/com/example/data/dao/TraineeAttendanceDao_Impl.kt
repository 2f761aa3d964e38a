/*
 * Implements TraineeAttendanceDao on a RoomDatabase: writes bind a TraineeAttendance's eight
 * fields into one reusable INSERT OR REPLACE statement, and reads return Flows over SELECT queries
 * on trainee_attendance. Each read prepares a statement on the connection Room supplies, binds
 * arguments in placeholder order, resolves column positions by name, steps through the rows
 * building entities, and closes the statement in a finally block. Writes run through
 * performSuspending as non-read-only work inside a transaction. Reads use createFlow, which reruns
 * the query and emits a fresh list whenever trainee_attendance changes.
 */
package com.example.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.data.model.TraineeAttendance

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Holds the database passed to the constructor; every query and insert below runs against that one
 * instance.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE")
public class TraineeAttendanceDao_Impl(
  __db: RoomDatabase,
) : TraineeAttendanceDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by both insert methods, so the SQL text and binding order live
   * in one place.
   */
  private val __insertAdapterOfTraineeAttendance: EntityInsertAdapter<TraineeAttendance>
  init {
    this.__db = __db
    this.__insertAdapterOfTraineeAttendance = object : EntityInsertAdapter<TraineeAttendance>() {
      // The column list must line up with the bind indices below, which are 1-based. On a key or
      // unique-constraint conflict SQLite deletes the existing row and inserts the new one, which
      // is why these writes act as insert-or-update.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trainee_attendance` (`id`,`date`,`lessonId`,`traineeId`,`status`,`remarks`,`timestamp`,`institutionId`) VALUES (?,?,?,?,?,?,?,?)"

      // Maps each field to its placeholder position, for example id to 1 and institutionId to 8.
      // Reordering columns in the SQL means changing these indices too.
      protected override fun bind(statement: SQLiteStatement, entity: TraineeAttendance) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.date)
        statement.bindLong(3, entity.lessonId)
        statement.bindLong(4, entity.traineeId)
        statement.bindText(5, entity.status)
        statement.bindText(6, entity.remarks)
        statement.bindLong(7, entity.timestamp)
        statement.bindText(8, entity.institutionId)
      }
    }
  }

  /**
   * false marks the work as a write, so it is not read-only, and true runs it in a transaction.
   * Because it suspends, callers must invoke it from a coroutine.
   */
  public override suspend fun insertOrUpdate(attendance: TraineeAttendance): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTraineeAttendance.insert(_connection, attendance)
  }

  /**
   * The whole list is written inside one transaction, so an exception partway through rolls back
   * the rows this call already inserted. An empty list writes no rows.
   */
  public override suspend fun insertOrUpdateList(attendances: List<TraineeAttendance>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTraineeAttendance.insert(_connection, attendances)
  }

  /**
   * The returned Flow runs the query when collected and again each time trainee_attendance
   * changes, for example after insertOrUpdate.
   */
  public override fun getAttendanceForLessonAndDate(lessonId: Long, date: String): Flow<List<TraineeAttendance>> {
    val _sql: String = "SELECT * FROM trainee_attendance WHERE lessonId = ? AND date = ?"
    // Only trainee_attendance is observed, so changes to other tables never trigger a rerun. false
    // means the read is not wrapped in a transaction.
    return createFlow(__db, false, arrayOf("trainee_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // lessonId binds to the first ? and date to the second, in the order they appear in _sql.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, lessonId)
        _argIndex = 2
        _stmt.bindText(_argIndex, date)
        // Columns are found by name, so the column order SELECT * returns does not matter. A
        // renamed or missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeAttendance> = mutableListOf()
        // step() returns false once the rows run out. When nothing matches, the loop never runs
        // and the Flow emits an empty list, not null.
        while (_stmt.step()) {
          val _item: TraineeAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          // The arguments are positional and must follow the parameter order of
          // TraineeAttendance's constructor.
          _item = TraineeAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTraineeId,_tmpStatus,_tmpRemarks,_tmpTimestamp,_tmpInstitutionId)
          _result.add(_item)
        }
        // As the last expression of the try block, the list becomes the value the Flow emits.
        _result
      } finally {
        // Runs even if binding or reading throws, so a failed query does not leave the statement
        // open.
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same read path as the lesson-and-date query but filters only on date. With no ORDER
   * BY, rows come back in whatever order SQLite returns them.
   */
  public override fun getAttendanceForDate(date: String): Flow<List<TraineeAttendance>> {
    val _sql: String = "SELECT * FROM trainee_attendance WHERE date = ?"
    return createFlow(__db, false, arrayOf("trainee_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, date)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeAttendance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TraineeAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TraineeAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTraineeId,_tmpStatus,_tmpRemarks,_tmpTimestamp,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAttendanceForTrainee(traineeId: Long): Flow<List<TraineeAttendance>> {
    // date is stored as text, so DESC sorts by string comparison. Rows come out newest-first only
    // if the stored strings sort that way, as zero-padded year-month-day text does.
    val _sql: String = "SELECT * FROM trainee_attendance WHERE traineeId = ? ORDER BY date DESC"
    return createFlow(__db, false, arrayOf("trainee_attendance")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Only one placeholder here, so traineeId takes index 1.
        _stmt.bindLong(_argIndex, traineeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfLessonId: Int = getColumnIndexOrThrow(_stmt, "lessonId")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeAttendance> = mutableListOf()
        while (_stmt.step()) {
          val _item: TraineeAttendance
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpLessonId: Long
          _tmpLessonId = _stmt.getLong(_columnIndexOfLessonId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TraineeAttendance(_tmpId,_tmpDate,_tmpLessonId,_tmpTraineeId,_tmpStatus,_tmpRemarks,_tmpTimestamp,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is read and written as plain text or long.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
