/*
 * Keeps the selected trainer if the emitted names contain it exactly, otherwise selects the first
 * name; an empty list changes nothing.
 */
package com.example.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class TrainerSelectionCollector(private val model: TeacherTrackerViewModel) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isNotEmpty() && !value.contains(model._selectedTrainer.value)) {
            model._selectedTrainer.value = value.first()
        }
    }
}
