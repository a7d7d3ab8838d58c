/*
 * Computes a list key by passing an index and its lead to the supplied function.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import com.torrimex.smartpm.models.sub_models.LeadModel

class LeadListItemKeyFunction(
    private val key: (Int, LeadModel) -> Any,
    private val items: List<LeadModel>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
