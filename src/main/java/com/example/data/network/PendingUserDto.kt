package com.example.data.network

import com.squareup.moshi.JsonClass

/** An account waiting for approval; createdAt is in epoch milliseconds. */
@JsonClass(generateAdapter = true)
data class PendingUserDto(
    val id: String,
    val fullName: String,
    val username: String,
    val role: String,
    val department: String,
    val designation: String,
    val createdAt: Long
)
