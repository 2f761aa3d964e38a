/*
 * Renders the sign-in form. Loading, error and info state are read from AuthViewModel flows, and
 * the three typed fields are kept in remembered local state. Nothing reaches the view model until
 * the button is pressed, which hands all three values to viewModel.login. The link at the bottom
 * calls viewModel.switchToRegister. Test tags on every input, message and button are what the app
 * tests and the start-up example use to find and drive this form.
 */
package com.example.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.ui.viewmodel.AuthViewModel

@Composable
fun LoginScreen(viewModel: AuthViewModel) {
    // collectAsStateWithLifecycle collects only while the screen's lifecycle is at least started.
    // Each new value recomposes the form, which changes the spinner, the button's enabled state
    // and the message lines.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()
    val infoMessage by viewModel.infoMessage.collectAsStateWithLifecycle()

    // Prefilled once from the view model when this composable first enters composition; later
    // edits stay in local state. The app test relies on this: after logout, the code typed before
    // login shows here again.
    var institutionCode by remember { mutableStateOf(viewModel.getLastInstitutionCode()) }
    var username by remember { mutableStateOf("") }
    // Username and password are handed to login exactly as typed, with no trimming or empty check
    // here.
    var password by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Teacher Tracker",
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold
        )
        Text("Sign in to your institution", style = MaterialTheme.typography.bodyMedium)
        OutlinedTextField(
            value = institutionCode,
            onValueChange = { institutionCode = it },
            label = { Text("Institution code") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("login_institution_code")
        )
        OutlinedTextField(
            value = username,
            onValueChange = { username = it },
            label = { Text("Username") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("login_username")
        )
        OutlinedTextField(
            value = password,
            onValueChange = { password = it },
            label = { Text("Password") },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth().testTag("login_password")
        )
        // Each message line exists only while its flow holds a non-null value, so error and info
        // can both show at once.
        errorMessage?.let {
            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("login_error"))
        }
        infoMessage?.let {
            Text(it, color = MaterialTheme.colorScheme.primary, modifier = Modifier.testTag("login_info"))
        }
        // Disabled while isLoading is true, so a second tap cannot start another login while one
        // is running.
        Button(
            onClick = { viewModel.login(institutionCode, username, password) },
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth().testTag("btn_login")
        ) {
            // The spinner replaces the label inside the same button, so the button keeps its place
            // in the layout.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Log in")
            }
        }
        // This composable keeps no navigation state; which screen shows is decided from the view
        // model.
        TextButton(
            onClick = { viewModel.switchToRegister() },
            modifier = Modifier.testTag("btn_go_register")
        ) {
            Text("No account? Register")
        }
    }
}
