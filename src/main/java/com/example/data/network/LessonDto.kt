/*
 * Holds one lesson as nine required fields, a Long id and eight strings.
 */
package com.example.data.network

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LessonDto(
    val id: Long,
    val day: String,
    val period: String,
    val trainer: String,
    val unit: String,
    val className: String,
    val time: String,
    val department: String,
    val venue: String
)
