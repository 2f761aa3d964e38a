package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.ui.viewmodel.TeacherTrackerViewModel

@Composable
fun AdminDashboardScreen(viewModel: TeacherTrackerViewModel) {
    val dashboardDay by viewModel.dashboardDay.collectAsStateWithLifecycle()
    val departmentStats by viewModel.departmentStats.collectAsStateWithLifecycle()

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            listOf("Mon", "Tue", "Wed", "Thu", "Fri").forEach { day ->
                FilterChip(
                    selected = dashboardDay == day,
                    onClick = { viewModel.setDashboardDay(day) },
                    label = { Text(day) },
                    modifier = Modifier.testTag("day_$day")
                )
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).testTag("dashboard_list"),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(departmentStats, key = { it.department }) { stats ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("dept_stats_${stats.department}")
                        .semantics(mergeDescendants = true) {}
                ) {
                    Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(stats.department, fontWeight = FontWeight.Bold)
                        Text("${stats.markedLessons}/${stats.totalLessons} marked • ${stats.completionPercent}%")
                        Text(
                            "Present ${stats.presentCount} • Absent ${stats.absentCount}",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                        LinearProgressIndicator(
                            progress = { stats.completionPercent / 100f },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}
