/*
 * Shows a lead's classification as a tappable, read-only text field in a lazy list item, followed
 * by a red error message when one is set. Both the shown value and the error are MutableState
 * objects held by the caller, and this composable reads them. Because the field is disabled, the
 * onValueChange writer never runs, so the value can only change through code outside this
 * function. Tapping the field navigates to the classification list screen.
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
 * The LazyItemScope receiver limits callers to lazy list item content.
 */
@Composable
fun LazyItemScope.ClassificationItem(navController: NavHostController, classificationValue: MutableState<String>, classificationError: MutableState<String> ){
    // This aliases the caller's state rather than copying it, so reads below track later changes
    // and trigger recomposition.
    val value = classificationValue
    LableView(true, "Classification")
    // The field itself is disabled; tapping it opens the classification picker instead.
    TextField(
        value = value.value,
        onValueChange = { txt -> classificationValue.value = txt },
        placeholder = { Text("Select Classification", color = Color.LightGray) },
        modifier = Modifier.fillMaxWidth().clickable {
            // With default navigation options, every tap adds another classification list entry to
            // the back stack.
            navController.navigate(Screens.ClassificationListScreen.route)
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
    // The error line appears only when the message is non-empty, so setting the error state back
    // to an empty string hides it.
    if (classificationError.value.isNotEmpty()){
        Text(classificationError.value, color = Color.Red, fontSize = 12.sp)
    }
}
