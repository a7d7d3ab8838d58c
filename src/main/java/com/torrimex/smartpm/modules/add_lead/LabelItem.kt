package com.torrimex.smartpm.modules.add_lead

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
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
 * Read-only row for the lead's label. Its text comes from labelValue and it is changed by picking
 * a label on the label list screen, not by typing.
 */
class LabelItem(private val labelValue: MutableState<String>, private val navController: NavHostController) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The fourth and fifth positional arguments are enabled = false and readOnly = false, so
        // the keyboard never opens for this field.
        LableView(false, "Label")
        // The field itself is disabled; tapping it opens the label picker instead
        TextField(
            labelValue.value, remember(labelValue) { LabelTextChange(labelValue) }, Modifier.fillMaxWidth().clickable(onClick = NavigateToLabelList(navController)),false,false,
            TextStyle(
                if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp, fontWeight = FontWeight.Normal,
            ),
            placeholder = {  },
            singleLine = true, shape = RoundedCornerShape(5.dp), colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent, unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }
}
