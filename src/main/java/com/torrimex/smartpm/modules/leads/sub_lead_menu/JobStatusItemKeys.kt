/*
 * Turns a key function of (index, item) into one of index alone by looking up the job status at
 * that index.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import com.torrimex.smartpm.models.sub_models.JobStatuses

internal class JobStatusItemKeys(
    private val key: (Any?, Any?) -> Any,
    private val items: List<JobStatuses>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = key(i, items[i])
}
