/*
 * Holds the state of the sign-in screens as flows that UI code observes, and turns user input into
 * calls on the remote API. Login and register first check their input synchronously, then run the
 * request in viewModelScope, raising isLoading around it and routing HTTP errors through
 * NetworkModule.parseErrorMessage and any other exception to a connectivity message. A successful
 * login saves the session through SessionManager before publishing it, and logout clears both
 * copies. Listing and approving pending accounts reuse the current session's authHeader and change
 * only the pending list and errorMessage.
 */
package com.example.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.data.network.ApproveRequest
import com.example.data.network.LoginRequest
import com.example.data.network.NetworkModule
import com.example.data.network.PendingUserDto
import com.example.data.network.RegisterRequest
import com.example.data.network.SessionManager
import com.example.data.network.TeacherTrackerApi
import com.example.data.network.UserSession
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Owns the login/register flow. Everything hangs off a single [UserSession]
 * that comes back from login or is restored from the saved session.
 */
class AuthViewModel(application: Application) : AndroidViewModel(application) {

    private val api: TeacherTrackerApi = NetworkModule.api
    private val sessionManager = SessionManager(application)

    /**
     * Seeded synchronously from storage, so a restored session is visible before any network call;
     * null means signed out.
     */
    private val _session = MutableStateFlow(sessionManager.loadSession())
    val session: StateFlow<UserSession?> = _session.asStateFlow()

    private val _screen = MutableStateFlow(AuthScreen.LOGIN)
    val screen: StateFlow<AuthScreen> = _screen.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _infoMessage = MutableStateFlow<String?>(null)
    val infoMessage: StateFlow<String?> = _infoMessage.asStateFlow()

    /**
     * Filled only for MANAGEMENT sessions, shrunk by approveAccount and emptied by logout.
     */
    private val _pendingAccounts = MutableStateFlow<List<PendingUserDto>>(emptyList())
    val pendingAccounts: StateFlow<List<PendingUserDto>> = _pendingAccounts.asStateFlow()

    // Fires when a registration request is submitted successfully.
    private val _registrationSucceeded = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * With no replay, an emission made while nothing collects is dropped; the one-slot buffer lets
     * tryEmit in register return without suspending while a collector is still busy.
     */
    val registrationSucceeded: SharedFlow<Unit> = _registrationSucceeded.asSharedFlow()

    fun getLastInstitutionCode(): String = sessionManager.lastInstitutionCode

    /**
     * Both switches clear messages first, so an error from one form does not carry over to the
     * other.
     */
    fun switchToRegister() { clearMessages(); _screen.value = AuthScreen.REGISTER }
    fun switchToLogin() { clearMessages(); _screen.value = AuthScreen.LOGIN }

    fun clearMessages() {
        _errorMessage.value = null
        _infoMessage.value = null
    }

    fun login(institutionCode: String, username: String, password: String) {
        // Whitespace-only input counts as blank and is rejected with no request; accepted values
        // are trimmed later, but the password is sent exactly as typed.
        if (institutionCode.isBlank() || username.isBlank() || password.isBlank()) {
            _errorMessage.value = "Please fill in your institution code, username, and password."
            return
        }
        viewModelScope.launch {
            _isLoading.value = true
            // Runs after the request starts, so any earlier validation error disappears once a new
            // attempt is under way.
            clearMessages()
            try {
                val response = api.login(LoginRequest(institutionCode.trim(), username.trim(), password))
                // institutionCode comes from the user's trimmed input, while every other field
                // comes from response.user.
                val newSession = UserSession(
                    token = response.token,
                    userId = response.user.id,
                    institutionId = response.user.institutionId,
                    institutionCode = institutionCode.trim(),
                    institutionName = response.user.institutionName,
                    fullName = response.user.fullName,
                    username = response.user.username,
                    role = response.user.role,
                    department = response.user.department,
                    designation = response.user.designation,
                )
                // Persisted first, so this is the session loadSession returns when a new
                // AuthViewModel is created.
                sessionManager.saveSession(newSession)
                _session.value = newSession
            } catch (e: HttpException) {
                // The error body is read once as text; it is null when there is no response or no
                // body, and parseErrorMessage then receives null along with the fallback text.
                val body: String? = e.response()?.errorBody()?.string()
                _errorMessage.value = NetworkModule.parseErrorMessage(body, "Couldn't log in — check your institution code, username, and password.")
            } catch (_: Exception) {
                _errorMessage.value = "Couldn't reach the server. Check your internet connection and try again."
            } finally {
                // Resets the spinner on success and on both error paths.
                _isLoading.value = false
            }
        }
    }

