/*
 * A controlled, labelled text field: the caller owns both the text and the error string, so typed
 * text shows only once onValueChange feeds it back through value.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

/**
 * One sign-up form field: the label, a single-line field showing value, and a red errorText line
 * below it when errorText is non-empty. inLineSubs, when given, is shown at the end of the field
 * (for example the domain after a subdomain).
 */
@Composable
fun SmartPmTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    errorText: String = "",
    inLineSubs: String = "",
    keyboardType: KeyboardType = KeyboardType.Text
) {
    LableView(false, label)
    // isError uses the same non-empty test as the message below, so the error styling and the red
    // line always appear and disappear together. keyboardType only picks the keyboard and does not
    // filter what is typed. The trailing slot is null when inLineSubs is empty, so no space is
    // reserved for it.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        textStyle = TextStyle(
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        ),
        trailingIcon = if (inLineSubs.isNotEmpty()) {
            { Text(text = inLineSubs, modifier = Modifier.padding(end = 8.dp)) }
        } else null,
        isError = errorText.isNotEmpty(),
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.LightGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
    // An empty errorText means no error, so the line takes no height.
    if (errorText.isNotEmpty()) {
        Text(text = errorText, color = Color.Red, fontSize = 12.sp)
    }
}
