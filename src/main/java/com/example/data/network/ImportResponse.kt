/*
 * Holds imported and skipped counts plus a message string.
 */
package com.example.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImportResponse(
    val imported: Int,
    val skipped: Int,
    val message: String
)
