/*
 * Pairs a deleted flag with the lesson id it refers to.
 */
package com.example.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteLessonResponse(
    val deleted: Boolean,
    val id: Long
)
