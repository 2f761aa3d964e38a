/*
 * Root screen of the tracker: it collects role, tab, institution, account and institution-list
 * flows from TeacherTrackerViewModel, plus the session and pending accounts from AuthViewModel,
 * and builds a single Scaffold from them. The top bar shows the active institution and the
 * signed-in account, holds the switch and sign-out actions, and sits above the role switcher. The
 * bottom bar and the content area both branch first on role and then on the selected tab. User
 * actions call view-model setters, never local copies, so the new flow values drive the next
 * recomposition. Two remembered flags open the institution-switch and sign-out dialogs, which are
 * drawn after the Scaffold.
 */
package com.example.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material.icons.filled.HowToReg
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.example.ui.components.RoleSwitcherBar
import com.example.ui.screens.AdminDashboardScreen
import com.example.ui.screens.AdminRegisterScreen
import com.example.ui.screens.AdminTimetableScreen
import com.example.ui.screens.InstitutionManagementScreen
import com.example.ui.screens.TeacherProgressScreen
import com.example.ui.screens.TeacherScheduleScreen
import com.example.ui.screens.TeacherTraineeAttendanceScreen
import com.example.ui.screens.auth.ApproveAccountsScreen
import com.example.ui.viewmodel.AdminTab
import com.example.ui.viewmodel.AuthViewModel
import com.example.ui.viewmodel.TeacherTab
import com.example.ui.viewmodel.TeacherTrackerViewModel
import com.example.ui.viewmodel.UserRole

