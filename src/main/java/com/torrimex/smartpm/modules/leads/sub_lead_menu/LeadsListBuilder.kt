/*
 * Emits one lazy row per lead, with no keys and a null content type for all rows, and draws each
 * through LeadsItemContent.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController

/**
 * Builds the LazyColumn content from the leads list currently held by `vm`.
 */
internal class LeadsListBuilder(
    private val vm: SubLeadMenuVM,
    private val navController: NavHostController,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The list is read once, so the count, the type lookup and the row content all use the
        // same snapshot.
        val items = vm.leadsList.value
        val content = LeadsItemContent(items, vm, navController)
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = LeadsItemTypes(items),
            itemContent = { i -> content(this, i) },
        )
    }
}
