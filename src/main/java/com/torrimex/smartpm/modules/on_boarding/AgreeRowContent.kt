/*
 * Builds a lazy-list item with one bold-labelled master checkbox. Checking or unchecking it writes
 * that value into agree and all seven policy states, so every checkbox that reads those states
 * recomposes to match.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Returns a lambda instead of drawing directly, so a caller can pass it as item content in a lazy
 * list; all states are captured from the caller, which owns them.
 */
internal fun agreeRowContent(
    agree: MutableState<Boolean>,
    ppAgree: MutableState<Boolean>,
    dAgree: MutableState<Boolean>,
    cpAgree: MutableState<Boolean>,
    auAgree: MutableState<Boolean>,
    tcAgree: MutableState<Boolean>,
    spAgree: MutableState<Boolean>,
    euAgree: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(
            checked = agree.value,
            // The master checkbox copies its new state to every policy checkbox.
            onCheckedChange = {
                agree.value = it
                ppAgree.value = agree.value
                dAgree.value = agree.value
                cpAgree.value = agree.value
                auAgree.value = agree.value
                tcAgree.value = agree.value
                spAgree.value = agree.value
                euAgree.value = agree.value
            }
        )
        Text("I Agree To All Policies", fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