    fun register(
        institutionCode: String,
        institutionName: String,
        fullName: String,
        username: String,
        password: String,
        confirmPassword: String,
        role: UserRole,
        department: String,
        designation: String,
    ) {
        // Department and designation are optional and may be sent blank.
        if (institutionCode.isBlank() || institutionName.isBlank() || fullName.isBlank() || username.isBlank() || password.isBlank()) {
            _errorMessage.value = "Please fill in all the required fields."
            return
        }
        // Counts characters of the untrimmed password: "12345" (5) is rejected and "123456"
        // passes; a too-short pair reports length before any mismatch.
        if (password.length < 6) {
            _errorMessage.value = "Password must be at least 6 characters."
            return
        }
        if (password != confirmPassword) {
            _errorMessage.value = "Passwords don't match."
            return
        }

        viewModelScope.launch {
            _isLoading.value = true
            clearMessages()
            try {
                val response = api.register(
                    RegisterRequest(
                        institutionCode = institutionCode.trim(),
                        institutionName = institutionName.trim(),
                        fullName = fullName.trim(),
                        username = username.trim(),
                        password = password,
                        role = if (role == UserRole.MANAGEMENT) "MANAGEMENT" else "TEACHER",
                        department = department.trim(),
                        designation = designation.trim(),
                    )
                )
                // No session is created here; the user still has to log in from the login screen.
                _infoMessage.value = response.message
                _screen.value = AuthScreen.LOGIN
                _registrationSucceeded.tryEmit(Unit)
            } catch (e: HttpException) {
                val body: String? = e.response()?.errorBody()?.string()
                _errorMessage.value = NetworkModule.parseErrorMessage(body, "Couldn't create the account. Please try again.")
            } catch (_: Exception) {
                _errorMessage.value = "Couldn't reach the server. Check your internet connection and try again."
            } finally {
                _isLoading.value = false
            }
        }
    }

    /**
     * Only local state is cleared and no API call is made; error and info messages are left as
     * they are.
     */
    fun logout() {
        sessionManager.clearSession()
        _session.value = null
        _pendingAccounts.value = emptyList()
        _screen.value = AuthScreen.LOGIN
    }

    fun loadPendingAccounts() {
        // Does nothing silently without a session or when the role is not exactly "MANAGEMENT".
        val current = _session.value ?: return
        if (current.role != "MANAGEMENT") return
        viewModelScope.launch {
            try {
                val response = api.pendingAccounts(current.authHeader)
                // Replaces the whole list rather than merging.
                _pendingAccounts.value = response.pending
            } catch (_: Exception) {
                // Non-fatal — whatever already loaded stays visible.
            }
        }
    }

    fun approveAccount(userId: String, approve: Boolean) {
        // Only a session is required here; the role is not checked, and isLoading is never raised.
        val current = _session.value ?: return
        viewModelScope.launch {
            try {
                api.approveAccount(current.authHeader, ApproveRequest(userId, action = if (approve) "approve" else "reject"))
                // The entry is removed by id only after the call succeeds, so on failure the list
                // stays unchanged and an error is shown.
                _pendingAccounts.value = _pendingAccounts.value.filterNot { it.id == userId }
            } catch (e: HttpException) {
                val body: String? = e.response()?.errorBody()?.string()
                // No fallback text is passed here, unlike login and register.
                _errorMessage.value = NetworkModule.parseErrorMessage(body)
            } catch (_: Exception) {
                _errorMessage.value = "Couldn't reach the server. Check your internet connection and try again."
            }
        }
    }
}
