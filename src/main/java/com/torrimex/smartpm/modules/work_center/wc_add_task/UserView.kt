/*
 * Shows one string as a rounded chip whose close icon removes that string from a shared
 * SnapshotStateList. Removing from the list notifies any composable that reads it, so that
 * composable recomposes. The chip itself holds no state; the caller's list is the only thing it
 * changes.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

// A user chip with a button that removes the user from the list.
@Composable
fun UserView(item: String, list: SnapshotStateList<String>?) {
    // wrapContentWidth lets the chip's width follow the length of the text instead of filling the
    // parent, and the 20dp corner radius gives it the rounded pill shape.
    Box(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color._5C657C),
                shape = RoundedCornerShape(20.dp),
            )
            .wrapContentWidth()
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 11.dp, vertical = 7.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = item, style = TextStyle(
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal
                )
            )
            Spacer(modifier = Modifier.width(7.dp))
            // remove drops only the first element equal to item, so with duplicate strings each
            // tap removes one copy. When list is null, a tap does nothing and the chip stays on
            // screen.
            IconButton(onClick = { list?.remove(item)}, modifier = Modifier.size(11.dp)) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "",
                    tint = Color.White
                )
            }
        }
    }
}
