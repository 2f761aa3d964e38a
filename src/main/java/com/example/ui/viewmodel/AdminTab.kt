/*
 * Enumerates the five admin tabs: register, dashboard, timetable, institution and approvals.
 */
package com.example.ui.viewmodel

enum class AdminTab { REGISTER, DASHBOARD, TIMETABLE, INSTITUTION, APPROVALS }
