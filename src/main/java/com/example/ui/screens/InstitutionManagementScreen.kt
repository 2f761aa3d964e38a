package com.example.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.ui.viewmodel.TeacherTrackerViewModel
import com.example.ui.viewmodel.UserRole

@Composable
fun InstitutionManagementScreen(viewModel: TeacherTrackerViewModel) {
    val institutions by viewModel.allInstitutions.collectAsStateWithLifecycle()
    val activeInstitution by viewModel.activeInstitution.collectAsStateWithLifecycle()
    val accounts by viewModel.accountsForActiveInstitution.collectAsStateWithLifecycle()
    var showInstitutionDialog by remember { mutableStateOf(false) }
    var showAccountDialog by remember { mutableStateOf(false) }

    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp).testTag("institution_list"),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Institutions", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
                Button(onClick = { showInstitutionDialog = true }, modifier = Modifier.testTag("btn_new_institution")) {
                    Text("New")
                }
            }
        }
        items(institutions, key = { it.id }) { institution ->
            Card(modifier = Modifier.fillMaxWidth()) {
                InstitutionCardContent(institution, institution.id == activeInstitution.id, viewModel)
            }
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "Accounts • ${activeInstitution.code}",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f)
                )
                Button(onClick = { showAccountDialog = true }, modifier = Modifier.testTag("btn_new_account")) {
                    Text("New")
                }
            }
        }
        items(accounts, key = { it.id }) { account ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(account.fullName, fontWeight = FontWeight.Bold)
                        Text(
                            account.designation.ifEmpty { account.username },
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    InstitutionAccountRoleText(account)()
                    Spacer(Modifier.width(6.dp))
                    OutlinedButton(
                        onClick = SwitchUserAccountAction(viewModel, account),
                        modifier = Modifier.testTag("switch_to_account_${account.id}")
                    ) { Text("Switch") }
                }
            }
        }
    }

    if (showInstitutionDialog) {
        var name by remember { mutableStateOf("") }
        var code by remember { mutableStateOf("") }
        var category by remember { mutableStateOf("") }
        var county by remember { mutableStateOf("") }
        var seedTemplate by remember { mutableStateOf(false) }
        AlertDialog(
            onDismissRequest = { showInstitutionDialog = false },
            title = { Text("New Institution") },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    OutlinedTextField(name, { name = it }, label = { Text("Name") }, singleLine = true, modifier = Modifier.testTag("input_inst_name"))
                    OutlinedTextField(code, { code = it }, label = { Text("Code") }, singleLine = true, modifier = Modifier.testTag("input_inst_code"))
                    OutlinedTextField(category, { category = it }, label = { Text("Category") }, singleLine = true, modifier = Modifier.testTag("input_inst_category"))
                    OutlinedTextField(county, { county = it }, label = { Text("County") }, singleLine = true, modifier = Modifier.testTag("input_inst_county"))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(seedTemplate, { seedTemplate = it }, modifier = Modifier.testTag("check_seed_template"))
                        Text("Seed template timetable")
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.createInstitution(name, code, category, county, seedTemplate)
                        showInstitutionDialog = false
                    },
                    enabled = name.isNotBlank() && code.isNotBlank(),
                    modifier = Modifier.testTag("btn_create_institution")
                ) { Text("Create") }
            },
            dismissButton = {
                OutlinedButton(onClick = { showInstitutionDialog = false }) { Text("Cancel") }
            }
        )
    }

    if (showAccountDialog) {
        var fullName by remember { mutableStateOf("") }
        var username by remember { mutableStateOf("") }
        var role by remember { mutableStateOf(UserRole.TEACHER) }
        var department by remember { mutableStateOf("") }
        var designation by remember { mutableStateOf("") }
        var pin by remember { mutableStateOf("") }
        AlertDialog(
            onDismissRequest = { showAccountDialog = false },
            title = { Text("New Account • ${activeInstitution.code}") },
            text = {
                Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                    OutlinedTextField(fullName, { fullName = it }, label = { Text("Full name") }, singleLine = true, modifier = Modifier.testTag("input_account_name"))
                    OutlinedTextField(username, { username = it }, label = { Text("Username") }, singleLine = true, modifier = Modifier.testTag("input_account_username"))
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        FilterChip(
                            selected = role == UserRole.MANAGEMENT,
                            onClick = { role = UserRole.MANAGEMENT },
                            label = { Text("Management") },
                            modifier = Modifier.testTag("account_role_management")
                        )
                        FilterChip(
                            selected = role == UserRole.TEACHER,
                            onClick = { role = UserRole.TEACHER },
                            label = { Text("Teacher") },
                            modifier = Modifier.testTag("account_role_teacher")
                        )
                    }
                    OutlinedTextField(department, { department = it }, label = { Text("Department") }, singleLine = true, modifier = Modifier.testTag("input_account_department"))
                    OutlinedTextField(designation, { designation = it }, label = { Text("Designation") }, singleLine = true, modifier = Modifier.testTag("input_account_designation"))
                    OutlinedTextField(pin, { pin = it }, label = { Text("PIN") }, singleLine = true, modifier = Modifier.testTag("input_account_pin"))
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.createUserAccount(activeInstitution.id, fullName, username, role, department, designation, pin)
                        showAccountDialog = false
                    },
                    enabled = fullName.isNotBlank() && username.isNotBlank(),
                    modifier = Modifier.testTag("btn_create_account")
                ) { Text("Create") }
            },
            dismissButton = {
                OutlinedButton(onClick = { showAccountDialog = false }) { Text("Cancel") }
            }
        )
    }
}
