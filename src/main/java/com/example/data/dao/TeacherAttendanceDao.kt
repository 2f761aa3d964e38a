/*
 * Room access to teacher_attendance rows, looked up by date, lesson and institution. The
 * single-row lookup is a one-shot suspend call. The list reads are Flows that re-emit whenever the
 * table changes. Writes upsert with REPLACE.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.data.model.TeacherAttendance
import kotlinx.coroutines.flow.Flow

@Dao
interface TeacherAttendanceDao {
    /**
     * Returns null when there is no match. If several rows share this date and lesson, LIMIT 1
     * returns one of them with no defined order.
     */
    @Query("SELECT * FROM teacher_attendance WHERE date = :date AND lessonId = :lessonId LIMIT 1")
    suspend fun getAttendance(date: String, lessonId: Long): TeacherAttendance?

    @Query("SELECT * FROM teacher_attendance WHERE date = :date")
    fun getAttendanceForDate(date: String): Flow<List<TeacherAttendance>>

    /**
     * Unfiltered, so it emits every stored record across all institutions and dates.
     */
    @Query("SELECT * FROM teacher_attendance")
    fun getAllAttendance(): Flow<List<TeacherAttendance>>

    @Query("SELECT * FROM teacher_attendance WHERE institutionId = :institutionId")
    fun getAllAttendanceForInstitution(institutionId: String): Flow<List<TeacherAttendance>>

    /**
     * A row is included only when both the institution and the date match.
     */
    @Query("SELECT * FROM teacher_attendance WHERE institutionId = :institutionId AND date = :date")
    fun getAttendanceForInstitutionAndDate(institutionId: String, date: String): Flow<List<TeacherAttendance>>

    /**
     * On a primary-key or unique-index conflict the old row is replaced, so saving the same record
     * again acts as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateAttendance(attendance: TeacherAttendance)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateAttendanceList(attendances: List<TeacherAttendance>)
}
