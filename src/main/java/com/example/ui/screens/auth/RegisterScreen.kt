/*
 * Renders the account registration form. Nine values are kept in remembered local state: eight
 * text fields plus a role picked with two chips. All nine are passed together to
 * viewModel.register when the button is pressed. Loading and error state come from the view
 * model's flows, and the back link calls switchToLogin. A private Field helper builds every text
 * input the same way; only the label, value, test tag, masking and setter differ between calls.
 */
package com.example.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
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
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.ui.viewmodel.AuthViewModel
import com.example.ui.viewmodel.UserRole

@Composable
fun RegisterScreen(viewModel: AuthViewModel) {
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    var institutionCode by remember { mutableStateOf("") }
    var institutionName by remember { mutableStateOf("") }
    var fullName by remember { mutableStateOf("") }
    var username by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    var department by remember { mutableStateOf("") }
    var designation by remember { mutableStateOf("") }
    // Defaults to TEACHER, so a user who never touches the chips registers as a teacher.
    var role by remember { mutableStateOf(UserRole.TEACHER) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Create an account",
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold
        )
        // The trailing lambda is Field's onChange. Each keystroke writes back into the state
        // variable named in that lambda, which recomposes the field with the new value.
        Field("Institution code", institutionCode, "register_institution_code") { institutionCode = it }
        Field("Institution name", institutionName, "register_institution_name") { institutionName = it }
        Field("Full name", fullName, "register_full_name") { fullName = it }
        Field("Username", username, "register_username") { username = it }
        // Both password inputs are masked, and the screen never compares them itself; register
        // receives both strings as typed.
        Field("Password", password, "register_password", isPassword = true) { password = it }
        Field("Confirm password", confirmPassword, "register_confirm_password", isPassword = true) { confirmPassword = it }
        Field("Department", department, "register_department") { department = it }
        Field("Designation", designation, "register_designation") { designation = it }
        // The two chips act as one single-choice group. A click only sets role, and each chip's
        // selected flag is derived from role, so exactly one chip shows as selected.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = role == UserRole.MANAGEMENT,
                onClick = { role = UserRole.MANAGEMENT },
                label = { Text("Management") },
                modifier = Modifier.testTag("register_role_management")
            )
            FilterChip(
                selected = role == UserRole.TEACHER,
                onClick = { role = UserRole.TEACHER },
                label = { Text("Teacher") },
                modifier = Modifier.testTag("register_role_teacher")
            )
        }
        errorMessage?.let {
            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("register_error"))
        }
        // The arguments are positional, and most are Strings. Role sits between the confirmation
        // and department, so the order must match register's parameters. A swap between two string
        // arguments would still compile.
        Button(
            onClick = {
                viewModel.register(
                    institutionCode, institutionName, fullName, username,
                    password, confirmPassword, role, department, designation
                )
            },
            enabled = !isLoading,
            modifier = Modifier.fillMaxWidth().testTag("btn_register")
        ) {
            // Same pattern as the login button: while loading, the button is disabled and a 20 dp
            // spinner replaces the label.
            if (isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text("Register")
            }
        }
        TextButton(
            onClick = { viewModel.switchToLogin() },
            modifier = Modifier.testTag("btn_go_login")
        ) {
            Text("Back to login")
        }
    }
}

/**
 * isPassword false uses VisualTransformation.None, so the text stays visible.
 * PasswordVisualTransformation changes only how the text is drawn; onChange still receives the
 * real characters.
 */
@Composable
private fun Field(label: String, value: String, tag: String, isPassword: Boolean = false, onChange: (String) -> Unit) {
    OutlinedTextField(
        value = value,
        onValueChange = onChange,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        modifier = Modifier.fillMaxWidth().testTag(tag)
    )
}
