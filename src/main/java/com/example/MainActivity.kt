/*
 * Hosts the app's Compose content and switches between the sign-in flow and the main tracker UI
 * based on the signed-in session. The two view models live as long as the activity. The session
 * and the current auth screen are both read as lifecycle-aware state. With no session, the screen
 * value picks the login or register screen. Once a session exists, a server sync is started for
 * that user and TeacherTrackerApp is shown.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.ui.TeacherTrackerApp
import com.example.ui.screens.auth.LoginScreen
import com.example.ui.screens.auth.RegisterScreen
import com.example.ui.theme.MyApplicationTheme
import com.example.ui.viewmodel.AuthScreen
import com.example.ui.viewmodel.AuthViewModel
import com.example.ui.viewmodel.TeacherTrackerViewModel

class MainActivity : ComponentActivity() {

    /**
     * viewModels() scopes each instance to this activity, so it survives configuration changes and
     * the composables below share that same instance.
     */
    private val viewModel: TeacherTrackerViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            MyApplicationTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // Collection pauses while the activity is below STARTED and resumes when it
                    // returns, so state changes made in the background show up on resume.
                    val session by authViewModel.session.collectAsStateWithLifecycle()
                    val screen by authViewModel.screen.collectAsStateWithLifecycle()

                    // A null session means no signed-in user, so only the auth screens can be
                    // reached.
                    if (session == null) {
                        when (screen) {
                            AuthScreen.LOGIN -> LoginScreen(viewModel = authViewModel)
                            AuthScreen.REGISTER -> RegisterScreen(viewModel = authViewModel)
                        }
                    } else {
                        // Authenticated main app
                        LaunchedEffect(session?.userId) {
                            // The effect runs when this branch first composes and again only when
                            // userId changes, so a new session object for the same user does not
                            // trigger another sync; session is delegated state and cannot be
                            // smart-cast, hence the safe call.
                            session?.let { viewModel.syncFromServerSession(it) }
                        }
                        TeacherTrackerApp(
                            viewModel = viewModel,
                            authViewModel = authViewModel
                        )
                    }
                }
            }
        }
    }
}
