/*
 * Returns the lessons whose institution id equals the given institution's id, keeping their
 * original order.
 */
package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.Lesson

class LessonsByInstitution : suspend (List<Lesson>, Institution) -> List<Lesson> {
    override suspend fun invoke(lessons: List<Lesson>, inst: Institution): List<Lesson> {
        return lessons.filter { it.institutionId == inst.id }
    }
}
