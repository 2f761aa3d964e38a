/*
 * Shows the trainees of the selected class with their recorded marks for each unit, and lets a
 * teacher enter or change one set of marks through a dialog. The class chips, trainee cards and
 * marks rows all read flows from TeacherTrackerViewModel. Tapping a chip calls setSelectedClass,
 * and the cards then show whatever classTrainees and classProgress emit. The local editing state
 * joins the two halves: a card's Marks button sets it to that trainee, which opens the dialog, and
 * saving or cancelling clears it. ScoreField is the numeric text field shared by the four score
 * inputs.
 */
package com.example.ui.screens

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.data.model.Trainee
import com.example.ui.viewmodel.TeacherTrackerViewModel

@Composable
fun TeacherProgressScreen(viewModel: TeacherTrackerViewModel) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every new value it
    // emits causes a recomposition.
    val allClasses by viewModel.allClasses.collectAsStateWithLifecycle()
    val selectedClass by viewModel.selectedClass.collectAsStateWithLifecycle()
    val trainees by viewModel.classTrainees.collectAsStateWithLifecycle()
    val classProgress by viewModel.classProgress.collectAsStateWithLifecycle()
    val allLessons by viewModel.allLessons.collectAsStateWithLifecycle()
    // Null means no dialog is shown. A non-null value is the trainee whose marks are being edited.
    // It is kept with remember rather than rememberSaveable, so an open dialog is lost on a
    // configuration change.
    var editing by remember { mutableStateOf<Trainee?>(null) }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // A chip counts as selected when its name equals selectedClass. Its test tag is built
            // from the name, so class ICT1 gets class_ICT1.
            allClasses.forEach { cls ->
                FilterChip(
                    selected = selectedClass == cls,
                    onClick = { viewModel.setSelectedClass(cls) },
                    label = { Text(cls) },
                    modifier = Modifier.testTag("class_$cls")
                )
            }
        }
        // The message is shown above the list, and the empty LazyColumn is still composed below
        // it.
        if (trainees.isEmpty()) {
            Text(
                "No trainees in $selectedClass yet.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.testTag("progress_empty")
            )
        }
        // weight(1f) gives the list whatever height the chips and the message leave, so it scrolls
        // inside that space and not the whole screen.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).testTag("progress_list"),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keying by id keeps each card's item state with its trainee when the list changes.
            // Keys must be unique, or LazyColumn throws.
            items(trainees, key = { it.id }) { trainee ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(trainee.fullName, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                            OutlinedButton(
                                onClick = { editing = trainee },
                                modifier = Modifier.testTag("btn_edit_marks_${trainee.id}")
                            ) { Text("Marks") }
                        }
                        // A trainee can have several progress rows, one for each unit. The whole
                        // classProgress list is filtered again for every card.
                        val rows = classProgress.filter { it.traineeId == trainee.id }
                        if (rows.isEmpty()) {
                            Text("No marks recorded", style = MaterialTheme.typography.bodySmall)
                        }
                        rows.forEach { p ->
                            Text(p.unitName, style = MaterialTheme.typography.bodyMedium)
                            Text(
                                "CAT 1: ${p.cat1Score} • CAT 2: ${p.cat2Score} • Practical: ${p.practicalScore} • Attendance: ${p.attendancePercentage}%",
                                style = MaterialTheme.typography.bodySmall
                            )
                            // The tag joins the trainee id and the unit name, so trainee 7 with
                            // unit Maths gives progress_total_7_Maths.
                            Text(
                                "Total: ${p.totalScore} • ${p.competencyLevel}",
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.testTag("progress_total_${trainee.id}_${p.unitName}")
                            )
                        }
                    }
                }
            }
        }
    }

    // The dialog and the state remembered inside this block exist only while editing is non-null.
    // Each time it reopens, the fields start again from the stored values.
    editing?.let { trainee ->
        val existing = classProgress.firstOrNull { it.traineeId == trainee.id }
        var unitName by remember {
            // The unit falls back from the existing row, to the first lesson whose className
            // equals selectedClass, to an empty string.
            mutableStateOf(existing?.unitName ?: allLessons.firstOrNull { it.className == selectedClass }?.unit ?: "")
        }
        var cat1 by remember { mutableStateOf(existing?.cat1Score?.toString() ?: "") }
        var cat2 by remember { mutableStateOf(existing?.cat2Score?.toString() ?: "") }
        var practical by remember { mutableStateOf(existing?.practicalScore?.toString() ?: "") }
        // With no existing row, attendance starts at 100.
        var attendancePercent by remember { mutableStateOf((existing?.attendancePercentage ?: 100).toString()) }
        var remarks by remember { mutableStateOf(existing?.remarks ?: "") }
        // The values are parsed again on every recomposition. "12.5" gives 12.5, while "" or "abc"
        // gives null, which disables Save.
        val cat1Value = cat1.toFloatOrNull()
        val cat2Value = cat2.toFloatOrNull()
        val practicalValue = practical.toFloatOrNull()
        // Attendance is parsed as an Int, so "95.5" gives null and saving stays blocked until it
        // is a whole number.
        val attendanceValue = attendancePercent.toIntOrNull()
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { Text("Marks for ${trainee.fullName}") },
            text = {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    OutlinedTextField(
                        value = unitName,
                        onValueChange = { unitName = it },
                        label = { Text("Unit") },
                        singleLine = true,
                        modifier = Modifier.testTag("input_unit")
                    )
                    ScoreField(cat1, { cat1 = it }, "CAT 1", "input_cat1")
                    ScoreField(cat2, { cat2 = it }, "CAT 2", "input_cat2")
                    ScoreField(practical, { practical = it }, "Practical", "input_practical")
                    ScoreField(attendancePercent, { attendancePercent = it }, "Attendance %", "input_attendance")
                    OutlinedTextField(
                        value = remarks,
                        onValueChange = { remarks = it },
                        label = { Text("Remarks") },
                        modifier = Modifier.testTag("input_remarks")
                    )
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        if (cat1Value != null && cat2Value != null && practicalValue != null && attendanceValue != null) {
                            // Only the parsed numbers are passed; unitName and remarks go as
                            // typed, without trimming. The dialog closes right after saveProgress
                            // is called.
                            viewModel.saveProgress(trainee.id, unitName, cat1Value, cat2Value, practicalValue, attendanceValue, remarks)
                            editing = null
                        }
                    },
                    enabled = cat1Value != null && cat2Value != null && practicalValue != null && attendanceValue != null,
                    modifier = Modifier.testTag("btn_save_marks")
                ) { Text("Save") }
            },
            dismissButton = {
                OutlinedButton(onClick = { editing = null }) { Text("Cancel") }
            }
        )
    }
}

/**
 * A single-line text field that brings up the numeric keyboard and has a test tag; it does not
 * filter what is typed.
 */
@Composable
private fun ScoreField(value: String, onValueChange: (String) -> Unit, label: String, tag: String) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.testTag(tag)
    )
}
