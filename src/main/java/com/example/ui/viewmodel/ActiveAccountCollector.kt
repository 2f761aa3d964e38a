/*
 * Repairs the view model's active account on each emitted list: if the current one is absent, it
 * picks the first management account, else the first account, and syncs role and trainer.
 */
package com.example.ui.viewmodel

import com.example.data.model.UserAccount

import kotlinx.coroutines.flow.FlowCollector

class ActiveAccountCollector(private val model: TeacherTrackerViewModel) : FlowCollector<List<UserAccount>> {
    override suspend fun emit(value: List<UserAccount>) {
        val current = model._activeUserAccount.value
        // Keep the active account while it is still listed; otherwise prefer a management account
        val isValid = current != null && value.any { it.id == model._activeUserAccount.value?.id }
        if (!isValid) {
            // On an empty list this yields null, which clears the active account while role and
            // trainer stay unchanged.
            val defaultAcc = value.firstOrNull { it.role == "MANAGEMENT" } ?: value.firstOrNull()
            model._activeUserAccount.value = defaultAcc
            if (defaultAcc != null) {
                model._userRole.value = if (defaultAcc.role == "MANAGEMENT") UserRole.MANAGEMENT else UserRole.TEACHER
                if (defaultAcc.role == "TEACHER") {
                    model._selectedTrainer.value = defaultAcc.fullName
                }
            }
        }
    }
}
