/*
 * Draws one tappable card for a company in the list. The tap hands the company to
 * CompanyListVM.updateLoginInfoInDatastore.
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.response_models.Companies

/**
 * One company of the company list. Tapping it logs in to that company; the view model then sends
 * the navigation event.
 */
@Composable
fun CompanyItem(company: Companies, companyListVM: CompanyListVM, navController: NavHostController) {
    // The padding comes before clickable, so the outer margin is not part of the tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { companyListVM.updateLoginInfoInDatastore(company) },
        elevation = 4.dp
    ) {
        // Falls back from name to code to an empty string, so a company with neither still gets a
        // card, but a blank one.
        Text(
            text = company.company_name ?: company.company_code ?: "",
            modifier = Modifier.padding(16.dp),
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium)
        )
    }
}
