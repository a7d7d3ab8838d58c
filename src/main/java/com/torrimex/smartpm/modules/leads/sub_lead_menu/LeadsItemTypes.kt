/*
 * Gives null as the content type for every index, after indexing items, so an out-of-range index
 * throws.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import com.torrimex.smartpm.models.sub_models.LeadModel

internal class LeadsItemTypes(
    private val items: List<LeadModel>,
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        items[i]
        return null
    }
}
