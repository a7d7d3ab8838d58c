/*
 * Two single-line inputs on the event form, Sub Title and Sub Title 2. Each shows a label above
 * SubTitleTextField, takes its value from AddEventVM state and sends edits back through the
 * matching change handler.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Sub Title input (sent as sub_title), laid out like the Title field.
 */
@Composable
internal fun LazyItemScope.SubTitleFieldItem(addEventVM: AddEventVM) {
    LableView(false, "Sub Title")
    // The placeholder uses the same text as the label.
    SubTitleTextField(addEventVM.subTitle.value, "Sub Title") { addEventVM.onSubTitleChange(it) }
}

/**
 * Sub Title 2 input (sent as sub_title_2), laid out like the Title field.
 */
@Composable
internal fun LazyItemScope.SubTitle2FieldItem(addEventVM: AddEventVM) {
    LableView(false, "Sub Title 2")
    SubTitleTextField(addEventVM.subTitle2.value, "Sub Title 2") { addEventVM.onSubTitle2Change(it) }
}

/**
 * The field holds no state, so typed text appears only after the view model updates the value it
 * passes back in.
 */
@Composable
private fun SubTitleTextField(value: String, hint: String, onValueChange: (String) -> Unit) {
    // The indicator lines are transparent, and the text colour follows the system dark setting.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal,
            color = if (isSystemInDarkTheme()) Color.White else Color.Black
        ),
        placeholder = { Text(hint) },
        singleLine = true,
        shape = RoundedCornerShape(5.dp),
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.LightGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}
