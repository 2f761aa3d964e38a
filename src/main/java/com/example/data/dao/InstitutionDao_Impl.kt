/*
 * Stores and reads Institution rows in the institutions table through a RoomDatabase. Writes go
 * through two adapters built once in init: an INSERT OR REPLACE that binds all seven columns and a
 * DELETE that binds only the id, each run in a write transaction by performSuspending. Reads come
 * in two kinds. getAllInstitutions and getInstitutionById return Flows from createFlow, which
 * re-run their query whenever the institutions table is reported changed. getInstitutionCount runs
 * once on a read-only connection. Every query prepares a statement, finds its columns by name and
 * closes the statement in finally.
 */
package com.example.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.data.model.Institution

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class InstitutionDao_Impl(
  __db: RoomDatabase,
) : InstitutionDao {
  /**
   * Shared by every method; each call borrows a connection from it inside its lambda instead of
   * keeping one open.
   */
  private val __db: RoomDatabase

  /**
   * Built once and used by both the single and the list insert, so the SQL and the bind order are
   * defined in one place.
   */
  private val __insertAdapterOfInstitution: EntityInsertAdapter<Institution>

  private val __deleteAdapterOfInstitution: EntityDeleteOrUpdateAdapter<Institution>
  init {
    this.__db = __db
    // With INSERT OR REPLACE, saving an institution that clashes with an existing row on a key
    // deletes that row and writes the new one, so a repeated save of the same id acts as an update
    // instead of failing.
    this.__insertAdapterOfInstitution = object : EntityInsertAdapter<Institution>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `institutions` (`id`,`name`,`code`,`category`,`county`,`academicTerm`,`createdAt`) VALUES (?,?,?,?,?,?,?)"

      // Bind positions are 1-based and follow the column list of the INSERT: position 1 is id and
      // 7 is createdAt. Changing one list without the other moves values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: Institution) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.code)
        statement.bindText(4, entity.category)
        statement.bindText(5, entity.county)
        statement.bindText(6, entity.academicTerm)
        statement.bindLong(7, entity.createdAt)
      }
    }
    this.__deleteAdapterOfInstitution = object : EntityDeleteOrUpdateAdapter<Institution>() {
      // Only the id picks the row, so the other fields of the passed Institution may differ from
      // what is stored. An id with no row deletes nothing and does not throw.
      protected override fun createQuery(): String = "DELETE FROM `institutions` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Institution) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * The two flags ask performSuspending for a writable connection inside a transaction.
   */
  public override suspend fun insertInstitution(institution: Institution): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInstitution.insert(_connection, institution)
  }

  /**
   * The whole list is written in one transaction, so a failure on any element throws out of the
   * block and rolls the batch back instead of leaving it half saved. An empty list writes nothing.
   */
  public override suspend fun insertInstitutions(institutions: List<Institution>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInstitution.insert(_connection, institutions)
  }

  public override suspend fun deleteInstitution(institution: Institution): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfInstitution.handle(_connection, institution)
  }

  /**
   * The Flow runs the query when collected and again after each reported change to institutions,
   * emitting the full sorted list each time.
   */
  public override fun getAllInstitutions(): Flow<List<Institution>> {
    // ASC uses SQLite's default binary comparison, so upper case sorts first: "Zed College" comes
    // before "apex institute".
    val _sql: String = "SELECT * FROM institutions ORDER BY name ASC"
    return createFlow(__db, false, arrayOf("institutions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looking columns up by name on the SELECT * result keeps the mapping right whatever the
        // table's column order is. A missing column throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCounty: Int = getColumnIndexOrThrow(_stmt, "county")
        val _columnIndexOfAcademicTerm: Int = getColumnIndexOrThrow(_stmt, "academicTerm")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<Institution> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one, so an empty
        // table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: Institution
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpCounty: String
          _tmpCounty = _stmt.getText(_columnIndexOfCounty)
          val _tmpAcademicTerm: String
          _tmpAcademicTerm = _stmt.getText(_columnIndexOfAcademicTerm)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = Institution(_tmpId,_tmpName,_tmpCode,_tmpCategory,_tmpCounty,_tmpAcademicTerm,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a read or the Institution
        // constructor throws.
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no institution has this id.
   */
  public override fun getInstitutionById(id: String): Flow<Institution?> {
    // There is no LIMIT; if more than one row matched, only the first step would be read.
    val _sql: String = "SELECT * FROM institutions WHERE id = ?"
    // Because it is re-run on every change to institutions, a collector sees the row appear,
    // change, or vanish (as null) without calling this method again.
    return createFlow(__db, false, arrayOf("institutions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfCounty: Int = getColumnIndexOrThrow(_stmt, "county")
        val _columnIndexOfAcademicTerm: Int = getColumnIndexOrThrow(_stmt, "academicTerm")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: Institution?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpCounty: String
          _tmpCounty = _stmt.getText(_columnIndexOfCounty)
          val _tmpAcademicTerm: String
          _tmpAcademicTerm = _stmt.getText(_columnIndexOfAcademicTerm)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = Institution(_tmpId,_tmpName,_tmpCode,_tmpCategory,_tmpCounty,_tmpAcademicTerm,_tmpCreatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot read, unlike the Flow queries: the returned number is not updated after later
   * writes.
   */
  public override suspend fun getInstitutionCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM institutions"
    // true, false asks for a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns exactly one row even for an empty table, so the value comes from this
        // branch; for an empty table getLong(0) is 0.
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
     * The list is empty because every Institution field binds directly as TEXT or INTEGER.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
