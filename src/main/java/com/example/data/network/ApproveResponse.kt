/*
 * Holds a status string and a user id read from JSON key user_id.
 */
package com.example.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApproveResponse(
    val status: String,
    @Json(name = "user_id") val userId: String
)
