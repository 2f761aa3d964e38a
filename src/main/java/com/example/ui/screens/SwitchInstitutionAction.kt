/*
 * A no-argument callback that, each time it is invoked, has the view model switch to the
 * institution given at construction.
 */
package com.example.ui.screens

import com.example.data.model.Institution
import com.example.ui.viewmodel.TeacherTrackerViewModel

class SwitchInstitutionAction(private val viewModel: TeacherTrackerViewModel, private val inst: Institution) : Function0<Unit> {
    override operator fun invoke() { viewModel.switchInstitution(inst) }
}
