/*
 * Lists the accounts waiting for approval and lets the user approve or reject each one through
 * AuthViewModel. The list is loaded once when the screen enters composition and again on each
 * Reload. What is shown is driven by the pendingAccounts and errorMessage flows. The screen holds
 * no state of its own; it only passes account ids and a yes/no flag to approveAccount.
 */
package com.example.ui.screens.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.example.ui.viewmodel.AuthViewModel

@Composable
fun ApproveAccountsScreen(viewModel: AuthViewModel) {
    val pendingAccounts by viewModel.pendingAccounts.collectAsStateWithLifecycle()
    val errorMessage by viewModel.errorMessage.collectAsStateWithLifecycle()

    // A Unit key makes this run once when the screen enters composition, not on recompositions. It
    // runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { viewModel.loadPendingAccounts() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                "Pending accounts",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            OutlinedButton(
                onClick = { viewModel.loadPendingAccounts() },
                modifier = Modifier.testTag("btn_reload_pending")
            ) {
                Text("Reload")
            }
        }
        // A non-null error is shown above the accounts, and the list or empty message still
        // renders below it.
        errorMessage?.let {
            Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.testTag("approvals_error"))
        }
        // The empty message and the list are exclusive: the LazyColumn is composed only when there
        // is at least one pending account.
        if (pendingAccounts.isEmpty()) {
            Text(
                "No accounts are waiting for approval.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.testTag("pending_empty")
            )
        } else {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cards are keyed by account id, which also goes into the card's test tag, such as
                // pending_12 for id 12.
                items(pendingAccounts, key = { it.id }) { account ->
                    Card(modifier = Modifier.fillMaxWidth().testTag("pending_${account.id}")) {
                        Column(modifier = Modifier.padding(12.dp)) {
                            Text(account.fullName, fontWeight = FontWeight.Bold)
                            // Shows the username with an @ prefix, then a bullet, then the role.
                            Text(
                                "@${account.username} \u2022 ${account.role}",
                                style = MaterialTheme.typography.bodySmall
                            )
                            // Blank parts are dropped before joining, so department ICT with an
                            // empty designation shows just ICT. If both are blank, the line is
                            // empty.
                            Text(
                                listOf(account.department, account.designation).filter { it.isNotBlank() }.joinToString(" \u2022 "),
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // True approves and false rejects. The screen does not remove the
                                // card itself; it goes away only when pendingAccounts emits a list
                                // without it.
                                Button(
                                    onClick = { viewModel.approveAccount(account.id, true) },
                                    modifier = Modifier.testTag("approve_${account.id}")
                                ) {
                                    Text("Approve")
                                }
                                OutlinedButton(
                                    onClick = { viewModel.approveAccount(account.id, false) },
                                    modifier = Modifier.testTag("reject_${account.id}")
                                ) {
                                    Text("Reject")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
