package com.example.data.model

/**
 * Accounts built without a pin all share the same default.
 */
data class UserAccount(
    val id: String,
    val institutionId: String,
    val fullName: String,
    val username: String,
    val role: String,
    val department: String = "",
    val designation: String = "",
    val pin: String = "1234",
    val createdAt: Long = System.currentTimeMillis()
)
