/*
 * Attendance outcomes, each with an upper-case display label.
 */
package com.example.data.model

enum class AttendanceStatus(val label: String) {
    ON_TIME("ON TIME"),
    LATE("LATE"),
    ABSENT("ABSENT"),
    PENDING("PENDING")
}
