/*
 * Defines the Room database over seven entity tables at schema version 3 and hands out one shared
 * instance through getDatabase. Callers reach each table only through the abstract DAO accessors,
 * whose bodies Room generates. When the database file is first created, a callback fills it from
 * SeedData on an IO coroutine, reading the INSTANCE field that getDatabase assigns after building.
 * A version bump without a matching migration drops the old tables and their data.
 */
package com.example.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.data.dao.InstitutionDao
import com.example.data.dao.LessonDao
import com.example.data.dao.TeacherAttendanceDao
import com.example.data.dao.TraineeAttendanceDao
import com.example.data.dao.TraineeDao
import com.example.data.dao.TraineeProgressDao
import com.example.data.dao.UserAccountDao
import com.example.data.model.Institution
import com.example.data.model.Lesson
import com.example.data.model.TeacherAttendance
import com.example.data.model.Trainee
import com.example.data.model.TraineeAttendance
import com.example.data.model.TraineeProgress
import com.example.data.model.UserAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Database(
    entities = [
        Institution::class,
        UserAccount::class,
        Lesson::class,
        Trainee::class,
        TraineeProgress::class,
        TeacherAttendance::class,
        TraineeAttendance::class
    ],
    version = 3,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun institutionDao(): InstitutionDao
    abstract fun userAccountDao(): UserAccountDao
    abstract fun lessonDao(): LessonDao
    abstract fun traineeDao(): TraineeDao
    abstract fun traineeProgressDao(): TraineeProgressDao
    abstract fun teacherAttendanceDao(): TeacherAttendanceDao
    abstract fun traineeAttendanceDao(): TraineeAttendanceDao

    companion object {
        /**
         * Volatile makes the assignment below visible to threads that read INSTANCE outside the
         * lock.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            // The volatile read skips the lock once built; construction runs under the companion's
            // lock, which checks again so that a caller that waited for it takes the one built.
            return INSTANCE ?: synchronized(this) {
                INSTANCE?.let { return it }
                // The application context keeps the shared instance from holding on to an Activity
                // or other short-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "teacher_tracker_database"
                )
                .fallbackToDestructiveMigration()
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                        // Pre-seed database upon first creation!
                        CoroutineScope(Dispatchers.IO).launch {
                            // Room opens the file lazily, on first use, so INSTANCE is normally
                            // set by the time this runs; if it is still null, seeding is skipped
                            // and not retried.
                            val database = INSTANCE
                            if (database != null) {
                                // The inserts run one after another in this order inside a single
                                // coroutine, and trainee attendance gets no seed rows.
                                database.institutionDao().insertInstitutions(SeedData.initialInstitutions)
                                database.userAccountDao().insertAccounts(SeedData.initialUserAccounts)
                                database.lessonDao().insertLessons(SeedData.initialLessons)
                                database.traineeDao().insertTrainees(SeedData.initialTrainees)
                                database.traineeProgressDao().insertProgressList(SeedData.initialProgress)
                                database.teacherAttendanceDao().insertOrUpdateAttendanceList(SeedData.initialTeacherAttendance)
                            }
                        }
                    }
                })
                .build()
                // Building does not open the file, so onCreate cannot fire before this assignment.
                INSTANCE = instance
                instance
            }
        }
    }
}
