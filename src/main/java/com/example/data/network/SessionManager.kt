/*
 * Keeps the signed-in user's session in a private SharedPreferences file and rebuilds it on
 * demand. saveSession writes every UserSession field. loadSession treats a stored token as the
 * sign that a session exists. clearSession removes the session keys. The last institution code
 * lives under its own key that clearSession does not remove, so it survives sign-out, and
 * saveSession refreshes it.
 */
package com.example.data.network

import android.content.Context
import android.content.SharedPreferences

class SessionManager(context: Context) {
    /**
     * Using the application context means holding these preferences does not keep the caller's
     * Activity alive.
     */
    private val prefs: SharedPreferences = context.applicationContext
        .getSharedPreferences("teacher_tracker_session", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_TOKEN = "token"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_INSTITUTION_ID = "institution_id"
        private const val KEY_INSTITUTION_CODE = "institution_code"
        private const val KEY_INSTITUTION_NAME = "institution_name"
        private const val KEY_FULL_NAME = "full_name"
        private const val KEY_USERNAME = "username"
        private const val KEY_ROLE = "role"
        private const val KEY_DEPARTMENT = "department"
        private const val KEY_DESIGNATION = "designation"
        private const val KEY_LAST_INSTITUTION_CODE = "last_institution_code"
    }

    fun saveSession(session: UserSession) {
        prefs.edit()
            .putString(KEY_TOKEN, session.token)
            .putString(KEY_USER_ID, session.userId)
            .putString(KEY_INSTITUTION_ID, session.institutionId)
            .putString(KEY_INSTITUTION_CODE, session.institutionCode)
            .putString(KEY_INSTITUTION_NAME, session.institutionName)
            .putString(KEY_FULL_NAME, session.fullName)
            .putString(KEY_USERNAME, session.username)
            .putString(KEY_ROLE, session.role)
            .putString(KEY_DEPARTMENT, session.department)
            .putString(KEY_DESIGNATION, session.designation)
            .apply()
        // This is a second, separate apply, so the last-code write is not part of the session edit
        // above.
        lastInstitutionCode = session.institutionCode
    }

    fun loadSession(): UserSession? {
        // With no token the result is null even if other keys remain. Other missing keys default
        // to empty strings, and role defaults to "TEACHER".
        val token = prefs.getString(KEY_TOKEN, null) ?: return null
        return UserSession(
            token = token,
            userId = prefs.getString(KEY_USER_ID, "") ?: "",
            institutionId = prefs.getString(KEY_INSTITUTION_ID, "") ?: "",
            institutionCode = prefs.getString(KEY_INSTITUTION_CODE, "") ?: "",
            institutionName = prefs.getString(KEY_INSTITUTION_NAME, "") ?: "",
            fullName = prefs.getString(KEY_FULL_NAME, "") ?: "",
            username = prefs.getString(KEY_USERNAME, "") ?: "",
            role = prefs.getString(KEY_ROLE, "TEACHER") ?: "TEACHER",
            department = prefs.getString(KEY_DEPARTMENT, "") ?: "",
            designation = prefs.getString(KEY_DESIGNATION, "") ?: ""
        )
    }

    /**
     * KEY_LAST_INSTITUTION_CODE is left out here, so a later screen can still read the previous
     * institution code.
     */
    fun clearSession() {
        prefs.edit()
            .remove(KEY_TOKEN)
            .remove(KEY_USER_ID)
            .remove(KEY_INSTITUTION_ID)
            .remove(KEY_INSTITUTION_CODE)
            .remove(KEY_INSTITUTION_NAME)
            .remove(KEY_FULL_NAME)
            .remove(KEY_USERNAME)
            .remove(KEY_ROLE)
            .remove(KEY_DEPARTMENT)
            .remove(KEY_DESIGNATION)
            .apply()
    }

    /**
     * Reads return an empty string when the value was never set. Each set applies on its own, and
     * with apply the new value is visible to reads at once while the disk write happens later.
     */
    var lastInstitutionCode: String
        get() = prefs.getString(KEY_LAST_INSTITUTION_CODE, "") ?: ""
        set(value) = prefs.edit().putString(KEY_LAST_INSTITUTION_CODE, value).apply()
}
