/*
 * Holds the signed-in user's token and profile fields.
 */
package com.example.data.network

/** Logged-in user's token and profile data. */
data class UserSession(
    val token: String,
    val userId: String,
    val institutionId: String,
    val institutionCode: String,
    val institutionName: String,
    val fullName: String,
    val username: String,
    val role: String,
    val department: String,
    val designation: String,
) {
    /**
     * This value is recomputed on each read; for example, the token "abc" gives "Bearer abc".
     */
    val authHeader: String get() = "Bearer $token"
}
