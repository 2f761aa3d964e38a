package com.example.ui.screens

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.data.network.UserSession
import com.example.ui.viewmodel.TeacherTrackerViewModel

@Composable
fun AdminTimetableScreen(viewModel: TeacherTrackerViewModel, session: UserSession?) {
    val lessons by viewModel.allLessons.collectAsStateWithLifecycle()
    val isSyncing by viewModel.isSyncing.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    var showAddDialog by remember { mutableStateOf(false) }

    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && session != null) {
            viewModel.importTimetableFromUri(context, uri, session)
        }
    }

    LaunchedEffect(viewModel) {
        viewModel.syncMessage.collect { snackbarHostState.showSnackbar(it) }
    }

    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { innerPadding ->
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(horizontal = 12.dp)) {
            if (isSyncing) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth().testTag("sync_progress"))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                Button(onClick = { showAddDialog = true }, modifier = Modifier.testTag("btn_add_lesson")) {
                    Text("Add")
                }
                OutlinedButton(
                    onClick = { session?.let { viewModel.refreshLessonsFromServer(it) } },
                    enabled = session != null,
                    modifier = Modifier.testTag("btn_refresh_lessons")
                ) { Text("Refresh") }
                OutlinedButton(
                    onClick = { importLauncher.launch("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet") },
                    enabled = session != null,
                    modifier = Modifier.testTag("btn_import_timetable")
                ) { Text("Import") }
            }
            if (session == null) {
                Text(
                    "Sign in to sync the timetable with the server (refresh and import).",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f).testTag("timetable_list"),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                items(lessons, key = { it.id }) { lesson ->
                    Card(modifier = Modifier.fillMaxWidth()) {
                        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                            Column(modifier = Modifier.weight(1f)) {
                                Text("${lesson.day} • ${lesson.period} • ${lesson.time}", style = MaterialTheme.typography.labelMedium)
                                Text(lesson.unit, fontWeight = FontWeight.Bold)
                                Text(lesson.trainer, style = MaterialTheme.typography.bodySmall)
                                Text(
                                    "${lesson.className} • ${lesson.department} • ${lesson.venue}",
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant
                                )
                            }
                            IconButton(
                                onClick = { viewModel.deleteLessonWithSync(lesson, session) },
                                modifier = Modifier.testTag("btn_delete_lesson_${lesson.id}")
                            ) {
                                Icon(Icons.Default.Delete, contentDescription = "Delete lesson")
                            }
                        }
                    }
                }
            }
        }
    }

    if (showAddDialog) {
        AddLessonDialog(
            onDismiss = { showAddDialog = false },
            onSave = { day, period, time, trainer, unit, className, department, venue ->
                viewModel.addNewLesson(day, period, time, trainer, unit, className, department, venue)
                showAddDialog = false
            }
        )
    }
}

@Composable
private fun AddLessonDialog(
    onDismiss: () -> Unit,
    onSave: (String, String, String, String, String, String, String, String) -> Unit
) {
    var day by remember { mutableStateOf("") }
    var period by remember { mutableStateOf("") }
    var time by remember { mutableStateOf("") }
    var trainer by remember { mutableStateOf("") }
    var unit by remember { mutableStateOf("") }
    var className by remember { mutableStateOf("") }
    var department by remember { mutableStateOf("") }
    var venue by remember { mutableStateOf("") }
    val required = listOf(day, period, time, trainer, unit, className, department)

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add Lesson") },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                OutlinedTextField(day, { day = it }, label = { Text("Day (Mon-Fri)") }, singleLine = true, modifier = Modifier.testTag("input_lesson_day"))
                OutlinedTextField(period, { period = it }, label = { Text("Period") }, singleLine = true, modifier = Modifier.testTag("input_lesson_period"))
                OutlinedTextField(time, { time = it }, label = { Text("Time") }, singleLine = true, modifier = Modifier.testTag("input_lesson_time"))
                OutlinedTextField(trainer, { trainer = it }, label = { Text("Trainer") }, singleLine = true, modifier = Modifier.testTag("input_lesson_trainer"))
                OutlinedTextField(unit, { unit = it }, label = { Text("Unit") }, singleLine = true, modifier = Modifier.testTag("input_lesson_unit"))
                OutlinedTextField(className, { className = it }, label = { Text("Class") }, singleLine = true, modifier = Modifier.testTag("input_lesson_class"))
                OutlinedTextField(department, { department = it }, label = { Text("Department") }, singleLine = true, modifier = Modifier.testTag("input_lesson_department"))
                OutlinedTextField(venue, { venue = it }, label = { Text("Venue") }, singleLine = true, modifier = Modifier.testTag("input_lesson_venue"))
            }
        },
        confirmButton = {
            Button(
                onClick = { onSave(day, period, time, trainer, unit, className, department, venue) },
                enabled = required.all { it.isNotBlank() },
                modifier = Modifier.testTag("btn_save_lesson")
            ) { Text("Save") }
        },
        dismissButton = {
            OutlinedButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}
