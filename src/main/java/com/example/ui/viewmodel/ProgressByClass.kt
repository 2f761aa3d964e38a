/*
 * Keeps progress entries whose class name matches the given name while ignoring case, so "class a"
 * matches "Class A".
 */
package com.example.ui.viewmodel

import com.example.data.model.TraineeProgress

class ProgressByClass : suspend (List<TraineeProgress>, String) -> List<TraineeProgress> {
    override suspend fun invoke(progressList: List<TraineeProgress>, className: String): List<TraineeProgress> {
        return progressList.filter { it.className.equals(className, ignoreCase = true) }
    }
}
