/*
 * Narrows lessons to the weekday of a date string, optionally to one department, and to a search
 * text.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson

fun filterDailyLessons(
    lessons: List<Lesson>,
    dateStr: String,
    dept: String,
    query: String
): List<Lesson> {
    val weekday = TeacherTrackerViewModel.getWeekdayFromDate(dateStr)
    return lessons.filter { lesson ->
        val matchesDay = lesson.day.equals(weekday, ignoreCase = true)
        // The literal "All" is compared case-sensitively and turns the department filter off.
        val matchesDept = dept == "All" || lesson.department.equals(dept, ignoreCase = true)
        // A blank query matches everything; otherwise a case-insensitive hit in trainer, unit or
        // class name is enough.
        val matchesSearch = query.isBlank() ||
                lesson.trainer.contains(query, ignoreCase = true) ||
                lesson.unit.contains(query, ignoreCase = true) ||
                lesson.className.contains(query, ignoreCase = true)
        matchesDay && matchesDept && matchesSearch
    }
}
