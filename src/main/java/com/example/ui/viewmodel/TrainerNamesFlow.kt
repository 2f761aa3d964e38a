/*
 * Adapts a lesson-list flow into a trainer-name-list flow, doing no work until collect is called.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Lesson list flow → trainer-name list flow.
// ─────────────────────────────────────────────────────────────────────────────

internal class TrainerNamesFlow(
    private val source: Flow<List<Lesson>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each call re-collects the source, wrapping the caller's collector in a new
        // TrainerNamesCollector.
        source.collect(TrainerNamesCollector(collector))
    }
}
