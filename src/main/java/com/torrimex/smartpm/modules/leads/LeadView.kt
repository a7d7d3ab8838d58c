/*
 * Builds the Leads/Jobs screen in Jetpack Compose: a top bar driven by the view model, a header
 * row with back and add buttons, a search bar, and a lazy list or grid of leads. LeadScreen hands
 * the navigation controller to the view model, then passes both to the content builders and to
 * NavHeader. The search text held by the view model decides which lazy layout is shown, so typing
 * in the bar swaps the list and the grid on recomposition.
 */
package com.torrimex.smartpm.modules.leads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.SearchBar

@Composable
fun LeadScreen(navController: NavHostController, vm: LeadVM = hiltViewModel()) {
    // This sits in the composable body, so it runs on every recomposition and hands the view model
    // the same controller again each time.
    vm.setNavController(navController)
    Scaffold(topBar = { MainTopBar(vm) }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NavHeader(navController = navController)
            // Edits go to LeadSearchHandler, and the list-or-grid choice below reads the same searchText
            // state.
            SearchBar(
                searchText = vm.searchText,
                hint = "Search leads here...",
                onAction = LeadSearchHandler(vm)
            )
            Spacer(modifier = Modifier.height(5.dp))
            // A non-empty search shows results as a list, otherwise leads are shown in a two-column grid
            if (vm.searchText.value.isNotEmpty()) {
                // LeadListContent builds the items for this LazyColumn from the view model and the
                // controller.
                LazyColumn(content = LeadListContent(vm, navController))
            } else {
                // The grid has no bottom padding, so the last row can reach the screen edge.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                    content = LeadMenuGridContent(vm, navController)
                )
            }
        }
    }
}

/**
 * Lays out an 80dp-high header whose width is split by weights 1:12:1, so on a 350dp-wide screen
 * each button gets 25dp and the centred title 300dp.
 */
@Composable
fun NavHeader(navController: NavHostController) {
    Box(
        Modifier
            .height(80.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = navController::popBackStack,
                modifier = Modifier.weight(1f)
            ) {
                lambda1()
            }
            Text(
                "Leads/Jobs",
                modifier = Modifier.weight(12f),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                ),
            )
            IconButton(
                onClick = { navController.navigate(Screens.AddLead.route) },
                modifier = Modifier.weight(1f)
            ) {
                lambda2()
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
fun LeadScreenPreview() {
    // The preview passes a freshly remembered controller and relies on the default view model.
    LeadScreen(rememberNavController())
}
