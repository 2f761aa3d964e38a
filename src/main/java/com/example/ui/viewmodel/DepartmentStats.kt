package com.example.ui.viewmodel

/**
 * Every field except department defaults to 0, so only the name is required.
 */
data class DepartmentStats(
    val department: String,
    val onTime: Int = 0,
    val late: Int = 0,
    val absent: Int = 0,
    val pending: Int = 0,
    val total: Int = 0,
    val onTimeRate: Int = 0,
    val avgLateMinutes: Int = 0,
    val avgTrainees: Int = 0
)
