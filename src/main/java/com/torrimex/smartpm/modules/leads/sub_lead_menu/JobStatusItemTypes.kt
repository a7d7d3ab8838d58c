/*
 * Gives null as the content type for every index, but indexes items first, so an out-of-range
 * index throws.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import com.torrimex.smartpm.models.sub_models.JobStatuses

internal class JobStatusItemTypes(
    private val items: List<JobStatuses>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
