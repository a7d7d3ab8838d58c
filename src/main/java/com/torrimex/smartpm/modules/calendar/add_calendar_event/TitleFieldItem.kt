/*
 * Draws the title row of the add-event list: a label, a single-line text field showing the view
 * model's eventTitle, and a red error line below it. Typing goes through TitleChangeHandler, so
 * the shown text changes only when onEventTitleChange updates eventTitle. Text colour follows the
 * system dark theme. The error line is shown only while titleError is non-empty; SubmitAction
 * fills it when the title is blank and empties it otherwise.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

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

@Composable
internal fun LazyItemScope.TitleFieldItem(
    addEventVM: AddEventVM,
    titleError: MutableState<String>
) {
    LableView(true, "Title")
    val eventTitle = addEventVM.eventTitle.value
    val modifier = Modifier.fillMaxWidth()
    // Transparent indicator colours hide the underline both when the field has focus and when it
    // does not.
    val colors =
        TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.LightGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    val shape = RoundedCornerShape(5.dp)
    val value = eventTitle
    val onValueChange: (String) -> Unit = TitleChangeHandler(addEventVM)
    val style =
        TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            color = (if (isSystemInDarkTheme()) Color.White else Color.Black)
        )
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = style,
        placeholder = { Text("Title") },
        singleLine = true,
        shape = shape,
        colors = colors
    )
    if ((titleError.value.length > 0)) {
        Text(
            text = titleError.value,
            color = Color.Red,
            fontSize = 12.sp
        )
    }
}
