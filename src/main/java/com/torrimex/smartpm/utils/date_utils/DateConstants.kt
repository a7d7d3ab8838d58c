/*
 * Pattern strings for SimpleDateFormat, passed to DateUtilities for parsing and formatting.
 */
package com.torrimex.smartpm.utils.date_utils

object DateConstants {
    const val DATE_FORMAT_E = "E"
    const val DATE_FORMAT_DD = "dd"
    const val DATE_FORMAT_YYYY_MM_DD = "yyyy-MM-dd"
    const val DATE_FORMAT_DD_MMM_YYYY = "dd MMM yyyy"
    const val DATE_FORMAT_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    /**
     * Dash-separated down to milliseconds (SSS), with no spaces or colons.
     */
    const val DATE_FORMAT_YYYY_MM_DD__HH_MM_SS = "yyyy-MM-dd-HH-mm-ss-SSS"
}
