/*
 * Renders the event-description part of the add-event list as a label followed by a multi-line
 * text field that is bound to the view model's description state. Each keystroke is passed to
 * onDescription, and the field shows whatever descriptions.value holds at recomposition. The typed
 * text therefore only stays on screen if onDescription writes it back into that state.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import androidx.compose.foundation.isSystemInDarkTheme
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

@Composable
internal fun LazyItemScope.AddEventDescriptionItem(
    addEventVM: AddEventVM
) {
    LableView(false, "Event Description")

    // The field has a fixed height of 180 dp and hidden indicator lines. Its text is white in dark
    // theme and black otherwise, and the placeholder slot is left empty.
    TextField(
        value = addEventVM.descriptions.value,
        onValueChange = { addEventVM.onDescription(it) },
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp),
        singleLine = false,
        textStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            color = if (isSystemInDarkTheme()) {
                Color.White
            } else {
                Color.Black
            }
        ),
        shape = RoundedCornerShape(5.dp),
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.LightGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        placeholder = {

        }

    )
}
