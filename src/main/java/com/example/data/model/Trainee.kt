package com.example.data.model

/**
 * id defaults to 0 and institutionId to the default institution, like Lesson, when omitted.
 */
data class Trainee(
    val id: Long = 0,
    val admissionNo: String,
    val fullName: String,
    val className: String,
    val department: String,
    val phone: String = "",
    val institutionId: String = DepartmentConstants.DEFAULT_INSTITUTION_ID
)
