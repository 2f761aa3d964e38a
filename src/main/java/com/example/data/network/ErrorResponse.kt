package com.example.data.network

import com.squareup.moshi.JsonClass

/** Body of a refused request: {"error": "<message for a person>"}. */
@JsonClass(generateAdapter = true)
data class ErrorResponse(
    val error: String
)
