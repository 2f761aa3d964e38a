/*
 * Room access to the institutions table: the list and single-row reads are Flows that emit again
 * whenever the table changes, and the writes are suspend upserts.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.data.model.Institution
import kotlinx.coroutines.flow.Flow

@Dao
interface InstitutionDao {
    @Query("SELECT * FROM institutions ORDER BY name ASC")
    fun getAllInstitutions(): Flow<List<Institution>>

    /**
     * Emits null while no row has this id.
     */
    @Query("SELECT * FROM institutions WHERE id = :id")
    fun getInstitutionById(id: String): Flow<Institution?>

    /**
     * REPLACE removes the conflicting row and inserts the new one, so an existing id is
     * overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInstitution(institution: Institution)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInstitutions(institutions: List<Institution>)

    @Delete
    suspend fun deleteInstitution(institution: Institution)

    @Query("SELECT COUNT(*) FROM institutions")
    suspend fun getInstitutionCount(): Int
}
