/*
 * Stores a new user account for any institution. Only when that institution is the active one does
 * the account become the active account with its role.
 */
package com.example.ui.viewmodel

import com.example.data.model.UserAccount

suspend fun TeacherTrackerViewModel.createUserAccountWork(institutionId: String, fullName: String, username: String, role: UserRole, department: String, designation: String, pin: String) {
    // Any role other than MANAGEMENT is stored as TEACHER, and a blank PIN is replaced by a random
    // one.
    val newUser = UserAccount(
        id = "usr_${System.currentTimeMillis()}",
        institutionId = institutionId,
        fullName = fullName.trim(),
        username = username.trim(),
        role = if (role == UserRole.MANAGEMENT) "MANAGEMENT" else "TEACHER",
        department = department.trim(),
        designation = designation.trim(),
        pin = if (pin.isBlank()) UserAccount.randomPin() else pin
    )
    repository.addUserAccount(newUser)
    // Only switch to the new account when it belongs to the active institution
    if (institutionId == _activeInstitution.value.id) {
        _activeUserAccount.value = newUser
        _userRole.value = role
        if (role == UserRole.TEACHER) {
            // Teacher accounts also preselect their own trimmed name as trainer and, if given,
            // their department. A blank department keeps the previous selection.
            _selectedTrainer.value = fullName.trim()
            if (department.isNotBlank()) {
                _selectedDepartment.value = department.trim()
            }
        }
    }
}
