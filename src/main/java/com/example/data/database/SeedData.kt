/*
 * Holds the fixed rows that populate the database: period slots, a trainer roster, a weekly lesson
 * timetable, trainees with progress rows, one day of teacher attendance, institutions with their
 * user accounts, and a template timetable built for any given institution. PERIODS and TRAINERS
 * are plain vals, built once when the object is first touched. Every initial* list is a getter
 * that builds a fresh list on each read. The lists are linked only by repeated literal text and
 * hand-matched numbers, so trainer names, class names, department strings, institution ids and
 * trainee numbers must stay identical across lists for rows to line up. Only lesson ids,
 * attendance ids and dates, and account pins are computed rather than written out.
 */
package com.example.data.database

import com.example.data.model.Institution
import com.example.data.model.Lesson
import com.example.data.model.TeacherAttendance
import com.example.data.model.Trainee
import com.example.data.model.TraineeProgress
import com.example.data.model.UserAccount
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Built-in timetable, trainee, attendance, institution and account data used to populate the database.
 */
object SeedData {

    /**
     * Period names map to start times, built once at object initialisation. Lesson rows do not
     * read from this list; they repeat the same period and time pairs as literals. For example,
     * "Period 3" goes with "13:30" here and in every Period 3 lesson, including those from
     * getTemplateLessons. Changing a time here therefore leaves every lesson with the old time.
     * Keeping both in step is what lets code that looks up a period's start time agree with the
     * time stored on a lesson.
     */
    val PERIODS = listOf(
        PeriodInfo("Period 1", "08:00"),
        PeriodInfo("Period 2", "10:30"),
        PeriodInfo("Period 3", "13:30"),
        PeriodInfo("Period 4", "15:30")
    )

