/*
 * Holds one lesson id as a Long under JSON key id.
 */
package com.example.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteLessonRequest(
    val id: Long
)
