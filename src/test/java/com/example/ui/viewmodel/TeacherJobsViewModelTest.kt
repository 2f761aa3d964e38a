/*
 * Tests that TeacherTrackerViewModel updates existing rows rather than adding new ones, working on
 * a freshly reset database. Saving progress changes the seeded row with id 1, and marking a
 * trainee twice leaves one attendance record that holds the last status and belongs to the active
 * institution. Each test first launches a collector in viewModelScope for the flow it reads, then
 * makes a call and uses runMainLooperUntil to wait until the flow's value shows the change.
 */
package com.example.ui.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.example.resetAppDatabase
import com.example.runMainLooperUntil
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherJobsViewModelTest {
    /**
     * Rebuilt in setUp after the database reset, so no test sees another test's writes.
     */
    private lateinit var vm: TeacherTrackerViewModel

    @Before fun setUp() {
        resetAppDatabase()
        vm = TeacherTrackerViewModel(ApplicationProvider.getApplicationContext<Application>())
    }


    @Test fun saveProgressUpdatesTheSeededRowInPlace() {
        // The view model looks the row up in allProgress, which the progress screen keeps collected.
        vm.viewModelScope.launch { vm.allProgress.collect() }
        // Saving before row 1 has arrived in allProgress would leave the view model nothing to
        // update.
        runMainLooperUntil { vm.allProgress.value.any { it.id == 1L } }
        vm.saveProgress(1L, "Electrical Machine Wind", 30f, 25f, 30f, 90, "Re-marked")
        runMainLooperUntil { vm.allProgress.value.first { it.id == 1L }.cat1Score == 30f }
        // Exactly one row for trainee 1, still with id 1, shows the save changed the seeded row
        // instead of inserting a second one.
        assertEquals(listOf(1L), vm.allProgress.value.filter { it.traineeId == 1L }.map { it.id })
    }

    @Test fun markingATraineeTwiceKeepsOneRecordWithTheLastStatus() {
        vm.viewModelScope.launch { vm.allTraineeAttendance.collect() }
        // Marking starts only once the seeded lessons are visible.
        runMainLooperUntil { vm.allLessons.value.isNotEmpty() }
        vm.markTraineeAttendance(1L, "PRESENT")
        runMainLooperUntil { vm.allTraineeAttendance.value.any { it.traineeId == 1L } }
        vm.markTraineeAttendance(1L, "ABSENT")
        // The wait checks for ABSENT because the earlier PRESENT record already satisfies a plain
        // traineeId check.
        runMainLooperUntil { vm.allTraineeAttendance.value.any { it.traineeId == 1L && it.status == "ABSENT" } }
        // A count of 1 shows the second mark replaced the first rather than adding to it.
        assertEquals(1, vm.allTraineeAttendance.value.count { it.traineeId == 1L })

        // Another institution's roll call does not show this institution's records.
        vm.switchInstitution(vm.activeInstitution.value.copy(id = "nairobi_poly"))
        // Only the id changes in the copy, and the list must empty because the existing record
        // belongs to the previous institution.
        runMainLooperUntil { vm.allTraineeAttendance.value.isEmpty() }
    }
}
