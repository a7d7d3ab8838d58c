/*
 * Draws the "Additional Party" input as one row of a lazy list: a label above a single-line text
 * field. The field shows vm.Additional_Contact and sends each edit through an
 * AdditionalPartyChange to the view model. The label says party, but the field is bound to the
 * contact state.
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

class AdditionalPartyItem(private val vm: AddNewLeadVM) {
    /**
     * This extension on LazyItemScope can only be invoked from within a lazy list item's content.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        LableView(false, "Additional Party")
        // The callback object is created again on each recomposition. The text colour follows the
        // system dark theme, and the focused and unfocused indicators are transparent, so no
        // underline is drawn.
        TextField(vm.Additional_Contact.value, AdditionalPartyChange(vm), Modifier.fillMaxWidth().padding(5.dp),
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
