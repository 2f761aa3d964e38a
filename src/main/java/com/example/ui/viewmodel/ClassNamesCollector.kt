/*
 * Wraps a downstream collector so each lesson list it receives is passed on as class names.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson
import kotlinx.coroutines.flow.FlowCollector

internal class ClassNamesCollector(
    private val downstream: FlowCollector<List<String>>,
) : FlowCollector<List<Lesson>> {
    override suspend fun emit(value: List<Lesson>) {
        // Blank names are dropped before deduplication and string sorting, so "B", " ", "A", "B"
        // arrive downstream as "A", "B".
        downstream.emit(value.map { it.className }.filter { it.isNotBlank() }.distinct().sorted())
    }
}
