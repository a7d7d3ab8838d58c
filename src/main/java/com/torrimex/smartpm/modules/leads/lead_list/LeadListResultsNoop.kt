/*
 * Results callback that discards the filtered lead list it receives.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import com.torrimex.smartpm.models.sub_models.LeadModel
import java.util.ArrayList

object LeadListResultsNoop : (ArrayList<LeadModel>) -> Unit {
    override fun invoke(searchList: ArrayList<LeadModel>) { }
}
