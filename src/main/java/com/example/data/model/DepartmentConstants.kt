/*
 * Holds the default institution id and the department names that model classes share.
 */
package com.example.data.model

object DepartmentConstants {
    const val DEFAULT_INSTITUTION_ID = "runyenjes_tvc"

    const val ELECTRICAL = "ELECTRICAL AND ELECTRONICS"
    const val CIVIL = "BUILDING AND CIVIL ENG"
    const val ICT = "BUSINESS AND ICT"
    const val AUTO_AGRI = "Automotive and Agriculture"
    const val SOCIAL_WORK = "SOCIAL WORK COSMETOLOGY Fashion Design"
    const val HOSPITALITY = "HOSPITALITY"

    /**
     * Lists all six department names in declaration order, for callers that need every department.
     */
    val ALL_DEPARTMENTS = listOf(
        ELECTRICAL,
        CIVIL,
        ICT,
        AUTO_AGRI,
        SOCIAL_WORK,
        HOSPITALITY
    )
}
