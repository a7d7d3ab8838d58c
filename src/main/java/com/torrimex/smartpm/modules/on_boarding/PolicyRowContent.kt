/*
 * Builds a lazy-list item row with two checkbox-and-label pairs, spaced 5.dp apart. Each checkbox
 * reads and writes only its own caller-owned state. A weighted spacer separates the pairs.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * These checkboxes set only their own state; changing one here leaves the master agree state and
 * the other policy states as they are.
 */
internal fun policyRowContent(
    ppAgree: MutableState<Boolean>,
    dAgree: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = ppAgree.value,
            onCheckedChange = { ppAgree.value = it },
        )

        MyLableView(true, "Privacy Policy", Color.Blue, FontWeight.Normal)
        // The weight lets the spacer take leftover row width, shared in proportion with any other
        // weighted children.
        Spacer(modifier = Modifier.weight(0.1f))

        Checkbox(
            checked = dAgree.value,
            onCheckedChange = { dAgree.value = it },
        )

        MyLableView(true, "Disclaimer", Color.Blue, FontWeight.Normal)
    }
}
