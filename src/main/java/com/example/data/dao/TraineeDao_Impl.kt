/*
 * Stores and reads Trainee rows in the trainees table. Here the id is a Long that SQLite can
 * assign on insert, while the other tables in this package use String ids. Writes go through an
 * insert adapter that turns an id of 0 into a new row id and a delete adapter keyed on id, each
 * run in a write transaction. Three Flow queries select all trainees, one institutionId's
 * trainees, or one className's, all sorted by fullName and re-run by createFlow when trainees
 * changes. getTraineeCount is a one-shot read. Each query finds columns by name and closes its
 * statement in finally.
 */
package com.example.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.data.model.Trainee

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class TraineeDao_Impl(
  __db: RoomDatabase,
) : TraineeDao {
  /**
   * Shared by every method; each call takes a connection from it only for the length of its block.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insertTrainee and insertTrainees, so both follow the same id rule.
   */
  private val __insertAdapterOfTrainee: EntityInsertAdapter<Trainee>

  private val __deleteAdapterOfTrainee: EntityDeleteOrUpdateAdapter<Trainee>
  init {
    this.__db = __db
    // A Trainee with id 5 replaces row 5 if it exists or is inserted as row 5. A Trainee with id 0
    // always gets a new row, and the id given to it comes back from insertTrainee.
    this.__insertAdapterOfTrainee = object : EntityInsertAdapter<Trainee>() {
      // An id of 0 is stored as NULL so SQLite assigns a new row id
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `trainees` (`id`,`admissionNo`,`fullName`,`className`,`department`,`phone`,`institutionId`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Trainee) {
        // The id is bound as a Long. nullif in the SQL turns only the value 0 into NULL, so any
        // other value, negative ones included, is stored as given.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.admissionNo)
        statement.bindText(3, entity.fullName)
        statement.bindText(4, entity.className)
        statement.bindText(5, entity.department)
        statement.bindText(6, entity.phone)
        statement.bindText(7, entity.institutionId)
      }
    }
    // Deletes by id alone. A Trainee still carrying id 0 matches no row written through this
    // adapter, because the insert never stores 0 as an id.
    this.__deleteAdapterOfTrainee = object : EntityDeleteOrUpdateAdapter<Trainee>() {
      protected override fun createQuery(): String = "DELETE FROM `trainees` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Trainee) {
        // The delete binds only the id, so any other field of the passed Trainee may differ from
        // the stored row.
        statement.bindLong(1, entity.id)
      }
    }
  }

  /**
   * insertAndReturnId returns the row id of the written row. An id of 0 comes back as the newly
   * assigned id, and a non-zero id such as 5 comes back as 5.
   */
  public override suspend fun insertTrainee(trainee: Trainee): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfTrainee.insertAndReturnId(_connection, trainee)
    _result
  }

  /**
   * The list form returns no ids, so trainees saved here with id 0 only show their assigned ids
   * when read back through a query. The whole list runs in one transaction.
   */
  public override suspend fun insertTrainees(trainees: List<Trainee>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTrainee.insert(_connection, trainees)
  }

  /**
   * Runs in a write transaction; a trainee that is not stored leaves the table unchanged.
   */
  public override suspend fun deleteTrainee(trainee: Trainee): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfTrainee.handle(_connection, trainee)
  }

  /**
   * The table has no nickname column, so these queries order by fullName.
   */
  public override fun getTraineesByInstitution(institutionId: String): Flow<List<Trainee>> {
    // Matching is exact text equality on institutionId. An institution with no trainees gives an
    // empty list, not an error.
    val _sql: String = "SELECT * FROM trainees WHERE institutionId = ? ORDER BY fullName ASC"
    // Only trainees is watched, so writes to other tables do not re-run this query.
    return createFlow(__db, false, arrayOf("trainees")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAdmissionNo: Int = getColumnIndexOrThrow(_stmt, "admissionNo")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Trainee> = mutableListOf()
        // Rows come back in fullName order under SQLite's binary comparison, so "Zoe" is listed
        // before "adam".
        while (_stmt.step()) {
          val _item: Trainee
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAdmissionNo: String
          _tmpAdmissionNo = _stmt.getText(_columnIndexOfAdmissionNo)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Trainee(_tmpId,_tmpAdmissionNo,_tmpFullName,_tmpClassName,_tmpDepartment,_tmpPhone,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The same mapping as getTraineesByInstitution without the filter, so trainees of every
   * institution are emitted together in one list.
   */
  public override fun getAllTrainees(): Flow<List<Trainee>> {
    val _sql: String = "SELECT * FROM trainees ORDER BY fullName ASC"
    return createFlow(__db, false, arrayOf("trainees")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAdmissionNo: Int = getColumnIndexOrThrow(_stmt, "admissionNo")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Trainee> = mutableListOf()
        while (_stmt.step()) {
          val _item: Trainee
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAdmissionNo: String
          _tmpAdmissionNo = _stmt.getText(_columnIndexOfAdmissionNo)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Trainee(_tmpId,_tmpAdmissionNo,_tmpFullName,_tmpClassName,_tmpDepartment,_tmpPhone,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The class is stored in the className column; the match is exact.
   */
  public override fun getTraineesByClass(className: String): Flow<List<Trainee>> {
    // Because = uses SQLite's default case-sensitive comparison, trainees in "Form 2" and "form 2"
    // land in different results.
    val _sql: String = "SELECT * FROM trainees WHERE className = ? ORDER BY fullName ASC"
    // Re-run on every change to trainees, including a trainee moving into or out of this class.
    return createFlow(__db, false, arrayOf("trainees")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, className)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAdmissionNo: Int = getColumnIndexOrThrow(_stmt, "admissionNo")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfClassName: Int = getColumnIndexOrThrow(_stmt, "className")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _result: MutableList<Trainee> = mutableListOf()
        while (_stmt.step()) {
          val _item: Trainee
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpAdmissionNo: String
          _tmpAdmissionNo = _stmt.getText(_columnIndexOfAdmissionNo)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpClassName: String
          _tmpClassName = _stmt.getText(_columnIndexOfClassName)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          _item = Trainee(_tmpId,_tmpAdmissionNo,_tmpFullName,_tmpClassName,_tmpDepartment,_tmpPhone,_tmpInstitutionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read: the number is not updated after later inserts or deletes.
   */
  public override suspend fun getTraineeCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM trainees"
    // true, false asks for a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) always yields one row, so an empty table gives 0 from getLong(0) here.
        if (_stmt.step()) {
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

  public companion object {
    /**
     * No converters are needed; every Trainee field binds directly as TEXT or INTEGER.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
