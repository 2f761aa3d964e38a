/*
 * Boots the real app inside Robolectric from its launcher intent. When sign-in properties are
 * given, it fills and submits the login form through its test tags. It then dumps the resulting
 * screen both as a semantics tree and as a PNG. Control runs straight through one method: launch,
 * settle, optional login, settle, print, draw.
 */
package com.example

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.data.network.NetworkModule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start under Robolectric, which stands in for Android here: launches the manifest's
 * launcher activity, optionally signs in (-Dstart.institution, -Dstart.username, -Dstart.password),
 * prints the screen's semantics tree and writes target/app-screen.png. An example, not a test:
 * run it as the README says; the test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
class AppStart {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    /**
     * Waits about three seconds or more in total: thirty rounds of waitForIdle, each followed by a
     * 100 ms sleep. This gives work on other threads, such as the database or network calls, time
     * to finish and post back to the UI.
     */
    private fun settle() = repeat(30) { composeRule.waitForIdle(); Thread.sleep(100) }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The !! ends the run at once if the manifest declares no launcher activity for this
        // package.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        println("Backend: " + (System.getProperty(NetworkModule.BASE_URL_PROPERTY) ?: "default (http://127.0.0.1:8080/)"))
        ActivityScenario.launch<Activity>(launch).use { scenario ->
            settle()
            // Login is attempted only when start.username is set. A missing institution or
            // password property becomes an empty string and is still typed and submitted.
            System.getProperty("start.username")?.let { username ->
                composeRule.onNodeWithTag("login_institution_code").performTextReplacement(System.getProperty("start.institution", ""))
                composeRule.onNodeWithTag("login_username").performTextReplacement(username)
                composeRule.onNodeWithTag("login_password").performTextReplacement(System.getProperty("start.password", ""))
                composeRule.onNodeWithTag("btn_login").performClick()
                settle()
            }
            // maxDepth Int.MAX_VALUE prints the whole tree, so no nested node is cut off.
            println(composeRule.onRoot().printToString(maxDepth = Int.MAX_VALUE))
            scenario.onActivity { activity ->
                val view = activity.window.decorView
                // The NATIVE graphics mode declared on the class is what lets this draw produce
                // real pixels. PNG is lossless, so Android ignores the quality argument of 100.
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                // The path is relative to the working directory of the run, not to the project.
                val file = File("target/app-screen.png")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: " + file.absolutePath)
            }
        }
    }
}
