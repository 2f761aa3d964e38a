/*
 * Compose UI tests run under Robolectric that cover the teacher screens: picking a trainer's daily
 * schedule and opening its roll call, marking trainees, adding a trainee, and recording progress
 * marks. Each test resets the app database and then builds a new TeacherTrackerViewModel over it.
 * The screens are driven through two small helpers that act by test tag. The results are checked
 * against both the rendered text and the view model's state flows.
 */
package com.example.ui.screens

import android.app.Application
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.example.resetAppDatabase
import com.example.ui.viewmodel.TeacherTrackerViewModel
import com.example.waitForNode
import com.example.waitForState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherScreensTest {
    @get:Rule val composeRule = createComposeRule()
    private lateinit var vm: TeacherTrackerViewModel

    @Before fun setUp() {
        // The reset comes before the view model is created, so each test starts from the seeded
        // data.
        resetAppDatabase()
        vm = TeacherTrackerViewModel(ApplicationProvider.getApplicationContext<Application>())
    }

    private fun click(tag: String) = composeRule.onNodeWithTag(tag).performClick()
    /**
     * Replacement, not plain input, so a field that already holds text, such as the date or a mark
     * being edited again, is overwritten rather than appended to.
     */
    private fun type(tag: String, text: String) = composeRule.onNodeWithTag(tag).performTextReplacement(text)

    @Test fun scheduleShowsTheTrainersLessonsOfTheDayAndOpensTheirRollCall() {
        composeRule.setContent {
            MaterialTheme {
                // What TeacherTrackerApp does on a lesson pick: select it, then show the roll call.
                var rollCall by remember { mutableStateOf(false) }
                if (rollCall) TeacherTraineeAttendanceScreen(vm)
                else TeacherScheduleScreen(vm, onLessonSelect = { vm.setSelectedLessonForAttendance(it); rollCall = true })
            }
        }
        // Before any pick, the schedule shows the trainer Alder Quill.
        composeRule.waitForNode(hasTestTag("schedule_trainer") and hasText("Alder Quill"))
        click("btn_pick_trainer")
        // The trainer list may be longer than the screen, so it is scrolled until Fenwick Ray's
        // row is composed.
        composeRule.onNodeWithTag("trainer_list").performScrollToNode(hasText("Fenwick Ray"))
        click("trainer_Fenwick Ray")
        // The date is set after the trainer, so the schedule is filtered by both.
        type("schedule_date", "2026-12-14")

        // Fenwick Ray teaches two Monday lessons: Period 1 in ELECT MOD2B and Period 3 in ELECT MOD 2A.
        composeRule.waitForNode(hasText("Period 3 • 13:30"))
        composeRule.onNodeWithTag("schedule_trainer").assertTextEquals("Fenwick Ray")
        val lessons = vm.myTodayLessons.value
        // The lessons come in period order, so index 1 is the Period 3 lesson in ELECT MOD 2A.
        assertEquals(listOf("ELECT MOD2B", "ELECT MOD 2A"), lessons.map { it.className })
        val lesson = lessons[1]
        composeRule.onNodeWithTag("schedule_list").performScrollToNode(hasTestTag("btn_mark_lesson_${lesson.id}"))
        // The click goes through onLessonSelect, which selects the lesson and then flips the flag
        // that shows the roll call.
        click("btn_mark_lesson_${lesson.id}")

        composeRule.waitForNode(hasText("Abel Corin Vash"))
        assertEquals(lesson, vm.selectedLessonForAttendance.value)
        // The roll-call header reads unit • class for the selected lesson.
        composeRule.onNodeWithTag("rollcall_header").assertTextEquals("Stand Alone Solar • ELECT MOD 2A")
    }

    @Test fun rollCallMarksTraineesAndMarkAllLogsTheClassSizeForTheTeacher() {
        composeRule.setContent { MaterialTheme { TeacherTraineeAttendanceScreen(vm) } }
        // The test waits for the initial roll call to render before it selects a lesson
        // explicitly.
        composeRule.waitForNode(hasTestTag("trainee_status_3"))
        val lesson = vm.allLessons.value.first { it.trainer == "Fenwick Ray" && it.className == "ELECT MOD 2A" && it.day == "Mon" }
        vm.setSelectedLessonForAttendance(lesson)
        composeRule.waitForNode(hasText("Stand Alone Solar • ELECT MOD 2A"))

        // Trainees are addressed by id: 1 is marked present, 2 absent, and 3 left untouched.
        click("btn_trainee_present_1")
        click("btn_trainee_absent_2")
        composeRule.waitForNode(hasTestTag("trainee_status_1") and hasText("PRESENT"))
        composeRule.waitForNode(hasTestTag("trainee_status_2") and hasText("ABSENT"))
        composeRule.onNodeWithTag("trainee_status_3").assertTextEquals("NOT MARKED")

        // Management's mark for the lesson stays; the roll call adds the class size to it.
        vm.updateTeacherLateMinutes(lesson.id, 20)
        // 20 late minutes give the teacher record LATE, with no class size logged yet.
        composeRule.waitForNode(hasTestTag("rollcall_teacher_record") and hasText("Teacher: LATE • 0 trainees"))
        // Mark all present overrides trainee 2's absence and logs the class size of 6 on the
        // teacher's record, while the LATE status stays.
        click("btn_mark_all_present")
        composeRule.waitForNode(hasTestTag("trainee_status_2") and hasText("PRESENT"))
        composeRule.waitForNode(hasTestTag("rollcall_teacher_record") and hasText("Teacher: LATE • 6 trainees"))
    }

    @Test fun rollCallAddsATraineeToTheSelectedClass() {
        composeRule.setContent { MaterialTheme { TeacherTraineeAttendanceScreen(vm) } }
        composeRule.waitForNode(hasText("Abel Corin Vash"))
        click("btn_add_trainee")
        type("input_admission_no", "ADM/2026/EL07")
        // An admission number alone keeps save disabled; a full name is also required.
        composeRule.onNodeWithTag("btn_save_trainee").assertIsNotEnabled()
        type("input_full_name", "Zane Orrin Tull")
        click("btn_save_trainee")

        composeRule.waitForState { vm.classTrainees.value.any { it.fullName == "Zane Orrin Tull" } }
        composeRule.onNodeWithTag("rollcall_list").performScrollToNode(hasText("Zane Orrin Tull"))
        val added = vm.classTrainees.value.first { it.fullName == "Zane Orrin Tull" }
        // With no lesson picked, the new trainee takes its class and department from the roll
        // call's current class, ELECT MOD 2A.
        assertEquals(listOf("ADM/2026/EL07", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS"), listOf(added.admissionNo, added.className, added.department))
    }

    @Test fun progressRecordsMarksWithTotalAndLevelAndEditsTheSameRow() {
        composeRule.setContent { MaterialTheme { TeacherProgressScreen(vm) } }
        composeRule.waitForNode(hasTestTag("class_CENG M26"))
        // Picking the class chip loads that class's trainees into the progress list.
        composeRule.onNodeWithTag("class_CENG M26").performScrollTo().performClick()
        composeRule.waitForNode(hasText("Hugo Lyle Brandt"))
        composeRule.onNodeWithTag("progress_list").performScrollToNode(hasTestTag("btn_edit_marks_10"))
        click("btn_edit_marks_10")

        // Kira has no marks yet, so the unit is the class's first lesson unit.
        val unit = vm.allLessons.value.first { it.className == "CENG M26" }.unit
        // assertTextEquals matches the field's label and its value together.
        composeRule.onNodeWithTag("input_unit").assertTextEquals("Unit", unit)
        type("input_cat1", "30")
        // "2x" is not a number, so save stays disabled until the field is fixed.
        type("input_cat2", "2x")
        type("input_practical", "30")
        composeRule.onNodeWithTag("btn_save_marks").assertIsNotEnabled()
        type("input_cat2", "25")
        click("btn_save_marks")
        // 30 + 25 + 30 = 85, which the screen grades as Distinction.
        composeRule.waitForNode(hasTestTag("progress_total_10_$unit") and hasText("Total: 85.0 • Distinction"))

        composeRule.onNodeWithTag("progress_list").performScrollToNode(hasTestTag("btn_edit_marks_10"))
        click("btn_edit_marks_10")
        type("input_cat1", "10")
        click("btn_save_marks")
        // With CAT 1 changed to 10, the total is 10 + 25 + 30 = 65, which is graded Credit.
        composeRule.waitForNode(hasTestTag("progress_total_10_$unit") and hasText("Total: 65.0 • Credit"))
        // Editing updates the existing row for this trainee and unit instead of adding a second
        // one.
        assertEquals(1, vm.allProgress.value.count { it.traineeId == 10L && it.unitName == unit })
    }
}
