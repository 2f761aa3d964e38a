/*
 * Keeps lessons whose day matches the weekday derived from dateStr, ignoring case; the trainer is
 * not checked.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson

fun filterMyTodayLessons(lessons: List<Lesson>, dateStr: String): List<Lesson> {
    val weekday = TeacherTrackerViewModel.getWeekdayFromDate(dateStr)
    return lessons.filter { it.day.equals(weekday, ignoreCase = true) }
}
