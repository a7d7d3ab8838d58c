/*
 * Draws one lazy-list item: an "Address" label over a full-width, single-line text field. The
 * field shows CompanyInformationVM.AddAddress1 and sends each edit to the model through an
 * AddressChangeHandler. The field is controlled, so typed text appears only if onAddressChange
 * writes it back into AddAddress1.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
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

class AddressFieldItem(
    private val vm: CompanyInformationVM
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LableView(false, "Address")
        TextField(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
            value = vm.AddAddress1.value,
            onValueChange = AddressChangeHandler(vm),
            placeholder = {},
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent

            ),
            textStyle = TextStyle(
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black
            ),
        )
    }
}
