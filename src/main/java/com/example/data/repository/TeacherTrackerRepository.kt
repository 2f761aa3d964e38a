/*
 * Gathers the app's data access behind one class that forwards to seven DAOs, one each for
 * institutions, user accounts, lessons, teacher attendance, trainees, trainee attendance and
 * trainee progress. Read methods return the DAO's Flow unchanged and do no work of their own, so
 * the DAO decides when values come and on what thread. Write methods are suspend functions that
 * switch to Dispatchers.IO before calling the DAO. Only ensureDataSeeded,
 * replaceLessonsForInstitution and seedTemplateForInstitution combine several calls or draw on
 * SeedData; every other method forwards a single call.
 */
package com.example.data.repository

import com.example.data.dao.InstitutionDao
import com.example.data.dao.LessonDao
import com.example.data.dao.TeacherAttendanceDao
import com.example.data.dao.TraineeAttendanceDao
import com.example.data.dao.TraineeDao
import com.example.data.dao.TraineeProgressDao
import com.example.data.dao.UserAccountDao
import com.example.data.database.SeedData
import com.example.data.model.Institution
import com.example.data.model.Lesson
import com.example.data.model.TeacherAttendance
import com.example.data.model.Trainee
import com.example.data.model.TraineeAttendance
import com.example.data.model.TraineeProgress
import com.example.data.model.UserAccount

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * All DAOs are supplied by the caller and held privately, so this class keeps no state or cache of
 * its own beyond those references.
 */
