/*
 * Fills a lazy grid with one padded, bordered card per year taken from the view model's year list.
 * The class is itself a function from LazyGridScope to Unit, so an instance can be passed wherever
 * grid content is expected. Each card's click handler is a SelectYearAction built from the same
 * view model and that card's item, and its background depends on the item's selected flag and the
 * default division's settings colour.
 */
package com.torrimex.smartpm.modules.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.torrimex.smartpm.utils.setCompanyColor

/**
 * Content of the year-selection grid: one clickable card per year,
 * highlighted in the company colour when selected.
 */
internal class YearsGridContent(
    private val settingsVm: SettingsVM
) : (LazyGridScope) -> Unit {

    override fun invoke(grid: LazyGridScope) {
        // The list is read once per invocation, and an empty list adds no grid items.
        val years = settingsVm.yearsList.value

        // The index is ignored, so each card depends only on its own item.
        grid.itemsIndexed(years) { _, item ->
            Column(
                verticalArrangement   = Arrangement.Center,
                horizontalAlignment   = androidx.compose.ui.Alignment.CenterHorizontally
            ) {
                // A selected value of null counts as unselected, so that card gets black in dark
                // theme and white otherwise.
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp)
                        .clickable(onClick = SelectYearAction(settingsVm, item)),

                    backgroundColor = if (item.selected == true)
                        setCompanyColor(settingsVm.defDivision.value.settings_color)
                    else
                        if (isSystemInDarkTheme()) Color.Black else Color.White,

                    border = BorderStroke(1.dp, MaterialTheme.colors.primary),
                    elevation = 5.dp
                ) { YearLabel(item)() }
            }
        }
    }
}
