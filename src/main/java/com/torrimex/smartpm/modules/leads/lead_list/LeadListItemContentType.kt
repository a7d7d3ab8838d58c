package com.torrimex.smartpm.modules.leads.lead_list

import com.torrimex.smartpm.models.sub_models.LeadModel

class LeadListItemContentType(
    private val items: List<LeadModel>,
) : (Int) -> Any? {
    // All items share one content type; the lookup only checks the index
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
