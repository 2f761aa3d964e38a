/*
 * Wraps a downstream collector so each lesson list it receives is emitted downstream as trainer
 * names, one list out per list in.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson
import kotlinx.coroutines.flow.FlowCollector

// Lesson list → sorted, distinct, non-blank trainer names.
// ─────────────────────────────────────────────────────────────────────────────

internal class TrainerNamesCollector(
    private val downstream: FlowCollector<List<String>>,
) : FlowCollector<List<Lesson>> {
    override suspend fun emit(value: List<Lesson>) {
        // An empty lesson list, or one with only blank trainers, still emits an empty list rather
        // than skipping.
        downstream.emit(value.map { it.trainer }.filter { it.isNotBlank() }.distinct().sorted())
    }
}
