package com.torrimex.smartpm.constants

object AppConstants {

    const val TYPE_LEADS_ALL = 0
    const val TYPE_LEADS = 1
    const val TYPE_PROSPECTS = 2
    const val TYPE_JOBS = 3
    /**
     * No type uses 4; code must not assume these values are consecutive.
     */
    const val TYPE_REPAIRS = 5
    const val TYPE_WORK_CENTER = 6
    const val TYPE_ARCHIEVES = 7

    // Total years of back data
    const val TOTAL_YEARS__BACK_DATA = 5

    // Initial years data load
    const val INITIAL_YEARS_DATA = 2

}