/**
 * Takes both view models because navigation state lives in TeacherTrackerViewModel while sign-in
 * and approvals live in AuthViewModel. The caller's modifier is applied only to the Scaffold, with
 * fillMaxSize added. The dialogs and screens get fresh modifiers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TeacherTrackerApp(
    viewModel: TeacherTrackerViewModel,
    authViewModel: AuthViewModel,
    modifier: Modifier = Modifier
) {
    // Each collectAsStateWithLifecycle call turns a flow into Compose state that is collected only
    // while the lifecycle is at least STARTED. Any emission from one of these flows recomposes the
    // reading parts of this function.
    val currentUserRole by viewModel.userRole.collectAsStateWithLifecycle()
    val activeAdminTab by viewModel.adminTab.collectAsStateWithLifecycle()
    val activeTeacherTab by viewModel.teacherTab.collectAsStateWithLifecycle()
    val activeInstitution by viewModel.activeInstitution.collectAsStateWithLifecycle()
    val activeUserAccount by viewModel.activeUserAccount.collectAsStateWithLifecycle()
    val allInstitutions by viewModel.allInstitutions.collectAsStateWithLifecycle()
    // A null session means nobody is signed in. The code checks it to decide whether pending
    // accounts load and whether the sign-out button appears.
    val session by authViewModel.session.collectAsStateWithLifecycle()
    val pendingAccounts by authViewModel.pendingAccounts.collectAsStateWithLifecycle()

    // These flags are kept with remember, not rememberSaveable, so an open dialog closes if the
    // activity is recreated, for example on rotation.
    var showQuickInstitutionDialog by remember { mutableStateOf(false) }
    var showLogoutConfirm by remember { mutableStateOf(false) }

    // The effect restarts whenever session or role changes, so moving from the teacher role to
    // MANAGEMENT while signed in fetches pending accounts again. Moving back does nothing here,
    // and pendingAccounts keeps its last value, which is only shown under the management bar.
    LaunchedEffect(session, currentUserRole) {
        if (session != null && currentUserRole == UserRole.MANAGEMENT) {
            authViewModel.loadPendingAccounts()
        }
    }

    // innerPadding from the Scaffold is applied to the content Box below. Without it the screens
    // would draw under the top bar and the navigation bar.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.surface)
                    .drawBehind {
                        // Bottom divider line
                        drawLine(
                            color = Color(0xFFCAC4D0).copy(alpha = 0.5f),
                            start = Offset(x = 0f, y = size.height),
                            end = Offset(x = size.width, y = size.height),
                            strokeWidth = 1.dp.toPx()
                        )
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Tapping anywhere on the title row opens the same institution dialog as the swap
                // action. That gives two entry points to one flag.
                TopAppBar(
                    title = {
                        Row(
                            modifier = Modifier
                                .clickable { showQuickInstitutionDialog = true }
                                .padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            // Role icon with role-dependent background
                            val isManagement = currentUserRole == UserRole.MANAGEMENT
                            // A 40dp circular avatar whose colours follow the role. Every role
                            // other than MANAGEMENT gets the secondary-container styling and the
                            // school icon.
                            Box(
                                modifier = Modifier
                                    .size(40.dp)
                                    .clip(CircleShape)
                                    .background(
                                        if (isManagement) MaterialTheme.colorScheme.primaryContainer
                                        else MaterialTheme.colorScheme.secondaryContainer
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                // contentDescription is null, so accessibility services skip this
                                // icon. The role can still be told from the subtitle text next to
                                // it.
                                Icon(
                                    imageVector = if (isManagement) Icons.Default.AdminPanelSettings else Icons.Default.School,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = if (isManagement) MaterialTheme.colorScheme.onPrimaryContainer
                                           else MaterialTheme.colorScheme.onSecondaryContainer
                                )
                            }
                            // Gap between the avatar and the text column.
                            Spacer(modifier = Modifier.width(10.dp))
                            // weight(1f) gives the text column only the width left after the
                            // avatar and the action icons, so long names ellipsize instead of
                            // pushing the actions off screen.
                            Column(
                                modifier = Modifier.weight(1f)
                            ) {
                                // Institution Code Badge + Name
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Code badge
                                    Surface(
                                        shape = RoundedCornerShape(4.dp),
                                        color = MaterialTheme.colorScheme.primary
                                    ) {
                                        // activeInstitution is read without a null check, so the
                                        // view model's activeInstitution flow must always hold an
                                        // institution.
                                        Text(
                                            text = activeInstitution.code,
                                            modifier = Modifier.padding(horizontal = 5.dp, vertical = 1.dp),
                                            color = MaterialTheme.colorScheme.onPrimary,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    // Space between the code badge and the institution name.
                                    Spacer(modifier = Modifier.width(6.dp))
                                    // Only the name is limited to one line with an ellipsis. The
                                    // code badge beside it keeps its full width.
                                    Text(
                                        text = activeInstitution.name,
                                        style = MaterialTheme.typography.titleMedium,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontWeight = FontWeight.Bold,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                        letterSpacing = 0.3.sp
                                    )
                                }
                                // With an account, the subtitle reads fullName, a bullet, then a
                                // label. With a designation of HOD that gives "<fullName> • HOD".
                                // With an empty designation under MANAGEMENT it gives "<fullName>
                                // • Admin".
                                Text(
                                    text = if (activeUserAccount != null) {
                                        // activeUserAccount is a delegated property, so Kotlin
                                        // cannot smart-cast it after the null check. The safe
                                        // calls and the elvis operator are still needed, and a
                                        // null designation becomes an empty string.
                                        val desig = activeUserAccount?.designation ?: ""
                                        // ifEmpty only replaces an empty string. A designation
                                        // made of spaces is shown as it stands, not swapped for
                                        // Admin or Trainer.
                                        val trainerLabel = desig.ifEmpty { if (currentUserRole == UserRole.MANAGEMENT) "Admin" else "Trainer" }
                                        "${activeUserAccount?.fullName} \u2022 ${trainerLabel}"
                                    } else {
                                        // Without an account, a fixed description of the current
                                        // role's view is shown instead.
                                        if (currentUserRole == UserRole.MANAGEMENT)
                                            "Deputy Principal & IQA View"
                                        else
                                            "Teacher & Trainee Progress View"
                                    },
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 11.sp,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis
                                )
                            }
                        }
                    },
                    actions = {
                        IconButton(
                            onClick = { showQuickInstitutionDialog = true },
                            modifier = Modifier.testTag("btn_switch_institution_topbar")
                        ) {
                            // This is the only top-bar icon with a content description for
                            // switching. The testTag lets UI tests find the button.
                            Icon(
                                imageVector = Icons.Default.SwapHoriz,
                                contentDescription = "Switch Institution",
                                tint = MaterialTheme.colorScheme.onSurface
                            )
                        }
                        if (session != null) {
                            // The sign-out action exists only while a session is present. It opens
                            // the confirmation dialog rather than calling logout directly.
                            IconButton(
                                onClick = { showLogoutConfirm = true },
                                modifier = Modifier.testTag("btn_logout_topbar")
                            ) {
                                // Logout uses the auto-mirrored icon, so it flips in right-to-left
                                // layouts.
                                Icon(
                                    Icons.AutoMirrored.Filled.Logout,
                                    contentDescription = "Sign out",
                                    tint = MaterialTheme.colorScheme.onSurface
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.surface
                    )
                )

                // The role switcher sits in the same Column as the app bar, so the divider drawn
                // at the Column's bottom edge lies under the switcher. Changing role leaves
                // adminTab and teacherTab untouched here, so each role comes back to its last tab.
                RoleSwitcherBar(
                    currentRole = currentUserRole,
                    onRoleChange = { viewModel.setUserRole(it) }
                )
            }
        },
        bottomBar = {
            val darkBorder = MaterialTheme.colorScheme.outline.copy(alpha = 0.5f)
            NavigationBar(
                modifier = Modifier.drawBehind {
                    // Top divider line
                    drawLine(
                        color = darkBorder,
                        start = Offset(x = 0f, y = 0f),
                        end = Offset(x = size.width, y = 0f),
                        strokeWidth = 1.dp.toPx()
                    )
                },
                containerColor = MaterialTheme.colorScheme.surfaceVariant
            ) {
                // One colour set is shared by every navigation item. The divider colour above is
                // read from the theme during composition and captured, because the drawBehind
                // lambda runs at draw time and cannot read MaterialTheme.
                val itemColors = NavigationBarItemDefaults.colors(
                    selectedIconColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    selectedTextColor = MaterialTheme.colorScheme.onPrimaryContainer,
                    indicatorColor = MaterialTheme.colorScheme.primaryContainer,
                    unselectedIconColor = MaterialTheme.colorScheme.onSurfaceVariant,
                    unselectedTextColor = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // MANAGEMENT gets five items (Register, IQA Dashboard, Timetable, Institutions,
                // Approvals). Every other role gets the three teacher items. The content area
                // below branches on the same condition.
                if (currentUserRole == UserRole.MANAGEMENT) {
                    // Each item follows the same pattern. It is selected when the current admin
                    // tab equals its own tab, its click only calls setAdminTab, and its label
                    // turns bold when selected. The highlight changes only after the flow emits
                    // the new tab.
                    NavigationBarItem(
                        selected = activeAdminTab == AdminTab.REGISTER,
                        onClick = { viewModel.setAdminTab(AdminTab.REGISTER) },
                        icon = { Icon(Icons.Default.HowToReg, null) },
                        label = {
                            Text(
                                "Register",
                                fontSize = 11.sp,
                                fontWeight = if (activeAdminTab == AdminTab.REGISTER) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_admin_register"),
                        colors = itemColors
                    )
                    NavigationBarItem(
                        selected = activeAdminTab == AdminTab.DASHBOARD,
                        onClick = { viewModel.setAdminTab(AdminTab.DASHBOARD) },
                        icon = { Icon(Icons.Default.School, null) },
                        label = {
                            Text(
                                "IQA Dashboard",
                                fontSize = 11.sp,
                                fontWeight = if (activeAdminTab == AdminTab.DASHBOARD) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_admin_dashboard"),
                        colors = itemColors
                    )
                    // Timetable reuses the School icon, as do IQA Dashboard and Institutions, so
                    // only the label tells these items apart.
                    NavigationBarItem(
                        selected = activeAdminTab == AdminTab.TIMETABLE,
                        onClick = { viewModel.setAdminTab(AdminTab.TIMETABLE) },
                        icon = { Icon(Icons.Default.School, null) },
                        label = {
                            Text(
                                "Timetable",
                                fontSize = 11.sp,
                                fontWeight = if (activeAdminTab == AdminTab.TIMETABLE) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_admin_timetable"),
                        colors = itemColors
                    )
                    NavigationBarItem(
                        selected = activeAdminTab == AdminTab.INSTITUTION,
                        onClick = { viewModel.setAdminTab(AdminTab.INSTITUTION) },
                        icon = { Icon(Icons.Default.School, null) },
                        label = {
                            Text(
                                "Institutions",
                                fontSize = 11.sp,
                                fontWeight = if (activeAdminTab == AdminTab.INSTITUTION) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_admin_institution"),
                        colors = itemColors
                    )
                    // The Approvals icon carries a count badge only when pending accounts exist.
                    // An empty list shows the plain icon rather than a badge reading 0.
                    NavigationBarItem(
                        selected = activeAdminTab == AdminTab.APPROVALS,
                        onClick = { viewModel.setAdminTab(AdminTab.APPROVALS) },
                        icon = {
                            if (pendingAccounts.isNotEmpty()) {
                                // BadgedBox puts the badge over the icon's corner.
                                BadgedBox(
                                    badge = {
                                        Badge {
                                            // The badge shows the raw list size. With three
                                            // pending accounts it reads 3. In this file the list
                                            // is refreshed only by the LaunchedEffect above.
                                            Text(pendingAccounts.size.toString())
                                        }
                                    }
                                ) {
                                    Icon(Icons.Default.HowToReg, contentDescription = "Account Approvals")
                                }
                            } else {
                                // Same icon and description as the badged branch, so the item's
                                // look changes only by the badge.
                                Icon(Icons.Default.HowToReg, contentDescription = "Account Approvals")
                            }
                        },
                        label = {
                            Text(
                                "Approvals",
                                fontSize = 11.sp,
                                fontWeight = if (activeAdminTab == AdminTab.APPROVALS) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_admin_approvals"),
                        colors = itemColors
                    )
                } else {
                    // Teacher items mirror the admin pattern but read activeTeacherTab and call
                    // setTeacherTab.
                    NavigationBarItem(
                        selected = activeTeacherTab == TeacherTab.MY_SCHEDULE,
                        onClick = { viewModel.setTeacherTab(TeacherTab.MY_SCHEDULE) },
                        icon = { Icon(Icons.Default.School, null) },
                        label = {
                            Text(
                                "Schedule",
                                fontSize = 11.sp,
                                fontWeight = if (activeTeacherTab == TeacherTab.MY_SCHEDULE) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_teacher_schedule"),
                        colors = itemColors
                    )
                    // Roll Call maps to TRAINEE_ATTENDANCE. The schedule screen's lesson callback
                    // also switches here.
                    NavigationBarItem(
                        selected = activeTeacherTab == TeacherTab.TRAINEE_ATTENDANCE,
                        onClick = { viewModel.setTeacherTab(TeacherTab.TRAINEE_ATTENDANCE) },
                        icon = { Icon(Icons.Default.School, null) },
                        label = {
                            Text(
                                "Roll Call",
                                fontSize = 11.sp,
                                fontWeight = if (activeTeacherTab == TeacherTab.TRAINEE_ATTENDANCE) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_teacher_attendance"),
                        colors = itemColors
                    )
                    // Term Progress maps to TRAINEE_PROGRESS.
                    NavigationBarItem(
                        selected = activeTeacherTab == TeacherTab.TRAINEE_PROGRESS,
                        onClick = { viewModel.setTeacherTab(TeacherTab.TRAINEE_PROGRESS) },
                        icon = { Icon(Icons.Default.School, null) },
                        label = {
                            Text(
                                "Term Progress",
                                fontSize = 11.sp,
                                fontWeight = if (activeTeacherTab == TeacherTab.TRAINEE_PROGRESS) FontWeight.Bold else FontWeight.Medium
                            )
                        },
                        modifier = Modifier.testTag("nav_teacher_progress"),
                        colors = itemColors
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // The screen is picked by role first and then by that role's tab. The result matches
            // the highlighted navigation item because both read the same flows.
            if (currentUserRole == UserRole.MANAGEMENT) {
                // Every AdminTab value has a branch, so adding a value to AdminTab means adding a
                // screen here and a navigation item above.
                when (activeAdminTab) {
                    AdminTab.REGISTER -> {
                        AdminRegisterScreen(viewModel = viewModel)
                    }
                    AdminTab.DASHBOARD -> {
                        AdminDashboardScreen(viewModel = viewModel)
                    }
                    AdminTab.TIMETABLE -> {
                        // Timetable is the only TeacherTrackerViewModel screen that also receives
                        // the session.
                        AdminTimetableScreen(viewModel = viewModel, session = session)
                    }
                    AdminTab.INSTITUTION -> {
                        InstitutionManagementScreen(viewModel = viewModel)
                    }
                    AdminTab.APPROVALS -> {
                        // Approvals runs on AuthViewModel, the same source that fills the badge
                        // count, not on TeacherTrackerViewModel.
                        ApproveAccountsScreen(viewModel = authViewModel)
                    }
                }
            } else {
                // Each TeacherTab value has a branch, which keeps the teacher content in line with
                // the three teacher navigation items.
                when (activeTeacherTab) {
                    TeacherTab.MY_SCHEDULE -> {
                        // Choosing a lesson first stores it as the attendance lesson and then
                        // switches to the Roll Call tab. Both are view-model updates, so the tab
                        // change and the stored lesson come from the same source.
                        TeacherScheduleScreen(
                            viewModel = viewModel,
                            onLessonSelect = { lesson ->
                                viewModel.setSelectedLessonForAttendance(lesson)
                                viewModel.setTeacherTab(TeacherTab.TRAINEE_ATTENDANCE)
                            }
                        )
                    }
                    TeacherTab.TRAINEE_ATTENDANCE -> {
                        // The attendance screen reads whatever lesson was last stored through
                        // setSelectedLessonForAttendance.
                        TeacherTraineeAttendanceScreen(viewModel = viewModel)
                    }
                    TeacherTab.TRAINEE_PROGRESS -> {
                        TeacherProgressScreen(viewModel = viewModel)
                    }
                }
            }
        }
    }

    // Quick institution switcher dialog
    if (showQuickInstitutionDialog) {
        // The switcher dialog is drawn outside the Scaffold, over all of its content. Tapping
        // outside, pressing back, or pressing Cancel only clears the flag and changes no state.
        AlertDialog(
            onDismissRequest = { showQuickInstitutionDialog = false },
            title = { Text("Switch Institution") },
            text = {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Instruction text for the institution list below.
                    Text(
                        "Choose the active institution to load its timetable, trainers, trainees, and registers:",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A fixed 260dp height gives the lazy list a bounded size, so a long
                    // institution list scrolls inside the dialog rather than growing it.
                    LazyColumn(
                        modifier = Modifier.height(260.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Items are keyed by institution id, so ids must be unique. LazyColumn
                        // rejects a key that is used twice.
                        items(allInstitutions, key = { it.id }) { inst ->
                            val isSelected = inst.id == activeInstitution.id
                            // Tapping a card switches to that institution and closes the dialog in
                            // the same click. The card of the current institution can be tapped
                            // too and calls switchInstitution again.
                            Card(
                                modifier = Modifier.fillMaxWidth(),
                                colors = androidx.compose.material3.CardDefaults.cardColors(
                                    containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
                                ),
                                shape = RoundedCornerShape(8.dp),
                                onClick = {
                                    viewModel.switchInstitution(inst)
                                    showQuickInstitutionDialog = false
                                }
                            ) {
                                // Row layout inside each card: code badge, gap, then name.
                                Row(
                                    modifier = Modifier.padding(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Badge colours flip with selection. The selected card uses
                                    // solid primary, and the others use primaryContainer, which
                                    // also fills the selected card's background.
                                    Surface(
                                        shape = RoundedCornerShape(4.dp),
                                        color = if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.primaryContainer
                                    ) {
                                        Text(
                                            text = inst.code,
                                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                                            color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onPrimaryContainer,
                                            fontSize = 10.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                    // Gap between the code badge and the name.
                                    Spacer(modifier = Modifier.width(10.dp))
                                    // The name is bold only for the active institution, alongside
                                    // the card highlight.
                                    Text(
                                        text = inst.name,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                                    )
                                }
                            }
                        }
                    }
                }
            },
            confirmButton = {
                Button(
                    onClick = {
                        viewModel.setUserRole(UserRole.MANAGEMENT)
                        viewModel.setAdminTab(AdminTab.INSTITUTION)
                        showQuickInstitutionDialog = false
                    }
                ) {
                    // Open does not use any card in the list. It sets the role to MANAGEMENT,
                    // opens the Institutions tab, then closes the dialog. This works even from the
                    // teacher role.
                    Text("Open")
                }
            },
            dismissButton = {
                OutlinedButton(onClick = { showQuickInstitutionDialog = false }) {
                    // Cancel only closes the dialog.
                    Text("Cancel")
                }
            }
        )
    }

    // Logout confirmation dialog
    if (showLogoutConfirm) {
        // The sign-out dialog clears its own flag before calling logout, so it does not stay open
        // while the sign-out is handled.
        AlertDialog(
            onDismissRequest = { showLogoutConfirm = false },
            title = { Text("Sign out") },
            text = { Text("Are you sure you want to sign out?") },
            confirmButton = {
                Button(
                    onClick = {
                        showLogoutConfirm = false
                        authViewModel.logout()
                    },
                    modifier = Modifier.testTag("confirm_logout")
                ) { Text("Logout") }
            },
            dismissButton = {
                OutlinedButton(onClick = { showLogoutConfirm = false }) {
                    // Cancel closes the dialog and leaves the session as it is.
                    Text("Cancel")
                }
            }
        )
    }
}
