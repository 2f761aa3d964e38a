/*
 * Records one trainer's attendance at a lesson on a date, and derives its status from presence and
 * lateness.
 */
package com.example.data.model

data class TeacherAttendance(
    val id: String,
    val date: String,
    val lessonId: Long,
    val trainerName: String,
    val department: String,
    val isPresent: Boolean?, // true=Present, false=Absent, null=Pending
    val lateMinutes: Int = 0,
    val traineesCount: Int = 0,
    val remarks: String = "",
    val updatedAt: Long = System.currentTimeMillis(),
    val institutionId: String = DepartmentConstants.DEFAULT_INSTITUTION_ID
) {
    // Present trainers more than 15 minutes late count as LATE
    val status: AttendanceStatus
        get() = when {
            // Order matters: lateness is checked only after null and false, so an absent record
            // with nonzero lateMinutes stays ABSENT.
            isPresent == null -> AttendanceStatus.PENDING
            isPresent == false -> AttendanceStatus.ABSENT
            // The check is strictly greater: 15 minutes is ON_TIME, 16 is LATE.
            lateMinutes > 15 -> AttendanceStatus.LATE
            else -> AttendanceStatus.ON_TIME
        }
}
