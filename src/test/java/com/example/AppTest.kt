/*
 * Runs MainActivity end to end under Robolectric, with the app's own view models, database and
 * network code, against a MockWebServer whose replies are fixed per path. Setup clears two static
 * singletons (the view-model factory and the database) so each test starts fresh. Every test
 * drives the UI by test tags and waits for nodes rather than sleeping, because results arrive from
 * other threads. The tests cover a failed then successful login followed by logout, a saved
 * session opening the main app and syncing, and switching role tabs and institutions.
 */
package com.example

import android.content.Context
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.data.network.SessionManager
import com.example.data.network.UserSession
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app as it starts: MainActivity with its two view models, the database and a backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
class AppTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = MockWebServer()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Embedded unchanged as the user object of the successful login reply.
     */
    private val user = """{"id":"u1","institutionId":"runyenjes_tvc","institutionName":"Runyenjes Technical and Vocational College",""" +
        """"fullName":"Ada Admin","username":"ada","role":"MANAGEMENT","department":"","designation":"Principal"}"""

    /**
     * Saved into SessionManager before launch by two tests, so the app starts signed in. Its token
     * is the one the sync test expects in the Authorization header.
     */
    private val adaSession = UserSession("tok", "u1", "runyenjes_tvc", "RTVC",
        "Runyenjes Technical and Vocational College", "Ada Admin", "ada", "MANAGEMENT", "", "Principal")

    @Before
    fun setUp() {
        // Robolectric makes an Application a test; the factory that builds MainActivity's view
        // models keeps the first one in a static, so it is dropped here.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        // Runs before the dispatcher is set and waits for seeding by default, so each test starts
        // on a freshly seeded database.
        resetAppDatabase()
        server.dispatcher = object : Dispatcher() {
            // Routes by path. Login succeeds only if the JSON body carries the expected password;
            // otherwise it returns 401 with an error text that the login screen must show. The
            // lessons list returns one lesson. Every other path gets an empty pending list.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/auth/login.php" ->
                    if (request.body.readUtf8().contains("\"password\":\"secret1\"")) json("""{"token":"tok","user":$user}""")
                    else MockResponse().setResponseCode(401).setBody("""{"error":"Wrong password."}""")
                "/api/lessons/list.php" -> json("""{"lessons":[{"id":7,"day":"Mon","period":"Period 1","trainer":"Ada Admin",""" +
                    """"unit":"Server Unit","className":"SRV 1","time":"08:00","department":"HOSPITALITY","venue":"Hall"}]}""")
                else -> json("""{"pending":[]}""")
            }
        }
        // Must come before launching the activity, because view models created later read the base
        // URL when they are built.
        useBackend(server)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun logsInToTheMainAppAndOutToTheLoginWithTheCodeRemembered() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Each wait allows 30 s because the first launch also waits on startup work running on
            // other threads.
            composeRule.waitForNode(hasTestTag("btn_login"), 30_000)
            composeRule.onNodeWithTag("login_institution_code").performTextReplacement("RTVC")
            composeRule.onNodeWithTag("login_username").performTextReplacement("ada")
            // A wrong password is tried first, so the 401 error text must reach the screen before
            // the retry below.
            composeRule.onNodeWithTag("login_password").performTextReplacement("wrong1")
            composeRule.onNodeWithTag("btn_login").performClick()
            composeRule.waitForNode(hasText("Wrong password."), 30_000)

            // Only the password is replaced; the institution code and username typed for the
            // failed attempt are reused.
            composeRule.onNodeWithTag("login_password").performTextReplacement("secret1")
            composeRule.onNodeWithTag("btn_login").performClick()
            composeRule.waitForNode(hasTestTag("btn_logout_topbar"), 30_000)
            composeRule.onNodeWithTag("btn_logout_topbar").performClick()
            // Logout asks for confirmation, so both the top-bar tap and the confirm tap are
            // needed.
            composeRule.onNodeWithTag("confirm_logout").performClick()
            composeRule.waitForNode(hasTestTag("btn_login"), 30_000)
            // Checks that the code typed before login reappears on the fresh login screen after
            // logout.
            composeRule.onNodeWithTag("login_institution_code").assertTextContains("RTVC")
        }
    }

    @Test
    fun aSavedSessionOpensTheMainAppAndSyncsItsTimetable() {
        // With a session already stored, MainActivity opens straight into the main app, with no
        // login step.
        SessionManager(context).saveSession(adaSession)
        ActivityScenario.launch(MainActivity::class.java).use {
            composeRule.waitForNode(hasTestTag("nav_admin_timetable"), 30_000)
            composeRule.onNodeWithTag("nav_admin_timetable").performClick()
            composeRule.waitForNode(hasText("Server Unit"), 30_000)
            // requestCount includes every request so far, so these takeRequest calls never block;
            // they drain all requests in arrival order. The check asks that at least one lessons
            // call carried the saved token as a bearer header.
            val paths = List(server.requestCount) { server.takeRequest() }.map { it.path to it.getHeader("Authorization") }
            assertEquals(true, paths.contains("/api/lessons/list.php" to "Bearer tok"))
        }
    }

    @Test
    fun switchesRoleTabAndInstitution() {
        SessionManager(context).saveSession(adaSession)
        ActivityScenario.launch(MainActivity::class.java).use {
            // Switches to the teacher tab and back, then picks another institution through the
            // top-bar switcher. The institution's code appearing confirms the switch.
            composeRule.waitForNode(hasTestTag("role_teacher"), 30_000)
            composeRule.onNodeWithTag("role_teacher").performClick()
            composeRule.onNodeWithTag("nav_teacher_progress").performClick()
            composeRule.onNodeWithText("Term Progress").assertExists()
            composeRule.onNodeWithTag("role_management").performClick()
            composeRule.onNodeWithTag("nav_admin_dashboard").performClick()
            composeRule.onNodeWithTag("btn_switch_institution_topbar").performClick()
            composeRule.waitForNode(hasText("Nairobi National Polytechnic"), 30_000)
            composeRule.onNodeWithText("Nairobi National Polytechnic").performClick()
            composeRule.waitForNode(hasText("NNP"), 30_000)
            composeRule.onNodeWithText("Nairobi National Polytechnic").assertExists()
        }
    }
}
