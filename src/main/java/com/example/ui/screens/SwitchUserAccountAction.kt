/*
 * A no-argument callback that, each time it is invoked, has the view model switch to the user
 * account given at construction.
 */
package com.example.ui.screens

import com.example.data.model.UserAccount
import com.example.ui.viewmodel.TeacherTrackerViewModel

class SwitchUserAccountAction(private val viewModel: TeacherTrackerViewModel, private val account: UserAccount) : Function0<Unit> {
    override operator fun invoke() { viewModel.switchUserAccount(account) }
}
