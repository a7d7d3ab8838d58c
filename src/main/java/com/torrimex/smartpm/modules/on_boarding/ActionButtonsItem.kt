/*
 * Renders the row holding the action button of the company information step. On click, it checks
 * that the view model's company name and email are not blank before moving on. Both checks run on
 * every click, so each error state is set or cleared on its own. It navigates to the contact-info
 * screen only when both pass; otherwise it shows a general message through Alerts.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.Alerts

@Composable
fun LazyItemScope.ActionButtonsItem(
    vm: CompanyInformationVM,
    navController: NavHostController,
    context: Context,
    companyNameError: MutableState<String>,
    companyEmailError: MutableState<String>,
    selectedTab: MutableState<String>
) {

    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weighted spacer takes up the free width of the row, which pushes the button toward
        // its end.
        Spacer(modifier = Modifier.weight(1.5f))

        CNButton(onclick = {
            var isValidated = false
            // Validate inputs
            if (vm.CompanyName.value.isBlank()) {
                companyNameError.value = "Company Name is required"
            } else {
                companyNameError.value = ""
                // This is set only when the name passes, so the email branch below can tell
                // whether both fields are filled.
                isValidated = true
            }

            if (vm.CompanyEmail.value.isBlank()) {
                companyEmailError.value = "Company Email is required"
            } else {
                companyEmailError.value = ""
                if (isValidated) {
                    // This updates the caller-owned tab state together with the navigation, so the
                    // tab label matches the new screen.
                    selectedTab.value = "Primary Contact Information"
                    navController.navigate(Screens.ContactInfoScreen.route)
                    // Returning from the click lambda skips the failure alert below.
                    return@CNButton
                }
            }

            Alerts.showMessage(context, "Please fill in the required fields!!")

        })
    }

}
