/*
 * Fills a lazy list with one row per lead, from a snapshot of the view model's list taken at each
 * invoke.
 */
package com.torrimex.smartpm.modules.leads.lead_list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

class LeadListItems(
    private val leadListVm: LeadListVM,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = leadListVm.leadsList.value
        val content = LeadListItemContent(items, leadListVm, navController)
        // A null key makes rows keyed by position, so a row's remembered state follows its index,
        // not its lead.
        scope.items(
            count = items.size,
            key = null,
            contentType = LeadListItemContentType(items),
            itemContent = { index -> content(index) },
        )
    }
}
