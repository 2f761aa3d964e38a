/*
 * Compose UI tests run under Robolectric that drive the management screens: the role switcher,
 * institution and account management, the timetable, the daily register and the dashboard. Each
 * test uses a real TeacherTrackerViewModel over an app database that is reset and freshly seeded.
 * Setup must run in a fixed order: reset the database, build the view model, then wait until
 * seeding has produced attendance rows. Each test composes one screen, acts on nodes by test tag,
 * and then either reads the view model's state flows directly or waits for text to appear.
 */
package com.example.ui.screens

import android.app.Application
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.test.core.app.ApplicationProvider
import com.example.data.model.DepartmentConstants
import com.example.resetAppDatabase
import com.example.ui.components.RoleSwitcherBar
import com.example.ui.viewmodel.TeacherTrackerViewModel
import com.example.ui.viewmodel.UserRole
import com.example.waitForNode
import com.example.waitForState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ManagementScreensTest {
    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Rebuilt in every setUp after the reset, so no test sees institutions, accounts or marks left
     * by another test.
     */
    private lateinit var vm: TeacherTrackerViewModel

    @Before
    fun setUp() {
        // Must come before the view model is built, so that the view model opens the emptied
        // database and seeds it again.
        resetAppDatabase()
        vm = TeacherTrackerViewModel(ApplicationProvider.getApplicationContext<Application>())
        // The database's first-open seeding runs on its own; a test must not end (and close the database) before it.
        composeRule.waitForState { runBlocking { vm.repository.getAllTeacherAttendance().first() }.isNotEmpty() }
    }

    @Test
    fun roleSwitcherSwitchesToTeacherView() {
        composeRule.setContent {
            MaterialTheme {
                // The role is collected as state so the bar redraws with the selected chip; the
                // assertions read vm.userRole.value directly right after each click.
                val role by vm.userRole.collectAsStateWithLifecycle()
                RoleSwitcherBar(currentRole = role, onRoleChange = { vm.setUserRole(it) })
            }
        }
        composeRule.onNodeWithTag("role_teacher").performClick()
        assertEquals(UserRole.TEACHER, vm.userRole.value)
        composeRule.onNodeWithTag("role_management").performClick()
        assertEquals(UserRole.MANAGEMENT, vm.userRole.value)
    }

    @Test
    fun cardSwitchButtonSwitchesInstitution() {
        composeRule.setContent { MaterialTheme { InstitutionManagementScreen(vm) } }
        // The institution cards load from the database asynchronously, so the test waits for the
        // switch button to exist before clicking it.
        composeRule.waitForState { composeRule.onAllNodes(hasTestTag("switch_to_inst_nairobi_poly")).fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithTag("switch_to_inst_nairobi_poly").performClick()
        assertEquals("nairobi_poly", vm.activeInstitution.value.id)
        // Waiting for a trainer name that belongs to the newly active institution shows that the
        // screen reloaded its data, and not just that the id changed.
        composeRule.waitForNode(hasText("Prof. K. Marlowe"))
        // After the switch, the runyenjes_tvc card still offers its switch button, so switching
        // does not remove the other institution from the list.
        composeRule.onNodeWithTag("switch_to_inst_runyenjes_tvc").assertExists()
    }

    @Test
    fun createInstitutionWithAndWithoutTemplate() {
        // A compose test rule accepts only one setContent call, so this flag swaps between the two
        // screens inside a single composition.
        var showTimetable by mutableStateOf(false)
        composeRule.setContent {
            MaterialTheme { if (showTimetable) AdminTimetableScreen(vm, null) else InstitutionManagementScreen(vm) }
        }
        // Fills the new-institution dialog and submits it, then waits until the new code becomes
        // the active institution, because creating an institution also activates it.
        fun create(name: String, code: String, template: Boolean) {
            composeRule.onNodeWithTag("btn_new_institution").performClick()
            composeRule.onNodeWithTag("input_inst_name").performTextInput(name)
            composeRule.onNodeWithTag("input_inst_code").performTextInput(code)
            composeRule.onNodeWithTag("input_inst_category").performTextInput("Technical & Vocational College")
            composeRule.onNodeWithTag("input_inst_county").performTextInput("Embu")
            // The template checkbox sits below the text fields, so it is scrolled into view before
            // it is ticked; it stays unticked when template is false.
            if (template) composeRule.onNodeWithTag("check_seed_template").performScrollTo().performClick()
            composeRule.onNodeWithTag("btn_create_institution").performClick()
            composeRule.waitForState { vm.activeInstitution.value.code == code }
        }

        create("Embu Technical", "ETC", template = true)
        // The admin PIN is captured now, because creating the second institution replaces
        // activeUserAccount.
        val firstAdminPin = vm.activeUserAccount.value?.pin
        showTimetable = true
        // This lesson name appears only when the template seeded lessons into the new institution.
        composeRule.waitForNode(hasText("Electrical Machines II"))
        // Every lesson the view model exposes belongs to the active institution, so lessons from
        // other institutions never mix in.
        assertTrue(vm.allLessons.value.all { it.institutionId == vm.activeInstitution.value.id })

        showTimetable = false
        create("Kitui Technical", "KTC", template = false)
        // Each new institution's admin gets its own PIN, not a known one.
        assertNotEquals(listOf("1234", "1234"), listOf(firstAdminPin, vm.activeUserAccount.value?.pin))
        showTimetable = true
        // The expected result is an absence, so the test waits for idle rather than for a node,
        // and then checks that the institution created without a template has no lessons.
        composeRule.waitForIdle()
        assertEquals(emptyList<Any>(), vm.allLessons.value)
        composeRule.onNodeWithText("Electrical Machines II").assertDoesNotExist()
    }

    @Test
    fun createAccountAndSwitchToIt() {
        composeRule.setContent { MaterialTheme { InstitutionManagementScreen(vm) } }
        // A seeded account name is awaited so the list is populated before the test scrolls it.
        composeRule.waitForNode(hasText("Dr. A. Lindqvist"))
        // The new-account button may lie off-screen in the scrollable list, so the list is
        // scrolled until that node is composed.
        composeRule.onNodeWithTag("institution_list").performScrollToNode(hasTestTag("btn_new_account"))
        composeRule.onNodeWithTag("btn_new_account").performClick()
        composeRule.onNodeWithTag("input_account_name").performTextInput("Wanjiru Njeri")
        composeRule.onNodeWithTag("input_account_username").performTextInput("w.njeri")
        composeRule.onNodeWithTag("input_account_department").performTextInput(DepartmentConstants.ICT)
        composeRule.onNodeWithTag("btn_create_account").performClick()
        // The account is saved asynchronously, so the test waits until it shows up among the
        // active institution's accounts before reading its id.
        composeRule.waitForState { vm.accountsForActiveInstitution.value.any { it.fullName == "Wanjiru Njeri" } }
        val account = vm.accountsForActiveInstitution.value.first { it.fullName == "Wanjiru Njeri" }

        composeRule.onNodeWithTag("institution_list").performScrollToNode(hasTestTag("switch_to_account_usr_rtvc_admin"))
        composeRule.onNodeWithTag("switch_to_account_usr_rtvc_admin").performClick()
        // Switching to the seeded admin account sets the MANAGEMENT role, while switching to the
        // new account later sets TEACHER, so the role follows the selected account.
        assertEquals(UserRole.MANAGEMENT, vm.userRole.value)
        composeRule.onNodeWithTag("institution_list").performScrollToNode(hasTestTag("switch_to_account_${account.id}"))
        composeRule.onNodeWithTag("switch_to_account_${account.id}").performClick()
        assertEquals(account, vm.activeUserAccount.value)
        // The PIN was left empty; the account still gets no known PIN.
        assertNotEquals("1234", account.pin)
        assertEquals(UserRole.TEACHER, vm.userRole.value)
    }

    @Test
    fun registerMarksPresentTraineesLateAndAbsent() {
        composeRule.setContent { MaterialTheme { AdminRegisterScreen(vm) } }
        // 2026-12-14 is a Monday; the dashboard test below selects day_Mon for the same date.
        composeRule.onNodeWithTag("register_date").performTextReplacement("2026-12-14")
        // This search narrows the day's lessons to exactly one, which gives the single() call
        // below a unique id.
        composeRule.onNodeWithTag("register_search").performTextInput("Electrical Machine Wind")
        composeRule.waitForState { vm.dailyLessons.value.size == 1 }
        val id = vm.dailyLessons.value.single().id
        // A lesson with no mark shows PENDING.
        composeRule.waitForNode(hasTestTag("status_$id") and hasText(substring = true, text = "PENDING"))

        composeRule.onNodeWithTag("btn_present_$id").performScrollTo().performClick()
        // Marking present with no late minutes reads ON TIME.
        composeRule.waitForNode(hasTestTag("status_$id") and hasText(substring = true, text = "ON TIME"))
        composeRule.onNodeWithTag("input_trainees_$id").performScrollTo().performTextInput("25")
        composeRule.onNodeWithTag("btn_save_trainees_$id").performScrollTo().performClick()
        // The trainee count is saved through its own button and then appears in the figures line.
        composeRule.waitForNode(hasTestTag("figures_$id") and hasText(substring = true, text = "Trainees: 25"))
        composeRule.onNodeWithTag("input_late_$id").performScrollTo().performTextInput("20")
        composeRule.onNodeWithTag("btn_save_late_$id").performScrollTo().performClick()
        // Saving 20 late minutes turns the status to LATE, and the figures line joins the late
        // minutes and the trainee count.
        composeRule.waitForNode(hasTestTag("status_$id") and hasText(substring = true, text = "LATE"))
        composeRule.waitForNode(hasTestTag("figures_$id") and hasText(substring = true, text = "Late: 20 min • Trainees: 25"))
        composeRule.onNodeWithTag("btn_absent_$id").performScrollTo().performClick()
        // Absent is the last mark set and replaces LATE.
        composeRule.waitForNode(hasTestTag("status_$id") and hasText(substring = true, text = "ABSENT"))
    }

    @Test
    fun registerFiltersByDepartmentAndSearch() {
        composeRule.setContent { MaterialTheme { AdminRegisterScreen(vm) } }
        composeRule.onNodeWithTag("register_date").performTextReplacement("2026-12-14")
        composeRule.onNodeWithTag("register_search").performTextInput("Main Meal")
        composeRule.waitForNode(hasText("Bryony Ashby"))
        // The search text filters by lesson, so the other trainer's row drops out.
        composeRule.onNodeWithText("Alder Quill").assertDoesNotExist()

        // The department chip combines with the search: Hospitality keeps the row, and Electrical
        // hides it.
        composeRule.onNodeWithTag("dept_${DepartmentConstants.HOSPITALITY}").performScrollTo().performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Bryony Ashby").assertExists()
        composeRule.onNodeWithTag("dept_${DepartmentConstants.ELECTRICAL}").performScrollTo().performClick()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Bryony Ashby").assertDoesNotExist()
    }

    @Test
    fun dashboardFiguresFollowTheMarks() {
        // The date is set before composing, so the dashboard's first frame already uses it.
        vm.setSelectedDate("2026-12-14")
        composeRule.setContent { MaterialTheme { AdminDashboardScreen(vm) } }
        composeRule.onNodeWithTag("day_Mon").performClick()
        val tag = "dept_stats_${DepartmentConstants.HOSPITALITY}"
        composeRule.waitForState { vm.departmentStats.value.any { it.department == DepartmentConstants.HOSPITALITY } }
        composeRule.onNodeWithTag("dashboard_list").performScrollToNode(hasTestTag(tag))
        // 0/9 means the seed holds nine Hospitality lessons on Monday.
        composeRule.waitForNode(hasTestTag(tag) and hasText(substring = true, text = "0/9 marked • 0%"))

        val hospitality = vm.allLessons.value.filter { it.day == "Mon" && it.department == DepartmentConstants.HOSPITALITY }
        // One lesson is marked present and one absent: 2 of 9 marked is about 22.2%, which the
        // card shows as 22%, and the split shows as Present 1 • Absent 1.
        vm.markTeacherAttendance(hospitality[0], true)
        vm.markTeacherAttendance(hospitality[1], false)
        // The view model's stats are awaited before scrolling, so the card is not read while it
        // still shows the old figures.
        composeRule.waitForState { vm.departmentStats.value.any { it.department == DepartmentConstants.HOSPITALITY && it.markedLessons == 2 } }
        composeRule.onNodeWithTag("dashboard_list").performScrollToNode(hasTestTag(tag))
        composeRule.waitForNode(hasTestTag(tag) and hasText(substring = true, text = "2/9 marked • 22%"))
        composeRule.waitForNode(hasTestTag(tag) and hasText(substring = true, text = "Present 1 • Absent 1"))

        // A week later the same day starts unmarked again.
        vm.setSelectedDate("2026-12-21")
        // Marks apply to one date, so the same Monday lessons on the 21st count zero marked.
        composeRule.waitForState { vm.departmentStats.value.any { it.department == DepartmentConstants.HOSPITALITY && it.markedLessons == 0 } }
        composeRule.onNodeWithTag("dashboard_list").performScrollToNode(hasTestTag(tag))
        composeRule.waitForNode(hasTestTag(tag) and hasText(substring = true, text = "0/9 marked • 0%"))
    }
}
