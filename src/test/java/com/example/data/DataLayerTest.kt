/*
 * Exercises the Room database and TeacherTrackerRepository directly under Robolectric. The tests
 * cover first-open seeding, replace-on-conflict writes through each DAO, replacing one
 * institution's lessons, result ordering, the lock in getDatabase and flow re-emission. Setup
 * drops the database singleton without waiting for seeding, then builds a repository over the new
 * database's seven DAOs. Tests that depend on seed data call seededByBoth first. Queries return
 * flows; first() reads one snapshot inside runBlocking.
 */
package com.example.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.example.data.database.AppDatabase
import com.example.data.database.SeedData
import com.example.data.model.Institution
import com.example.data.model.Lesson
import com.example.data.model.TeacherAttendance
import com.example.data.model.Trainee
import com.example.data.model.TraineeAttendance
import com.example.data.model.TraineeProgress
import com.example.data.model.UserAccount
import com.example.data.repository.TeacherTrackerRepository
import com.example.resetAppDatabase
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
        // Not waiting here lets tests that need the seed wait through seededByBoth, while the
        // others start at once.
        resetAppDatabase(waitForSeed = false)
        db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext<Context>())
        repository = TeacherTrackerRepository(
            db.institutionDao(), db.userAccountDao(), db.lessonDao(), db.teacherAttendanceDao(),
            db.traineeDao(), db.traineeAttendanceDao(), db.traineeProgressDao()
        )
    }

    /** Waits for the create callback, which seeds teacher attendance last. */
    private suspend fun seededByBoth() {
        // Seeding can be started both by this call and by the database's create callback. Calling
        // it before and after the callback finishes means the exact counts below would reveal any
        // rows added twice.
        repository.ensureDataSeeded()
        // Six teacher-attendance rows mean the callback is done. Polling every 50 ms gives up
        // after 10 s.
        withTimeout(10_000) { while (repository.getAllTeacherAttendance().first().size < 6) delay(50) }
        repository.ensureDataSeeded()
    }

    @Test
    fun firstStartSeedsEveryTableOnce() = runBlocking {
        seededByBoth()
        // These are exact counts, not minimums, so any double seeding would show as larger sizes.
        // For example, a second trainee seed would give 52, not 26.
        assertEquals(3, repository.getAllInstitutions().first().size)
        assertEquals(SeedData.initialUserAccounts.size, repository.getAllUserAccounts().first().size)
        assertEquals(SeedData.initialLessons.size, repository.getAllLessons().first().size)
        assertEquals(26, repository.getAllTrainees().first().size)
        assertEquals(11, repository.getAllProgress().first().size)
        assertEquals(6, repository.getAllTeacherAttendance().first().size)
        // The seeded trainees and progress belong to the institution whose timetable they follow.
        assertEquals(26, repository.getTraineesByInstitution("runyenjes_tvc").first().size)
        assertEquals(11, repository.getProgressByInstitution("runyenjes_tvc").first().size)
        // The built-in accounts do not share one known PIN.
        assertTrue(repository.getAllUserAccounts().first().map { it.pin }.distinct().size > 1)
    }

    @Test
    fun savesAndReadsThroughEveryDao() = runBlocking {
        seededByBoth()
        // Writing the same id twice replaces the row instead of failing: the name changes, and the
        // count goes from three to four, not five.
        repository.addInstitution(Institution("inst_x", "X College", "XC"))
        repository.addInstitution(Institution("inst_x", "X College Renamed", "XC"))
        assertEquals("X College Renamed", repository.getInstitutionById("inst_x").first()?.name)
        assertEquals(4, repository.getAllInstitutions().first().size)

        repository.addUserAccount(UserAccount("u_x", "inst_x", "Ann Lee", "ann", "TEACHER"))
        assertEquals(listOf("ann"), repository.getAccountsForInstitution("inst_x").first().map { it.username })
        // The account was built without giving a pin, and the stored pin must not equal that fixed
        // literal.
        assertNotEquals("1234", repository.getAccountsForInstitution("inst_x").first().single().pin)

        // addLesson returns the generated row id, and that id must be the only one listed for the
        // new institution.
        val lessonId = repository.addLesson(Lesson(day = "Mon", period = "Period 1", trainer = "Ann Lee", unit = "Maths",
            className = "XC 1", time = "08:00", department = "ICT", institutionId = "inst_x"))
        assertEquals(listOf(lessonId), repository.getLessonsByInstitution("inst_x").first().map { it.id })
        assertEquals(listOf("XC 1"), repository.getClassNamesByInstitution("inst_x").first())
        // Delete takes the whole entity as read back from the database, not just an id.
        repository.deleteLesson(repository.getLessonsByInstitution("inst_x").first().single())
        assertTrue(repository.getLessonsByInstitution("inst_x").first().isEmpty())

        val traineeId = repository.addTrainee(Trainee(admissionNo = "A1", fullName = "Bo", className = "XC 1", department = "ICT", institutionId = "inst_x"))
        assertEquals(listOf(traineeId), repository.getTraineesByClass("XC 1").first().map { it.id })

        // The same id is saved three times: first with null presence, then present and 20 minutes
        // late, then null again. Each save replaces the row, so one row remains, and presence can
        // go back to null after being set.
        repository.saveTeacherAttendance(TeacherAttendance("d_9", "d", 9, "Ann Lee", "ICT", null))
        repository.saveTeacherAttendance(TeacherAttendance("d_9", "d", 9, "Ann Lee", "ICT", true, lateMinutes = 20))
        val teacherRows = repository.getTeacherAttendanceForDate("d").first()
        assertEquals(listOf(true to 20), teacherRows.map { it.isPresent to it.lateMinutes })
        repository.saveTeacherAttendance(TeacherAttendance("d_9", "d", 9, "Ann Lee", "ICT", null))
        assertNull(repository.getTeacherAttendanceForDate("d").first().single().isPresent)

        // A second save with the same composite id replaces the first, so only ABSENT is left.
        repository.saveTraineeAttendance(TraineeAttendance("d_9_$traineeId", "d", 9, traineeId, "PRESENT"))
        repository.saveTraineeAttendance(TraineeAttendance("d_9_$traineeId", "d", 9, traineeId, "ABSENT"))
        assertEquals(listOf("ABSENT"), repository.getTraineeAttendance(9, "d").first().map { it.status })

        // Trainee 1 has exactly one seeded progress row. Saving a copy with a new cat1Score
        // updates that row in place: the total stays 11, and six rows match the seeded class and
        // unit.
        val seeded = repository.getProgressForTrainee(1).first().single()
        repository.saveTraineeProgress(seeded.copy(cat1Score = 10f))
        assertEquals(listOf(10f), repository.getProgressForTrainee(1).first().map { it.cat1Score })
        assertEquals(11, repository.getAllProgress().first().size)
        assertEquals(6, repository.getProgressByClassAndUnit("ELECT MOD 2A", "Electrical Machine Wind").first().size)
    }

    @Test
    fun replacingOneInstitutionsLessonsKeepsTheOthersAndTakesTheServerIds() = runBlocking {
        seededByBoth()
        // A lesson of a third institution, which the replace below must leave untouched.
        val otherId = repository.addLesson(Lesson(day = "Tue", period = "Period 1", trainer = "T", unit = "U",
            className = "NNP 1", time = "08:00", department = "ICT", institutionId = "nairobi_poly"))
        // Id 1 is already taken locally by a seeded lesson of another institution.
        val fromServer = listOf(1L, 900L).map {
            Lesson(id = it, day = "Wed", period = "Period 2", trainer = "S", unit = "Unit $it", className = "C",
                time = "10:30", department = "ICT", institutionId = "meru_poly")
        }
        repository.replaceLessonsForInstitution("meru_poly", fromServer)
        assertEquals(listOf(1L, 900L), repository.getLessonsByInstitution("meru_poly").first().map { it.id })
        assertEquals(listOf(otherId), repository.getLessonsByInstitution("nairobi_poly").first().map { it.id })
        assertEquals(SeedData.initialLessons.size - 1, repository.getLessonsByInstitution("runyenjes_tvc").first().size)
    }

    @Test
    fun aTraineesAttendanceIsListedNewestFirst() = runBlocking {
        // Saved out of order. The DAO must return them newest first, and because these yyyy-mm-dd
        // strings sort lexically, descending string order is also date order.
        listOf("2026-12-01", "2026-12-08", "2026-11-30").forEach {
            repository.saveTraineeAttendance(TraineeAttendance("${it}_9_1", it, 9, 1, "PRESENT"))
        }
        assertEquals(listOf("2026-12-08", "2026-12-01", "2026-11-30"),
            db.traineeAttendanceDao().getAttendanceForTrainee(1).first().map { it.date })
    }

    @Test
    fun callersThatWaitedForTheLockGetTheSameDatabase() {
        resetAppDatabase(waitForSeed = false)
        val context = ApplicationProvider.getApplicationContext<Context>()
        val built = java.util.Collections.synchronizedList(mutableListOf<AppDatabase>())
        // Each thread calls getDatabase once. A synchronized list collects the results because
        // both threads append concurrently.
        val callers = List(2) { Thread { built += AppDatabase.getDatabase(context) } }
        // Both callers find no database and queue for the lock before either may build one.
        synchronized(AppDatabase.Companion) {
            callers.forEach { it.start() }
            // Spins until both threads are BLOCKED on the companion monitor held by this block;
            // only then is the lock released.
            while (callers.any { it.state != Thread.State.BLOCKED }) Thread.sleep(5)
        }
        callers.forEach { it.join() }
        // Identical instances mean the caller that got the lock second rechecked and reused the
        // first build instead of building another. A later call also returns that same instance.
        assertSame(built[0], built[1])
        assertSame(built[0], AppDatabase.getDatabase(context))
    }

    @Test
    fun aFlowEmitsAgainAfterAWrite() = runBlocking {
        seededByBoth()
        // drop(1) skips the snapshot taken when collection starts, so first() waits for the
        // emission the insert causes. The 200 ms delay gives the collector time to subscribe
        // before the write.
        val next = async { repository.getTraineesByClass("XC 2").drop(1).first() }
        delay(200)
        repository.addTrainee(Trainee(admissionNo = "A2", fullName = "Cy", className = "XC 2", department = "ICT"))
        assertEquals(listOf("Cy"), withTimeout(10_000) { next.await() }.map { it.fullName })
    }
}
