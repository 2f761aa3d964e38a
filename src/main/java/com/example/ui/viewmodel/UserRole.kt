/*
 * Exactly two roles; declaration order fixes their ordinal values.
 */
package com.example.ui.viewmodel

enum class UserRole {
    MANAGEMENT,
    TEACHER
}
