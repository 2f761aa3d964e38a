/*
 * Draws an institution's code as a small bold Compose label; the object is built with the
 * institution and called like a function inside a composable.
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

import com.example.data.model.Institution

class InstitutionCodeText(private val inst: Institution) {
    @Composable
    operator fun invoke() {
        // Under the Material convention, onPrimary is the color for text drawn over a
        // primary-colored surface.
        Text(inst.code, modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp), color = MaterialTheme.colorScheme.onPrimary, fontSize = 11.sp, fontWeight = FontWeight.Bold)
    }
}
