/*
 * Describes an institution; category and academic term have fixed defaults, and createdAt is
 * stamped at construction.
 */
package com.example.data.model

data class Institution(
    val id: String,
    val name: String,
    val code: String,
    val category: String = "Technical & Vocational College",
    val county: String = "",
    val academicTerm: String = "Term 3 (Sept - Dec 2026)",
    val createdAt: Long = System.currentTimeMillis()
)
