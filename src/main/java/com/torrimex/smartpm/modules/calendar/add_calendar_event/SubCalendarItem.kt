/*
 * Renders the sub-calendar row of the add-event form: a label, a read-only field showing the view
 * model's chosen sub-calendar, and an optional red error line. Tapping the field navigates to the
 * sub-calendar screen instead of editing in place. While the field is disabled, the value it shows
 * must be written into addEventVM.subCalendarValue from outside this row. The error state is
 * supplied by the caller.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens

internal class SubCalendarItem(
    private val addEventVM: AddEventVM,
    private val navController: NavHostController,
    private val subCalendarError: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        LableView(true, "Sub-Calendar")

        // The displayed text is read straight from the view model's state, so the field recomposes
        // whenever that state changes, including after returning from the sub-calendar screen. Its
        // onValueChange writer is not reached by typing while the field stays disabled.
        TextField(
            value = addEventVM.subCalendarValue.value,
            onValueChange = { addEventVM.subCalendarValue.value = it },
            modifier = Modifier
                .fillMaxWidth().clickable(onClick = { navController.navigate(Screens.SubCalendarScreen.route) }),
            enabled = false,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            ),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            ),
            placeholder = {
                Text(text = "Sub-Calendar")
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp)
        )
        // Any non-empty string in the caller's error state appears in red beneath the field, and
        // an empty string hides it.
        if (subCalendarError.value.isNotEmpty())
            Text(
                text = subCalendarError.value,
                fontSize = 12.sp,
                color = Color.Red
            )
    }
}
