/*
 * Draws the additional-address input as one row of a lazy list: a label above a single-line text
 * field. The field shows vm.AdditionalAddress and hands each edit to an AdditionalAddressChange,
 * which passes it on to the view model. The view model's state is therefore the only source of
 * what the field displays.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

class AdditionalAddressItem(private val vm: AddNewLeadVM) {
    /**
     * Because this is an extension on LazyItemScope, it can only be called from within a lazy list
     * item's content.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        LableView(false, "Additional Address")
        // A new AdditionalAddressChange is built on every recomposition. The text is white under
        // the system dark theme and black otherwise. Transparent indicator colours hide the
        // underline, and the empty placeholder draws nothing.
        TextField(
            vm.AdditionalAddress.value, AdditionalAddressChange(vm),
            Modifier
                .fillMaxWidth()
                .padding(5.dp),
            textStyle = TextStyle(
                if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 14.sp, fontWeight = FontWeight.Normal
            ),
            placeholder = {  },
            singleLine = true,
            shape = RoundedCornerShape(5.dp),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent)
        )
    }
}
