/*
 * Draws the Company input row of the add-lead list: a label, then a single-line text field bound
 * to vm.Company whose edits go through CompanyChangeHandler to the view model. The field keeps no
 * text of its own. The view model owns the value, and in this row the change handler is the only
 * path that alters it.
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

class CompanyFieldItem(private val vm: AddNewLeadVM) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Company is not among the fields ValidateAndSubmitAction checks, and its label gets false
        // where the State label gets true.
        LableView(false, "Company")
        // The shown text comes from vm.Company, so typed input appears only once the VM updates
        // that state.
        TextField(
            value = vm.Company.value,
            onValueChange = CompanyChangeHandler(vm),
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            placeholder = { Text(text = "Company") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            shape = RoundedCornerShape(5.dp),
            textStyle = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            )
        )
    }
}
