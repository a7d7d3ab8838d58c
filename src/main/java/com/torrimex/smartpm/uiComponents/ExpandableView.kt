/*
 * Builds a collapsible section: a full-width header row with a bold label and an arrow, and below
 * it content that animates in and out. expandedState is read in two places, the arrow and the
 * visibility, so both follow the same value on each recomposition and never disagree. The section
 * itself never writes expandedState.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A section with a tappable header: content shows while expandedState is true. A tap on the header
 * calls onToggle, which owns the state change.
 */
@Composable
fun ExpandableView(
    label: String,
    expandedState: MutableState<Boolean>,
    onToggle: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // clickable comes before padding, so the 12 dp vertical padding is part of the tap target
        // too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onToggle() }
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                style = TextStyle(
                    color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // The arrow points up while open and down while closed. contentDescription is null, so
            // screen readers announce only the label.
            Icon(
                imageVector = if (expandedState.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null
            )
        }
        // AnimatedVisibility uses its default enter and exit transitions, and drops the content
        // from composition once the exit has finished.
        AnimatedVisibility(visible = expandedState.value) {
            // The extra Column stacks the children that content emits vertically.
            Column { content() }
        }
    }
}
