/*
 * Wraps a required list of LessonDto under the single JSON key lessons.
 */
package com.example.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonsListResponse(
    val lessons: List<LessonDto>
)
