/*
 * Renders one institution as a card row. The row holds a code badge on the primary color, then the
 * name with a category line, then a trailing element. That element is an Active pill when isActive
 * is true, or otherwise a Switch button whose click handler is a SwitchInstitutionAction built
 * from the view model and this institution.
 */
package com.example.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.example.data.model.Institution
import com.example.ui.viewmodel.TeacherTrackerViewModel

@Composable
internal fun ColumnScope.InstitutionCardContent(
    institution: Institution,
    isActive: Boolean,
    model: TeacherTrackerViewModel
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(14.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                shape = RoundedCornerShape(6.dp),
                color = MaterialTheme.colorScheme.primary
            ) {
                // InstitutionCodeText(institution) builds the badge content, and the trailing ()
                // invokes it inside the rounded Surface.
                InstitutionCodeText(institution)()
            }
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives this column all width left after the badge and the trailing
            // element, which keeps the pill or button at the row's end.
            Column(modifier = Modifier.weight(1f)) {
                Text(institution.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                // The county suffix is added only when county is not blank: category "University"
                // with county "Kent" shows "University • Kent County", while a blank county shows
                // just "University".
                Text(
                    institution.category + (if (institution.county.isNotBlank()) " • ${institution.county} County" else ""),
                    color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall
                )
            }
            if (isActive) {
                // RoundedCornerShape(50) means 50 percent of the size, so the ends are fully
                // rounded into a pill.
                Surface(shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.primaryContainer) {
                    ActiveLabel()
                }
            } else {
                // Keying remember on model and institution reuses the same click handler across
                // recompositions until either one changes. The test tag carries the institution
                // id, so tests can find each card's button.
                Button(onClick = remember(model, institution) { SwitchInstitutionAction(model, institution) },
                    modifier = Modifier.testTag("switch_to_inst_${institution.id}"),
                    shape = RoundedCornerShape(8.dp)) { SwitchLabel() }
            }
        }
    }
}

@Composable
private fun ActiveLabel() {
    Text("Active", modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelSmall)
}

@Composable
private fun SwitchLabel() {
    Text("Switch")
}
