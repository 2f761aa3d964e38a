/*
 * Holds one trainee's scores for a unit and term, and derives a capped total and a grade band from
 * them on each read.
 */
package com.example.data.model

data class TraineeProgress(
    val id: Long = 0,
    val traineeId: Long,
    val className: String,
    val unitName: String,
    val cat1Score: Float = 0f,
    val cat2Score: Float = 0f,
    val practicalScore: Float = 0f,
    val attendancePercentage: Int = 100,
    val term: String = "Term 3 (Sept - Dec 2026)",
    val remarks: String = "Satisfactory progress",
    val lastUpdated: Long = System.currentTimeMillis(),
    val institutionId: String = DepartmentConstants.DEFAULT_INSTITUTION_ID
) {
    /**
     * The three scores are summed, then clamped to 0–100, so 40 + 40 + 30 gives 100.
     */
    val totalScore: Float get() = (cat1Score + cat2Score + practicalScore).coerceIn(0f, 100f)
    val competencyLevel: String get() = when {
        // Bands are checked from the top down, so a total of 72 misses 80 but meets 65 and gives
        // Credit.
        totalScore >= 80f -> "Distinction"
        totalScore >= 65f -> "Credit"
        totalScore >= 50f -> "Pass"
        else -> "Remedial Needed"
    }
}
