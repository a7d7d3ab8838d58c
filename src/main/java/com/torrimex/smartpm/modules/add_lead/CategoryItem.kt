/*
 * Shows a lead's category as a read-only text field inside a lazy list item, with an optional red
 * error line beneath it. The text and the error both come from MutableState objects owned by the
 * caller, so a write to either from elsewhere recomposes this item. Tapping the field opens the
 * category list screen instead of a keyboard. When the value is empty, the grey "Select Category"
 * placeholder shows.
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
 * The LazyItemScope receiver means this can only be called from inside a lazy list item block.
 */
@Composable
fun LazyItemScope.CategoryItem(navController: NavHostController, categoryValue: MutableState<String>, categoryError: MutableState<String>) {
    // This is the same state object, not a copy; reading value.value makes this item recompose
    // whenever categoryValue changes.
    val value = categoryValue
    LableView(true, "Category")
    // The field itself is disabled; tapping it opens the category picker instead.
    TextField(
        value = value.value,
        onValueChange = { txt -> categoryValue.value = txt },
        placeholder = { Text("Select Category", color = Color.LightGray) },
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Each tap pushes the category list route onto the back stack, so with default
                // navigation options two quick taps push it twice.
                navController.navigate(Screens.CategoryListScreen.route)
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
    // An empty string means no error; any other text, even whitespace, is shown in red below the
    // field.
    if (categoryError.value.isNotEmpty()){
        Text(categoryError.value, color = Color.Red, fontSize = 12.sp)
    }
}
