/*
 * Renders one stepper marker from a CreateTaskModel's isGoingOn and completed flags: a filled
 * circle with the step number, a filled circle with a check icon, or an outlined circle with the
 * number. The caller passes the zero-based index and the total count, and the count only decides
 * whether a connector line follows.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.local_models.CreateTaskModel

// Draws a single step of the task flow: its numbered or status circle,
// and a divider before the next step.
@Composable
fun StepItem(item: CreateTaskModel, index: Int, size: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The 42 dp circle is filled purple when the step is in progress or completed, and is
        // transparent otherwise so the outlined ring below stays visible.
        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(if (item.isGoingOn || item.completed) colorResource(id = R.color.purple_500) else Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // isGoingOn is tested before completed, so an item with both flags set shows its
            // number rather than the check icon.
            if (item.isGoingOn) {
                // The index is zero-based, so index 0 is displayed as "1".
                Text(
                    text = (index + 1).toString(),
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        color = Color.White
                    )
                )
            } else if (item.completed) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_circle),
                    contentDescription = null,
                    tint = colorResource(id = R.color.white)
                )
            } else {
                // For a pending step, a 1 dp grey ring fills the box and the number is purple
                // rather than white because nothing is filled behind it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .border(
                            1.dp, color = colorResource(id = R.color._CCC), shape = CircleShape
                        ), contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = (index + 1).toString(),
                        style = TextStyle(
                            fontWeight = FontWeight.Normal,
                            fontSize = 16.sp,
                            color = colorResource(id = R.color.purple_500)
                        )
                    )
                }
            }
        }

        // The connector follows every step except the last: with size 3 it appears after indices 0
        // and 1 only, and a size of 0 or 1 never draws one.
        if (index < (size - 1)) Divider(
            modifier = Modifier
                .width(17.dp)
                .height(1.dp)
                .background(
                    color = colorResource(
                        id = if (item.completed) R.color.purple_500 else R.color._A7ADBB
                    )
                )
        )
    }
}
