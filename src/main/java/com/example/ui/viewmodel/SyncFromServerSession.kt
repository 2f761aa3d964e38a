package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.UserAccount
import com.example.data.network.UserSession

/**
 * Stores the institution and user account from [session] in the repository,
 * makes both active and refreshes lessons from the server.
 */
internal suspend fun syncFromServerSession(
    session: UserSession,
    model: TeacherTrackerViewModel,
) {
    // The code is uppercased, then cut to at most 12 characters; the category is fixed.
    val institution = Institution(
        id = session.institutionId,
        name = session.institutionName,
        code = session.institutionCode.uppercase().take(12),
        category = "Technical & Vocational College",
    )
    model.repository.addInstitution(institution)

    val userAccount = UserAccount(
        id = session.userId,
        institutionId = session.institutionId,
        fullName = session.fullName,
        username = session.username,
        role = session.role,
        department = session.department,
        designation = session.designation,
    )
    model.repository.addUserAccount(userAccount)

    // Both records are stored first and then made active; lessons refresh last, after both
    // switches.
    model.switchInstitution(institution)
    model.switchUserAccount(userAccount)
    model.refreshLessonsFromServer(session)
}
