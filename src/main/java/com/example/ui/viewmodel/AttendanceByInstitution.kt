/*
 * Keeps only the attendance records whose institution id matches the given institution's id, in
 * original order; an empty list stays empty.
 */
package com.example.ui.viewmodel

import com.example.data.model.Institution
import com.example.data.model.TeacherAttendance

class AttendanceByInstitution : suspend (List<TeacherAttendance>, Institution) -> List<TeacherAttendance> {
    override suspend fun invoke(list: List<TeacherAttendance>, inst: Institution): List<TeacherAttendance> {
        return list.filter { it.institutionId == inst.id }
    }
}