    /**
     * Each entry pairs a trainer name with a department, and the list is built once. Lessons and
     * attendance rows hold the trainer as plain text, not as a reference to an entry here.
     * Renaming a trainer therefore means editing every matching string in initialLessons,
     * initialTeacherAttendance and the account fullNames too. The department values come from six
     * distinct strings with mixed letter case, such as "HOSPITALITY" next to "Automotive and
     * Agriculture". They are repeated exactly in lessons, trainees, attendance and accounts, so
     * rows from one department only share a value if the spelling and case match character for
     * character.
     */
    val TRAINERS = listOf(
        TrainerInfo("Alder Quill", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("Birch Hollis", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Cedar Voss", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Dorian Pell", "BUSINESS AND ICT"),
        TrainerInfo("Elwin Strand", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("Fenwick Ray", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("Garrick Lowe", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Hale Brenner", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Ivor Tamsin", "Automotive and Agriculture"),
        TrainerInfo("Jasper Wilde", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("Keaton Frey", "BUSINESS AND ICT"),
        TrainerInfo("Lorcan Pike", "BUSINESS AND ICT"),
        TrainerInfo("Maren Holt", "BUSINESS AND ICT"),
        TrainerInfo("Niall Sorrel", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("Oren Castell", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Percy Lund", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Quentin Marsh", "Automotive and Agriculture"),
        TrainerInfo("Rosalind Keep", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Sabine T Rowe", "HOSPITALITY"),
        TrainerInfo("Tessa", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Ulric Vance", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Verity Crane", "BUSINESS AND ICT"),
        TrainerInfo("Wystan", "BUSINESS AND ICT"),
        TrainerInfo("Xavi Dunmore", "Automotive and Agriculture"),
        TrainerInfo("Yara Finch", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Zelda", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Amos Thorne", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Bryony Ashby", "HOSPITALITY"),
        TrainerInfo("Cyrus Penrose", "Automotive and Agriculture"),
        TrainerInfo("Delphine", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Emrys Calder", "HOSPITALITY"),
        TrainerInfo("Flint Oakes", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Gideon Rook", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Harlan Grey", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Iris Wren", "BUSINESS AND ICT"),
        TrainerInfo("Joss Harrow", "BUILDING AND CIVIL ENG"),
        TrainerInfo("Kestrel Lane", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Lark Winslow", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("Mira Fenn", "BUSINESS AND ICT"),
        TrainerInfo("Nestor Bale", "BUSINESS AND ICT"),
        TrainerInfo("Odile Crest", "HOSPITALITY"),
        TrainerInfo("Piers Garnet", "Automotive and Agriculture"),
        TrainerInfo("Rufus K", "Automotive and Agriculture"),
        TrainerInfo("Silas Brook", "Automotive and Agriculture"),
        TrainerInfo("Tobias Reed", "Automotive and Agriculture"),
        TrainerInfo("Upton Cole Sable", "Automotive and Agriculture"),
        TrainerInfo("Vesna L", "Automotive and Agriculture"),
        TrainerInfo("Wendell Hart", "Automotive and Agriculture"),
        TrainerInfo("Yvaine", "HOSPITALITY"),
        TrainerInfo("Zora P", "Automotive and Agriculture"),
        TrainerInfo("Anouk Fell", "HOSPITALITY"),
        TrainerInfo("Bastian Ore", "SOCIAL WORK COSMETOLOGY Fashion Design"),
        TrainerInfo("Corwin", "ELECTRICAL AND ELECTRONICS"),
        TrainerInfo("TP Civil", "BUILDING AND CIVIL ENG"),
        TrainerInfo("TP  ICT DRAKE", "BUSINESS AND ICT")
    )

    /**
     * This is a custom getter, so each read rebuilds every Lesson and runs the id mapping again.
     * Because all inputs are literals, two reads give lists with equal contents. A caller that
     * reads the property in a loop pays the full construction cost each time. Day values are the
     * three-letter strings "Mon" to "Fri". Each row's time is the start time listed in PERIODS for
     * its period. Trainee class names such as "ELECT MOD 2A" or "CENG M26" are copied exactly from
     * className values used here, which is the only link between a trainee and that class's
     * lessons.
     */
    val initialLessons: List<Lesson> get() {
        // A lesson's department is the trainer's department from TRAINERS, not the department of
        // the class taught. For example, a HOSPITALITY trainer teaches "CENG S26", and an
        // Automotive and Agriculture trainer teaches "CENG M26". Entries are grouped by day and
        // then by period. Monday fills all four periods, Tuesday fills periods 1 to 3, and
        // Wednesday to Friday fill only Period 1. No institutionId is passed, so it comes from the
        // Lesson default; ids are numbered 1, 2, 3 … on return, so seeding twice replaces rows.
        // The same class, room and period can appear on more than one row, for example two
        // trainers sharing one Monday slot, so nothing downstream should treat that combination as
        // unique.
        val raw = listOf(
            // ================= MON =================
            Lesson(day = "Mon", period = "Period 1", trainer = "Alder Quill", unit = "Electrical Machine Wind", className = "ELECT MOD 2A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "ELEC W 1"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Cedar Voss", unit = "Structural Analysis Principles 1", className = "CENG J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "T.R.1"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Elwin Strand", unit = "Technical Drawing", className = "ELECT MOD 3", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "EW1"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Fenwick Ray", unit = "Stand Alone Solar", className = "ELECT MOD2B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Garrick Lowe", unit = "Construction Material Science 1", className = "CENG S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "GF14"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Ivor Tamsin", unit = "Perennial Crops", className = "AGRI MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "JITUME 2"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Keaton Frey", unit = "Digital Literacy", className = "Cosmetology MOD 3/F&B MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Oren Castell", unit = "Water Supply System 2", className = "PLUMB4,5 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "P2"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Percy Lund", unit = "Install Doors and Windows", className = "Bt5/6 J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Rosalind Keep", unit = "Ladies Wear", className = "Fashion Design MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Tessa", unit = "Makeup Services", className = "Cosmetology M26 MOD 2", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Ulric Vance", unit = "Decorated Fabrics Pro", className = "Fashion Design MOD", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Yara Finch", unit = "Child Welfare Program", className = "Social MOD1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.4"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Zelda", unit = "Entrepreneurial Skills", className = "Fashion Design MOD 4", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "LEC HALL"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Amos Thorne", unit = "Plaiting and Braiding", className = "Cosmetology S26 MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Bryony Ashby", unit = "Main Meal", className = "F&B S26/MOD 1", time = "08:00", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Cyrus Penrose", unit = "Tungsten Inert Gas", className = "WELD MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "AE/W.SHOP"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Delphine", unit = "Manage Telephone Calls", className = "OA MOD 2", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "GF14"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Harlan Grey", unit = "Building Temporary Works", className = "M4 BT5 6 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Joss Harrow", unit = "Surveying Instrument Operations", className = "LS S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "GF14"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Lark Winslow", unit = "Conduit System Install", className = "ELECT MOD 1B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Mira Fenn", unit = "Office Errands", className = "OA MOD 1", time = "08:00", department = "BUSINESS AND ICT", venue = "EW1"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Silas Brook", unit = "Suspension and Steering", className = "AUTO MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Upton Cole Sable", unit = "Vehicle Fuel Maintenance", className = "AUTO MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Vesna L", unit = "Ruminant Animals", className = "AGRI MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "EW2"),
            Lesson(day = "Mon", period = "Period 1", trainer = "Corwin", unit = "PVC Sheathed Cable", className = "ELECT MOD 1A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Mon", period = "Period 1", trainer = "TP Civil", unit = "Building Temporary Works", className = "M4 BT5 6 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M3"),

            Lesson(day = "Mon", period = "Period 2", trainer = "Elwin Strand", unit = "Technical Drawing", className = "ELECT MOD 3", time = "10:30", department = "ELECTRICAL AND ELECTRONICS", venue = "EW1"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Hale Brenner", unit = "Mathematics Principles", className = "CENG M26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "GF1"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Ivor Tamsin", unit = "Non Ruminant Animals", className = "AGRI MOD 2", time = "10:30", department = "Automotive and Agriculture", venue = "F1"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Keaton Frey", unit = "Computer Operations", className = "ICT MOD 1 LV4,5,6 S26", time = "10:30", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Quentin Marsh", unit = "Farm Machine Operation", className = "AGRI MOD 1", time = "10:30", department = "Automotive and Agriculture", venue = "F1"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Yara Finch", unit = "Community Based Program", className = "Social MOD1", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "LEC HALL"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Delphine", unit = "Social Work Advocacy and Lobbying", className = "Social Works MOD 3", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.1"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Emrys Calder", unit = "Banquets & Events", className = "FB MOD 4", time = "10:30", department = "HOSPITALITY", venue = "FB FF REST2"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Gideon Rook", unit = "Materials Testing 1", className = "CENG J26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Iris Wren", unit = "ORM", className = "OA MOD 2", time = "10:30", department = "BUSINESS AND ICT", venue = "JITUME 2"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Joss Harrow", unit = "Control Survey", className = "LS M26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "T.R.3"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Kestrel Lane", unit = "Sewing Machine Operation", className = "Fashion Design MOD 1", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Mira Fenn", unit = "Process Office Documents 1", className = "OA MOD 1", time = "10:30", department = "BUSINESS AND ICT", venue = "CL2"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Odile Crest", unit = "Work Ethics and Practices", className = "CENG S26", time = "10:30", department = "HOSPITALITY", venue = "GF13"),
            Lesson(day = "Mon", period = "Period 2", trainer = "Yvaine", unit = "Food and Bev Serve Techniques", className = "F&B J26/MOD 3", time = "10:30", department = "HOSPITALITY", venue = "FB GF REST"),

            Lesson(day = "Mon", period = "Period 3", trainer = "Birch Hollis", unit = "Engineering Survey 1", className = "LS M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "GF14"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Elwin Strand", unit = "Basic Electrical Principles", className = "ELECT MOD 3", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "EW1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Fenwick Ray", unit = "Stand Alone Solar", className = "ELECT MOD 2A", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Garrick Lowe", unit = "Civil Engineering Works 1", className = "CENG S26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "GF14"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Ivor Tamsin", unit = "Bee Production", className = "AGRI MOD 3", time = "13:30", department = "Automotive and Agriculture", venue = "T.R.1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Jasper Wilde", unit = "Trunking System Install", className = "ELECT MOD 1B", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Lorcan Pike", unit = "Network Design and Management", className = "ICT 5/6 J26 MOD 3", time = "13:30", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Maren Holt", unit = "Undertake Business Communication", className = "OA MOD 2", time = "13:30", department = "BUSINESS AND ICT", venue = "LEC HALL"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Oren Castell", unit = "Rainwater Harvesting System 1", className = "PLUMB4,5 M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "P3"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Rosalind Keep", unit = "Pattern Construction and Grading Pro", className = "Fashion Design MOD 4", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Sabine T Rowe", unit = "Dessert Prep", className = "F&B S26/MOD 1", time = "13:30", department = "HOSPITALITY", venue = "FB FF KITCHEN"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Ulric Vance", unit = "Fashion Design and Sketching", className = "Fashion Design MOD 3", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Verity Crane", unit = "Computer Essentials", className = "ICT MOD 1 LV4,5,6 S26", time = "13:30", department = "BUSINESS AND ICT", venue = "JITUME 2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Wystan", unit = "Computer Repair and Maintenance", className = "ICT MOD 2 LV4,5,6 M26", time = "13:30", department = "BUSINESS AND ICT", venue = "EW2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Emrys Calder", unit = "Banquets & Events", className = "FB MOD 4", time = "13:30", department = "HOSPITALITY", venue = "FB FF REST2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Flint Oakes", unit = "Drainage Installation 1", className = "PLUMB3,4.5 S26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Gideon Rook", unit = "Road Construction Works 2", className = "CENG J26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Harlan Grey", unit = "Building Site Pre Works", className = "M4 BT5 6 M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "M1"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Kestrel Lane", unit = "Styled Garments Pro", className = "Fashion Design MOD", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Lark Winslow", unit = "Conduit System Install", className = "ELECT MOD 1A", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Mira Fenn", unit = "Process Office Documents 1", className = "OA MOD 1", time = "13:30", department = "BUSINESS AND ICT", venue = "CL2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Piers Garnet", unit = "Petrol Engine", className = "AUTO MOD 1", time = "13:30", department = "Automotive and Agriculture", venue = "AE2"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Wendell Hart", unit = "Arc Welding Process", className = "WELD MOD 1", time = "13:30", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Yvaine", unit = "Food and Bev Serve Techniques", className = "F&B J26/MOD 3", time = "13:30", department = "HOSPITALITY", venue = "FB GF REST"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Zora P", unit = "Automotive Electrical System", className = "AUTO MOD 3", time = "13:30", department = "Automotive and Agriculture", venue = "AE/W.SHOP"),
            Lesson(day = "Mon", period = "Period 3", trainer = "Anouk Fell", unit = "Speciality Dishes", className = "F&B M26/MOD 2", time = "13:30", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Mon", period = "Period 3", trainer = "TP Civil", unit = "Building Site Pre Works", className = "M4 BT5 6 M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "M1"),

            Lesson(day = "Mon", period = "Period 4", trainer = "Birch Hollis", unit = "Construction Materials Science 2", className = "CENG M26", time = "15:30", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Elwin Strand", unit = "Basic Electrical Principles", className = "ELECT MOD 3", time = "15:30", department = "ELECTRICAL AND ELECTRONICS", venue = "EW1"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Hale Brenner", unit = "Engineering Mathematics 2", className = "LS M26", time = "15:30", department = "BUILDING AND CIVIL ENG", venue = "T.R.4"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Ivor Tamsin", unit = "Perennial Crops", className = "AGRI MOD 3", time = "15:30", department = "Automotive and Agriculture", venue = "F3"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Jasper Wilde", unit = "Trunking System Install", className = "ELECT MOD 1B", time = "15:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Quentin Marsh", unit = "Water Utilization", className = "AGRI MOD 2", time = "15:30", department = "Automotive and Agriculture", venue = "EW1"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Tessa", unit = "Hair Styling Services", className = "Cosmetology M26 MOD 2", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 2"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Ulric Vance", unit = "Batik and Embroidery", className = "Fashion Design MOD 3", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Xavi Dunmore", unit = "Annual Crops", className = "AGRI MOD 1", time = "15:30", department = "Automotive and Agriculture", venue = "T.R.3"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Yara Finch", unit = "Home Based Care", className = "Social MOD1", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "LEC HALL"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Zelda", unit = "Nail Care Services", className = "Cosmetology MOD 3", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 2"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Amos Thorne", unit = "Hair Addition Services", className = "Cosmetology M26 MOD 2", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 3"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Delphine", unit = "Disaster Management", className = "Social Works MOD 3", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "EW2"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Iris Wren", unit = "OPR", className = "OA MOD 2", time = "15:30", department = "BUSINESS AND ICT", venue = "EW2"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Joss Harrow", unit = "Topographical Surveying", className = "LS S26", time = "15:30", department = "BUILDING AND CIVIL ENG", venue = "LEC HALL"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Yvaine", unit = "Starter and Start Acc", className = "F&B S26/MOD 1", time = "15:30", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Mon", period = "Period 4", trainer = "Bastian Ore", unit = "Gents Wear", className = "Fashion Design MOD 4", time = "15:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),

            // ================= TUE =================
            Lesson(day = "Tue", period = "Period 1", trainer = "Alder Quill", unit = "Electrical Machine Wind", className = "ELECT MOD 2A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "ELEC W 1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Cedar Voss", unit = "Civil Engineering Survey 1", className = "CENG J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "T.R.3"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Elwin Strand", unit = "Technical Drawing", className = "ELECT MOD 3", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "GF1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Fenwick Ray", unit = "Stand Alone Solar", className = "ELECT MOD2B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Keaton Frey", unit = "Digital Literacy", className = "LS S26/Bt5,6 J26", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Maren Holt", unit = "Introduction to Short Hand II", className = "OA MOD 2", time = "08:00", department = "BUSINESS AND ICT", venue = "CL2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Percy Lund", unit = "Masonry Works", className = "M4 BT5 6 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Quentin Marsh", unit = "Farm Machine Operation", className = "AGRI MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "F2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Rosalind Keep", unit = "Ladies Wear", className = "Fashion Design MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Sabine T Rowe", unit = "Dessert Prep", className = "F&B S26/MOD 1", time = "08:00", department = "HOSPITALITY", venue = "FB FF KITCHEN"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Tessa", unit = "Makeup Services", className = "Cosmetology M26 MOD 2", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Ulric Vance", unit = "Decorated Fabrics Pro", className = "Fashion Design MOD", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Verity Crane", unit = "Computer Essentials", className = "ICT MOD 1 LV4,5,6 S26", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME 2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Wystan", unit = "Install Computer Software", className = "ICT 5/6 J26 MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Yara Finch", unit = "Home Based Care", className = "Social MOD1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.4"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Zelda", unit = "Hair Removal Service", className = "Cosmetology MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Cyrus Penrose", unit = "Gas Welding Soldering", className = "WELD MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "AE2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Flint Oakes", unit = "Drainage Installation 1", className = "PLUMB3,4.5 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Mira Fenn", unit = "Process Office Documents 1", className = "OA MOD 1", time = "08:00", department = "BUSINESS AND ICT", venue = "CL2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Odile Crest", unit = "Work Ethics and Practices", className = "CENG S26", time = "08:00", department = "HOSPITALITY", venue = "GF13"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Rufus K", unit = "Braking System", className = "AUTO MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Silas Brook", unit = "Technical Drawing", className = "AUTO MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "EW1"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Vesna L", unit = "Ruminant Animals", className = "AGRI MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "EW2"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Wendell Hart", unit = "Metal Inert Gas Weld", className = "WELD MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "AE/W.SHOP"),
            Lesson(day = "Tue", period = "Period 1", trainer = "Anouk Fell", unit = "Speciality Dishes", className = "F&B M26/MOD 2", time = "08:00", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Tue", period = "Period 1", trainer = "TP Civil", unit = "Building Temporary Works", className = "M4 BT5 6 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M2"),

            Lesson(day = "Tue", period = "Period 2", trainer = "Birch Hollis", unit = "Construction Materials Science 2", className = "CENG M26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Garrick Lowe", unit = "Civil Engineering Works 1", className = "CENG S26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "T.R.3"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Hale Brenner", unit = "Basic Mathematics 1", className = "Bt5/6 J26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "T.R.4"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Ivor Tamsin", unit = "Perennial Crops", className = "AGRI MOD 3", time = "10:30", department = "Automotive and Agriculture", venue = "EW1"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Niall Sorrel", unit = "Basic Electrical Principles", className = "ELECT MOD 3", time = "10:30", department = "ELECTRICAL AND ELECTRONICS", venue = "EW2"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Rosalind Keep", unit = "Basic Ladies Garments", className = "Fashion Design MOD 1", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Tessa", unit = "Hair Styling Services", className = "Cosmetology M26 MOD 2", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Amos Thorne", unit = "Dreadlocking Service", className = "Cosmetology MOD 3", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 3"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Bryony Ashby", unit = "Food and Bev Serve Skills", className = "F&B J26/MOD 3", time = "10:30", department = "HOSPITALITY", venue = "FB GF REST"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Delphine", unit = "Disaster Management", className = "Social Works MOD 3", time = "10:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "EW2"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Emrys Calder", unit = "Banquets & Events", className = "FB MOD 4", time = "10:30", department = "HOSPITALITY", venue = "FB FF REST2"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Iris Wren", unit = "Entrepreneurial Skills", className = "CENG J26", time = "10:30", department = "BUSINESS AND ICT", venue = "GF14"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Joss Harrow", unit = "Principles of Cartography", className = "LS S26", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "GF1"),
            Lesson(day = "Tue", period = "Period 2", trainer = "Nestor Bale", unit = "Communication Skills", className = "Fashion Design MOD 3", time = "10:30", department = "BUSINESS AND ICT", venue = "T.R.1"),

            Lesson(day = "Tue", period = "Period 3", trainer = "Birch Hollis", unit = "Engineering Survey 1", className = "LS M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Dorian Pell", unit = "Computer Network Setup", className = "ICT MOD 2 LV4,5,6 M26", time = "13:30", department = "BUSINESS AND ICT", venue = "EW1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Elwin Strand", unit = "Basic Electrical Principles", className = "ELECT MOD 3", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "GF13"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Garrick Lowe", unit = "Masonry Unit Production", className = "M4 BT5 6 S26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "M3"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Ivor Tamsin", unit = "Non Ruminant Animals", className = "AGRI MOD 2", time = "13:30", department = "Automotive and Agriculture", venue = "F1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Jasper Wilde", unit = "Trunking System Install", className = "ELECT MOD 1B", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Keaton Frey", unit = "Digital Literacy", className = "CENG S26", time = "13:30", department = "BUSINESS AND ICT", venue = "JITUME"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Lorcan Pike", unit = "Network Design and Management", className = "ICT 5/6 J26 MOD 3", time = "13:30", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Niall Sorrel", unit = "Bell and Alarm Install", className = "ELECT MOD2B", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E2"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Percy Lund", unit = "Building Site Pre Works", className = "M4 BT5 6 M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "M1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Tessa", unit = "Manicure and Pedicure", className = "Cosmetology S26 MOD 1", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Wystan", unit = "Computer Operations", className = "ICT MOD 1 LV4,5,6 S26", time = "13:30", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Xavi Dunmore", unit = "Annual Crops", className = "AGRI MOD 1", time = "13:30", department = "Automotive and Agriculture", venue = "T.R.4"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Zelda", unit = "Nail Care Services", className = "Cosmetology MOD 3", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Bryony Ashby", unit = "Food and Bev Serve Skills", className = "F&B J26/MOD 3", time = "13:30", department = "HOSPITALITY", venue = "FB GF REST"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Delphine", unit = "Manage Telephone Calls", className = "OA MOD 2", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Emrys Calder", unit = "Banquets & Events", className = "FB MOD 4", time = "13:30", department = "HOSPITALITY", venue = "FB FF REST2"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Flint Oakes", unit = "Sanitary Appliance Installation 2", className = "PLUMB4,5 M26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Gideon Rook", unit = "Materials Testing 1", className = "CENG J26", time = "13:30", department = "BUILDING AND CIVIL ENG", venue = "JITUME"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Iris Wren", unit = "Customer Care", className = "OA MOD 1", time = "13:30", department = "BUSINESS AND ICT", venue = "T.R.1"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Kestrel Lane", unit = "Styled Garments Pro", className = "Fashion Design MOD", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Lark Winslow", unit = "Conduit System Install", className = "ELECT MOD 1B", time = "13:30", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Wendell Hart", unit = "Arc Welding Process", className = "WELD MOD 1", time = "13:30", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Tue", period = "Period 3", trainer = "Bastian Ore", unit = "Gents Wear", className = "Fashion Design MOD 4", time = "13:30", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),

            // ================= WED =================
            Lesson(day = "Wed", period = "Period 1", trainer = "Alder Quill", unit = "Electrical Machine Wind", className = "ELECT MOD2B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "ELEC W 1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Cedar Voss", unit = "Structural Analysis Principles 1", className = "CENG J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "EW2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Dorian Pell", unit = "Computer Network Setup", className = "ICT MOD 2 LV4,5,6 M26", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Fenwick Ray", unit = "Stand Alone Solar", className = "ELECT MOD 2A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Garrick Lowe", unit = "Masonry Work Finishes 1", className = "M4 BT5 6 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Hale Brenner", unit = "Algebra and Geometry", className = "CENG J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "T.R.4"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Jasper Wilde", unit = "Trunking System Install", className = "ELECT MOD 1B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Keaton Frey", unit = "Digital Literacy", className = "Cosmetology MOD 3/F&B MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Niall Sorrel", unit = "Basic Electrical Principles", className = "ELECT MOD 3", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "ELEC W 1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Oren Castell", unit = "Water Supply System 1", className = "PLUMB3,4.5 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Percy Lund", unit = "External Works", className = "Bt5/6 J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Quentin Marsh", unit = "Farm Machine Operation", className = "AGRI MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "LEC HALL"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Rosalind Keep", unit = "Basic Ladies Garments", className = "Fashion Design MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Tessa", unit = "Manicure and Pedicure", className = "Cosmetology S26 MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Ulric Vance", unit = "Fashion Design and Sketching", className = "Fashion Design MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Verity Crane", unit = "Computer Essentials", className = "ICT MOD 1 LV4,5,6 S26", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME 2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Wystan", unit = "Install Computer Software", className = "ICT 5/6 J26 MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Yara Finch", unit = "Community Based Program", className = "Social MOD1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.3"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Bryony Ashby", unit = "Main Meal", className = "F&B S26/MOD 1", time = "08:00", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Cyrus Penrose", unit = "Tungsten Inert Gas", className = "WELD MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "P2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Delphine", unit = "Office Correspondence", className = "OA MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Emrys Calder", unit = "Banquets & Events", className = "FB MOD 4", time = "08:00", department = "HOSPITALITY", venue = "FB FF REST2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Flint Oakes", unit = "Communication Skills", className = "CENG S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "CL2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Harlan Grey", unit = "Building Temporary Works", className = "M4 BT5 6 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Joss Harrow", unit = "Topographical Surveying", className = "LS S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Kestrel Lane", unit = "Styled Garments Pro", className = "Fashion Design MOD", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Lark Winslow", unit = "Conduit System Install", className = "ELECT MOD 1A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Mira Fenn", unit = "Process Office Documents 2", className = "OA MOD 2", time = "08:00", department = "BUSINESS AND ICT", venue = "EW1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Nestor Bale", unit = "Digital Literacy", className = "AGRI MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "GF1"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Silas Brook", unit = "Suspension and Steering", className = "AUTO MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Vesna L", unit = "Fish Farming", className = "AGRI MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "F2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Zora P", unit = "Automotive Electrical System", className = "AUTO MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "JITUME 2"),
            Lesson(day = "Wed", period = "Period 1", trainer = "Corwin", unit = "PVC Sheathed Cable", className = "ELECT MOD 1A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E2"),

            // ================= THU =================
            Lesson(day = "Thu", period = "Period 1", trainer = "Alder Quill", unit = "Electrical Machine Wind", className = "ELECT MOD 2A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "ELEC W 1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Cedar Voss", unit = "Civil Engineering Survey 1", className = "CENG J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "LEC HALL"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Garrick Lowe", unit = "Masonry Work Finishes 1", className = "M4 BT5 6 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Hale Brenner", unit = "Mathematics Principles", className = "CENG M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "T.R.4"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Jasper Wilde", unit = "Trunking System Install", className = "ELECT MOD 1B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Maren Holt", unit = "Introduction to Short Hand II", className = "OA MOD 2", time = "08:00", department = "BUSINESS AND ICT", venue = "CL2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Niall Sorrel", unit = "Bell and Alarm Install", className = "ELECT MOD2B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Oren Castell", unit = "Water Supply System 1", className = "PLUMB3,4.5 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Quentin Marsh", unit = "Water Utilization", className = "AGRI MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "GF13"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Rosalind Keep", unit = "Basic Ladies Garments", className = "Fashion Design MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Wystan", unit = "Computer Repair and Maintenance", className = "ICT MOD 2 LV4,5,6 M26", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Zelda", unit = "Hair Removal Service", className = "Cosmetology MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Amos Thorne", unit = "Plaiting and Braiding", className = "Cosmetology S26 MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 3"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Bryony Ashby", unit = "Main Meal", className = "F&B S26/MOD 1", time = "08:00", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Cyrus Penrose", unit = "Gas Welding Soldering", className = "WELD MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "AE2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Delphine", unit = "Social Work Advocacy and Lobbying", className = "Social Works MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.4"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Flint Oakes", unit = "Communication Skills", className = "CENG S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "GF13"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Iris Wren", unit = "Communication Skills", className = "ELECT MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME 2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Kestrel Lane", unit = "Textile Material Principles", className = "Fashion Design MOD 3", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.4"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Lark Winslow", unit = "Conduit System Install", className = "ELECT MOD 1A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Mira Fenn", unit = "Office Errands", className = "OA MOD 1", time = "08:00", department = "BUSINESS AND ICT", venue = "EW1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Nestor Bale", unit = "Communication Skills", className = "Bt5/6 J26", time = "08:00", department = "BUSINESS AND ICT", venue = "GF14"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Rufus K", unit = "Braking System", className = "AUTO MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Silas Brook", unit = "Suspension and Steering", className = "AUTO MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "AE2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Upton Cole Sable", unit = "Technical Drawing", className = "CENG M26/Bt5,6 J26", time = "08:00", department = "Automotive and Agriculture", venue = "GF1"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Vesna L", unit = "Communication Skills", className = "AGRI MOD 3/Cosmetology MOD 3/AUTO MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "EW2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Wendell Hart", unit = "Metal Inert Gas Weld", className = "WELD MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "AE2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Anouk Fell", unit = "Speciality Dishes", className = "F&B M26/MOD 2", time = "08:00", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Bastian Ore", unit = "Gents Wear", className = "Fashion Design MOD 4", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "Corwin", unit = "Apply Basic Electronics", className = "ICT J26 MOD 3", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "EW2"),
            Lesson(day = "Thu", period = "Period 1", trainer = "TP Civil", unit = "Site Survey 1", className = "CENG S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "T.R.3"),

            // ================= FRI =================
            Lesson(day = "Fri", period = "Period 1", trainer = "Alder Quill", unit = "Electrical Machine Wind", className = "ELECT MOD2B", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "ELEC W 1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Cedar Voss", unit = "Structural Analysis Principles 1", className = "CENG J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "EW1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Dorian Pell", unit = "Computer Network Setup", className = "ICT MOD 2 LV4,5,6 M26", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Elwin Strand", unit = "Technical Drawing", className = "ELECT MOD 3", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "EW2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Garrick Lowe", unit = "Masonry Unit Production", className = "M4 BT5 6 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Hale Brenner", unit = "Basic Mathematics 1", className = "Bt5/6 J26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "GF14"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Jasper Wilde", unit = "Trunking System Install", className = "ELECT MOD 1A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Keaton Frey", unit = "Digital Literacy", className = "CENG S26", time = "08:00", department = "BUSINESS AND ICT", venue = "JITUME"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Lorcan Pike", unit = "Network Design and Management", className = "ICT 5/6 J26 MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Niall Sorrel", unit = "Bell and Alarm Install", className = "ELECT MOD 2A", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "E2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Oren Castell", unit = "Rainwater Harvesting System 1", className = "PLUMB4,5 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Percy Lund", unit = "Building Site Pre Works", className = "M4 BT5 6 M26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "M3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Quentin Marsh", unit = "Farm Machine Operation", className = "AGRI MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "EW2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Rosalind Keep", unit = "Pattern Construction and Grading Pro", className = "Fashion Design MOD 4", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FD2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Tessa", unit = "Hair Styling Services", className = "Cosmetology M26 MOD 2", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Wystan", unit = "Computer Operations", className = "ICT MOD 1 LV4,5,6 S26", time = "08:00", department = "BUSINESS AND ICT", venue = "CL1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Yara Finch", unit = "Community Based Program", className = "Social MOD1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Zelda", unit = "Barber Services", className = "Cosmetology S26 MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Amos Thorne", unit = "Plaiting and Braiding", className = "Cosmetology S26 MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "HBT 3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Bryony Ashby", unit = "Main Meal", className = "F&B S26/MOD 1", time = "08:00", department = "HOSPITALITY", venue = "FB FF KITCHEN"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Cyrus Penrose", unit = "Tungsten Inert Gas", className = "WELD MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "P2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Delphine", unit = "Office Correspondence", className = "OA MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "T.R.1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Flint Oakes", unit = "Sanitary Appliance Install 1", className = "PLUMB3,4.5 S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "P1"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Iris Wren", unit = "Communication Skills", className = "ELECT MOD 3", time = "08:00", department = "BUSINESS AND ICT", venue = "GF13"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Kestrel Lane", unit = "Basic Gents Garments", className = "Fashion Design MOD 1", time = "08:00", department = "SOCIAL WORK COSMETOLOGY Fashion Design", venue = "FDW.SHOP"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Mira Fenn", unit = "Process Office Documents 2", className = "OA MOD 2", time = "08:00", department = "BUSINESS AND ICT", venue = "CL2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Rufus K", unit = "Braking System", className = "AUTO MOD 1", time = "08:00", department = "Automotive and Agriculture", venue = "AE3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Upton Cole Sable", unit = "Workshop Technologies", className = "CENG M26", time = "08:00", department = "Automotive and Agriculture", venue = "EW2"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Vesna L", unit = "Ruminant Animals", className = "AGRI MOD 2", time = "08:00", department = "Automotive and Agriculture", venue = "GF13"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Zora P", unit = "Applied Mathematics", className = "AUTO MOD 3", time = "08:00", department = "Automotive and Agriculture", venue = "T.R.3"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Anouk Fell", unit = "Speciality Dishes", className = "F&B M26/MOD 2", time = "08:00", department = "HOSPITALITY", venue = "FB GF KITCHEN"),
            Lesson(day = "Fri", period = "Period 1", trainer = "Corwin", unit = "Apply Basic Electronics", className = "ICT J26 MOD 3", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "T.R.4"),
            Lesson(day = "Fri", period = "Period 1", trainer = "TP Civil", unit = "Site Survey 1", className = "CENG S26", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "CL2")
        )
        // Ids are assigned by list position, so index 0 becomes 1 and the first Monday Period 2
        // row, at index 27 after the 27 Period 1 rows, becomes 28. Adding 1L makes the sum a Long
        // from the Int index. copy keeps every other field unchanged. Inserting or removing a row
        // anywhere renumbers every later lesson. The attendance entries numbered 1 to 6 in
        // initialTeacherAttendance share their trainer and department with lessons 1 to 6. Adding
        // a row before them would break that pairing.
        return raw.mapIndexed { index, lesson -> lesson.copy(id = index + 1L) }
    }

    /**
     * Each read builds a new list from literals. The class text of every trainee, such as "AGRI
     * MOD 2" or "F&B S26/MOD 1", appears exactly as a className in initialLessons. The department
     * text matches what TRAINERS gives the trainers of that class's lessons. Phone numbers are
     * held as strings, which keeps the leading zero that a numeric type would drop. Trainees are
     * grouped by class in contiguous blocks, and the second argument follows a per-class running
     * sequence within each block.
     */
    val initialTrainees: List<Trainee> get() {
        // The first argument is written by hand and runs 1 to 26 in list order. Unlike lessons,
        // nothing here renumbers the rows or checks for duplicates. A new trainee needs the next
        // free number chosen manually. initialProgress pairs its rows with trainees through this
        // number, so changing it moves a progress row onto a different trainee. Trainees 10, 11
        // and 14 to 26 have no progress row, so code reading progress per trainee must handle
        // finding none.
        return listOf(
            Trainee(1, "ADM/2025/EL01", "Abel Corin Vash", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS", "0712345001"),
            Trainee(2, "ADM/2025/EL02", "Bram Tiller Oakhurst", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS", "0712345002"),
            Trainee(3, "ADM/2025/EL03", "Celia Dawn Merrow", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS", "0712345003"),
            Trainee(4, "ADM/2025/EL04", "Dario Fitch Lamb", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS", "0712345004"),
            Trainee(5, "ADM/2025/EL05", "Elodie Sage Pratt", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS", "0712345005"),
            Trainee(6, "ADM/2025/EL06", "Gus Ember Trent", "ELECT MOD 2A", "ELECTRICAL AND ELECTRONICS", "0712345006"),
            
            Trainee(7, "ADM/2025/CV01", "Hugo Lyle Brandt", "CENG M26", "BUILDING AND CIVIL ENG", "0712345007"),
            Trainee(8, "ADM/2025/CV02", "Ines Clover Hask", "CENG M26", "BUILDING AND CIVIL ENG", "0712345008"),
            Trainee(9, "ADM/2025/CV03", "Jory Alden Swift", "CENG M26", "BUILDING AND CIVIL ENG", "0712345009"),
            Trainee(10, "ADM/2025/CV04", "Kira Nell Dorsey", "CENG M26", "BUILDING AND CIVIL ENG", "0712345010"),
            Trainee(11, "ADM/2025/CV05", "Leon Bard Whitby", "CENG M26", "BUILDING AND CIVIL ENG", "0712345011"),
            
            Trainee(12, "ADM/2025/IT01", "Milo Grant Ashe", "ICT MOD 2 LV4,5,6 M26", "BUSINESS AND ICT", "0712345012"),
            Trainee(13, "ADM/2025/IT02", "Nora Bell Keswick", "ICT MOD 2 LV4,5,6 M26", "BUSINESS AND ICT", "0712345013"),
            Trainee(14, "ADM/2025/IT03", "Otto Rune Fairley", "ICT MOD 2 LV4,5,6 M26", "BUSINESS AND ICT", "0712345014"),
            Trainee(15, "ADM/2025/IT04", "Petra Lyn Harrod", "ICT MOD 2 LV4,5,6 M26", "BUSINESS AND ICT", "0712345015"),
            Trainee(16, "ADM/2025/IT05", "Rory Dane Whitlock", "ICT MOD 2 LV4,5,6 M26", "BUSINESS AND ICT", "0712345016"),
            
            Trainee(17, "ADM/2025/AG01", "Saul Ketter", "AGRI MOD 2", "Automotive and Agriculture", "0712345017"),
            Trainee(18, "ADM/2025/AG02", "Talia Brisk", "AGRI MOD 2", "Automotive and Agriculture", "0712345018"),
            Trainee(19, "ADM/2025/AG03", "Uri Pendle", "AGRI MOD 2", "Automotive and Agriculture", "0712345019"),
            Trainee(20, "ADM/2025/AG04", "Vera Maddox", "AGRI MOD 2", "Automotive and Agriculture", "0712345020"),
            
            Trainee(21, "ADM/2025/FD01", "Willa Stroud", "Fashion Design MOD 3", "SOCIAL WORK COSMETOLOGY Fashion Design", "0712345021"),
            Trainee(22, "ADM/2025/FD02", "Yvette Carrow", "Fashion Design MOD 3", "SOCIAL WORK COSMETOLOGY Fashion Design", "0712345022"),
            Trainee(23, "ADM/2025/FD03", "Zinnia Hollow", "Fashion Design MOD 3", "SOCIAL WORK COSMETOLOGY Fashion Design", "0712345023"),
            
            Trainee(24, "ADM/2025/FB01", "Arlo Pemberton", "F&B S26/MOD 1", "HOSPITALITY", "0712345024"),
            Trainee(25, "ADM/2025/FB02", "Bettina Vale", "F&B S26/MOD 1", "HOSPITALITY", "0712345025"),
            Trainee(26, "ADM/2025/FB03", "Caspian Druce", "F&B S26/MOD 1", "HOSPITALITY", "0712345026")
        )
    }

    /**
     * The second argument of each row equals the first argument of a trainee in initialTrainees.
     * That trainee's class is repeated as the third argument. For example, row 10 holds 12,
     * trainee 12's class is "ICT MOD 2 LV4,5,6 M26", and row 10 states the same class. The unit
     * text is also a unit that initialLessons gives that class: "Computer Network Setup" is taught
     * to that class on Tuesday Period 3 and Wednesday Period 1. The three fractional values are
     * Float literals, hence the f suffix, and the fourth value is an Int.
     */
    val initialProgress: List<TraineeProgress> get() {
        // The term text is identical to the academicTerm of the seeded institutions. Changing one
        // without the other leaves progress rows out of step with the institution's current term.
        return listOf(
            TraineeProgress(1, 1, "ELECT MOD 2A", "Electrical Machine Wind", 26.0f, 25.0f, 36.0f, 95, "Term 3 (Sept - Dec 2026)", "Consistently strong practical skill"),
            TraineeProgress(2, 2, "ELECT MOD 2A", "Electrical Machine Wind", 22.0f, 24.0f, 32.0f, 88, "Term 3 (Sept - Dec 2026)", "Good winding accuracy, punctuality improved"),
            TraineeProgress(3, 3, "ELECT MOD 2A", "Electrical Machine Wind", 28.0f, 27.0f, 38.0f, 98, "Term 3 (Sept - Dec 2026)", "Outstanding bench performance"),
            TraineeProgress(4, 4, "ELECT MOD 2A", "Electrical Machine Wind", 18.0f, 19.0f, 26.0f, 72, "Term 3 (Sept - Dec 2026)", "Needs assistance on coil measurements"),
            TraineeProgress(5, 5, "ELECT MOD 2A", "Electrical Machine Wind", 25.0f, 26.0f, 34.0f, 92, "Term 3 (Sept - Dec 2026)", "Very reliable and proactive"),
            TraineeProgress(6, 6, "ELECT MOD 2A", "Electrical Machine Wind", 20.0f, 22.0f, 30.0f, 84, "Term 3 (Sept - Dec 2026)", "Steady progress"),
            
            TraineeProgress(7, 7, "CENG M26", "Construction Materials Science 2", 24.0f, 26.0f, 35.0f, 90, "Term 3 (Sept - Dec 2026)", "Proficient with leveling instruments"),
            TraineeProgress(8, 8, "CENG M26", "Construction Materials Science 2", 27.0f, 28.0f, 37.0f, 96, "Term 3 (Sept - Dec 2026)", "Excellent field book entries"),
            TraineeProgress(9, 9, "CENG M26", "Construction Materials Science 2", 19.0f, 21.0f, 28.0f, 78, "Term 3 (Sept - Dec 2026)", "Needs extra practice on triangulation"),
            
            TraineeProgress(10, 12, "ICT MOD 2 LV4,5,6 M26", "Computer Network Setup", 27.0f, 26.0f, 38.0f, 94, "Term 3 (Sept - Dec 2026)", "Mastered crimping and VLAN configuration"),
            TraineeProgress(11, 13, "ICT MOD 2 LV4,5,6 M26", "Computer Network Setup", 23.0f, 24.0f, 33.0f, 89, "Term 3 (Sept - Dec 2026)", "Active participation in lab sessions")
        )
    }

    /**
     * The getter runs on every read, so the date part is taken fresh each time. Reading on two
     * different days gives rows with different ids and dates. Reading twice on one day gives
     * identical ids. The third argument of each entry, 1 to 6, matches the id suffix, and also the
     * ids of the first six Monday Period 1 lessons. Entry 4 and lesson 4 carry the same trainer
     * and "ELECTRICAL AND ELECTRONICS". All entries are dated today whatever the weekday, though
     * the lessons they line up with are Monday rows.
     */
    val initialTeacherAttendance: List<TeacherAttendance> get() {
        // Date() is the current instant, formatted in the JVM's default time zone. Near midnight
        // the resulting day therefore depends on the device's zone setting. Fixing Locale.US makes
        // the pattern print ASCII digits with no locale-specific numerals. For example, some
        // instant on the fifth of a month's day would always format as four year digits, two month
        // digits and two day digits joined by hyphens. The string is used both as the date field
        // and as the prefix of each id.
        val todayStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        // Each id is the date string, an underscore, and the entry number. This makes an id unique
        // within one day and across days, as long as the numbers 1 to 6 stay distinct. The sixth
        // entry passes false with both integer counts at 0, unlike the others, which pass true
        // with nonzero or zero first counts. Code that averages or sums those counts will include
        // this zero row unless it filters on the Boolean.
        return listOf(
            TeacherAttendance("${todayStr}_1", todayStr, 1, "Alder Quill", "ELECTRICAL AND ELECTRONICS", true, 0, 28, "Class started on time. Practical armature winding conducted."),
            TeacherAttendance("${todayStr}_2", todayStr, 2, "Cedar Voss", "BUILDING AND CIVIL ENG", true, 5, 32, "Structural analysis theory"),
            TeacherAttendance("${todayStr}_3", todayStr, 3, "Elwin Strand", "ELECTRICAL AND ELECTRONICS", true, 0, 25, "Isometric projection drawings completed"),
            TeacherAttendance("${todayStr}_4", todayStr, 4, "Fenwick Ray", "ELECTRICAL AND ELECTRONICS", true, 20, 22, "Solar PV array connection"),
            TeacherAttendance("${todayStr}_5", todayStr, 5, "Garrick Lowe", "BUILDING AND CIVIL ENG", true, 0, 30, "Aggregates grading test"),
            TeacherAttendance("${todayStr}_6", todayStr, 6, "Ivor Tamsin", "Automotive and Agriculture", false, 0, 0, "On field duty")
        )
    }

    /**
     * Each read builds three new Institution objects from literals. The id strings are the only
     * link from accounts to institutions: every UserAccount.institutionId in initialUserAccounts
     * is one of them. Renaming an id here without the same edit there leaves those accounts
     * pointing at no seeded institution. The short code field is the kind of value
     * getTemplateLessons expects as its second argument, where it is prefixed onto each class
     * name. Ids are lowercase with underscores, and codes are uppercase letters.
     */
    val initialInstitutions: List<Institution> get() {
        // All three institutions share the same academicTerm string as the seeded progress rows.
        return listOf(
            Institution(
                id = "runyenjes_tvc",
                name = "Runyenjes Technical and Vocational College",
                code = "RTVC",
                category = "Technical & Vocational College",
                county = "Embu",
                academicTerm = "Term 3 (Sept - Dec 2026)"
            ),
            Institution(
                id = "nairobi_poly",
                name = "Nairobi National Polytechnic",
                code = "NNP",
                category = "National Polytechnic",
                county = "Nairobi",
                academicTerm = "Term 3 (Sept - Dec 2026)"
            ),
            Institution(
                id = "meru_poly",
                name = "The Meru National Polytechnic",
                code = "MNP",
                category = "National Polytechnic",
                county = "Meru",
                academicTerm = "Term 3 (Sept - Dec 2026)"
            )
        )
    }

    /**
     * Each account's institutionId is one of the three ids from initialInstitutions. Each id
     * is unique across all institutions. Role is one of the two literals "MANAGEMENT" or
     * "TEACHER".
     */
    val initialUserAccounts: List<UserAccount> get() {
        // Every account passes a new UserAccount.randomPin() call, made again on each read of this
        // getter. Nothing ties the pins from one read to those from another, so a caller that
        // needs to know the stored pins must keep the list it inserted rather than read the
        // property again. Each institution has exactly one MANAGEMENT account, whose department is
        // "Administration", which is not a department used in TRAINERS. Account ids follow the
        // pattern usr_, then the lowercased institution code, then a suffix. Teacher fullNames
        // repeat trainer text used in lessons.
        return listOf(
            // Runyenjes TVC Users
            UserAccount(
                id = "usr_rtvc_admin",
                institutionId = "runyenjes_tvc",
                fullName = "Dr. A. Lindqvist",
                username = "admin@college-one.example",
                role = "MANAGEMENT",
                department = "Administration",
                designation = "Deputy Principal Academics & IQA",
                pin = UserAccount.randomPin()
            ),
            UserAccount(
                id = "usr_rtvc_quill",
                institutionId = "runyenjes_tvc",
                fullName = "Alder Quill",
                username = "alder.quill@college-one.example",
                role = "TEACHER",
                department = "ELECTRICAL AND ELECTRONICS",
                designation = "Senior Trainer - Electrical",
                pin = UserAccount.randomPin()
            ),
            UserAccount(
                id = "usr_rtvc_pell",
                institutionId = "runyenjes_tvc",
                fullName = "Dorian Pell",
                username = "d.pell@college-one.example",
                role = "TEACHER",
                department = "BUSINESS AND ICT",
                designation = "HOD Computing & ICT",
                pin = UserAccount.randomPin()
            ),
            UserAccount(
                id = "usr_rtvc_hollis",
                institutionId = "runyenjes_tvc",
                fullName = "Birch Hollis",
                username = "b.hollis@college-one.example",
                role = "TEACHER",
                department = "BUILDING AND CIVIL ENG",
                designation = "Trainer - Building & Civil",
                pin = UserAccount.randomPin()
            ),
            
            // Nairobi National Polytechnic Users
            UserAccount(
                id = "usr_nnp_admin",
                institutionId = "nairobi_poly",
                fullName = "Prof. K. Marlowe",
                username = "admin@poly-two.example",
                role = "MANAGEMENT",
                department = "Administration",
                designation = "Deputy Principal Academics",
                pin = UserAccount.randomPin()
            ),
            UserAccount(
                id = "usr_nnp_trainer1",
                institutionId = "nairobi_poly",
                fullName = "Eng. Tomas Ardent",
                username = "t.ardent@poly-two.example",
                role = "TEACHER",
                department = "ELECTRICAL AND ELECTRONICS",
                designation = "Senior Lecturer - Power Engineering",
                pin = UserAccount.randomPin()
            ),
            
            // The Meru National Polytechnic Users
            UserAccount(
                id = "usr_mnp_admin",
                institutionId = "meru_poly",
                fullName = "Dr. Solveig Brant",
                username = "admin@poly-three.example",
                role = "MANAGEMENT",
                department = "Administration",
                designation = "Dean of Studies & Quality Assurance",
                pin = UserAccount.randomPin()
            )
        )
    }

    /**
     * This builds eight lessons for whichever institution id and code the caller passes. Neither
     * value is checked against initialInstitutions. The code is placed before each class name by
     * string templating, so passing "NNP" yields "NNP ELEC Y2" for the first row. Every row
     * receives the given institutionId, unlike initialLessons, which leaves it at the Lesson
     * default. No id is passed either, so each row keeps the Lesson default id rather than a
     * position-based number. The trainer text on the first two rows equals the fullName of the
     * TEACHER account under nairobi_poly.
     */
    fun getTemplateLessons(institutionId: String, code: String): List<Lesson> {
        // Rows are ordered by day and then period. Monday fills all four periods, while Tuesday
        // and Wednesday fill only Periods 1 and 2. Each trainer takes two consecutive periods on a
        // single day. Period and time pairs repeat those in PERIODS, for example "Period 2" with
        // "10:30". Department strings reuse the exact upper-case forms found in TRAINERS, so these
        // rows group with seeded lessons of the same department. Calling the method twice with the
        // same arguments returns lists with equal contents.
        return listOf(
            Lesson(day = "Mon", period = "Period 1", trainer = "Eng. Tomas Ardent", unit = "Electrical Machines II", className = "$code ELEC Y2", time = "08:00", department = "ELECTRICAL AND ELECTRONICS", venue = "Workshop 1", institutionId = institutionId),
            Lesson(day = "Mon", period = "Period 2", trainer = "Eng. Tomas Ardent", unit = "Control Systems Principles", className = "$code ELEC Y3", time = "10:30", department = "ELECTRICAL AND ELECTRONICS", venue = "Lab E2", institutionId = institutionId),
            Lesson(day = "Mon", period = "Period 3", trainer = "Hester Quinlan", unit = "Database Management", className = "$code ICT D2", time = "13:30", department = "BUSINESS AND ICT", venue = "Comp Lab 1", institutionId = institutionId),
            Lesson(day = "Mon", period = "Period 4", trainer = "Hester Quinlan", unit = "Web Development Lab", className = "$code ICT D1", time = "15:30", department = "BUSINESS AND ICT", venue = "Comp Lab 2", institutionId = institutionId),
            Lesson(day = "Tue", period = "Period 1", trainer = "Lucan Ferris", unit = "Surveying & Levelling", className = "$code CIVIL J2", time = "08:00", department = "BUILDING AND CIVIL ENG", venue = "Field Area A", institutionId = institutionId),
            Lesson(day = "Tue", period = "Period 2", trainer = "Lucan Ferris", unit = "Concrete Technology", className = "$code CIVIL J3", time = "10:30", department = "BUILDING AND CIVIL ENG", venue = "Workshop C", institutionId = institutionId),
            Lesson(day = "Wed", period = "Period 1", trainer = "Philippa Rusk", unit = "Food & Beverage Production", className = "$code HOSP MOD1", time = "08:00", department = "HOSPITALITY", venue = "Kitchen 1", institutionId = institutionId),
            Lesson(day = "Wed", period = "Period 2", trainer = "Philippa Rusk", unit = "Hospitality Accounting", className = "$code HOSP MOD2", time = "10:30", department = "HOSPITALITY", venue = "Lecture Hall 4", institutionId = institutionId)
        )
    }
}
