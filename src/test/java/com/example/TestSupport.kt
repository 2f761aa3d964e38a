package com.example

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.example.data.database.AppDatabase
import com.example.data.network.NetworkModule
import com.example.data.network.UserSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Shadows.shadowOf

/**
 * Closes and forgets the app's database singleton and opens a new one; unless [waitForSeed] is
 * false, waits until its create callback has seeded it, so that no seeding outlives the test.
 */
fun resetAppDatabase(waitForSeed: Boolean = true) {
    val field = AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (field.get(null) as AppDatabase?)?.close()
    field.set(null, null)
    if (!waitForSeed) return
    val db = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext<Context>())
    runBlocking {
        withTimeout(20_000) { while (db.teacherAttendanceDao().getAllAttendance().first().size < 6) delay(20) }
    }
}

/** A signed-in management session of the seeded default institution. */
val managementSession = UserSession(
    token = "t", userId = "u1", institutionId = "runyenjes_tvc", institutionCode = "RTVC",
    institutionName = "Runyenjes Technical and Vocational College", fullName = "Dr. A. Lindqvist",
    username = "admin", role = "MANAGEMENT", department = "", designation = ""
)

/** Points the app's base-URL setting at [server]; view models created afterwards call it. */
fun useBackend(server: MockWebServer) {
    System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url("/").toString())
}

/** Waits until a node matches [matcher]. */
fun ComposeTestRule.waitForNode(matcher: SemanticsMatcher, timeoutMillis: Long = 10_000) =
    waitUntil(timeoutMillis) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

/** Waits for view-model state; waitForIdle lets the main looper deliver Room's updates. */
fun ComposeTestRule.waitForState(condition: () -> Boolean) = waitUntil(10_000) { waitForIdle(); condition() }

/** Runs the main looper until [condition] holds (Room and the network finish on other threads). */
fun runMainLooperUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
