/*
 * Keeps the selected class while the emitted list contains it, otherwise selects the first entry;
 * e.g. "C" with ["A","B"] becomes "A".
 */
package com.example.ui.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class ClassSelectionCollector(private val model: TeacherTrackerViewModel) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        if (value.isNotEmpty() && !value.contains(model._selectedClass.value)) {
            model._selectedClass.value = value.first()
        }
    }
}
