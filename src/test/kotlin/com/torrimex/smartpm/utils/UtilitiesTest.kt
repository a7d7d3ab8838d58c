/*
 * Checks Utilities' helpers on small fixed inputs: filtering and counting leads by status group,
 * year and division; formatting date strings; and building the list of selectable years with the
 * stored one marked.
 */
package com.torrimex.smartpm.utils

import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.zalrorel.mvvmdemo.utils.Utilities
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** The rules in Utilities that the lead menus, the sync years and the calendar and task dates rest on. */
class UtilitiesTest {
    /**
     * Two statuses in different groups. A lead's status id finds its group through this list.
     */
    private val statuses = arrayListOf(
        JobStatuses(id = "11", name = "New lead", jobs_status_group_id = "1"),
        JobStatuses(id = "21", name = "Sold", jobs_status_group_id = "2")
    )
    /**
     * Lead 4 has status 99, which this list does not contain, but its own group id is 2.
     * getFilteredList("2") still returns it, so that field places the lead.
     */
    private val leads = arrayListOf(
        LeadModel(id = "1", status = "11", year = "2026", division_id = "1"),
        LeadModel(id = "2", status = "21", year = "2026", division_id = "1"),
        LeadModel(id = "3", status = "11", year = "2025", division_id = "1"),
        LeadModel(id = "4", status = "99", jobs_status_group_id = "2", year = "2026", division_id = "2")
    )

    @Test
    fun leadMenusCountByStatusGroupYearAndDivision() {
        // Group 1 holds leads 1 and 3, both with status 11, across both years. Group "0" returns
        // all four leads.
        assertEquals(listOf("1", "3"), Utilities.getFilteredList("1", leads, statuses).map { it.id })
        assertEquals(listOf("2", "4"), Utilities.getFilteredList("2", leads, statuses).map { it.id })
        assertEquals(4, Utilities.getFilteredList("0", leads, statuses).size)
        // Adding year and division narrows group 1 to lead 1 alone; lead 3 drops out on its year.
        assertEquals(1, Utilities.calJobsCount("1", leads, statuses, "2026", "1"))
        assertEquals(1, Utilities.calJobsCountStatusWise("11", leads, statuses, "2025", "1"))
        // A null status counts nothing; no exception is expected.
        assertEquals(0, Utilities.calJobsCountStatusWise(null, leads, statuses, "2026", "1"))
    }

    @Test
    fun datesAreShownAsTheScreensParseThem() {
        assertEquals("May 14, 2025", Utilities.convertDateFormat("2025-05-14"))
        // usDateFormat turns a date-time into day, short month and year. It returns "" for null
        // and the input unchanged when the input does not parse.
        assertEquals("05 Mar 2024", Utilities.usDateFormat("2024-03-05 10:00:00"))
        assertEquals("", Utilities.usDateFormat(null))
        assertEquals("not a date", Utilities.usDateFormat("not a date"))
        val now = Calendar.getInstance().get(Calendar.YEAR)
        // Asks for 3 years with last year stored. The list runs down from this year, and only the
        // stored year is selected: years [now, now-1, now-2] with flags [false, true, false].
        val years = Utilities.getPreviousYearsList(3, (now - 1).toString())
        assertEquals(listOf("$now", "${now - 1}", "${now - 2}"), years.map { it.year })
        assertEquals(listOf(false, true, false), years.map { it.selected })
    }
}
