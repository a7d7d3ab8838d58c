package com.torrimex.smartpm.modules.note.add_note

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.models.sub_models.TagUser

/**
 * One tagged user as a chip: the user's title and a close button. The button calls isVisible with
 * "remove", which the screen answers by dropping that user from its tag list.
 */
@Composable
fun TagCell(data: TagUser, isVisible: (String) -> Unit) {
    Row(
        modifier = Modifier
            .padding(4.dp)
            .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(15.dp))
            .padding(start = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = data.title ?: data.value, style = TextStyle(fontSize = 15.sp))
        IconButton(onClick = { isVisible("remove") }, modifier = Modifier.size(32.dp)) {
            Icon(Icons.Default.Close, contentDescription = "remove", modifier = Modifier.size(16.dp))
        }
    }
}
