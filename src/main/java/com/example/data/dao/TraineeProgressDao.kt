/*
 * Declares Room access to trainee_progress. Flows sorted by unit name return progress for one
 * trainee, for one institution or for all rows. A further Flow filters by class and unit together.
 * Suspend methods cover inserts that replace on conflict, a single-row lookup and a count.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.example.data.model.TraineeProgress

import kotlinx.coroutines.flow.Flow

@Dao
interface TraineeProgressDao {
    @Query("SELECT * FROM trainee_progress WHERE traineeId = :traineeId ORDER BY unitName ASC")
    fun getProgressForTrainee(traineeId: Long): Flow<List<TraineeProgress>>

    @Query("SELECT * FROM trainee_progress WHERE institutionId = :institutionId ORDER BY unitName ASC")
    fun getProgressByInstitution(institutionId: String): Flow<List<TraineeProgress>>

    @Query("SELECT * FROM trainee_progress ORDER BY unitName ASC")
    fun getAllProgress(): Flow<List<TraineeProgress>>

    /**
     * Both filters are exact matches on text, and no ORDER BY is given, so row order is whatever
     * SQLite returns.
     */
    @Query("SELECT * FROM trainee_progress WHERE traineeClass = :className AND unitName = :unitName")
    fun getProgressByClassAndUnit(className: String, unitName: String): Flow<List<TraineeProgress>>

    /**
     * Wraps the single replace-insert in a transaction, so its delete-then-insert on conflict is
     * applied as one unit.
     */
    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateProgress(progress: TraineeProgress)

    /**
     * Returns null when no row matches. If several rows share this trainee and unit, LIMIT 1
     * returns just one of them, with no order specified.
     */
    @Query("SELECT * FROM trainee_progress WHERE traineeId = :traineeId AND unitName = :unitName LIMIT 1")
    suspend fun getProgressForTraineeAndUnit(traineeId: Long, unitName: String): TraineeProgress?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProgressList(progressList: List<TraineeProgress>)

    /**
     * Counts every row, across all institutions.
     */
    @Query("SELECT COUNT(*) FROM trainee_progress")
    suspend fun getProgressCount(): Int
}
