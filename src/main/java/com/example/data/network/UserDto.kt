package com.example.data.network

import com.squareup.moshi.JsonClass

/** Mirror of the user row returned by the backend. */
@JsonClass(generateAdapter = true)
data class UserDto(
    val id: String,
    val institutionId: String,
    val institutionName: String,
    val fullName: String,
    val username: String,
    val role: String,
    val department: String,
    val designation: String,
)
