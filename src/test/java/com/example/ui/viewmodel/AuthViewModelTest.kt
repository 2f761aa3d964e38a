/*
 * Unit tests run under Robolectric that check AuthViewModel without any UI: restoring a saved
 * session, logging out, validating login input, and handling a refused approval against a
 * MockWebServer. Sessions are seeded through SessionManager before the view model is built,
 * because the view model reads the saved session when it is created. runMainLooperUntil advances
 * the main looper so that work posted there reaches the state flows.
 */
package com.example.ui.viewmodel

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.example.data.network.SessionManager
import com.example.data.network.UserSession
import com.example.runMainLooperUntil
import com.example.useBackend
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AuthViewModelTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before fun setUp() { server.start(); useBackend(server) }
    @After fun tearDown() = server.shutdown()

    /**
     * Equal arguments give equal sessions, so a restored session can be compared with a new one by
     * value.
     */
    private fun session(role: String) = UserSession("tok", "m1", "i1", "KTI", "Kisumu Technical", "Mary Wanjiku", "mary", role, "", "")


    @Test
    fun savedSessionIsRestoredAndLogoutKeepsInstitutionCode() {
        SessionManager(app).saveSession(session("TEACHER"))
        val vm = AuthViewModel(app)
        assertEquals(session("TEACHER"), vm.session.value)

        vm.loadPendingAccounts() // a TEACHER session loads nothing
        // takeRequest with a timeout returns null when no request arrives within 300 ms.
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))

        vm.logout()
        assertNull(vm.session.value)
        assertNull(SessionManager(app).loadSession())
        // Logout clears the stored session, but the last institution code is still returned.
        assertEquals("KTI", vm.getLastInstitutionCode())
    }

    @Test
    fun loginWithEmptyFieldsIsRejectedWithoutCallingServer() {
        val vm = AuthViewModel(app)
        // A username made only of a space counts as missing.
        vm.login("KTI", " ", "")
        assertEquals("Please fill in your institution code, username, and password.", vm.errorMessage.value)
        assertNull(server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun refusedApprovalKeepsRowAndShowsError() {
        SessionManager(app).saveSession(session("MANAGEMENT"))
        server.enqueue(MockResponse().setBody(
            """{"pending":[{"id":"u1","fullName":"John Otieno","username":"john","role":"TEACHER","department":"","designation":"","createdAt":1}]}"""
        ))
        server.enqueue(MockResponse().setResponseCode(403).setBody("""{"error":"Not allowed"}"""))
        val vm = AuthViewModel(app)
        vm.loadPendingAccounts()
        // The main looper is advanced until the pending list arrives, so that u1 exists before it
        // is approved.
        runMainLooperUntil { vm.pendingAccounts.value.isNotEmpty() }
        vm.approveAccount("u1", true)
        runMainLooperUntil { vm.errorMessage.value != null }
        assertEquals("Not allowed", vm.errorMessage.value)
        // After the 403, u1 is still in the pending list.
        assertTrue(vm.pendingAccounts.value.any { it.id == "u1" })
    }
}
