/*
 * Tests TeacherTrackerViewModel with its backend pointed at a MockWebServer. The cases are the
 * lateness threshold, deleting without a session, a failed lesson refresh, and syncing from a
 * session whose institution the database does not yet know. setUp starts the server, passes it to
 * useBackend, resets the database, builds the view model and records every syncMessage in messages
 * before waiting for seeding. Tests queue canned responses with enqueue, then check messages,
 * server.requestCount and the view model's state flows.
 */
package com.example.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.example.data.model.AttendanceStatus
import com.example.data.model.Lesson
import com.example.managementSession
import com.example.resetAppDatabase
import com.example.runMainLooperUntil
import com.example.useBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherTrackerViewModelTest {
    /**
     * JUnit creates a new test instance for each test, so each test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private val session = managementSession
    private lateinit var vm: TeacherTrackerViewModel
    /**
     * Holds every syncMessage emission in order, so tests can assert the exact list of messages
     * shown.
     */
    private val messages = mutableListOf<String>()

    @Before
    fun setUp() {
        server.start()
        useBackend(server)
        resetAppDatabase()
        vm = TeacherTrackerViewModel(ApplicationProvider.getApplicationContext<Application>())
        vm.viewModelScope.launch { vm.syncMessage.collect { messages += it } }
        // The database's first-open seeding runs on its own; a test must not end (and close the database) before it.
        runMainLooperUntil { vm.allLessons.value.isNotEmpty() && runBlocking { vm.repository.getAllTeacherAttendance().first() }.isNotEmpty() }
    }

    @After
    fun tearDown() = server.shutdown()


    @Test
    fun moreThanFifteenMinutesLateIsLate() {
        // The collector keeps teacherAttendanceList.value updating while the test reads it.
        vm.viewModelScope.launch { vm.teacherAttendanceList.collect {} }
        vm.setSelectedDate("2026-12-14")
        val lesson = vm.allLessons.value.first { it.day == "Mon" }
        // Record ids join the selected date and the lesson id with an underscore, so lesson 5 on
        // that date has an id ending in "_5".
        fun status() = vm.teacherAttendanceList.value.find { it.id == "2026-12-14_${lesson.id}" }?.status

        // 15 minutes must still give ON_TIME and 16 must give LATE, so the threshold is strictly
        // greater than 15.
        vm.updateTeacherLateMinutes(lesson.id, 15)
        runMainLooperUntil { status() == AttendanceStatus.ON_TIME }
        vm.updateTeacherLateMinutes(lesson.id, 16)
        runMainLooperUntil { status() == AttendanceStatus.LATE }
    }

    @Test
    fun deleteWithoutSessionDeletesLocallyAndAsksToLogIn() {
        val lesson = vm.allLessons.value.first()
        // With a null session the lesson is removed only locally, and requestCount of 0 confirms
        // no request reached the server.
        vm.deleteLessonWithSync(lesson, null)
        runMainLooperUntil { messages.isNotEmpty() && vm.allLessons.value.none { it.id == lesson.id } }
        assertEquals(listOf("Removed from this device only — log in to sync the deletion to the server."), messages)
        assertEquals(0, server.requestCount)
    }

    @Test
    fun failedRefreshKeepsCachedLessonsAndReportsServerError() {
        val cached = vm.allLessons.value
        // The expected message is the "error" field of this 500 response's JSON body, not a
        // generic failure text.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"error":"Database unavailable"}"""))
        vm.refreshLessonsFromServer(session)
        // Waiting for isSyncing to be false as well ensures the refresh has finished before the
        // lessons are compared.
        runMainLooperUntil { messages.isNotEmpty() && !vm.isSyncing.value }
        assertEquals(listOf("Database unavailable"), messages)
        assertEquals(cached, vm.allLessons.value)
    }

    @Test
    fun syncFromSessionOfUnknownInstitutionAddsItAndReplacesItsLessons() {
        // A stale lesson for new_co is stored first so the test can show the sync replaces that
        // institution's lessons instead of merging.
        runBlocking {
            vm.repository.addLesson(
                Lesson(day = "Mon", period = "Period 1", trainer = "Old", unit = "Stale Unit", className = "X",
                    time = "08:00", department = "HOSPITALITY", institutionId = "new_co")
            )
        }
        server.enqueue(MockResponse().setBody(
            """{"lessons":[{"id":900,"day":"Tue","period":"Period 2","trainer":"Server Trainer","unit":"Server Unit",""" +
                """"className":"SRV 1","time":"10:30","department":"HOSPITALITY","venue":"Hall"}]}"""
        ))
        // The copy changes the institution fields, role and username, so the sync must register an
        // institution that is not yet stored.
        vm.syncFromServerSession(
            session.copy(institutionId = "new_co", institutionCode = "NCO", institutionName = "New Co",
                role = "TEACHER", username = "Server Trainer")
        )
        // Only "Server Unit" may remain, which shows the stale lesson was dropped.
        runMainLooperUntil { vm.activeInstitution.value.id == "new_co" && vm.allLessons.value.map { it.unit } == listOf("Server Unit") }
        assertEquals(UserRole.TEACHER, vm.userRole.value)
        assertEquals("Server Trainer", vm.selectedTrainer.value)
        // The institution row is created from the session's institutionName.
        assertEquals("New Co", runBlocking { vm.repository.getInstitutionById("new_co").first() }?.name)
    }
}
