/*
 * Stores and reads UserAccount rows in user_accounts, each tied to an institution by
 * institutionId. Inserts replace any row that clashes on a key, and deletes match on the String
 * id; both run in a write transaction through performSuspending. Two Flow queries list accounts,
 * either all of them or one institution's, sorted by username and re-run when user_accounts
 * changes. Three suspend functions read once on a read-only connection: an account by id, an
 * account by institution plus username, and the row count. Every read finds the nine columns by
 * name and closes its statement in finally.
 */
package com.example.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.data.model.UserAccount

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class UserAccountDao_Impl(
  __db: RoomDatabase,
) : UserAccountDao {
  /**
   * Shared by every method; connections are borrowed from it per call.
   */
  private val __db: RoomDatabase

  /**
   * Used by both insertAccount and insertAccounts, so single and batch saves bind identically.
   */
  private val __insertAdapterOfUserAccount: EntityInsertAdapter<UserAccount>

  private val __deleteAdapterOfUserAccount: EntityDeleteOrUpdateAdapter<UserAccount>
  init {
    this.__db = __db
    // INSERT OR REPLACE overwrites all nine columns of an existing id, pin and createdAt included,
    // with the values passed in. Keeping the old createdAt therefore means passing the stored
    // value back in.
    this.__insertAdapterOfUserAccount = object : EntityInsertAdapter<UserAccount>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `user_accounts` (`id`,`institutionId`,`fullName`,`username`,`role`,`department`,`designation`,`pin`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Positions 1 to 9 follow the INSERT column list. pin is bound at 8 as text and createdAt at
      // 9 as a Long; swapping an entry here puts values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: UserAccount) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.institutionId)
        statement.bindText(3, entity.fullName)
        statement.bindText(4, entity.username)
        statement.bindText(5, entity.role)
        statement.bindText(6, entity.department)
        statement.bindText(7, entity.designation)
        statement.bindText(8, entity.pin)
        statement.bindLong(9, entity.createdAt)
      }
    }
    // Only the id picks the row to delete; the other fields of the passed account are not
    // compared.
    this.__deleteAdapterOfUserAccount = object : EntityDeleteOrUpdateAdapter<UserAccount>() {
      protected override fun createQuery(): String = "DELETE FROM `user_accounts` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: UserAccount) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * The flags request a writable connection inside a transaction.
   */
  public override suspend fun insertAccount(account: UserAccount): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserAccount.insert(_connection, account)
  }

  /**
   * All accounts are written in one transaction, so a failure partway rolls back the whole list.
   * An empty list writes nothing.
   */
  public override suspend fun insertAccounts(accounts: List<UserAccount>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserAccount.insert(_connection, accounts)
  }

  /**
   * An account whose id is not stored deletes nothing and does not throw.
   */
  public override suspend fun deleteAccount(account: UserAccount): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfUserAccount.handle(_connection, account)
  }

  /**
   * Emits the institution's accounts when collected and again after each change to user_accounts.
   * An institution with no accounts gives an empty list.
   */
  public override fun getAccountsForInstitution(institutionId: String): Flow<List<UserAccount>> {
    // ASC uses SQLite's binary comparison, so upper case sorts before lower: "Admin" comes before
    // "bursar".
    val _sql: String = "SELECT * FROM user_accounts WHERE institutionId = ? ORDER BY username ASC"
    return createFlow(__db, false, arrayOf("user_accounts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, institutionId)
        // Columns are found by name, so the order of the nine columns in the table does not
        // matter; a missing one throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<UserAccount> = mutableListOf()
        // step() returns false once the rows run out, so no rows yield an empty list.
        while (_stmt.step()) {
          val _item: UserAccount
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpDesignation: String
          _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
          val _tmpPin: String
          // The pin is read back as the exact text that insertAccount bound.
          _tmpPin = _stmt.getText(_columnIndexOfPin)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = UserAccount(_tmpId,_tmpInstitutionId,_tmpFullName,_tmpUsername,_tmpRole,_tmpDepartment,_tmpDesignation,_tmpPin,_tmpCreatedAt)
          _result.add(_item)
        }
        // Returned as the Flow's next value; the list is built fresh on each re-run.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The same mapping as getAccountsForInstitution without the institution filter, so accounts of
   * every institution share one list sorted by username.
   */
  public override fun getAllAccounts(): Flow<List<UserAccount>> {
    val _sql: String = "SELECT * FROM user_accounts ORDER BY username ASC"
    return createFlow(__db, false, arrayOf("user_accounts")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: MutableList<UserAccount> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserAccount
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpDesignation: String
          _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
          val _tmpPin: String
          _tmpPin = _stmt.getText(_columnIndexOfPin)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _item = UserAccount(_tmpId,_tmpInstitutionId,_tmpFullName,_tmpUsername,_tmpRole,_tmpDepartment,_tmpDesignation,_tmpPin,_tmpCreatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot lookup that returns null when no row has this id, instead of throwing.
   */
  public override suspend fun getAccountById(id: String): UserAccount? {
    // LIMIT 1 stops the search at the first match.
    val _sql: String = "SELECT * FROM user_accounts WHERE id = ? LIMIT 1"
    // true, false asks for a read-only connection with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Parameter positions start at 1, matching the single ? in the query.
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: UserAccount?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpDesignation: String
          _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
          val _tmpPin: String
          _tmpPin = _stmt.getText(_columnIndexOfPin)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = UserAccount(_tmpId,_tmpInstitutionId,_tmpFullName,_tmpUsername,_tmpRole,_tmpDepartment,_tmpDesignation,_tmpPin,_tmpCreatedAt)
        } else {
          // With no matching row the result is null rather than an exception, so callers must
          // handle an absent account.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The username match is exact and scoped to the one institution.
   */
  public override suspend fun getAccountByUsername(institutionId: String, username: String): UserAccount? {
    // Both conditions must hold, so the same username in two institutions resolves to the account
    // of the institutionId passed. With LIMIT 1, if one institution held the username twice, only
    // the first row found would be returned.
    val _sql: String = "SELECT * FROM user_accounts WHERE institutionId = ? AND username = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindText(_argIndex, institutionId)
        // The second ? takes the username. Binding the two values the other way round would
        // compare institutionId with the username and return null.
        _argIndex = 2
        _stmt.bindText(_argIndex, username)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInstitutionId: Int = getColumnIndexOrThrow(_stmt, "institutionId")
        val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfRole: Int = getColumnIndexOrThrow(_stmt, "role")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfDesignation: Int = getColumnIndexOrThrow(_stmt, "designation")
        val _columnIndexOfPin: Int = getColumnIndexOrThrow(_stmt, "pin")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _result: UserAccount?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpInstitutionId: String
          _tmpInstitutionId = _stmt.getText(_columnIndexOfInstitutionId)
          val _tmpFullName: String
          _tmpFullName = _stmt.getText(_columnIndexOfFullName)
          val _tmpUsername: String
          _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_columnIndexOfRole)
          val _tmpDepartment: String
          _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          val _tmpDesignation: String
          _tmpDesignation = _stmt.getText(_columnIndexOfDesignation)
          val _tmpPin: String
          _tmpPin = _stmt.getText(_columnIndexOfPin)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          _result = UserAccount(_tmpId,_tmpInstitutionId,_tmpFullName,_tmpUsername,_tmpRole,_tmpDepartment,_tmpDesignation,_tmpPin,_tmpCreatedAt)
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
   * A one-shot read; the value does not follow later writes.
   */
  public override suspend fun getAccountCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM user_accounts"
    // Read-only connection, no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // COUNT(*) returns one row even for an empty table, so 0 accounts gives 0 here.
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
     * Empty because every UserAccount field binds directly as TEXT or INTEGER.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
