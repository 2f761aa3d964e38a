/*
 * Holds three required strings; institutionCode is read and written under the JSON key
 * institution_code.
 */
package com.example.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginRequest(
    @Json(name = "institution_code") val institutionCode: String,
    val username: String,
    val password: String
)
