/*
 * Declares Room queries for the trainees table: three observable lists sorted by nickname (all
 * trainees, by institution, or by class), replace-on-conflict inserts, a delete and a one-shot
 * count.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.example.data.model.Trainee

import kotlinx.coroutines.flow.Flow

@Dao
interface TraineeDao {
    @Query("SELECT * FROM trainees WHERE institutionId = :institutionId ORDER BY nickname ASC")
    fun getTraineesByInstitution(institutionId: String): Flow<List<Trainee>>

    @Query("SELECT * FROM trainees ORDER BY nickname ASC")
    fun getAllTrainees(): Flow<List<Trainee>>

    @Query("SELECT * FROM trainees WHERE class = :className ORDER BY nickname ASC")
    fun getTraineesByClass(className: String): Flow<List<Trainee>>

    /**
     * Returns the SQLite row id of the inserted row. On a conflict the old row is removed first,
     * and the returned id belongs to the newly written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrainee(trainee: Trainee): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTrainees(trainees: List<Trainee>)

    /**
     * Matches the row by primary key. If no such row exists, nothing is deleted.
     */
    @Delete
    suspend fun deleteTrainee(trainee: Trainee)

    @Query("SELECT COUNT(*) FROM trainees")
    suspend fun getTraineeCount(): Int
}
