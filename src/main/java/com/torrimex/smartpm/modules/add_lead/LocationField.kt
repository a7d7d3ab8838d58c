/*
 * Shows the chosen location as a read-only text field inside a LazyColumn item, and opens the map
 * screen when it is tapped. The text comes from selectedMapAddress, a state the caller owns, and
 * any change reported by the field goes through a MapAddressChangeHandler that writes back into
 * that same state.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView
import com.torrimex.smartpm.navigation.Screens

/**
 * Holds no state of its own; the caller supplies both the address state and the navigation
 * controller.
 */
class LocationField(
    private val selectedMapAddress: MutableState<String>,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {

        LableView(false, "Select Location")
        // The field is disabled, so it takes no focus or typing, and a tap reaches the clickable
        // modifier instead.
        TextField(
            value = selectedMapAddress.value,
            onValueChange = remember(selectedMapAddress) {
                // Remembered with selectedMapAddress as its key, so recomposition reuses one
                // handler until a different state object is passed in.
                MapAddressChangeHandler(selectedMapAddress)
            },
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Pushes the map screen route and keeps the current screen on the back stack
                    // beneath it.
                    navController.navigate(Screens.GoogleMapScreen.route)
                },
            enabled = false,
            placeholder = { Text("Select Location") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                disabledTextColor = Color.LightGray
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            )
        )


    }
}
