/*
 * Renders one row of two labelled checkboxes backed by MutableState<Boolean> values that the
 * caller owns. Each tick writes back into that state, so the caller reads the choice from the same
 * object. Reading .value during composition recomposes the row when either value changes.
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

internal class PaymentPoliciesRow(
    private val cpAgreeDelegate: MutableState<Boolean>,
    private val auAgreeDelegate: MutableState<Boolean>,
) {

    /**
     * Because this is an extension on LazyItemScope, it can only be called where that receiver is
     * in scope, such as inside a lazy list item.
     */
    @Composable
    fun LazyItemScope.Content() {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            Checkbox(
                checked = cpAgreeDelegate.value,
                onCheckedChange = { cpAgreeDelegate.value = it }
            )
            MyLableView(true, "cookie Policy", Color.Blue, FontWeight.Normal)
            // A weight of 1f takes all leftover width, which pushes the second checkbox and its
            // label to the right end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Checkbox(
                checked = auAgreeDelegate.value,
                onCheckedChange = { auAgreeDelegate.value = it }
            )
            MyLableView(true, "Acceptable Use Policy", Color.Blue, FontWeight.Normal)

        }
    }
}
