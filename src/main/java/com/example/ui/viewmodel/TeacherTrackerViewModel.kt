/*
 * Holds the screen state for a timetable and attendance tracker and turns Room-backed repository
 * flows into filtered lists for the UI. Every list is narrowed to the active institution, then
 * further by the selected date, department, search text, trainer or class, so changing one
 * selector flow recomputes every list that depends on it. Actions read the current selectors and
 * write records through the repository, keyed by date and lesson id. Server work (refresh, delete,
 * Excel import) goes through the network API; it reports results as one-off messages and drives a
 * shared syncing flag. Init-time collectors keep the signed-in account, trainer and class
 * selections valid when the underlying data changes.
 */
package com.example.ui.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.data.database.AppDatabase
import com.example.data.model.DepartmentConstants
import com.example.data.model.Institution
import com.example.data.model.Lesson
import com.example.data.model.TeacherAttendance
import com.example.data.model.Trainee
import com.example.data.model.TraineeAttendance
import com.example.data.model.TraineeProgress
import com.example.data.model.UserAccount
import com.example.data.network.DeleteLessonRequest
import com.example.data.network.NetworkModule
import com.example.data.network.UserSession
import com.example.data.repository.TeacherTrackerRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

class TeacherTrackerViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Shared API client; every server call below passes the session's auth header to it.
     */
    private val api = NetworkModule.api

    /** Brief one-off messages for the UI (Snackbar) about server sync results. */
    private val _syncMessage = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val syncMessage: SharedFlow<String> = _syncMessage.asSharedFlow()

    /** True while a forced refresh from the server is in flight (drives a spinner). */
    private val _isSyncing = MutableStateFlow(false)
    val isSyncing: StateFlow<Boolean> = _isSyncing.asStateFlow()

    companion object {
        // Saturday and Sunday both map to "Mon", so a weekend start shows Monday's data.
        fun getCurrentWeekday(): String {
            val cal = Calendar.getInstance()
            return when (cal.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> "Mon"
                Calendar.TUESDAY -> "Tue"
                Calendar.WEDNESDAY -> "Wed"
                Calendar.THURSDAY -> "Thu"
                Calendar.FRIDAY -> "Fri"
                else -> "Mon"
            }
        }

        // Unparseable text falls back to "Mon", while a valid Saturday or Sunday gives "Weekend";
        // no lesson day in the "Mon" to "Fri" range matches "Weekend", so weekend dates show empty
        // lists.
        fun getWeekdayFromDate(dateStr: String): String {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = sdf.parse(dateStr) ?: return "Mon"
                val cal = Calendar.getInstance()
                cal.time = date
                when (cal.get(Calendar.DAY_OF_WEEK)) {
                    Calendar.MONDAY -> "Mon"
                    Calendar.TUESDAY -> "Tue"
                    Calendar.WEDNESDAY -> "Wed"
                    Calendar.THURSDAY -> "Thu"
                    Calendar.FRIDAY -> "Fri"
                    else -> "Weekend"
                }
            } catch (e: Exception) {
                "Mon"
            }
        }

        /**
         * The date of [day] ("Mon" to "Fri") in the Monday-to-Sunday week that holds [dateStr].
         * Unparseable input is returned as it is.
         */
        fun getDateOfWeekday(dateStr: String, day: String): String {
            return try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val cal = Calendar.getInstance()
                cal.time = sdf.parse(dateStr) ?: return dateStr
                // Days counted from Monday: Mon is 0 and Sun is 6.
                val offset = listOf("Mon", "Tue", "Wed", "Thu", "Fri").indexOf(day) - (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
                cal.add(Calendar.DAY_OF_MONTH, offset)
                sdf.format(cal.time)
            } catch (e: Exception) {
                dateStr
            }
        }
    }

    // Active App Profile
    internal val _activeInstitution = MutableStateFlow(
        Institution(
            id = DepartmentConstants.DEFAULT_INSTITUTION_ID,
            name = "Lakeside Polytechnic Institute",
            code = "LPI",
            category = "Technical & Vocational College",
            county = "Embu"
        )
    )
    val activeInstitution: StateFlow<Institution> = _activeInstitution.asStateFlow()

    // Active User Session
    internal val _activeUserAccount = MutableStateFlow<UserAccount?>(null)
    val activeUserAccount: StateFlow<UserAccount?> = _activeUserAccount.asStateFlow()

    internal val _userRole = MutableStateFlow(UserRole.MANAGEMENT)
    val userRole: StateFlow<UserRole> = _userRole.asStateFlow()

    private val _adminTab = MutableStateFlow(AdminTab.REGISTER)
    val adminTab: StateFlow<AdminTab> = _adminTab.asStateFlow()

    private val _teacherTab = MutableStateFlow(TeacherTab.MY_SCHEDULE)
    val teacherTab: StateFlow<TeacherTab> = _teacherTab.asStateFlow()

    /**
     * Every date string in this class, including record ids and weekday lookups, uses this
     * yyyy-MM-dd pattern. The initial selected date is today.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val _selectedDate = MutableStateFlow(dateFormat.format(Date()))
    val selectedDate: StateFlow<String> = _selectedDate.asStateFlow()

    /**
     * "All" is a sentinel that turns off the department filter in dailyLessons.
     */
    internal val _selectedDepartment = MutableStateFlow("All")
    val selectedDepartment: StateFlow<String> = _selectedDepartment.asStateFlow()

    private val _adminSearchQuery = MutableStateFlow("")
    val adminSearchQuery: StateFlow<String> = _adminSearchQuery.asStateFlow()

    /**
     * Holds a weekday name such as "Tue", not a date; departmentStats pairs it with the selected
     * date's week.
     */
    private val _dashboardDay = MutableStateFlow(getCurrentWeekday())
    val dashboardDay: StateFlow<String> = _dashboardDay.asStateFlow()

    /**
     * These starting names are replaced by the init collectors whenever the lesson data does not
     * contain them.
     */
    internal val _selectedTrainer = MutableStateFlow("Daniel Otieno")
    val selectedTrainer: StateFlow<String> = _selectedTrainer.asStateFlow()

    internal val _selectedClass = MutableStateFlow("ELECT MOD 2A")
    val selectedClass: StateFlow<String> = _selectedClass.asStateFlow()

    private val _selectedLessonForAttendance = MutableStateFlow<Lesson?>(null)
    val selectedLessonForAttendance: StateFlow<Lesson?> = _selectedLessonForAttendance.asStateFlow()

    /**
     * One repository over all seven DAOs of the app database; the flows below are built from it.
     */
    internal val repository: TeacherTrackerRepository = run {
        val db = AppDatabase.getDatabase(application)
        TeacherTrackerRepository(
            db.institutionDao(),
            db.userAccountDao(),
            db.lessonDao(),
            db.teacherAttendanceDao(),
            db.traineeDao(),
            db.traineeAttendanceDao(),
            db.traineeProgressDao()
        )
    }

    /**
     * WhileSubscribed(5000) keeps each upstream query running for five seconds after its last
     * collector leaves. When nothing collects, .value returns the last cached list, or the empty
     * initial list. This flow is not collected in init, so switchUserAccount's lookup in it is
     * current only while the UI observes it.
     */
    val allInstitutions: StateFlow<List<Institution>> = repository.getAllInstitutions()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The init block collects this for the whole ViewModel lifetime, so the account-reset check
     * always sees the current list.
     */
    val accountsForActiveInstitution: StateFlow<List<UserAccount>> = combine(
        repository.getAllUserAccounts(),
        _activeInstitution
    ) { accounts, inst ->
        accounts.filter { it.institutionId == inst.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Kept active permanently, because init collects allTrainers and allClasses, which are derived
     * from this flow; lookups by lesson id in the update methods therefore see current data.
     */
    val allLessons: StateFlow<List<Lesson>> = combine(
        repository.getAllLessons(),
        _activeInstitution
    ) { list, inst ->
        list.filter { it.institutionId == inst.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * The list is sorted, so the init collector's fallback picks the alphabetically first trainer.
     */
    val allTrainers: StateFlow<List<String>> = allLessons.map { lessons ->
        lessons.map { it.trainer }.distinct().sorted()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val allClasses: StateFlow<List<String>> = allLessons.map { lessons ->
        lessons.map { it.className }.distinct().sorted()
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Not collected in init; the attendance methods read its .value, which reflects the database
     * only while the UI or departmentStats is collecting it.
     */
    val teacherAttendanceList: StateFlow<List<TeacherAttendance>> = combine(
        repository.getAllTeacherAttendance(),
        _activeInstitution
    ) { list, inst ->
        list.filter { it.institutionId == inst.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val allTrainees: StateFlow<List<Trainee>> = combine(
        repository.getAllTrainees(),
        _activeInstitution
    ) { list, inst ->
        list.filter { it.institutionId == inst.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * flatMapLatest cancels the previous date's query when the selected date changes, so this list
     * only ever holds records for the current date.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val allTraineeAttendance: StateFlow<List<TraineeAttendance>> = combine(
        _selectedDate.flatMapLatest { repository.getTraineeAttendanceForDate(it) },
        _activeInstitution
    ) { list, inst ->
        list.filter { it.institutionId == inst.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val allProgress: StateFlow<List<TraineeProgress>> = combine(
        repository.getAllProgress(),
        _activeInstitution
    ) { list, inst ->
        list.filter { it.institutionId == inst.id }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * These blocks run in text order with the property initializers, so they may only touch
     * properties declared above; a property declared further down is not yet initialized here.
     */
    init {
        viewModelScope.launch {
            repository.ensureDataSeeded()
        }

        // Trigger selector resets on institution switch
        viewModelScope.launch {
            // Runs on each institution switch and each account-table change for as long as the
            // ViewModel lives.
            accountsForActiveInstitution.collect { list ->
                // If the logged in user account does not belong to the switched institution, reset back to Management mode
                val active = _activeUserAccount.value
                // A signed-in account missing from the new institution's accounts is dropped and
                // the view falls back to management mode.
                if (active != null && list.none { it.id == active.id }) {
                    _activeUserAccount.value = null
                    _userRole.value = UserRole.MANAGEMENT
                }
            }
        }

        viewModelScope.launch {
            allTrainers.collect { trainers ->
                // Update selected trainer if current one no longer exists in the list
                if (trainers.isNotEmpty() && !trainers.contains(_selectedTrainer.value)) {
                    _selectedTrainer.value = trainers.first()
                }
            }
        }

        viewModelScope.launch {
            allClasses.collect { classes ->
                if (classes.isNotEmpty() && !classes.contains(_selectedClass.value)) {
                    _selectedClass.value = classes.first()
                }
            }
        }
    }

    // Computed Lesson Lists
    val dailyLessons: StateFlow<List<Lesson>> = combine(
        allLessons,
        _selectedDate,
        _selectedDepartment,
        _adminSearchQuery
    ) { lessons, dateStr, dept, query ->
        val dayName = getWeekdayFromDate(dateStr)
        // The day name comes from the selected date, so a weekend date gives an empty list. The
        // department below is matched exactly, while the search text is matched
        // case-insensitively.
        val baseDaySet = lessons.filter { it.day.equals(dayName, ignoreCase = true) }

        val withDept = if (dept == "All") baseDaySet else baseDaySet.filter { it.department == dept }

        if (query.isBlank()) {
            withDept
        } else {
            // The query is lowercased once, and each field is lowercased per lesson, so "elect"
            // matches the class "ELECT MOD 2A".
            val lowerQuery = query.lowercase()
            withDept.filter {
                it.trainer.lowercase().contains(lowerQuery) ||
                it.unit.lowercase().contains(lowerQuery) ||
                it.className.lowercase().contains(lowerQuery)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Trainer names are compared case-insensitively, unlike the exact class match in
     * classTrainees.
     */
    val myLessons: StateFlow<List<Lesson>> = combine(
        allLessons,
        _selectedTrainer
    ) { lessons, trainer ->
        lessons.filter { it.trainer.equals(trainer, ignoreCase = true) }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val myTodayLessons: StateFlow<List<Lesson>> = combine(
        myLessons,
        _selectedDate
    ) { lessons, dateStr ->
        val dayName = getWeekdayFromDate(dateStr)
        // Sorted by the period string, so text ordering applies rather than numeric ordering.
        lessons.filter { it.day.equals(dayName, ignoreCase = true) }.sortedBy { it.period }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Exact, case-sensitive class match; markAllTraineesPresent marks exactly this list.
     */
    val classTrainees: StateFlow<List<Trainee>> = combine(
        allTrainees,
        _selectedClass
    ) { trainees, cls ->
        trainees.filter { it.className == cls }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    val classProgress: StateFlow<List<TraineeProgress>> = combine(
        allProgress,
        _selectedClass
    ) { progress, cls ->
        progress.filter { it.className == cls }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Per department, counts the lessons on the dashboard weekday and how many have a teacher
     * attendance mark on that weekday's date. Example: four Tuesday lessons in one department,
     * with three marks (two present, one absent), give 75 percent.
     */
    val departmentStats: StateFlow<List<DepartmentStats>> = combine(
        allLessons,
        teacherAttendanceList,
        _dashboardDay,
        _selectedDate
    ) { lessons, attendance, day, dateStr ->
        // Only marks made on the chosen day of the selected date's week count.
        val dayDate = getDateOfWeekday(dateStr, day)
        val statsList = mutableListOf<DepartmentStats>()
        // Only departments that have lessons are considered, and the check below also drops any
        // department with no lessons on the chosen day.
        val departments = lessons.map { it.department }.distinct()

        for (dept in departments) {
            val dayDeptLessons = lessons.filter { it.day.equals(day, ignoreCase = true) && it.department == dept }
            if (dayDeptLessons.isEmpty()) continue

            var markedCount = 0
            var presentCount = 0
            var absentCount = 0

            for (dl in dayDeptLessons) {
                // The mark must match both the lesson id and the computed date, so marks from
                // other weeks do not count.
                val attEntry = attendance.find { it.lessonId == dl.id && it.date == dayDate }
                if (attEntry != null) {
                    markedCount++
                    if (attEntry.isPresent == true) {
                        presentCount++
                    } else {
                        absentCount++
                    }
                }
            }

            // Integer truncation applies: two of three marked gives 66, not 67.
            val percent = if (dayDeptLessons.isNotEmpty()) {
                ((markedCount.toFloat() / dayDeptLessons.size.toFloat()) * 100).toInt()
            } else 0

            statsList.add(
                DepartmentStats(
                    department = dept,
                    totalLessons = dayDeptLessons.size,
                    markedLessons = markedCount,
                    presentCount = presentCount,
                    absentCount = absentCount,
                    completionPercent = percent
                )
            )
        }
        // Highest completion comes first; sortedByDescending is stable, so ties keep the order in
        // which departments first appear in the lessons.
        statsList.sortedByDescending { it.completionPercent }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // Actions
    fun setUserRole(role: UserRole) { _userRole.value = role }
    fun setAdminTab(tab: AdminTab) { _adminTab.value = tab }
    fun setTeacherTab(tab: TeacherTab) { _teacherTab.value = tab }
    fun setSelectedDate(date: String) { _selectedDate.value = date }
    fun setSelectedDepartment(dept: String) { _selectedDepartment.value = dept }
    fun setAdminSearchQuery(query: String) { _adminSearchQuery.value = query }
    fun setDashboardDay(day: String) { _dashboardDay.value = day }
    fun setSelectedTrainer(trainer: String) { _selectedTrainer.value = trainer }
    fun setSelectedClass(className: String) { _selectedClass.value = className }

    /**
     * Selecting a lesson also selects its class, so classTrainees and classProgress follow the
     * lesson being marked; clearing it with null leaves the class as it is.
     */
    fun setSelectedLessonForAttendance(lesson: Lesson?) {
        _selectedLessonForAttendance.value = lesson
        if (lesson != null) {
            _selectedClass.value = lesson.className
        }
    }

    // Teacher Presence & Late management
    fun markTeacherAttendance(lesson: Lesson, isPresent: Boolean, lateMinutes: Int = 0, traineesCount: Int = 0, remarks: String = "") {
        // The record id joins the date and lesson id, so every mark for one lesson on one date
        // carries the same id. Example: "2024-05-06_12" for lesson 12.
        viewModelScope.launch {
            val selDate = _selectedDate.value
            val recordId = "${selDate}_${lesson.id}"
            // Reads teacherAttendanceList.value, which is current only while that flow is being
            // collected.
            val existing = teacherAttendanceList.value.find { it.id == recordId }
            // For an absent mark, late minutes and trainee count are zeroed. For a present mark, a
            // count of zero keeps the earlier count, and empty remarks keep the earlier remarks.
            val tAttendance = TeacherAttendance(
                id = recordId,
                date = selDate,
                lessonId = lesson.id,
                trainerName = lesson.trainer,
                department = lesson.department,
                isPresent = isPresent,
                lateMinutes = if (isPresent) lateMinutes else 0,
                traineesCount = if (isPresent) (if (traineesCount > 0) traineesCount else existing?.traineesCount ?: 0) else 0,
                remarks = remarks.ifEmpty { existing?.remarks ?: "" },
                institutionId = _activeInstitution.value.id
            )
            repository.saveTeacherAttendance(tAttendance)
        }
    }

    /**
     * An existing record is forced to present. Without one, the method delegates to
     * markTeacherAttendance, which starts its own coroutine and rereads the selected date.
     */
    fun updateTeacherLateMinutes(lessonId: Long, lateMinutes: Int) {
        viewModelScope.launch {
            val selDate = _selectedDate.value
            val recordId = "${selDate}_$lessonId"
            val existing = teacherAttendanceList.value.find { it.id == recordId }
            if (existing != null) {
                // Keeps the existing trainee count and remarks, changing only the presence flag
                // and the minutes.
                repository.saveTeacherAttendance(existing.copy(isPresent = true, lateMinutes = lateMinutes))
            } else {
                val lesson = allLessons.value.find { it.id == lessonId }
                if (lesson != null) {
                    markTeacherAttendance(lesson, true, lateMinutes)
                }
            }
        }
    }

    /**
     * Unlike the late-minutes update, an existing record keeps its presence value; only a missing
     * record is created as present.
     */
    fun updateTeacherTraineesCount(lessonId: Long, traineesCount: Int) {
        viewModelScope.launch {
            val selDate = _selectedDate.value
            val recordId = "${selDate}_$lessonId"
            val existing = teacherAttendanceList.value.find { it.id == recordId }
            if (existing != null) {
                repository.saveTeacherAttendance(existing.copy(traineesCount = traineesCount))
            } else {
                val lesson = allLessons.value.find { it.id == lessonId }
                if (lesson != null) {
                    markTeacherAttendance(lesson, true, traineesCount = traineesCount)
                }
            }
        }
    }

    // Trainee Presence logic
    fun markTraineeAttendance(traineeId: Long, status: String, remarks: String = "") {
        viewModelScope.launch {
            // With no lesson selected, the record falls back to lesson id 1. The id adds the
            // trainee id to the date and lesson id, so each trainee has one record per lesson and
            // date.
            val lessonId = _selectedLessonForAttendance.value?.id ?: 1L
            val selDate = _selectedDate.value
            val recordId = "${selDate}_${lessonId}_$traineeId"
            val instId = _activeInstitution.value.id
            val tAttendance = TraineeAttendance(
                id = recordId,
                date = selDate,
                lessonId = lessonId,
                traineeId = traineeId,
                status = status,
                remarks = remarks,
                institutionId = instId
            )
            repository.saveTraineeAttendance(tAttendance)
        }
    }

    /**
     * Marks every trainee in the selected class present in one repository call, then logs the
     * class size as the teacher's trainee count.
     */
    fun markAllTraineesPresent() {
        viewModelScope.launch {
            val lessonId = _selectedLessonForAttendance.value?.id ?: 1L
            val selDate = _selectedDate.value
            // Uses the cached classTrainees value, so the list is only as current as that flow's
            // last emission.
            val traineesInClass = classTrainees.value
            val list = traineesInClass.map { t ->
                val recordId = "${selDate}_${lessonId}_${t.id}"
                TraineeAttendance(
                    id = recordId,
                    date = selDate,
                    lessonId = lessonId,
                    traineeId = t.id,
                    status = "PRESENT",
                    institutionId = _activeInstitution.value.id
                )
            }
            repository.saveTraineeAttendanceList(list)
            
            // Auto log teacher # trainees when marking is complete
            val curLesson = _selectedLessonForAttendance.value
            if (curLesson != null) {
                updateTeacherTraineesCount(curLesson.id, traineesInClass.size)
            }
        }
    }

    // Progress & Marks records
    fun saveProgress(
        traineeId: Long,
        unitName: String,
        cat1: Float,
        cat2: Float,
        practical: Float,
        attendancePercent: Int,
        remarks: String
    ) {
        // Finds an existing row by trainee and unit name only, not by class or term; its id is
        // reused so the save targets that row, otherwise the id is 0.
        viewModelScope.launch {
            val cls = _selectedClass.value
            val existing = allProgress.value.find { it.traineeId == traineeId && it.unitName == unitName }
            // The term is a fixed label, and the class comes from the current class selection
            // rather than from the trainee record.
            val prog = TraineeProgress(
                id = existing?.id ?: 0L,
                traineeId = traineeId,
                className = cls,
                unitName = unitName,
                cat1Score = cat1,
                cat2Score = cat2,
                practicalScore = practical,
                attendancePercentage = attendancePercent,
                term = "Term 3 (Sept - Dec 2026)",
                remarks = remarks,
                institutionId = _activeInstitution.value.id
            )
            repository.saveTraineeProgress(prog)
        }
    }

    // Registration management
    fun addNewLesson(
        day: String,
        period: String,
        time: String,
        trainer: String,
        unit: String,
        className: String,
        department: String,
        venue: String
    ) {
        // The lesson is stored under whichever institution is active when the coroutine runs. The
        // id 0 is left for the repository to handle.
        viewModelScope.launch {
            val instId = _activeInstitution.value.id
            val lesson = Lesson(
                id = 0L,
                day = day,
                period = period,
                trainer = trainer,
                unit = unit,
                className = className,
                time = time,
                department = department,
                venue = venue,
                institutionId = instId
            )
            repository.addLesson(lesson)
        }
    }

    fun addNewTrainee(
        admissionNo: String,
        fullName: String,
        className: String,
        department: String,
        phone: String
    ) {
        // Same pattern as addNewLesson: id 0 and the active institution id.
        viewModelScope.launch {
            val instId = _activeInstitution.value.id
            val trainee = Trainee(
                id = 0L,
                admissionNo = admissionNo,
                fullName = fullName,
                className = className,
                department = department,
                phone = phone,
                institutionId = instId
            )
            repository.addTrainee(trainee)
        }
    }

    // Multi-School Helper Functions
    fun switchInstitution(institution: Institution) {
        _activeInstitution.value = institution
        // Reset any dynamic fields
        _adminSearchQuery.value = ""
        _selectedDepartment.value = "All"
    }

    /**
     * The account is set before any institution change, so when the account list for the new
     * institution emits, the reset collector finds the account and keeps it.
     */
    fun switchUserAccount(account: UserAccount) {
        _activeUserAccount.value = account
        
        // Bind to correct institution automatically
        if (account.institutionId != _activeInstitution.value.id) {
            // Looks in allInstitutions.value; if that cache lacks the id, the active institution
            // stays unchanged while the account is still applied.
            val target = allInstitutions.value.find { it.id == account.institutionId }
            if (target != null) {
                _activeInstitution.value = target
            }
        }
        
        // Trigger Role Tab views
        _userRole.value = if (account.role == "MANAGEMENT") UserRole.MANAGEMENT else UserRole.TEACHER
        
        if (account.role == "TEACHER") {
            _selectedTrainer.value = account.fullName
            if (account.department.isNotBlank()) {
                _selectedDepartment.value = account.department
            }
        }
    }

    /**
     * Runs the work in viewModelScope, so it is cancelled if the ViewModel is cleared.
     */
    fun createInstitution(name: String, code: String, category: String, county: String, seedTemplate: Boolean) {
        viewModelScope.launch {
            createInstitutionWork(name, code, category, county, seedTemplate)
        }
    }

    fun createUserAccount(
        institutionId: String,
        fullName: String,
        username: String,
        role: UserRole,
        department: String,
        designation: String,
        pin: String
    ) {
        // Same delegation into viewModelScope as createInstitution.
        viewModelScope.launch {
            createUserAccountWork(institutionId, fullName, username, role, department, designation, pin)
        }
    }

    /**
     * Switches the local cache to the signed-in server account (by company), then
     * downloads that company's latest timetable in the background.
     */
    fun syncFromServerSession(session: UserSession) {
        viewModelScope.launch {
            // 1. Show the timetable data of this user's company, driven by the
            //    server session.
            val localId = session.institutionId
            // first() takes a single snapshot of the lookup rather than observing it.
            val existing = repository.getInstitutionById(localId).first()
            if (existing != null) {
                switchInstitution(existing)
            } else {
                // Create a local Institution row for this company so the rest of
                // the app (filters, headers, …) can resolve it.
                repository.addInstitution(
                    Institution(
                        id = localId,
                        name = session.institutionName,
                        code = session.institutionCode,
                        category = "",
                        county = ""
                    )
                )
                // Switches to an Institution built from the same session values that were just
                // written, instead of waiting to read the new row back.
                switchInstitution(
                    Institution(
                        id = localId,
                        name = session.institutionName,
                        code = session.institutionCode,
                        category = "",
                        county = ""
                    )
                )
            }
            _activeUserAccount.value = null  // clear any demo user session
            if (session.role == "TEACHER") {
                _userRole.value = UserRole.TEACHER
                // For a teacher, the session username becomes the selected trainer, so myLessons
                // matches lessons whose trainer text equals it, ignoring case.
                _selectedTrainer.value = session.username
            } else {
                _userRole.value = UserRole.MANAGEMENT
            }

            // 2. Pull latest timetable from server -> local DB
            refreshLessonsFromServer(session)
        }
    }

    /**
     * Forces a fresh download of the company's timetable from the server,
     * replacing this company's cached lessons. Reports failures via
     * [syncMessage] and toggles [isSyncing] for the spinner.
     */
    fun refreshLessonsFromServer(session: UserSession) {
        // Runs in its own coroutine; callers such as syncFromServerSession and
        // importTimetableFromUri continue without waiting for it to finish.
        viewModelScope.launch {
            _isSyncing.value = true
            try {
                val response = api.listLessons(session.authHeader)
                // Server ids are kept as local lesson ids, which is what lets deleteLessonWithSync
                // send lesson.id to the server.
                val mapped = response.lessons.map { dto ->
                    Lesson(
                        id = dto.id, day = dto.day, period = dto.period,
                        trainer = dto.trainer, unit = dto.unit,
                        className = dto.className, time = dto.time,
                        department = dto.department, venue = dto.venue,
                        institutionId = session.institutionId
                    )
                }
                // Runs only after the whole response has been mapped, so a failed request leaves
                // the cached lessons untouched.
                repository.replaceLessonsForInstitution(session.institutionId, mapped)
            } catch (e: HttpException) {
                // HttpException signals a non-2xx reply; its error body is parsed for a server
                // message, with the fallback text used otherwise.
                val body = e.response()?.errorBody()?.string()
                _syncMessage.tryEmit(
                    NetworkModule.parseErrorMessage(body, "Couldn't refresh the timetable from the server.")
                )
            } catch (e: Exception) {
                // Any other failure, such as no network, is reported as offline and leaves the
                // previous copy in place.
                _syncMessage.tryEmit(
                    "Couldn't reach the server to refresh the timetable — showing the last downloaded copy."
                )
            } finally {
                _isSyncing.value = false
            }
        }
    }

    /**
     * Deletes one timetable session: removes it from this device immediately,
     * then, if a [session] is available, asks the server to delete it from the
     * company's timetable too.
     */
    fun deleteLessonWithSync(lesson: Lesson, session: UserSession?) {
        viewModelScope.launch {
            // 1. Remove from this device right away so the UI updates instantly.
            repository.deleteLesson(lesson)

            if (session == null) {
                _syncMessage.tryEmit(
                    "Removed from this device only — log in to sync the deletion to the server."
                )
                return@launch
            }

            try {
                // Sends the local lesson id, which matches the server's id for lessons loaded by
                // refreshLessonsFromServer.
                api.deleteLesson(session.authHeader, DeleteLessonRequest(id = lesson.id))
                _syncMessage.tryEmit("Removed \"${lesson.unit}\" from the timetable.")
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                _syncMessage.tryEmit(
                    "Removed on this device, but the server said: " +
                        NetworkModule.parseErrorMessage(body)
                )
            } catch (e: Exception) {
                _syncMessage.tryEmit(
                    "Removed on this device — couldn't reach the server to sync the deletion."
                )
            }
        }
    }

    /**
     * Uploads an Excel timetable from the device to the server, then refreshes
     * the local cache from the server.
     */
    fun importTimetableFromUri(context: Context, uri: Uri, session: UserSession) {
        viewModelScope.launch {
            _isSyncing.value = true
            try {
                // Reads the whole file into memory. A null stream becomes an
                // IllegalStateException, whose message is shown by the generic catch below.
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                    ?: throw IllegalStateException("Couldn't read the selected file.")
                val mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                // Always sent under the form field "file" with a fixed .xlsx name and spreadsheet
                // MIME type, whatever file was picked.
                val part = MultipartBody.Part.createFormData(
                    name = "file",
                    filename = "timetable.xlsx",
                    body = bytes.toRequestBody(mime.toMediaTypeOrNull())
                )

                val response = api.importLessons(session.authHeader, part)
                // Shows the server's own message for the upload before the refresh starts.
                _syncMessage.tryEmit(response.message)

                // Bring the newly-imported lessons into the local app.
                refreshLessonsFromServer(session)
            } catch (e: HttpException) {
                val body = e.response()?.errorBody()?.string()
                _syncMessage.tryEmit(
                    NetworkModule.parseErrorMessage(body, "Import failed. Please check the file and try again.")
                )
            } catch (e: Exception) {
                // The exception's own message is preferred, for example the unreadable-file text
                // above; the generic text is used only when it is null.
                _syncMessage.tryEmit(e.message ?: "Couldn't import the file. Check your internet connection and try again.")
            } finally {
                _isSyncing.value = false
            }
        }
    }
}
