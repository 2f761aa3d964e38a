package com.example.ui.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import com.example.resetAppDatabase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TeacherJobsViewModelTest {
    private lateinit var vm: TeacherTrackerViewModel

    @Before fun setUp() {
        resetAppDatabase()
        vm = TeacherTrackerViewModel(ApplicationProvider.getApplicationContext<Application>())
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test fun saveProgressUpdatesTheSeededRowInPlace() {
        // The view model looks the row up in allProgress, which the progress screen keeps collected.
        vm.viewModelScope.launch { vm.allProgress.collect() }
        waitFor { vm.allProgress.value.any { it.id == 1L } }
        vm.saveProgress(1L, "Electrical Machine Wind", 30f, 25f, 30f, 90, "Re-marked")
        waitFor { vm.allProgress.value.first { it.id == 1L }.cat1Score == 30f }
        assertEquals(listOf(1L), vm.allProgress.value.filter { it.traineeId == 1L }.map { it.id })
    }

    @Test fun markingATraineeTwiceKeepsOneRecordWithTheLastStatus() {
        vm.viewModelScope.launch { vm.allTraineeAttendance.collect() }
        waitFor { vm.allLessons.value.isNotEmpty() }
        vm.markTraineeAttendance(1L, "PRESENT")
        waitFor { vm.allTraineeAttendance.value.any { it.traineeId == 1L } }
        vm.markTraineeAttendance(1L, "ABSENT")
        waitFor { vm.allTraineeAttendance.value.any { it.traineeId == 1L && it.status == "ABSENT" } }
        assertEquals(1, vm.allTraineeAttendance.value.count { it.traineeId == 1L })
    }
}
