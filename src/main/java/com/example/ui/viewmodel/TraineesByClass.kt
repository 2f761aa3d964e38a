/*
 * Keeps trainees whose class name equals the given name while ignoring case, so "b2" matches "B2".
 */
package com.example.ui.viewmodel

import com.example.data.model.Trainee

class TraineesByClass : suspend (List<Trainee>, String) -> List<Trainee> {
    override suspend fun invoke(trainees: List<Trainee>, className: String): List<Trainee> {
        return trainees.filter { it.className.equals(className, ignoreCase = true) }
    }
}
