/*
 * Records one trainee's status for a lesson on a date, timestamped when created by default.
 */
package com.example.data.model

data class TraineeAttendance(
    val id: String,
    val date: String,
    val lessonId: Long,
    val traineeId: Long,
    val status: String,
    val remarks: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val institutionId: String = "demo_institute"
)
