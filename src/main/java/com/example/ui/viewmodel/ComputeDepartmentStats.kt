/*
 * Builds attendance figures per department for one weekday. It keeps the lessons on that day and
 * groups them by each name in DepartmentConstants.ALL_DEPARTMENTS. It then classes each lesson as
 * on time, late, absent or unrecorded from its attendance record, and returns one DepartmentStats
 * per department, in the list's order.
 */
package com.example.ui.viewmodel

import com.example.data.model.DepartmentConstants
import com.example.data.model.Lesson
import com.example.data.model.TeacherAttendance

fun computeDepartmentStats(
    lessons: List<Lesson>,
    attendances: List<TeacherAttendance>,
    targetDay: String
): List<DepartmentStats> {
    val todayLessons = lessons.filter { it.day.equals(targetDay, ignoreCase = true) }
    // Keyed by lesson id, so if two records share an id the later one in the list replaces the
    // earlier.
    val attMap = attendances.associateBy { it.lessonId }

    val stats = mutableListOf<DepartmentStats>()
    for (dept in DepartmentConstants.ALL_DEPARTMENTS) {
        // Matching is case-insensitive. Lessons whose department is not in the list are counted
        // nowhere, and a department with no lessons still gets an entry with all zeros.
        val deptLessons = todayLessons.filter { it.department.equals(dept, ignoreCase = true) }
        var onTime = 0
        var late = 0
        var absent = 0
        var unrecorded = 0
        var lateSum = 0
        var lateCount = 0
        var traineesSum = 0
        var traineesCount = 0

        for (lesson in deptLessons) {
            val att = attMap[lesson.id]
            // A missing record and a record with null isPresent both count as unrecorded.
            if (att != null && att.isPresent != null) {
                if (att.isPresent == false) {
                    absent++
                } else {
                    // More than 15 minutes late counts as late
                    if (att.lateMinutes > 15) {
                        late++
                        lateSum += att.lateMinutes
                        lateCount++
                        if (att.traineesCount > 0) {
                            // Trainee counts feed the average only for present lessons with a
                            // positive count, so absent and zero-trainee lessons don't pull it
                            // down.
                            traineesSum += att.traineesCount
                            traineesCount++
                        }
                    } else {
                        // Lateness of 15 minutes or less, including exactly 15, counts as on time.
                        onTime++
                        if (att.traineesCount > 0) {
                            traineesSum += att.traineesCount
                            traineesCount++
                        }
                    }
                }
            } else {
                unrecorded++
            }
        }

        val total = onTime + late + absent + unrecorded
        // Absent and unrecorded lessons sit in the denominator, and the percentage is truncated: 2
        // on time out of 3 gives 66.
        val punctuality = if (total > 0) {
            ((onTime.toDouble() / total.toDouble()) * 100.0).toInt()
        } else {
            0
        }

        // Integer division truncates, so lateness of 20 and 25 minutes averages 22.
        val avgLate = if (lateCount > 0) lateSum / lateCount else 0
        val avgTrainees = if (traineesCount > 0) traineesSum / traineesCount else 0

        stats.add(
            DepartmentStats(
                department = dept,
                onTimeCount = onTime,
                lateCount = late,
                absentCount = absent,
                unrecordedCount = unrecorded,
                totalScheduled = total,
                punctualityRate = punctuality,
                avgLateMinutes = avgLate,
                avgNumberOfTrainees = avgTrainees
            )
        )
    }
    return stats
}
