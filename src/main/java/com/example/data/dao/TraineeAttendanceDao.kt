/*
 * Room access to trainee_attendance rows. They can be observed as Flows by trainee, by lesson and
 * date, or by date alone. Inserts upsert so that re-marking overwrites the earlier row.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.data.model.TraineeAttendance
import kotlinx.coroutines.flow.Flow

@Dao
interface TraineeAttendanceDao {
    /**
     * date is compared as text, so newest-first holds only if the stored date strings sort in
     * chronological order.
     */
    @Query("SELECT * FROM trainee_attendance WHERE traineeId = :traineeId ORDER BY date DESC")
    fun getAttendanceForTrainee(traineeId: Long): Flow<List<TraineeAttendance>>

    /**
     * Gives every trainee's record for one lesson on one date.
     */
    @Query("SELECT * FROM trainee_attendance WHERE lessonId = :lessonId AND date = :date")
    fun getAttendanceForLessonAndDate(lessonId: Long, date: String): Flow<List<TraineeAttendance>>

    @Query("SELECT * FROM trainee_attendance WHERE date = :date")
    fun getAttendanceForDate(date: String): Flow<List<TraineeAttendance>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(attendance: TraineeAttendance)

    /**
     * Room inserts the whole list in one transaction, so a failure leaves none of it written.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateList(attendances: List<TraineeAttendance>)
}
