/*
 * Builds the institution and its admin from trimmed input. Ids come from the current clock time,
 * the stored code is upper-cased, and the admin username uses the lower-cased code.
 */
package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.UserAccount

// Creates the institution, optionally seeds its template, then adds a default admin account and makes it active.
suspend fun TeacherTrackerViewModel.createInstitutionWork(name: String, code: String, category: String, county: String, seedTemplate: Boolean) {
    val newInstId = "inst_${System.currentTimeMillis()}"
    val newInst = Institution(
        id = newInstId,
        name = name.trim(),
        code = code.trim().uppercase(),
        category = category.trim(),
        county = county.trim()
    )
    repository.addInstitution(newInst)
    if (seedTemplate) {
        // Passes the same trimmed, upper-cased code that is stored on the institution.
        repository.seedTemplateForInstitution(newInstId, code.trim().uppercase())
    }
    val newAdmin = UserAccount(
        id = "usr_${System.currentTimeMillis()}",
        institutionId = newInstId,
        fullName = "Dean / Principal Admin",
        username = "admin@${code.trim().lowercase()}.ac.ke",
        role = "MANAGEMENT",
        department = "Administration",
        designation = "Institution Administrator",
        pin = UserAccount.randomPin()
    )
    repository.addUserAccount(newAdmin)
    // Active state changes only after both repository calls return, so an exception from either
    // leaves the previous institution and account active.
    _activeInstitution.value = newInst
    _activeUserAccount.value = newAdmin
    _userRole.value = UserRole.MANAGEMENT
}
