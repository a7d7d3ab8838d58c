/*
 * Draws a single row that pairs two checkboxes with labels. Their checked flags are
 * MutableState<Boolean> objects that the caller owns and passes in. A checkbox change is written
 * into that state, so the caller finds the user's answer there, and the row redraws when either
 * value changes.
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

internal class PaymentTermsRow(
    private val tcAgreeDelegate: MutableState<Boolean>,
    private val spAgreeDelegate: MutableState<Boolean>,
) {

    @Composable
    fun LazyItemScope.Content() {
        // Every gap between children, including both sides of the spacer, is 2dp, while the
        // spacer's weight still absorbs the remaining width.
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            Checkbox(
                checked = tcAgreeDelegate.value,
                onCheckedChange = { tcAgreeDelegate.value = it }
            )
            MyLableView(true, "Terms & Conditions", Color.Blue, FontWeight.Normal)
            Spacer(modifier = Modifier.weight(1f))
            Checkbox(
                checked = spAgreeDelegate.value,
                onCheckedChange = { spAgreeDelegate.value = it }
            )
            MyLableView(true, "Subscription  Policy", Color.Blue, FontWeight.Normal)

        }
    }

}