class TeacherTrackerRepository(
    private val institutionDao: InstitutionDao,
    private val userAccountDao: UserAccountDao,
    private val lessonDao: LessonDao,
    private val teacherAttendanceDao: TeacherAttendanceDao,
    private val traineeDao: TraineeDao,
    private val traineeAttendanceDao: TraineeAttendanceDao,
    private val traineeProgressDao: TraineeProgressDao
) {
    /**
     * Checks each table on its own and inserts seed rows only into tables that are currently
     * empty. For example, if institutions already holds 3 rows but lessons holds 0, institutions
     * is left alone while lessons is filled from SeedData.initialLessons. The other three tables
     * are each seeded only if their own count is also 0. A table with even one row is never topped
     * up or reset.
     */
    suspend fun ensureDataSeeded(): Unit = withContext(Dispatchers.IO) {
        // Institutions are seeded first and progress last. If one insert throws, the tables after
        // it stay unseeded until the next call.
        if (institutionDao.getInstitutionCount() == 0) {
            institutionDao.insertInstitutions(SeedData.initialInstitutions)
        }
        if (userAccountDao.getAccountCount() == 0) {
            userAccountDao.insertAccounts(SeedData.initialUserAccounts)
        }
        if (lessonDao.getLessonCount() == 0) {
            lessonDao.insertLessons(SeedData.initialLessons)
        }
        if (traineeDao.getTraineeCount() == 0) {
            traineeDao.insertTrainees(SeedData.initialTrainees)
        }
        if (traineeProgressDao.getProgressCount() == 0) {
            traineeProgressDao.insertProgressList(SeedData.initialProgress)
        }
    }

    // Institutions
    fun getAllInstitutions(): Flow<List<Institution>> = institutionDao.getAllInstitutions()

    fun getInstitutionById(id: String): Flow<Institution?> = institutionDao.getInstitutionById(id)

    /**
     * The declared Unit return type discards whatever insertInstitution yields. The same applies
     * to every other write here that is declared as Unit.
     */
    suspend fun addInstitution(institution: Institution): Unit = withContext(Dispatchers.IO) {
        institutionDao.insertInstitution(institution)
    }

    // User Accounts
    fun getAllUserAccounts(): Flow<List<UserAccount>> = userAccountDao.getAllAccounts()

    fun getAccountsForInstitution(institutionId: String): Flow<List<UserAccount>> =
        userAccountDao.getAccountsForInstitution(institutionId)

    suspend fun addUserAccount(account: UserAccount): Unit = withContext(Dispatchers.IO) {
        userAccountDao.insertAccount(account)
    }

    // Lessons
    fun getAllLessons(): Flow<List<Lesson>> = lessonDao.getAllLessons()

    fun getLessonsByInstitution(institutionId: String): Flow<List<Lesson>> =
        lessonDao.getLessonsByInstitution(institutionId)

    fun getLessonsByDay(day: String): Flow<List<Lesson>> = lessonDao.getLessonsByDay(day)
    
    fun getLessonsByDayAndDepartment(day: String, dept: String): Flow<List<Lesson>> =
        lessonDao.getLessonsByDayAndDepartment(day, dept)

    fun getLessonsByTrainer(trainer: String): Flow<List<Lesson>> = lessonDao.getLessonsByTrainer(trainer)

    fun getLessonsByClass(className: String): Flow<List<Lesson>> = lessonDao.getLessonsByClass(className)

    fun getAllClassNames(): Flow<List<String>> = lessonDao.getAllClassNames()

    fun getClassNamesByInstitution(institutionId: String): Flow<List<String>> =
        lessonDao.getClassNamesByInstitution(institutionId)

    fun getAllTrainers(): Flow<List<String>> = lessonDao.getAllTrainers()

    fun getTrainersByInstitution(institutionId: String): Flow<List<String>> =
        lessonDao.getTrainersByInstitution(institutionId)

    /**
     * Unlike the Unit-returning writes, this passes back the Long that insertLesson produces.
     */
    suspend fun addLesson(lesson: Lesson): Long = withContext(Dispatchers.IO) {
        lessonDao.insertLesson(lesson)
    }

    /**
     * deleteLesson hands the DAO the whole Lesson object, while deleteLessonById below needs only
     * the id. Both forward straight to their own DAO method.
     */
    suspend fun deleteLesson(lesson: Lesson): Unit = withContext(Dispatchers.IO) {
        lessonDao.deleteLesson(lesson)
    }

    suspend fun deleteLessonById(id: Long): Unit = withContext(Dispatchers.IO) {
        lessonDao.deleteLessonById(id)
    }

    /**
     * Deletion runs before insertion so that the new list is not removed by the delete. The delete
     * is scoped to institutionId, but the insert takes the list as given, so its lessons are not
     * checked against that id. An empty list leaves the institution with no lessons.
     */
    suspend fun replaceLessonsForInstitution(institutionId: String, lessons: List<Lesson>): Unit =
        withContext(Dispatchers.IO) {
            lessonDao.deleteLessonsForInstitution(institutionId)
            lessonDao.insertLessons(lessons)
        }

    /**
     * Builds the template from SeedData using both institutionId and code, then inserts it.
     * Nothing is deleted first, so the template is added on top of any existing lessons, and
     * calling this twice submits the same template twice.
     */
    suspend fun seedTemplateForInstitution(institutionId: String, code: String): Unit = withContext(Dispatchers.IO) {
        val template = SeedData.getTemplateLessons(institutionId, code)
        lessonDao.insertLessons(template)
    }

    // Teacher Attendance
    fun getTeacherAttendanceForDate(date: String): Flow<List<TeacherAttendance>> =
        teacherAttendanceDao.getAttendanceForDate(date)

    fun getTeacherAttendanceForInstitutionAndDate(institutionId: String, date: String): Flow<List<TeacherAttendance>> =
        teacherAttendanceDao.getAttendanceForInstitutionAndDate(institutionId, date)

    fun getAllTeacherAttendance(): Flow<List<TeacherAttendance>> =
        teacherAttendanceDao.getAllAttendance()

    /**
     * Only this write and the trainee attendance and progress saves go through DAO methods named
     * insertOrUpdate. The other inserts use plain insert methods.
     */
    suspend fun saveTeacherAttendance(attendance: TeacherAttendance): Unit = withContext(Dispatchers.IO) {
        teacherAttendanceDao.insertOrUpdateAttendance(attendance)
    }

    // Trainees
    fun getAllTrainees(): Flow<List<Trainee>> = traineeDao.getAllTrainees()

    fun getTraineesByInstitution(institutionId: String): Flow<List<Trainee>> =
        traineeDao.getTraineesByInstitution(institutionId)

    fun getTraineesByClass(className: String): Flow<List<Trainee>> =
        traineeDao.getTraineesByClass(className)

    suspend fun addTrainee(trainee: Trainee): Long = withContext(Dispatchers.IO) {
        traineeDao.insertTrainee(trainee)
    }

    suspend fun deleteTrainee(trainee: Trainee): Unit = withContext(Dispatchers.IO) {
        traineeDao.deleteTrainee(trainee)
    }

    // Trainee Attendance
    fun getTraineeAttendance(lessonId: Long, date: String): Flow<List<TraineeAttendance>> =
        traineeAttendanceDao.getAttendanceForLessonAndDate(lessonId, date)

    fun getTraineeAttendanceForDate(date: String): Flow<List<TraineeAttendance>> =
        traineeAttendanceDao.getAttendanceForDate(date)

    suspend fun saveTraineeAttendance(attendance: TraineeAttendance): Unit = withContext(Dispatchers.IO) {
        traineeAttendanceDao.insertOrUpdate(attendance)
    }

    /**
     * Sends the whole list in one DAO call inside a single switch to Dispatchers.IO, rather than
     * one call per record.
     */
    suspend fun saveTraineeAttendanceList(list: List<TraineeAttendance>): Unit = withContext(Dispatchers.IO) {
        traineeAttendanceDao.insertOrUpdateList(list)
    }

    // Trainee Progress
    fun getAllProgress(): Flow<List<TraineeProgress>> = traineeProgressDao.getAllProgress()

    fun getProgressByInstitution(institutionId: String): Flow<List<TraineeProgress>> =
        traineeProgressDao.getProgressByInstitution(institutionId)

    /**
     * Filters on both className and unitName together.
     */
    fun getProgressByClassAndUnit(className: String, unitName: String): Flow<List<TraineeProgress>> =
        traineeProgressDao.getProgressByClassAndUnit(className, unitName)

    fun getProgressForTrainee(traineeId: Long): Flow<List<TraineeProgress>> =
        traineeProgressDao.getProgressForTrainee(traineeId)

    suspend fun saveTraineeProgress(progress: TraineeProgress): Unit = withContext(Dispatchers.IO) {
        traineeProgressDao.insertOrUpdateProgress(progress)
    }
}
