package com.torrimex.smartpm.modules.leads.sub_lead_menu

import com.torrimex.smartpm.models.sub_models.LeadModel

/** No-op handler for the filtered leads list. */
internal object LeadsNoOpHandler : (ArrayList<LeadModel>) -> Unit {
    /**
     * Single shared instance; the filtered list it receives is ignored.
     */
    override fun invoke(it: ArrayList<LeadModel>) = Unit
}
