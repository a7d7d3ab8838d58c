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
 * LazyColumn item content for the job keyword. The text is read from vm.Job and written only
 * through vm.onJobChange.
 */
class JobField(
    private val vm: AddNewLeadVM
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {

        LableView(false, "Job Keyword")
        // The shown text always comes from vm.Job, so if onJobChange leaves it unchanged, typing
        // has no visible effect. The colour follows the system dark theme, not an app setting.
        TextField(
            value = vm.Job.value,
            onValueChange = {
                vm.onJobChange(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            placeholder = { Text("Job Keyword") },
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledTextColor = Color.LightGray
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
