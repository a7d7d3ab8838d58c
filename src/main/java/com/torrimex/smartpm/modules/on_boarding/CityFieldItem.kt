/*
 * Draws one lazy-list item: a "City" label above a full-width, single-line text field. The field
 * reads CompanyInformationVM.City and routes every keystroke through CityChangeHandler to
 * onCityChange. Because the shown value comes only from City, input appears on screen only after
 * onCityChange updates that value.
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

class CityFieldItem(
    private val vm: CompanyInformationVM
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LableView(false, "City")
        TextField(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 4.dp),
            value = vm.City.value,
            onValueChange = CityChangeHandler(vm),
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
