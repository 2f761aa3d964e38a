/*
 * Draws an account's role as a small bold Compose label; the object is built with the account and
 * then called like a function inside a composable.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.data.model.UserAccount

class InstitutionAccountRoleText(private val account: UserAccount) {
    @Composable
    operator fun invoke() {
        // The color test is an exact string match: only MANAGEMENT gets primary, and any other
        // role or casing gets secondary.
        Text(account.role, modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp), color = if (account.role == "MANAGEMENT") MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary, fontSize = 9.sp, fontWeight = FontWeight.Bold)
    }
}
