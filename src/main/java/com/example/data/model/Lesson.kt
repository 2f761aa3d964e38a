/*
 * Holds one scheduled lesson; id defaults to 0, and institutionId defaults to the shared value in
 * DepartmentConstants.
 */
package com.example.data.model

data class Lesson(
    val id: Long = 0,
    val day: String,
    val period: String,
    val trainer: String,
    val unit: String,
    val className: String,
    val time: String,
    val department: String,
    val venue: String = "",
    val institutionId: String = DepartmentConstants.DEFAULT_INSTITUTION_ID
)
