/*
 * Shows a calendar dashboard: a scaffold with a top bar and a navigation bar above a two-column
 * grid of square tiles, one per calendar kind. CalendarDashboardScreen passes the navigation
 * controller to the view model, then builds one BoxItem per entry in its name list. Each BoxItem
 * sizes its card from the screen width and, when tapped, navigates to the route that matches its
 * label. The label string therefore serves both as the displayed text and as the routing key.
 */
package com.torrimex.smartpm.modules.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar

@Composable
fun CalendarDashboardScreen(
    navController: NavHostController,
    vm: CalendarDashboardVM = hiltViewModel()
) {

    // Array order sets grid position: indices 0 and 2 fill the left column, 1 and 3 the right.
    // Each string must match a branch in BoxItem's when exactly, or its tile does nothing on tap.
    val names = arrayOf("Appointments", "Production", "Grid", "Service")
    // Runs during composition, so it repeats on every recomposition, and it comes before
    // MainTopBar and NavigationBar receive vm.
    vm.setNavController(navController)

    Scaffold(
        topBar = { MainTopBar(vm) },
        content =  { padding ->
            Column(
                modifier = Modifier
                    .padding(padding),
                horizontalAlignment = Alignment.CenterHorizontally)
            {
                NavigationBar(vm, navController) { }
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                    content = {
                        items(names.size) { index ->
                            BoxItem(index, names[index], MaterialTheme.colors.primary, navController)
                        }
                    }
                )
            }

        }
    )
}

/**
 * The index only picks the tile's alignment in its cell, while the name is both the label and the
 * value matched to choose a route.
 */
@Composable
fun BoxItem(index: Int, name: String, bgColor: Color, navController: NavController) {

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Half the screen minus 20.dp, so a 360.dp wide screen gives 180 - 20 = 160.dp.
    val width = (screenWidth / 2) - 20.dp
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(10.dp)
    // Even items lean towards the centre from the left column, odd ones from the right
    val boxAlignment = if (index % 2 == 0) Alignment.CenterEnd else Alignment.CenterStart

    Box(
        modifier = modifier,
        contentAlignment = boxAlignment
    ) {

        // Caps the side at 280.dp; a 700.dp screen gives 330.dp, which becomes 280.dp. size(len)
        // keeps the card square.
        val len = if (width >= 280.dp) 280.dp else width
        Card(
            modifier = Modifier
                .size(len)
                .clickable {
                   // "Service" matches but does nothing, and any other name falls through with no
                   // navigation, since a when statement on a String needs no else.
                   when (name) {
                        "Appointments" -> navController.navigate(Screens.AppointmentCalendarScreen.route)
                        "Grid" -> navController.navigate(Screens.GridCalendarScreen.route)
                        "Production" -> navController.navigate(Screens.CalendarScreen.route)
                        "Service" -> {}
                    }
                },

            elevation = 5.dp
        ) {

            // The background on this column, not the card, paints bgColor behind the centred
            // label.
            Column(
                modifier = Modifier
                    .matchParentSize()
                    .background(bgColor),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // White text is drawn over bgColor, which the screen supplies as the theme's
                // primary colour.
                Text(
                    text = name,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    ),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
