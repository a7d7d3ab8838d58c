/*
 * Shows a lead's job type as a disabled text field inside a lazy list item, with a red error
 * message underneath when one is set. The value and the error are caller-owned MutableState
 * objects, so this item recomposes whenever either one is reassigned. Tapping the field navigates
 * to the job type list screen. Unlike the other pickers, the placeholder reads "Job Type", which
 * is the same as the label.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.modules.calendar.add_calendar_event.LableView
import com.torrimex.smartpm.navigation.Screens

/**
 * Because of the LazyItemScope receiver, this must be called inside a lazy list item block.
 */
@Composable
fun LazyItemScope.JobTypeItem(navController: NavHostController, jobTypeValue: MutableState<String>, jobTypeError: MutableState<String>){
    // This refers to the same state instance as jobTypeValue, so the field always shows the
    // caller's current value.
    val value = jobTypeValue
    LableView(true, "Job Type")
    // The field itself is disabled; tapping it opens the job type picker instead.
    TextField(
        value = value.value,
        onValueChange = { txt -> jobTypeValue.value = txt },
        placeholder = { Text("Job Type", color = Color.LightGray) },
        modifier = Modifier.fillMaxWidth().clickable {
            // Each tap navigates again, and with default navigation options repeated taps stack
            // duplicate job type list entries.
            navController.navigate(Screens.JobTypeListScreen.route)
        },
        enabled = false,
        textStyle = TextStyle(
            color = if (isSystemInDarkTheme()) Color.White else Color.Black,
            fontSize = 17.sp,
            fontWeight = FontWeight.Normal
        ),
        singleLine = true,
        shape = RoundedCornerShape(5.dp),
        colors = TextFieldDefaults.textFieldColors(
            disabledTextColor = Color.LightGray,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
    // Only a non-empty jobTypeError renders, and it renders in red at 12sp; an empty string hides
    // the error line.
    if (jobTypeError.value.isNotEmpty()){
        Text(jobTypeError.value, color = Color.Red, fontSize = 12.sp)
    }
}
