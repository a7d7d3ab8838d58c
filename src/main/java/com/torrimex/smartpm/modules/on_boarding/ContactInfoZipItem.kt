/*
 * Draws the zip entry of the contact form as a label and a single-line text field wired to the
 * view model. The field shows vm.Zip.value and hands every edit to vm.onZipChange, so what the
 * user sees is whatever that value becomes. No error message is attached here, and the submit
 * action does not check it.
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

// List item with the zip code field.
internal class ContactInfoZipItem(
    private val vm: ContactInfoVM,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The first argument is false, as for State, while First Name passes true.
        LableView(false, "Zip")
        // The placeholder "Zip" shows only while the value is empty; text color follows the system
        // dark theme.
        TextField(
            value = vm.Zip.value,
            onValueChange = {
                vm.onZipChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp, fontWeight = FontWeight.Normal
            ),
            placeholder = { Text("Zip") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                unfocusedIndicatorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}
