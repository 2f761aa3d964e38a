package com.example.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Stateless composable lambdas shared by the teacher schedule screen.
internal object TeacherScheduleSlots {

    // Title of the teacher picker.
    internal val teacherPickerTitle: @Composable () -> Unit = {
        Text("Select Teacher / Trainer")
    }

    // Attendance icon tinted with the primary color.
    internal val markAttendanceIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.HowToReg,
            contentDescription = "Mark Attendance",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    // Bottom spacing of the list.
    internal val listBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    // Content of the attendance button.
    internal val markAttendanceButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.HowToReg, contentDescription = null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("Mark Trainee Attendance & Progress", fontWeight = FontWeight.Bold)
        Spacer(Modifier.width(4.dp))
        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(14.dp))
    }
}
