/*
 * Builds one grid cell. The tile width is taken from the current screen width on each composition.
 * The outer Box spans the cell so that its content alignment can push the card toward the grid's
 * centre line. A square Card inside it holds the count above the title, with both centred.
 */
package com.torrimex.smartpm.uiComponents.itens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.models.local_models.MenuModel

/**
 * A square menu tile of a two-column grid showing the menu's count and title. Tapping it hands the
 * menu to onClick. Even positions lean right and odd ones left, so the two columns meet in the
 * middle.
 */
@Composable
fun MenuListItem(position: Int, menu: MenuModel, onClick: (MenuModel) -> Unit) {
    // Half the screen less 40dp, capped at 280dp.
    val itemWidth = LocalConfiguration.current.screenWidthDp.dp / 2 - 40.dp
    // Parity picks the side: positions 0 and 2 sit at the end of their cell, and 1 and 3 at the
    // start.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 10.dp, horizontal = 5.dp),
        contentAlignment = if (position % 2 == 0) Alignment.CenterEnd else Alignment.CenterStart
    ) {
        // Width and height get the same value, so the tile is square. A 360dp screen gives 180 −
        // 40 = 140dp, while an 800dp screen gives 360dp, which is held to 280dp.
        Card(
            modifier = Modifier
                .size(if (itemWidth >= 280.dp) 280.dp else itemWidth)
                .clickable { onClick(menu) },
            elevation = 4.dp
        ) {
            // fillMaxSize makes the column as tall as the card, which is what lets
            // Arrangement.Center centre the two texts vertically.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = menu.count.toString(),
                    style = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.ExtraBold)
                )
                // A long title wraps inside the card width, and each line stays centred.
                Text(
                    text = menu.title,
                    style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
