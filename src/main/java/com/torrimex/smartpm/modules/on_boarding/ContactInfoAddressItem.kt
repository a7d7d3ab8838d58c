/*
 * Shows the address part of the contact-info form: a label, then a single-line text field whose
 * text comes from the view model's addAddress1 state. The class is a composable function value
 * over LazyItemScope, so the list content builds it with the view model and calls it inside an
 * item block; the scope argument is never read. Edits are handed to the view model and nothing is
 * kept here.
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

/**
 * Holds only the view model, so a new instance built on each run of the item block still shows the
 * same address.
 */
class ContactInfoAddressItem(
    private val vm: ContactInfoVM
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The label is composed before the text field, within the same list item.
        LableView(false,"Address")
        // The field always shows vm.addAddress1, and each edit goes to onAddressChange, so typed
        // text appears only if that handler updates addAddress1. Text colour follows the system
        // dark mode, not the app theme.
        TextField(
            value = vm.addAddress1.value,
            onValueChange = { vm.onAddressChange(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp, horizontal = 0.dp),
            singleLine = true,
            textStyle = TextStyle(
                color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                fontSize = 17.sp,
                fontWeight = FontWeight.Normal
            ),
            placeholder = {
            },
            colors = TextFieldDefaults.textFieldColors(
                disabledTextColor = Color.LightGray,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            )
        )
    }
}
