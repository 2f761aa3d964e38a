/*
 * Room queries over the lessons table. Lesson lists are Flows sorted by startTime and can be
 * filtered by day, class, institution or a substring of trainerAndDepartment. Distinct name lists
 * feed off the same table. Writes upsert with REPLACE, and deletes work by entity, by id or by
 * whole institution.
 */
package com.example.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.data.model.Lesson
import kotlinx.coroutines.flow.Flow

@Dao
interface LessonDao {
    @Query("SELECT * FROM lessons ORDER BY startTime ASC")
    fun getAllLessons(): Flow<List<Lesson>>

    /**
     * dayOfWeek must equal the given string exactly.
     */
    @Query("SELECT * FROM lessons WHERE dayOfWeek = :day ORDER BY startTime ASC")
    fun getLessonsByDay(day: String): Flow<List<Lesson>>

    /**
     * The pattern '%' || department || '%' matches the text anywhere in trainerAndDepartment. For
     * example, "Math" matches "Lee - Math". SQLite LIKE ignores ASCII case, and any % or _ in the
     * argument also act as wildcards.
     */
    @Query("SELECT * FROM lessons WHERE dayOfWeek = :day AND trainerAndDepartment LIKE '%' || :department || '%' ORDER BY startTime ASC")
    fun getLessonsByDayAndDepartment(day: String, department: String): Flow<List<Lesson>>

    @Query("SELECT * FROM lessons WHERE className = :className ORDER BY startTime ASC")
    fun getLessonsByClass(className: String): Flow<List<Lesson>>

    /**
     * Uses the same substring match as the department filter, this time on the trainer text.
     */
    @Query("SELECT * FROM lessons WHERE trainerAndDepartment LIKE '%' || :trainer || '%' ORDER BY startTime ASC")
    fun getLessonsByTrainer(trainer: String): Flow<List<Lesson>>

    @Query("SELECT DISTINCT className FROM lessons ORDER BY className ASC")
    fun getAllClassNames(): Flow<List<String>>

    /**
     * Values are the combined trainer and department strings, so one trainer listed under two
     * departments appears twice.
     */
    @Query("SELECT DISTINCT trainerAndDepartment FROM lessons ORDER BY trainerAndDepartment ASC")
    fun getAllTrainers(): Flow<List<String>>

    @Query("SELECT * FROM lessons WHERE institutionId = :institutionId ORDER BY startTime ASC")
    fun getLessonsByInstitution(institutionId: String): Flow<List<Lesson>>

    @Query("SELECT DISTINCT className FROM lessons WHERE institutionId = :institutionId ORDER BY className ASC")
    fun getClassNamesByInstitution(institutionId: String): Flow<List<String>>

    @Query("SELECT DISTINCT trainerAndDepartment FROM lessons WHERE institutionId = :institutionId ORDER BY trainerAndDepartment ASC")
    fun getTrainersByInstitution(institutionId: String): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLessons(lessons: List<Lesson>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLesson(lesson: Lesson): Long

    @Delete
    suspend fun deleteLesson(lesson: Lesson)

    /**
     * Deletes without loading the row first; an id that matches nothing changes nothing.
     */
    @Query("DELETE FROM lessons WHERE id = :id")
    suspend fun deleteLessonById(id: Long)

    @Query("SELECT COUNT(*) FROM lessons")
    suspend fun getLessonCount(): Int

    /**
     * Removes every lesson tied to the institution in a single statement.
     */
    @Query("DELETE FROM lessons WHERE institutionId = :institutionId")
    suspend fun deleteLessonsForInstitution(institutionId: String)
}
