/*
 * Holds a user id and action; JSON names the id user_id.
 */
package com.example.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApproveRequest(
    @Json(name = "user_id") val userId: String,
    val action: String
)
