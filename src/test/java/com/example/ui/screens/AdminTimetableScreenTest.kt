/*
 * Drives AdminTimetableScreen on its own with a real TeacherTrackerViewModel, over a freshly
 * seeded database and a MockWebServer backend. Setup starts the server and points the app at it
 * before building the view model, which reads the base URL when created. It then waits for seeding
 * so that no test ends while the database is still being written. One test checks the screen
 * without a session: sync is disabled, but adding locally still works. The others use the shared
 * management session to delete, refresh and import lessons, checking the UI, the view model's
 * state and the recorded requests.
 */
package com.example.ui.screens

import android.app.Application
import android.net.Uri
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.example.managementSession
import com.example.resetAppDatabase
import com.example.ui.viewmodel.TeacherTrackerViewModel
import com.example.useBackend
import com.example.waitForNode
import com.example.waitForState
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdminTimetableScreenTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val server = MockWebServer()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Its token appears as the bearer header the delete test checks.
     */
    private val session = managementSession
    /**
     * A one-lesson list with id 900, served as the list reply by the refresh and import tests.
     */
    private val serverLessons = """{"lessons":[{"id":900,"day":"Tue","period":"Period 2","trainer":"Server Trainer",""" +
        """"unit":"Server Unit","className":"SRV 1","time":"10:30","department":"HOSPITALITY","venue":"Hall"}]}"""
    private lateinit var vm: TeacherTrackerViewModel

    @Before
    fun setUp() {
        // The order matters: the server is started, then its URL is published, then the database
        // is reset, and only then is the view model built against that URL.
        server.start()
        useBackend(server)
        resetAppDatabase()
        vm = TeacherTrackerViewModel(app)
        // The database's first-open seeding runs on its own; a test must not end (and close the database) before it.
        composeRule.waitForState { runBlocking { vm.repository.getAllTeacherAttendance().first() }.isNotEmpty() }
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun addLessonWithoutSession() {
        // A null session puts the screen offline: a sign-in hint shows, and both refresh and
        // import are disabled.
        composeRule.setContent { MaterialTheme { AdminTimetableScreen(vm, null) } }
        composeRule.onNodeWithText("Sign in to sync", substring = true).assertExists()
        composeRule.onNodeWithTag("btn_refresh_lessons").assertIsNotEnabled()
        composeRule.onNodeWithTag("btn_import_timetable").assertIsNotEnabled()

        composeRule.onNodeWithTag("btn_add_lesson").performClick()
        // Save starts disabled on the empty form; it is asserted enabled only after all seven
        // fields are filled.
        composeRule.onNodeWithTag("btn_save_lesson").assertIsNotEnabled()
        composeRule.onNodeWithTag("input_lesson_day").performTextInput("Fri")
        composeRule.onNodeWithTag("input_lesson_period").performTextInput("Period 4")
        composeRule.onNodeWithTag("input_lesson_time").performTextInput("15:30")
        composeRule.onNodeWithTag("input_lesson_trainer").performTextInput("Nia Kamau")
        composeRule.onNodeWithTag("input_lesson_unit").performTextInput("Robotics Basics")
        composeRule.onNodeWithTag("input_lesson_class").performTextInput("ELECT MOD 4")
        composeRule.onNodeWithTag("input_lesson_department").performTextInput("ELECTRICAL AND ELECTRONICS")
        composeRule.onNodeWithTag("btn_save_lesson").assertIsEnabled().performClick()

        // The insert completes off the main thread, so the test waits on view-model state first.
        // It then scrolls the list to confirm the new row renders.
        composeRule.waitForState { vm.allLessons.value.any { it.unit == "Robotics Basics" } }
        composeRule.onNodeWithTag("timetable_list").performScrollToNode(hasText("Robotics Basics"))
        // Even without a session, the new lesson is filed under the seeded default institution's
        // id.
        assertEquals("runyenjes_tvc", vm.allLessons.value.first { it.unit == "Robotics Basics" }.institutionId)
    }

    @Test
    fun deleteLessonWithSessionTellsTheServer() {
        composeRule.setContent { MaterialTheme { AdminTimetableScreen(vm, session) } }
        composeRule.waitForState { vm.allLessons.value.isNotEmpty() }
        val lesson = vm.allLessons.value.first()
        // Queued after a lesson is chosen so the reply can echo its id. MockWebServer serves
        // queued replies in order.
        server.enqueue(MockResponse().setBody("""{"deleted":true,"id":${lesson.id}}"""))

        composeRule.onNodeWithTag("btn_delete_lesson_${lesson.id}").performClick()
        composeRule.waitForNode(hasText("Removed \"${lesson.unit}\" from the timetable."))
        // The delete must go to the delete endpoint, carry the session token as a bearer header,
        // and send a JSON body holding only the id.
        val request = server.takeRequest()
        assertEquals("/api/lessons/delete.php", request.path)
        assertEquals("Bearer t", request.getHeader("Authorization"))
        assertEquals("""{"id":${lesson.id}}""", request.body.readUtf8())
        // The local row disappears only after the server reply, so the test waits on state rather
        // than asserting at once.
        composeRule.waitForState { vm.allLessons.value.none { it.id == lesson.id } }
    }

    @Test
    fun refreshShowsTheServerLessons() {
        // Queued before any request, so the refresh is answered as soon as it is sent.
        server.enqueue(MockResponse().setBody(serverLessons))
        composeRule.setContent { MaterialTheme { AdminTimetableScreen(vm, session) } }
        composeRule.onNodeWithTag("btn_refresh_lessons").performClick()
        composeRule.waitForNode(hasText("Server Unit"))
        // Only id 900 remains: refreshing replaced all of this institution's local lessons, seeded
        // ones included, with the server's list.
        assertEquals(listOf(900L), vm.allLessons.value.map { it.id })
        assertEquals("/api/lessons/list.php", server.takeRequest().path)
    }

    @Test
    fun importUploadsTheFileThenShowsMessageAndLessons() {
        // createTempFile adds random characters to the name, yet the upload below must be named
        // timetable.xlsx. So the filename sent does not come from the file's own name.
        val file = File.createTempFile("timetable", ".xlsx").apply { writeBytes(byteArrayOf(80, 75, 3, 4)) }
        // Two replies, served in order: the import result first, then the lesson list for the
        // listing that follows the import.
        server.enqueue(MockResponse().setBody("""{"imported":1,"skipped":0,"message":"Imported 1 lesson, skipped 0."}"""))
        server.enqueue(MockResponse().setBody(serverLessons))
        composeRule.setContent { MaterialTheme { AdminTimetableScreen(vm, session) } }

        // Called on the view model directly with a file Uri, bypassing the screen's import button.
        vm.importTimetableFromUri(app, Uri.fromFile(file), session)
        composeRule.waitForNode(hasText("Imported 1 lesson, skipped 0."))
        composeRule.waitForNode(hasText("Server Unit"))
        // takeRequest returns requests in arrival order, so this first one is the upload, not the
        // later listing.
        val upload = server.takeRequest()
        assertEquals("/api/lessons/import.php", upload.path)
        assertTrue(upload.body.readUtf8().contains("filename=\"timetable.xlsx\""))
    }
}
