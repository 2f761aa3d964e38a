/*
 * Keeps lessons whose trainer equals the given name, ignoring case.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson

fun filterMyLessons(lessons: List<Lesson>, trainer: String): List<Lesson> {
    return lessons.filter { it.trainer.equals(trainer, ignoreCase = true) }
}
