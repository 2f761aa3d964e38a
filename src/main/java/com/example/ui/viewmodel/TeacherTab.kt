/*
 * Enumerates the three teacher tabs: schedule, trainee attendance and trainee progress.
 */
package com.example.ui.viewmodel

enum class TeacherTab { MY_SCHEDULE, TRAINEE_ATTENDANCE, TRAINEE_PROGRESS }
