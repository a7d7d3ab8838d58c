/*
 * Renders the extension row of the add-lead form inside a lazy list item, as an "EXT" label
 * followed by a single-line text field. The field reads its text from vm.Extphone and passes each
 * edit through ExtChangeHandler to vm.onExt, so the view model holds the value rather than this
 * composable. Content is an extension on LazyItemScope, so it can only be called from within a
 * lazy list item's content.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

internal class ExtFieldItem(private val vm: AddNewLeadVM) {
    @Composable
    fun LazyItemScope.Content() {
        LableView(false, "EXT")
        // The field is controlled, so what it shows is vm.Extphone.value and nothing else. Typed
        // text appears only if onExt writes it back to that state. Reading the state here also
        // makes the item recompose when it changes.
        TextField(
            value = vm.Extphone.value,
            onValueChange = ExtChangeHandler(vm),
            readOnly = false,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Enter the EXT",
                    color = Color.Gray,
                    fontSize = 14.sp
                )
            },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent

            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp)
        )
    }
}
