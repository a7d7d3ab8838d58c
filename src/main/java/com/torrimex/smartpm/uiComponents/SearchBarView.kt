/*
 * Draws a themed, single-line search field whose text lives in a MutableState, either supplied by
 * the caller or remembered locally. Every edit writes to that state and then reports the new text
 * through onAction. A trailing clear button resets the text and reports an empty string. When the
 * field is disabled, a tap reports "click" instead of accepting input.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * onAction receives one of three values: the current text after an edit, "" after a clear, or
 * "click" when a disabled field is tapped. Passing your own searchText lets the caller read or
 * reset the text. The default state is remembered, so it survives recomposition but stays private
 * to this call.
 */
@Composable
fun SearchBar(
    searchText : MutableState<String> = remember { mutableStateOf("") },
    hint: String = "",
    isEnabled: Boolean = true,
    onAction: (String) -> Unit,
) {
    // Access theme colors
    val colorScheme = MaterialTheme.colorScheme

    // The field shows searchText.value, so any outside write to that state redraws the text.
    // onValueChange stores the new text before calling onAction, so the listener sees the stored
    // value. For example, typing "b" after "a" stores "ab" and then calls onAction("ab").
    TextField(
        value = searchText.value,
        onValueChange = { newValue ->
            searchText.value = newValue
            onAction(searchText.value)
        },

        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            // Handle clicks when disabled; an enabled field gets no clickable, which would mark it
            // disabled for accessibility and text input
            .then(if (isEnabled) Modifier else Modifier.clickable { onAction("click") }),
        enabled = isEnabled, // Controlled by parameter
        placeholder = {
            Text(
                text = hint,
                color = colorScheme.onSurfaceVariant, // Adaptive placeholder color
                style = MaterialTheme.typography.bodyLarge
            )
        },
        leadingIcon = {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorScheme.onSurfaceVariant // Adaptive icon color
            )
        },
        trailingIcon = {
            // Clear button only while there is text
            if (searchText.value.isNotEmpty()) {
                // Emptying the state also removes this button on the next recomposition, because
                // the trailing icon is shown only while text is non-empty. This path skips
                // onValueChange, so onAction("") is called here directly.
                IconButton(onClick = { searchText.value = ""
                    onAction("")
                }) {
                    // Only this icon has a screen-reader label. The leading search icon passes
                    // null, so it is treated as decorative.
                    Icon(
                        imageVector = Icons.Default.Clear,
                        contentDescription = "Clear search",
                        modifier = Modifier.size(24.dp),
                        tint = colorScheme.onSurfaceVariant // Adaptive icon color
                    )
                }
            }
        },
        singleLine = true,
        textStyle = MaterialTheme.typography.bodyLarge,
        shape = MaterialTheme.shapes.large,
        colors = TextFieldDefaults.colors(
            focusedTextColor = colorScheme.onSurface, // Adaptive focused text color
            unfocusedTextColor = colorScheme.onSurface, // Adaptive unfocused text color
            focusedContainerColor = colorScheme.surfaceContainerHigh,
            unfocusedContainerColor = colorScheme.surfaceContainerHigh,
            disabledContainerColor = colorScheme.surfaceContainerHigh, // Background for disabled state
            cursorColor = colorScheme.primary, // Accent cursor color
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )
    )
}
