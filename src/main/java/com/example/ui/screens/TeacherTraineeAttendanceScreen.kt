/*
 * A roll call for one class on one date: it shows each trainee's recorded status and lets the
 * teacher mark present or absent, mark everyone present, or add a new trainee. When the view model
 * holds a lesson for attendance, the header, teacher record and status lookup are tied to that
 * lesson. Otherwise the header uses the selected class and statuses match on trainee and date
 * only. All data comes from TeacherTrackerViewModel flows, and every change goes through its
 * methods. The screen itself holds only the add dialog's open flag and its input fields.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.ui.viewmodel.TeacherTrackerViewModel

@Composable
fun TeacherTraineeAttendanceScreen(viewModel: TeacherTrackerViewModel) {
    val lesson by viewModel.selectedLessonForAttendance.collectAsStateWithLifecycle()
    val selectedClass by viewModel.selectedClass.collectAsStateWithLifecycle()
    val selectedDate by viewModel.selectedDate.collectAsStateWithLifecycle()
    val trainees by viewModel.classTrainees.collectAsStateWithLifecycle()
    val attendance by viewModel.allTraineeAttendance.collectAsStateWithLifecycle()
    val allLessons by viewModel.allLessons.collectAsStateWithLifecycle()
    val teacherAttendance by viewModel.teacherAttendanceList.collectAsStateWithLifecycle()
    var showAddDialog by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        // lesson is a delegated property and cannot be smart-cast, so it is copied into a local
        // val. The null checks below can then use its fields.
        val current = lesson
        Text(
            if (current != null) "${current.unit} • ${current.className}" else selectedClass,
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.testTag("rollcall_header")
        )
        Text(
            if (current != null) "${current.period} ${current.time} • ${current.venue} • $selectedDate" else "Class roll call • $selectedDate",
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The teacher's record for this lesson and date, as management's register shows it.
        teacherAttendance.find { it.lessonId == current?.id && it.date == selectedDate }?.let {
            // Shows the status label and trainee count from the first teacher record that matches
            // the lesson id and the selected date.
            Text(
                "Teacher: ${it.status.label} • ${it.traineesCount} trainees",
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.testTag("rollcall_teacher_record")
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // No lesson, class or date is passed, so which trainees and which record get marked is
            // decided inside the view model.
            Button(
                onClick = { viewModel.markAllTraineesPresent() },
                modifier = Modifier.testTag("btn_mark_all_present")
            ) { Text("Mark all present") }
            OutlinedButton(
                onClick = { showAddDialog = true },
                modifier = Modifier.testTag("btn_add_trainee")
            ) { Text("Add trainee") }
        }
        // Shown above the list when classTrainees is empty; the list below stays composed.
        if (trainees.isEmpty()) {
            Text(
                "No trainees in this class yet.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.testTag("rollcall_empty")
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).testTag("rollcall_list"),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(trainees, key = { it.id }) { trainee ->
                val status = attendance.find {
                    it.traineeId == trainee.id && it.date == selectedDate && (current == null || it.lessonId == current.id)
                }?.status ?: "NOT MARKED"
                Card(modifier = Modifier.fillMaxWidth()) {
                    Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(trainee.fullName, fontWeight = FontWeight.Bold)
                            Text(trainee.admissionNo, style = MaterialTheme.typography.bodySmall)
                            Text(
                                status,
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                                modifier = Modifier.testTag("trainee_status_${trainee.id}")
                            )
                        }
                        // Only the trainee id and a status string go to the view model; the lesson
                        // and date it records against are its own choice.
                        Button(
                            onClick = { viewModel.markTraineeAttendance(trainee.id, "PRESENT") },
                            modifier = Modifier.testTag("btn_trainee_present_${trainee.id}")
                        ) { Text("Present") }
                        OutlinedButton(
                            onClick = { viewModel.markTraineeAttendance(trainee.id, "ABSENT") },
                            modifier = Modifier.padding(start = 4.dp).testTag("btn_trainee_absent_${trainee.id}")
                        ) { Text("Absent") }
                    }
                }
            }
        }
    }

    // These fields are remembered inside the if block, so they start empty each time the dialog
    // opens.
    if (showAddDialog) {
        var admissionNo by remember { mutableStateOf("") }
        var fullName by remember { mutableStateOf("") }
        var phone by remember { mutableStateOf("") }
        // The new trainee joins the selected lesson's class, or the selected class when no lesson
        // is set.
        val className = lesson?.className ?: selectedClass
        // The department falls back in order: the lesson's, then the first listed trainee's, then
        // the first lesson for the selected class, then an empty string. For example, with no
        // lesson and no trainees yet, a lesson for the class that has department ICT gives ICT.
        val department = lesson?.department
            ?: trainees.firstOrNull()?.department
            ?: allLessons.firstOrNull { it.className == selectedClass }?.department
            ?: ""
        // Save is enabled only when the admission number and full name are not blank; phone may be
        // empty. On Save, the three typed values are trimmed and passed with the class and
        // department, and the dialog closes.
        AlertDialog(
            onDismissRequest = { showAddDialog = false },
            title = { Text("Add trainee to $className") },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = admissionNo,
                        onValueChange = { admissionNo = it },
                        label = { Text("Admission number") },
                        singleLine = true,
                        modifier = Modifier.testTag("input_admission_no")
                    )
                    OutlinedTextField(
                        value = fullName,
                        onValueChange = { fullName = it },
                        label = { Text("Full name") },
                        singleLine = true,
                        modifier = Modifier.testTag("input_full_name")
                    )
                    OutlinedTextField(
                        value = phone,
                        onValueChange = { phone = it },
                        label = { Text("Phone") },
                        singleLine = true,
                        modifier = Modifier.testTag("input_phone")
                    )
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.addNewTrainee(admissionNo.trim(), fullName.trim(), className, department, phone.trim())
                        showAddDialog = false
                    },
                    enabled = admissionNo.isNotBlank() && fullName.isNotBlank(),
                    modifier = Modifier.testTag("btn_save_trainee")
                ) { Text("Save") }
            },
            dismissButton = {
                OutlinedButton(onClick = { showAddDialog = false }) { Text("Cancel") }
            }
        )
    }
}
