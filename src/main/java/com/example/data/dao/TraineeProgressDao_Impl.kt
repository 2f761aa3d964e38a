/*
 * Maps `TraineeProgress` objects to and from rows of the `trainee_progress` SQLite table through
 * Room's connection-based API. Writes go through one shared insert adapter that builds an INSERT
 * OR REPLACE statement and binds the twelve entity fields by position. Reads come in two kinds:
 * observable Flow queries, which re-run whenever Room reports the table changed, and one-shot
 * suspend queries, which run once on a read-only connection. Every read prepares a statement,
 * binds its arguments, resolves column indexes by name, converts each row back into an entity and
 * closes the statement in a finally block.
 */
package com.example.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.data.model.TraineeProgress

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements `TraineeProgressDao` over the given `RoomDatabase`. The constructor parameter is
 * copied into a private field of the same name, and the insert adapter is built once in the init
 * block, so both exist before any query or write method runs.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TraineeProgressDao_Impl(
  __db: RoomDatabase,
) : TraineeProgressDao {
  /**
   * Database handle passed to every `performSuspending` and `createFlow` call; each of those calls
   * takes its own connection from it.
   */
  private val __db: RoomDatabase

  /**
   * Created once and shared by both insert methods, so the SQL text and the binding order live in
   * one place.
   */
  private val __insertAdapterOfTraineeProgress: EntityInsertAdapter<TraineeProgress>
  init {
    this.__db = __db
    this.__insertAdapterOfTraineeProgress = object : EntityInsertAdapter<TraineeProgress>() {
      // `nullif(?, 0)` turns a bound id of 0 into NULL, so an entity whose id is 0 is written with
      // a NULL key instead of a literal 0. `OR REPLACE` means that a row clashing with an existing
      // row on a primary or unique key first deletes the old row and then inserts the new one,
      // rather than failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trainee_progress` (`id`,`traineeId`,`className`,`unitName`,`cat1Score`,`cat2Score`,`practicalScore`,`attendancePercentage`,`term`,`remarks`,`lastUpdated`,`institutionId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)"

      // Binds fields by 1-based position in the same order as the column list above; reordering a
      // column there without reordering here would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: TraineeProgress) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.traineeId)
        statement.bindText(3, entity.className)
        statement.bindText(4, entity.unitName)
        // The three score fields are Floats widened to Double for binding; for example, 7.5f binds
        // as 7.5 exactly, while a value like 0.1f binds as the slightly different double closest
        // to that float.
        statement.bindDouble(5, entity.cat1Score.toDouble())
        statement.bindDouble(6, entity.cat2Score.toDouble())
        statement.bindDouble(7, entity.practicalScore.toDouble())
        // The Int attendance value is widened to Long, so any Int, including a negative one, is
        // stored unchanged.
        statement.bindLong(8, entity.attendancePercentage.toLong())
        statement.bindText(9, entity.term)
        statement.bindText(10, entity.remarks)
        statement.bindLong(11, entity.lastUpdated)
        statement.bindText(12, entity.institutionId)
      }
    }
  }

  /**
   * The flags request a writable connection (`isReadOnly` false) and a transaction
   * (`inTransaction` true), so the single insert either commits fully or not at all.
   */
  public override suspend fun insertOrUpdateProgress(progress: TraineeProgress): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTraineeProgress.insert(_connection, progress)
  }

  /**
   * All items are inserted inside one transaction, so an exception partway through leaves none of
   * the list written; an empty list runs no inserts. If two items carry the same non-zero id, the
   * later one replaces the earlier because of OR REPLACE.
   */
  public override suspend fun insertProgressList(progressList: List<TraineeProgress>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTraineeProgress.insert(_connection, progressList)
  }

  /**
   * Returns a cold Flow that runs the query when it is collected and again each time Room
   * invalidates `trainee_progress`, emitting a fresh list every time; rows come in whatever order
   * SQLite returns them, since there is no ORDER BY.
   */
  public override fun getAllProgress(): Flow<List<TraineeProgress>> {
    val _sql: String = "SELECT * FROM trainee_progress"
    // The second argument `false` runs each query outside a transaction, and the table array tells
    // the invalidation tracker which table's writes should trigger a re-query.
    return createFlow(__db, false, arrayOf("trainee_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run, before stepping, so the loop does
        // not depend on the table's physical column order; a missing column makes
        // `getColumnIndexOrThrow` throw instead of reading the wrong data.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unitName")
        val _columnIndexOfCat1Score: Int = getColumnIndexOrThrow(_stmt, "cat1Score")
        val _columnIndexOfCat2Score: Int = getColumnIndexOrThrow(_stmt, "cat2Score")
        val _columnIndexOfPracticalScore: Int = getColumnIndexOrThrow(_stmt, "practicalScore")
        val _columnIndexOfAttendancePercentage: Int = getColumnIndexOrThrow(_stmt,
            "attendancePercentage")
        val _columnIndexOfTerm: Int = getColumnIndexOrThrow(_stmt, "term")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeProgress> = mutableListOf()
        // `step()` returns false once the rows are exhausted, so an empty table yields an empty
        // list rather than null.
        while (_stmt.step()) {
          val _item: TraineeProgress
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpUnitName: String
          _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
          val _tmpCat1Score: Float
          // Scores come back as Double and are narrowed to Float, which reverses the widening done
          // in `bind`.
          _tmpCat1Score = _stmt.getDouble(_columnIndexOfCat1Score).toFloat()
          val _tmpCat2Score: Float
          _tmpCat2Score = _stmt.getDouble(_columnIndexOfCat2Score).toFloat()
          val _tmpPracticalScore: Float
          _tmpPracticalScore = _stmt.getDouble(_columnIndexOfPracticalScore).toFloat()
          val _tmpAttendancePercentage: Int
          // `toInt()` keeps only the low 32 bits of the stored Long, so a value outside the Int
          // range written by other code would come back changed; values written through this
          // adapter always fit.
          _tmpAttendancePercentage = _stmt.getLong(_columnIndexOfAttendancePercentage).toInt()
          val _tmpTerm: String
          _tmpTerm = _stmt.getText(_columnIndexOfTerm)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          // Arguments are passed by position, so this order must match the `TraineeProgress`
          // constructor; swapping two same-typed parameters there would silently mix up fields.
          _item = TraineeProgress(_tmpId,_tmpTraineeId,_tmpClassName,_tmpUnitName,_tmpCat1Score,_tmpCat2Score,_tmpPracticalScore,_tmpAttendancePercentage,_tmpTerm,_tmpRemarks,_tmpLastUpdated,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when mapping throws, so a failing row does not leak a
        // prepared statement on the connection.
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as `getAllProgress`, filtered to rows whose `institutionId` exactly equals the
   * argument; it re-emits on any change to the table, not only on changes to that institution's
   * rows.
   */
  public override fun getProgressByInstitution(institutionId: String): Flow<List<TraineeProgress>> {
    val _sql: String = "SELECT * FROM trainee_progress WHERE institutionId = ?"
    return createFlow(__db, false, arrayOf("trainee_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Binds the only placeholder at index 1; an institution with no rows produces an empty
        // list.
        _stmt.bindText(_argIndex, institutionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unitName")
        val _columnIndexOfCat1Score: Int = getColumnIndexOrThrow(_stmt, "cat1Score")
        val _columnIndexOfCat2Score: Int = getColumnIndexOrThrow(_stmt, "cat2Score")
        val _columnIndexOfPracticalScore: Int = getColumnIndexOrThrow(_stmt, "practicalScore")
        val _columnIndexOfAttendancePercentage: Int = getColumnIndexOrThrow(_stmt,
            "attendancePercentage")
        val _columnIndexOfTerm: Int = getColumnIndexOrThrow(_stmt, "term")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: TraineeProgress
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpUnitName: String
          _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
          val _tmpCat1Score: Float
          _tmpCat1Score = _stmt.getDouble(_columnIndexOfCat1Score).toFloat()
          val _tmpCat2Score: Float
          _tmpCat2Score = _stmt.getDouble(_columnIndexOfCat2Score).toFloat()
          val _tmpPracticalScore: Float
          _tmpPracticalScore = _stmt.getDouble(_columnIndexOfPracticalScore).toFloat()
          val _tmpAttendancePercentage: Int
          _tmpAttendancePercentage = _stmt.getLong(_columnIndexOfAttendancePercentage).toInt()
          val _tmpTerm: String
          _tmpTerm = _stmt.getText(_columnIndexOfTerm)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TraineeProgress(_tmpId,_tmpTraineeId,_tmpClassName,_tmpUnitName,_tmpCat1Score,_tmpCat2Score,_tmpPracticalScore,_tmpAttendancePercentage,_tmpTerm,_tmpRemarks,_tmpLastUpdated,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both conditions must hold, so a row matching only the class or only the unit is excluded; the
   * Flow re-emits on every change to the table.
   */
  public override fun getProgressByClassAndUnit(className: String, unitName: String):
      Flow<List<TraineeProgress>> {
    val _sql: String = "SELECT * FROM trainee_progress WHERE className = ? AND unitName = ?"
    return createFlow(__db, false, arrayOf("trainee_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, className)
        // The second placeholder is `unitName`, so the argument index moves to 2 before binding.
        _argIndex = 2
        _stmt.bindText(_argIndex, unitName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unitName")
        val _columnIndexOfCat1Score: Int = getColumnIndexOrThrow(_stmt, "cat1Score")
        val _columnIndexOfCat2Score: Int = getColumnIndexOrThrow(_stmt, "cat2Score")
        val _columnIndexOfPracticalScore: Int = getColumnIndexOrThrow(_stmt, "practicalScore")
        val _columnIndexOfAttendancePercentage: Int = getColumnIndexOrThrow(_stmt,
            "attendancePercentage")
        val _columnIndexOfTerm: Int = getColumnIndexOrThrow(_stmt, "term")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: TraineeProgress
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpUnitName: String
          _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
          val _tmpCat1Score: Float
          _tmpCat1Score = _stmt.getDouble(_columnIndexOfCat1Score).toFloat()
          val _tmpCat2Score: Float
          _tmpCat2Score = _stmt.getDouble(_columnIndexOfCat2Score).toFloat()
          val _tmpPracticalScore: Float
          _tmpPracticalScore = _stmt.getDouble(_columnIndexOfPracticalScore).toFloat()
          val _tmpAttendancePercentage: Int
          _tmpAttendancePercentage = _stmt.getLong(_columnIndexOfAttendancePercentage).toInt()
          val _tmpTerm: String
          _tmpTerm = _stmt.getText(_columnIndexOfTerm)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TraineeProgress(_tmpId,_tmpTraineeId,_tmpClassName,_tmpUnitName,_tmpCat1Score,_tmpCat2Score,_tmpPracticalScore,_tmpAttendancePercentage,_tmpTerm,_tmpRemarks,_tmpLastUpdated,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Streams every row for one trainee across all units and terms; an unknown `traineeId` emits an
   * empty list rather than failing.
   */
  public override fun getProgressForTrainee(traineeId: Long): Flow<List<TraineeProgress>> {
    val _sql: String = "SELECT * FROM trainee_progress WHERE traineeId = ?"
    return createFlow(__db, false, arrayOf("trainee_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // `traineeId` is bound as a Long to match how `bind` stores it, so equal ids compare as
        // equal integers.
        _stmt.bindLong(_argIndex, traineeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unitName")
        val _columnIndexOfCat1Score: Int = getColumnIndexOrThrow(_stmt, "cat1Score")
        val _columnIndexOfCat2Score: Int = getColumnIndexOrThrow(_stmt, "cat2Score")
        val _columnIndexOfPracticalScore: Int = getColumnIndexOrThrow(_stmt, "practicalScore")
        val _columnIndexOfAttendancePercentage: Int = getColumnIndexOrThrow(_stmt,
            "attendancePercentage")
        val _columnIndexOfTerm: Int = getColumnIndexOrThrow(_stmt, "term")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<TraineeProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: TraineeProgress
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpUnitName: String
          _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
          val _tmpCat1Score: Float
          _tmpCat1Score = _stmt.getDouble(_columnIndexOfCat1Score).toFloat()
          val _tmpCat2Score: Float
          _tmpCat2Score = _stmt.getDouble(_columnIndexOfCat2Score).toFloat()
          val _tmpPracticalScore: Float
          _tmpPracticalScore = _stmt.getDouble(_columnIndexOfPracticalScore).toFloat()
          val _tmpAttendancePercentage: Int
          _tmpAttendancePercentage = _stmt.getLong(_columnIndexOfAttendancePercentage).toInt()
          val _tmpTerm: String
          _tmpTerm = _stmt.getText(_columnIndexOfTerm)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = TraineeProgress(_tmpId,_tmpTraineeId,_tmpClassName,_tmpUnitName,_tmpCat1Score,_tmpCat2Score,_tmpPracticalScore,_tmpAttendancePercentage,_tmpTerm,_tmpRemarks,_tmpLastUpdated,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot lookup: the flags request a read-only connection with no explicit transaction. It
   * returns the first matching row, or null when there is none; with no ORDER BY, which row comes
   * first is not specified when several rows match.
   */
  public override suspend fun getProgressForTraineeAndUnit(traineeId: Long, unitName: String):
      TraineeProgress? {
    // LIMIT 1 stops SQLite after one row, and the mapping below only ever steps once.
    val _sql: String = "SELECT * FROM trainee_progress WHERE traineeId = ? AND unitName = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, traineeId)
        _argIndex = 2
        _stmt.bindText(_argIndex, unitName)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTraineeId: Int = getColumnIndexOrThrow(_stmt, "traineeId")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfUnitName: Int = getColumnIndexOrThrow(_stmt, "unitName")
        val _columnIndexOfCat1Score: Int = getColumnIndexOrThrow(_stmt, "cat1Score")
        val _columnIndexOfCat2Score: Int = getColumnIndexOrThrow(_stmt, "cat2Score")
        val _columnIndexOfPracticalScore: Int = getColumnIndexOrThrow(_stmt, "practicalScore")
        val _columnIndexOfAttendancePercentage: Int = getColumnIndexOrThrow(_stmt,
            "attendancePercentage")
        val _columnIndexOfTerm: Int = getColumnIndexOrThrow(_stmt, "term")
        val _columnIndexOfRemarks: Int = getColumnIndexOrThrow(_stmt, "remarks")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: TraineeProgress?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTraineeId: Long
          _tmpTraineeId = _stmt.getLong(_columnIndexOfTraineeId)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpUnitName: String
          _tmpUnitName = _stmt.getText(_columnIndexOfUnitName)
          val _tmpCat1Score: Float
          _tmpCat1Score = _stmt.getDouble(_columnIndexOfCat1Score).toFloat()
          val _tmpCat2Score: Float
          _tmpCat2Score = _stmt.getDouble(_columnIndexOfCat2Score).toFloat()
          val _tmpPracticalScore: Float
          _tmpPracticalScore = _stmt.getDouble(_columnIndexOfPracticalScore).toFloat()
          val _tmpAttendancePercentage: Int
          _tmpAttendancePercentage = _stmt.getLong(_columnIndexOfAttendancePercentage).toInt()
          val _tmpTerm: String
          _tmpTerm = _stmt.getText(_columnIndexOfTerm)
          val _tmpRemarks: String
          _tmpRemarks = _stmt.getText(_columnIndexOfRemarks)
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _result =
              TraineeProgress(_tmpId,_tmpTraineeId,_tmpClassName,_tmpUnitName,_tmpCat1Score,_tmpCat2Score,_tmpPracticalScore,_tmpAttendancePercentage,_tmpTerm,_tmpRemarks,_tmpLastUpdated,_tmpInstitutionId)
        } else {
          // No row matched the trainee and unit pair, so the caller receives null and must handle
          // that case.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the total number of rows in the table at the moment of the call; unlike the Flow
   * queries, it does not update when the table changes later.
   */
  public override suspend fun getProgressCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM trainee_progress"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) without GROUP BY always yields exactly one row, even for an empty table (where
        // it returns 0), so the else branch only guards a step that finds nothing.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read by position 0 because the result has a single unnamed column, then
          // narrowed from Long to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Room queries this list for type converters; it is empty because every field maps directly to a
   * Long, Double or text column.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
