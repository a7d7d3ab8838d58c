/*
 * Lays a flat list out as a grid inside a lazy list, where each lazy item is one row that picks
 * its cells from the data by index. Every cell and every padding spacer takes an equal weight, so
 * all columns share the row width evenly.
 */
package com.torrimex.smartpm.utils.ui_component_utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

inline fun <T : Any> LazyListScope.gridItems(
    data: List<T>,
    columnCount: Int,
    modifier: Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    crossinline itemContent: @Composable BoxScope.(item: T) -> Unit
) {
    // Ceiling division gives the row count: 7 items in 3 columns gives 1 + 6 / 3 = 3 rows, and an
    // empty list gives 0.
    val rowCount = (data.size to columnCount).let { (itemCount, columnCount) ->
        if (itemCount == 0) 0 else 1 + (itemCount - 1) / columnCount
    }

    // An Int's hash is its own value, so each key is the row position.
    items(rowCount, key = { it.hashCode() }) { rowIndex ->
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = Alignment.Top
        ) {
            repeat(columnCount) { columnIndex ->
                val itemIndex = rowIndex * columnCount + columnIndex
                if (itemIndex < rowCount * columnCount && itemIndex < data.size) {
                    // Passing min constraints lets the item content fill its weighted cell.
                    Box(
                        modifier = Modifier.weight(1f, fill = true),
                        propagateMinConstraints = true,
                    ) {
                        if (itemIndex < data.size) {
                            itemContent(data[itemIndex])
                        }
                    }
                } else {
                    // Pads the last row so items keep the same width
                    Spacer(Modifier.weight(1f, fill = true))
                }
            }
        }
    }

}
