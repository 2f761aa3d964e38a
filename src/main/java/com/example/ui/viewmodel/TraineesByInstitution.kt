/*
 * Returns the trainees that belong to the given institution, matched by institution id and kept in
 * original order.
 */
package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.Trainee

class TraineesByInstitution : suspend (List<Trainee>, Institution) -> List<Trainee> {
    override suspend fun invoke(trainees: List<Trainee>, inst: Institution): List<Trainee> {
        return trainees.filter { it.institutionId == inst.id }
    }
}
