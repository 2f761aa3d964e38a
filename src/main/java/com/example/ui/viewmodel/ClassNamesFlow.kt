/*
 * Adapts a lesson-list flow into a class-name-list flow, doing no work until collect is called.
 */
package com.example.ui.viewmodel

import com.example.data.model.Lesson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Lesson list flow → class-name list flow.
// ─────────────────────────────────────────────────────────────────────────────

internal class ClassNamesFlow(
    private val source: Flow<List<Lesson>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each call re-collects the source, wrapping the caller's collector in a new
        // ClassNamesCollector.
        source.collect(ClassNamesCollector(collector))
    }
}
