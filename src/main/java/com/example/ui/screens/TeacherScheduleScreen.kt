/*
 * Lists one trainer's lessons for a chosen date and passes a tapped lesson to the caller for
 * attendance marking. The selected trainer, date and lesson list are read from
 * TeacherTrackerViewModel flows. The Change button opens a picker dialog whose choice goes back
 * through setSelectedTrainer, and date edits go through setSelectedDate. The cards show whatever
 * myTodayLessons emits. The icons, picker title, button content and bottom spacer come from
 * TeacherScheduleSlots.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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

import com.example.data.model.Lesson
import com.example.ui.viewmodel.TeacherTrackerViewModel

@Composable
fun TeacherScheduleScreen(viewModel: TeacherTrackerViewModel, onLessonSelect: (Lesson) -> Unit) {
    val selectedTrainer by viewModel.selectedTrainer.collectAsStateWithLifecycle()
    val allTrainers by viewModel.allTrainers.collectAsStateWithLifecycle()
    val selectedDate by viewModel.selectedDate.collectAsStateWithLifecycle()
    val myTodayLessons by viewModel.myTodayLessons.collectAsStateWithLifecycle()
    // Local flag for the picker dialog. It is not saved across configuration changes.
    var showTrainerPicker by remember { mutableStateOf(false) }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the name take the free width and pushes the Change button to the end
            // of the row.
            Text(selectedTrainer, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f).testTag("schedule_trainer"))
            OutlinedButton(
                onClick = { showTrainerPicker = true },
                modifier = Modifier.testTag("btn_pick_trainer")
            ) { Text("Change") }
        }
        // The field is driven by the view model: it shows selectedDate and sends each keystroke to
        // setSelectedDate. Its text changes only when that flow emits the new value, and nothing
        // here checks the yyyy-MM-dd format.
        OutlinedTextField(
            value = selectedDate,
            onValueChange = { viewModel.setSelectedDate(it) },
            label = { Text("Date (yyyy-MM-dd)") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("schedule_date")
        )
        Spacer(Modifier.height(8.dp))
        // The empty message sits above the list, which is still composed but has no lesson items.
        if (myTodayLessons.isEmpty()) {
            Text(
                "No lessons for $selectedTrainer on this day.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.testTag("schedule_empty")
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).testTag("schedule_list"),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Lessons are keyed by id, so every id in myTodayLessons must be unique.
            items(myTodayLessons, key = { it.id }) { lesson ->
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The shared lambda is invoked directly as a composable call inside
                            // the row.
                            TeacherScheduleSlots.markAttendanceIcon()
                            Spacer(Modifier.width(8.dp))
                            Text("${lesson.period} • ${lesson.time}", fontWeight = FontWeight.Bold)
                        }
                        Text(lesson.unit, style = MaterialTheme.typography.bodyMedium)
                        Text(
                            "${lesson.className} • ${lesson.venue}",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        // The button only hands the lesson to onLessonSelect; it does not call the
                        // view model itself.
                        Button(
                            onClick = { onLessonSelect(lesson) },
                            modifier = Modifier.fillMaxWidth().testTag("btn_mark_lesson_${lesson.id}"),
                            content = TeacherScheduleSlots.markAttendanceButtonContent
                        )
                    }
                }
            }
            // This extra, unkeyed item comes after all lessons and adds 24dp of space at the end
            // of the list.
            item(content = TeacherScheduleSlots.listBottomSpacer)
        }
    }

    // The picker stays open until a trainer is tapped, Cancel is pressed or the dialog is
    // dismissed; each of these sets the flag back to false.
    if (showTrainerPicker) {
        AlertDialog(
            onDismissRequest = { showTrainerPicker = false },
            title = TeacherScheduleSlots.teacherPickerTitle,
            text = {
                LazyColumn(modifier = Modifier.height(300.dp).testTag("trainer_list")) {
                    // Trainers are plain strings with no key. Each row's test tag is built from
                    // the name, so trainer Ann gives trainer_Ann.
                    items(allTrainers) { trainer ->
                        TextButton(
                            onClick = {
                                viewModel.setSelectedTrainer(trainer)
                                showTrainerPicker = false
                            },
                            modifier = Modifier.fillMaxWidth().testTag("trainer_$trainer")
                        ) {
                            // The currently selected trainer is shown in bold, matched by string
                            // equality.
                            Text(
                                trainer,
                                fontWeight = if (trainer == selectedTrainer) FontWeight.Bold else FontWeight.Normal,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = {
                OutlinedButton(onClick = { showTrainerPicker = false }) { Text("Cancel") }
            }
        )
    }
}
