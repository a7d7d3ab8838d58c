/*
 * Renders the collapsible location part of the add-event form: three address checkboxes and a
 * read-only field that shows the address for the chosen option. The client and custom checkboxes
 * both pass their option to selectOnlyOneCheckbox. The shown address is worked out again from the
 * view-model flags on every recomposition. When the custom option is on, tapping the field opens
 * the map screen, where that address is picked.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.ExpandableView
import com.torrimex.smartpm.uiComponents.FancyCheckboxItem

@Composable
internal fun LazyItemScope.AddEventLocationItem(
    addEventVM: AddEventVM,
    navController: NavHostController
) {
    // The open or closed state comes from isExpandedLocations, and
    // LocationExpandToggle(addEventVM) is passed in as the toggle action for the header.
    ExpandableView("LOCATION", addEventVM.isExpandedLocations, LocationExpandToggle(addEventVM)) {

        LableView(false, "Select Location")

        FancyCheckboxItem("Use Client Address", addEventVM.useClientAddress, {
            addEventVM.selectOnlyOneCheckbox(CheckboxOption.Client)
        })

        Spacer(modifier = Modifier.height(10.dp))

        FancyCheckboxItem("Use Vendor Address", addEventVM.useVendorAddress, {})

        Spacer(modifier = Modifier.height(10.dp))

        FancyCheckboxItem("Use Custom Address", addEventVM.useCustomAddress, {
            addEventVM.selectOnlyOneCheckbox(CheckboxOption.Custom)
        })

        Spacer(modifier = Modifier.height(15.dp))

        var selectedAddress = ""

        // Custom wins over client: if both flags are true, selectedMapAddress is shown. If neither
        // flag is true, the field stays at the empty string set above.
        if (addEventVM.useCustomAddress) {
            selectedAddress = addEventVM.selectedMapAddress.value
        } else if (addEventVM.useClientAddress) {
            selectedAddress = addEventVM.clientAddress.value
        }

        // The field itself is disabled, so the custom address is picked on the map screen instead
        val fillMaxWidth = Modifier
            .fillMaxWidth()
            .clickable(enabled = addEventVM.useCustomAddress) {
                println(addEventVM.useCustomAddress)
                // The handler checks the flag again before it navigates, so a click only reaches
                // the map route while the custom option is selected.
                if (addEventVM.useCustomAddress){
                    navController.navigate(Screens.GoogleMapScreen.route)
                }
            }

        // Because enabled is false, the user cannot type here. onValueChange still writes into the
        // state that backs the current option, checking custom before client in the same order as
        // the display logic above.
        TextField(
            value = selectedAddress,
            onValueChange = {
                if (addEventVM.useCustomAddress){
                    addEventVM.selectedMapAddress.value = it
                } else if (addEventVM.useClientAddress) {
                    addEventVM.clientAddress.value = it
                }
            },
            modifier = fillMaxWidth,
            enabled = false,
            singleLine = true,
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) {
                    Color.White
                } else {
                    Color.Black
                }
            ),
            placeholder = {

            },
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),

            )
    }
}
