/*
 * UploadItemView lays one UploadingModel out as a row: a weighted column holding the title line
 * and a progress bar, then a 15dp gap and a close icon. From the model it reads only title and
 * isUploadCompleted. The private helpers are getter and setter pairs over a MutableState<Boolean>,
 * so a write through a setter is seen by any composable that reads that state.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.local_models.UploadingModel

// A composable that draws one upload row with its title, a percentage and a
// progress bar, together with small helpers that read and write a Boolean
// state holder.

private fun createWorkCenterStep5Lambda61(state: MutableState<Boolean>): Boolean = state.value

/**
 * Assigning value makes Compose recompose every scope that read this state during composition.
 */
private fun createWorkCenterStep5Lambda62(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Same read as the first getter; this pair works identically to the first pair for a given state.
 */
private fun createWorkCenterStep5Lambda64(state: MutableState<Boolean>): Boolean = state.value

private fun createWorkCenterStep5Lambda65(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun UploadItemView(item: UploadingModel) {
    // The Column's weight(1f) takes all width left after the spacer and icon, so the close icon
    // stays pinned at the right edge.
    Row(
        Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
                // Completion changes only the label, so a title "Report" becomes "Report - File
                // Uploaded"; weight(1f) pushes the percentage to the end of the line.
                Text(
                    if (item.isUploadCompleted)
                        item.title + " - File Uploaded"
                    else
                        item.title,
                    Modifier.weight(1f),
                    style = TextStyle(
                        color = if (isSystemInDarkTheme()) Color.White else Color.Black,
                        fontWeight = FontWeight.Normal
                    ),
                )
                Text(
                    "35%", style = TextStyle(
                        color = colorResource(R.color.purple_500),
                        fontWeight = FontWeight.Normal
                    )
                )
            }
            Spacer(Modifier.height(10.dp))
            // Passing progress makes the bar determinate, and it fills that fraction of its width,
            // so 0.7f fills 70%.
            LinearProgressIndicator(
                modifier = Modifier.fillMaxWidth(),
                progress = 0.7f
            )
        }
        Spacer(modifier = Modifier.width(15.dp))
        // A null contentDescription means accessibility services skip this icon, and no click
        // handler is attached here.
        Image(painter = painterResource(id = R.drawable.ic_close_red), contentDescription = null)
    }
}
