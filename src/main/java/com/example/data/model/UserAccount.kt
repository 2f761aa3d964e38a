package com.example.data.model

import java.security.SecureRandom
import java.util.Locale

/**
 * Accounts built without a pin each get a random four-digit one.
 */
data class UserAccount(
    val id: String,
    val institutionId: String,
    val fullName: String,
    val username: String,
    val role: String,
    val department: String = "",
    val designation: String = "",
    val pin: String = randomPin(),
    val createdAt: Long = System.currentTimeMillis()
) {
    companion object {
        fun randomPin(): String = String.format(Locale.US, "%04d", SecureRandom().nextInt(10000))
    }
}
