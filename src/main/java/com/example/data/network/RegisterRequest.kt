/*
 * Registration request body. The three keys renamed with @Json are sent in snake_case, and the
 * others use their property names.
 */
package com.example.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    @Json(name = "institution_code") val institutionCode: String,
    @Json(name = "institution_name") val institutionName: String,
    @Json(name = "full_name") val fullName: String,
    val username: String,
    val password: String,
    val role: String,
    val department: String,
    val designation: String
)
