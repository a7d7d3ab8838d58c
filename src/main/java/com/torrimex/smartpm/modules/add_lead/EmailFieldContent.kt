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

/**
 * Renders the email input for one lazy list item. The text is held in vm.Emails rather than in
 * local state, so it outlives recomposition of this item.
 */
internal class EmailFieldContent(
    val vm: AddNewLeadVM,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        LableView(false, "Email")
        // This field is editable, unlike the lead source and job status fields. Each keystroke is
        // passed to vm.onEmailChange as-is, with no trimming or format check here.
        TextField(
            value = vm.Emails.value,
            onValueChange = EmailChangeHandler(vm),
            modifier = Modifier.fillMaxWidth()
                .padding(5.dp),
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            ),
            placeholder = { Text(text = "Email") },
            singleLine = true,
            shape = RoundedCornerShape(
                size = 5.dp,
            ),
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
        )
    }
}
