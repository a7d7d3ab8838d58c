/*
 * Shows the lead source row of the add-lead list as a read-only text field backed by a
 * caller-owned MutableState. A tap on the field runs NavigateToLeadSourceList. Under the field, a
 * red message is drawn from a second state that holds the error text. Unlike the job status row,
 * this row can show an error. The shown value changes only when other code writes leadSourceValue.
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
 * leadSourcesError is read on each composition. Writing a non-empty string to it shows that
 * message under the field, and writing an empty string hides it.
 */
internal class LeadSourceFieldContent(
    val leadSourceValue: MutableState<String>,
    val navController: NavHostController,
    val leadSourcesError: MutableState<String>,
) {
    /**
     * The onValueChange handler is remembered with leadSourceValue as its key. The same
     * LeadSourceTextChange is kept across recompositions until a different state object is passed.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // The first argument is true here and false in the job status row. The title text is the
        // same as the placeholder below.
        LableView(true, "Lead Sources")
        // The field is disabled; tapping it opens the lead source list instead.
        TextField(
            modifier = Modifier.fillMaxWidth().clickable(
                onClick = NavigateToLeadSourceList(navController),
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
            value = leadSourceValue.value,
            onValueChange = remember(leadSourceValue) { LeadSourceTextChange(leadSourceValue) },
            placeholder = { Text(text = "Lead Sources") },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )
        // An empty error string draws nothing, so the row takes no extra height when there is no
        // error.
        if (leadSourcesError.value.isNotEmpty()) {
            // The message is drawn at 12sp in red, below the field and outside its rounded shape.
            Text(
                text = leadSourcesError.value,
                color = Color.Red,
                fontSize = 12.sp,
            )
        }
    }
}
