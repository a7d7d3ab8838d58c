/*
 * Builds lazy list content: one CompanyItem row per company, each given the same view model and
 * navigation controller.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.response_models.Companies

class CompanyItemsContent(
    private val companies: List<Companies>,
    private val companyListVM: CompanyListVM,
    private val navController: NavHostController,
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is passed, so rows are tracked by position.
        lazyColumn.items(companies.size) { index ->

            CompanyItem(companies[index], companyListVM, navController)

        }

    }
}
