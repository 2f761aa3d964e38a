package com.example.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.example.ui.viewmodel.UserRole

@Composable
fun RoleSwitcherBar(
    currentRole: UserRole,
    onRoleChange: (UserRole) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        FilterChip(
            selected = currentRole == UserRole.MANAGEMENT,
            onClick = { onRoleChange(UserRole.MANAGEMENT) },
            label = { Text("Management") },
            modifier = Modifier.testTag("role_management")
        )
        FilterChip(
            selected = currentRole == UserRole.TEACHER,
            onClick = { onRoleChange(UserRole.TEACHER) },
            label = { Text("Teacher") },
            modifier = Modifier.testTag("role_teacher")
        )
    }
}
