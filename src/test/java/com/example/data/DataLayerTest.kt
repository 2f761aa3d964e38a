package com.example.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.data.database.AppDatabase
import com.example.data.repository.TeacherTrackerRepository
import com.example.resetAppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private lateinit var db: AppDatabase
    private lateinit var repository: TeacherTrackerRepository

    @Before
    fun setUp() {
        resetAppDatabase()
        db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext<Context>())
        repository = TeacherTrackerRepository(
            db.institutionDao(), db.userAccountDao(), db.lessonDao(), db.teacherAttendanceDao(),
            db.traineeDao(), db.traineeAttendanceDao(), db.traineeProgressDao()
        )
    }

    @Test
    fun firstStartSeedsEveryTableOnce() = runBlocking {
        repository.ensureDataSeeded()
        repository.ensureDataSeeded()
        assertEquals(3, repository.getAllInstitutions().first().size)
    }
}
