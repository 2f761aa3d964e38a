/*
 * Compose UI tests run under Robolectric that cover the login, registration and account-approval
 * screens against a MockWebServer. useBackend points the app's network layer at the server, and
 * responses are queued in the order the screen will make its requests. The tests then check both
 * the text shown on screen and the requests the server received. For the approval test, a
 * MANAGEMENT session is saved beforehand so the approval screen loads pending accounts on start.
 */
package com.example.ui.screens.auth

import android.app.Application
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import com.example.data.network.SessionManager
import com.example.data.network.UserSession
import com.example.ui.theme.MyApplicationTheme
import com.example.ui.viewmodel.AuthScreen
import com.example.ui.viewmodel.AuthViewModel
import com.example.useBackend
import com.example.waitForNode
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    @get:Rule val composeRule = createComposeRule()
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * A fresh server belongs to each test instance; it is started in setUp and shut down in
     * tearDown.
     */
    private val server = MockWebServer()

    @Before fun setUp() { server.start(); useBackend(server) }
    @After fun tearDown() = server.shutdown()

    /**
     * MockWebServer returns queued responses first in, first out, one for each incoming request.
     */
    private fun answer(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /** Switches between the auth screens the way MainActivity does while there is no session. */
    @Composable
    private fun AuthFlow(vm: AuthViewModel) {
        // The screen flow is collected, so switchToRegister and a finished registration swap the
        // screens inside the same composition.
        val screen by vm.screen.collectAsStateWithLifecycle()
        when (screen) {
            AuthScreen.LOGIN -> LoginScreen(vm)
            AuthScreen.REGISTER -> RegisterScreen(vm)
        }
    }

    private fun show(vm: AuthViewModel) = composeRule.setContent { MyApplicationTheme { AuthFlow(vm) } }
    /**
     * The register form can be taller than the viewport, so each field is scrolled into view
     * before typing.
     */
    private fun type(tag: String, text: String) = composeRule.onNodeWithTag(tag).performScrollTo().performTextReplacement(text)
    private fun click(tag: String) = composeRule.onNodeWithTag(tag).performScrollTo().performClick()
    /**
     * fetchSemanticsNodes on all matches returns an empty list instead of failing when the node is
     * gone, which lets a waitUntil poll for a removal.
     */
    private fun exists(tag: String) = composeRule.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    private fun fillRequired(password: String, confirm: String) {
        type("register_institution_code", "KTI")
        type("register_institution_name", "Kisumu Technical")
        type("register_full_name", "Mary Wanjiku")
        type("register_username", "mary")
        type("register_password", password)
        type("register_confirm_password", confirm)
    }

    @Test
    fun registeringReturnsToLoginWithServerMessage() {
        // The response is queued before the screen is shown, because the register call is the only
        // request this test makes.
        answer(200, """{"status":"pending","message":"Account created; wait for approval."}""")
        show(AuthViewModel(app))
        click("btn_go_register")
        fillRequired("secret1", "secret1")
        click("register_role_management")
        click("btn_register")
        composeRule.waitForNode(hasTestTag("login_info"))
        composeRule.onNodeWithTag("login_info").assertTextEquals("Account created; wait for approval.")
        // The role chip clicked above is sent in the request body as MANAGEMENT.
        assertTrue(server.takeRequest().body.readUtf8().contains(""""role":"MANAGEMENT""""))
    }

    @Test
    fun registerFormRejectsMissingFieldShortPasswordAndMismatch() {
        // Switching before composing means the first frame is already the register screen.
        show(AuthViewModel(app).apply { switchToRegister() })
        click("btn_register")
        composeRule.onNodeWithTag("register_error").assertTextEquals("Please fill in all the required fields.")
        // "12345" has 5 characters, one below the 6-character minimum.
        fillRequired("12345", "12345")
        click("btn_register")
        composeRule.onNodeWithTag("register_error").assertTextEquals("Password must be at least 6 characters.")
        fillRequired("123456", "123457")
        click("btn_register")
        composeRule.onNodeWithTag("register_error").assertTextEquals("Passwords don't match.")
        // All three rejections happen on the device, so no request reaches the server.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun wrongPasswordShowsServerError() {
        answer(401, """{"error":"Invalid username or password"}""")
        show(AuthViewModel(app))
        type("login_institution_code", "KTI")
        type("login_username", "mary")
        type("login_password", "wrong")
        click("btn_login")
        composeRule.waitForNode(hasTestTag("login_error"))
        composeRule.onNodeWithTag("login_error").assertTextEquals("Invalid username or password")
    }

    @Test
    fun approvingAPendingAccountRemovesIt() {
        // Saving a MANAGEMENT session first lets the approval screen load pending accounts when it
        // opens.
        SessionManager(app).saveSession(
            UserSession("tok", "m1", "i1", "KTI", "Kisumu Technical", "Mary Wanjiku", "mary", "MANAGEMENT", "", "")
        )
        answer(200, """{"pending":[
            {"id":"u1","fullName":"John Otieno","username":"john","role":"TEACHER","department":"ICT","designation":"Trainer","createdAt":1},
            {"id":"u2","fullName":"Ann Achieng","username":"ann","role":"TEACHER","department":"","designation":"","createdAt":2}]}""")
        // The second response answers the approve call that follows the pending-list fetch.
        answer(200, """{"status":"approved","user_id":"u1"}""")
        val vm = AuthViewModel(app)
        composeRule.setContent { MyApplicationTheme { ApproveAccountsScreen(vm) } }
        composeRule.waitForNode(hasTestTag("pending_u1"))
        click("approve_u1")
        // The row disappears only after the approve round trip, so the test waits up to 10 s.
        composeRule.waitUntil(10_000) { !exists("pending_u1") }
        assertTrue(exists("pending_u2"))
        // The first recorded request is the pending-list fetch, and it is skipped.
        server.takeRequest()
        val approve = server.takeRequest()
        assertEquals("/api/auth/approve.php", approve.path)
        // The body must match exactly: the user id plus the approve action.
        assertEquals("""{"user_id":"u1","action":"approve"}""", approve.body.readUtf8())
    }
}
