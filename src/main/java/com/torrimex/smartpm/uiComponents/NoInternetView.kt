/*
 * Draws a rounded, raised card holding a no-internet icon above a bold, centered warning line.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

@Composable
fun NoInternetView(){
    // wrapContentHeight sizes the card to the icon plus text, while the full-width column below
    // makes it take all the width its parent allows.
    Card(
        modifier = Modifier
            .wrapContentHeight(),
        shape = RoundedCornerShape(10.dp),
        elevation = 5.dp
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Text follows the card's surface, so it stays readable in light and dark themes.
            val textColor = MaterialTheme.colors.onSurface
            // A null contentDescription makes accessibility services skip the icon, since the text
            // below already says the same thing.
            Icon(painter = painterResource(id = R.drawable.ic_no_internet), contentDescription =null,
                modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp)
            )
            // Centering only shows because the Text fills the width. fontSize and fontWeight
            // replace those values from h6, and text longer than three lines is cut off with an
            // ellipsis.
            Text(modifier = Modifier.fillMaxWidth(),text ="No Internet Connection!", textAlign = TextAlign.Center, style= MaterialTheme.typography.h6,
                color= textColor, maxLines = 3, overflow = TextOverflow.Ellipsis, fontSize = 19.sp, fontWeight = FontWeight.Bold)
        }

    }

}
