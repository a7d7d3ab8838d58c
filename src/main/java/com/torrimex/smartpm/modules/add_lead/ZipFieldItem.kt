/*
 * Renders the zip/postal row of the add-lead form inside a lazy list item. The row is a label, a
 * single-line text field bound to vm.Zip, and an optional red error line beneath the field. Edits
 * go through ZipChangeHandler. The error text lives in a separate MutableState supplied by the
 * caller, so whatever validates the zip sets or clears the message there, not here.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

/**
 * zipError is owned by the caller, and this class only reads it. An empty string means there is no
 * error to show.
 */
internal class ZipFieldItem(private val vm: AddNewLeadVM, val zipError: MutableState<String>) {
    @Composable
    fun LazyItemScope.Content() {
        // This label passes true as the first argument, where the other field rows in this package
        // pass false.
        LableView(true, "Zip")
        // The field shows only vm.Zip, so typed text appears only once ZipChangeHandler writes it
        // back there.
        TextField(
            value = vm.Zip.value,
            onValueChange = ZipChangeHandler(vm),
            readOnly = false,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
                Text(
                    text = "Enter the Zip/Postal",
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
        // Reading zipError.value during composition subscribes this item to that state, so the
        // message appears or disappears as the caller changes it. Any non-empty string renders a
        // line, including one made only of spaces.
        if (zipError.value.isNotEmpty()) {
            androidx.compose.material.Text(
                text = zipError.value,
                color = Color.Red,
                fontSize = 12.sp
            )
        }
    }
}
