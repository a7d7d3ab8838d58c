/*
 * Shows the job status row of the add-lead list as a read-only text field that reads its text from
 * a MutableState supplied by the caller. A tap on the field runs NavigateToJobStatusList, which
 * pushes the job status list screen. The text shown changes only when some other code writes
 * jobStatusValue, since the user cannot type into a disabled field.
 */
package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView

/**
 * Both fields come from the caller. The state therefore lives outside this class, and every
 * instance built from the same MutableState shows the same text.
 */
internal class JobStatusFieldContent(
    val jobStatusValue: MutableState<String>,
    val navController: NavHostController,
) {
    /**
     * Needs a LazyItemScope, so it is meant to run inside a lazy list item. The change handler
     * below is remembered with jobStatusValue as its key. One JobStatusTextChange is kept across
     * recompositions and rebuilt only when a different state object is passed in.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The label comes first and the field follows it.
        LableView(false, "Job Status")
        // The field is disabled; tapping it opens the job status list instead.
        TextField(
            modifier = Modifier.fillMaxWidth().clickable(
                onClick = NavigateToJobStatusList(navController),
            ),
            enabled = false,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal,
            ),
            singleLine = true,
            shape = RoundedCornerShape(
                size = 5.dp,
            ),
            value = jobStatusValue.value,
            onValueChange = remember(jobStatusValue) { JobStatusTextChange(jobStatusValue) },
            placeholder = { Text(text = "Job Status") },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
    }
}
