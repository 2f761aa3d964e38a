/*
 * Carries one department's attendance and lesson figures as an immutable value.
 */
package com.example.ui.viewmodel

/**
 * Only department is required; every count, rate and average defaults to zero.
 */
data class DepartmentStats(
    val department: String,
    val onTimeCount: Int = 0,
    val lateCount: Int = 0,
    val absentCount: Int = 0,
    val unrecordedCount: Int = 0,
    val totalScheduled: Int = 0,
    val punctualityRate: Int = 0,
    val avgLateMinutes: Int = 0,
    val avgNumberOfTrainees: Int = 0,
    val totalLessons: Int = 0,
    val markedLessons: Int = 0,
    val presentCount: Int = 0,
    val completionPercent: Int = 0
)
