/*
 * Shows an optional "Zip" label above a single-line text field bound to the view model's Zip
 * state. The field displays vm.Zip and forwards each edit to vm.onZipChange, so the view model
 * alone decides what text is kept. Text colour switches between white and black with the system
 * dark theme, and both indicator colours are transparent so no underline is drawn.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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

import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

@Composable
internal fun LazyItemScope.ZipFieldItem(vm: CompanyInformationVM) {

    LableView(isRequire = false, value = "Zip")

    TextField(
        value = vm.Zip.value,
        onValueChange = { vm.onZipChange(it) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
        textStyle = TextStyle(
            color = if(isSystemInDarkTheme()) Color.White else Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        ),
        placeholder = { Text("12345") },
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.LightGray,
            focusedIndicatorColor = Color.Transparent, // Remove underline when focused
            unfocusedIndicatorColor = Color.Transparent // Remove underline when not focused
        )
    )
}
