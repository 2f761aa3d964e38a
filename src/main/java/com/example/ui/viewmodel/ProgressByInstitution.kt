/*
 * Keeps only progress entries whose institution id equals the given institution's id, returning a
 * new list and leaving the input unchanged.
 */
package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.TraineeProgress

class ProgressByInstitution : suspend (List<TraineeProgress>, Institution) -> List<TraineeProgress> {
    override suspend fun invoke(list: List<TraineeProgress>, inst: Institution): List<TraineeProgress> {
        return list.filter { it.institutionId == inst.id }
    }
}
