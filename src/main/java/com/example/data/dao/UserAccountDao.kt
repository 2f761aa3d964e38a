/*
 * Declares Room access to user_accounts. Flows sorted by username list the accounts for one
 * institution or for all institutions. Suspend lookups fetch an account by id or by institution
 * plus username. Inserts replace rows on conflict, and a delete and a total count are also
 * provided.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.data.model.UserAccount

import kotlinx.coroutines.flow.Flow

@Dao
interface UserAccountDao {
    @Query("SELECT * FROM user_accounts WHERE institutionId = :institutionId ORDER BY username ASC")
    fun getAccountsForInstitution(institutionId: String): Flow<List<UserAccount>>

    @Query("SELECT * FROM user_accounts ORDER BY username ASC")
    fun getAllAccounts(): Flow<List<UserAccount>>

    /**
     * Returns null when no account has this id.
     */
    @Query("SELECT * FROM user_accounts WHERE id = :id LIMIT 1")
    suspend fun getAccountById(id: String): UserAccount?

    @Query("SELECT * FROM user_accounts WHERE institutionId = :institutionId AND username = :username LIMIT 1")
    suspend fun getAccountByUsername(institutionId: String, username: String): UserAccount?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccount(account: UserAccount)

    /**
     * Each conflicting account replaces the stored row, so re-inserting an existing account
     * overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAccounts(accounts: List<UserAccount>)

    /**
     * Deletes by primary key and does nothing when the key is absent.
     */
    @Delete
    suspend fun deleteAccount(account: UserAccount)

    /**
     * Counts accounts across all institutions, not just one.
     */
    @Query("SELECT COUNT(*) FROM user_accounts")
    suspend fun getAccountCount(): Int
}
