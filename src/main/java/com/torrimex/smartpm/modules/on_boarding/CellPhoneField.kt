/*
 * Draws a labelled single-line text field for the first cell phone number as one item of a lazy
 * list. The field reads vm.cellPhone and sends each edit through a CellPhoneChanged callback, so
 * the shown text changes only after the view model state is updated and read back on
 * recomposition.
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

/**
 * Implemented as a composable function type so an instance can be handed directly where item
 * content taking a LazyItemScope is expected; invoke does not read the scope.
 */
class CellPhoneField(
    private val vm: ContactInfoVM,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(_cs: LazyItemScope) {
        LableView(false, "Cell 1")
        // Both indicator colours are transparent, so focus is not marked by an underline, and the
        // 4 dp vertical padding spaces the field from neighbouring items.
        TextField(
            value = vm.cellPhone.value,
            onValueChange = CellPhoneChanged(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),

            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) {
                    // White text in dark theme and black otherwise, re-evaluated on each
                    // recomposition.
                    Color.White
                } else {
                    Color.Black
                },
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
            ),
            placeholder = { Text(text = "Cell 1") },
            singleLine = true,
        )
    }
}
