/*
 * Search callback that ignores the query it receives.
 */
package com.torrimex.smartpm.modules.leads.lead_list

object LeadListSearchNoop : (String) -> Unit {
    override fun invoke(searchQuery: String) { }
}
