package com.example.data.network

import com.squareup.moshi.JsonClass

/** Answer of a successful login: the bearer token and the signed-in user's row. */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    val token: String,
    val user: UserDto
)
