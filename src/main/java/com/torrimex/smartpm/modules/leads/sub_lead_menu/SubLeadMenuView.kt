/*
 * Shows a lead sub-menu screen with a top bar, a navigation bar and a search field above either
 * search results or a two-column grid of job-status cards. SubLeadMenuView chooses the body from
 * the view model's search text each time it composes. Each grid cell is drawn by MenuListItem.
 * Tapping a cell either pops back, or stores a copy of the view model's lead menu model with the
 * tapped status id and opens the lead list screen.
 */
package com.torrimex.smartpm.modules.leads.sub_lead_menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.SearchBar

@Composable
fun SubLeadMenuView(navController: NavHostController, vm: SubLeadMenuVM = hiltViewModel()) {

    val context = LocalContext.current
    // This runs on every recomposition, so the view model gets the controller before the argument
    // events below are collected.
    vm.setNavController(navController)

    Scaffold(
        topBar = {
            MainTopBar(vm)
        },
        content = { padding ->
            LaunchedEffect(context) {
                // The effect is keyed on the context, so collection starts once and restarts only
                // if the context changes. It is cancelled when the screen leaves composition.
                vm.getArgsEvents.collect(ArgsEventCollector(navController, vm))
            }

            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                NavigationBar(vm, navController, onAction = NoOpStringHandler)
                SearchBar(searchText = vm.searchText,
                    hint = "Search leads here...",
                    isEnabled = true,
                    onAction = ActionHandler(vm))

                Spacer(modifier = Modifier.height(5.dp))
                // Any non-empty text, even one character, shows the search results. An empty
                // string shows the status grid.
                if (vm.searchText.value.isNotEmpty()) {
                    LazyColumn(content = LeadsListBuilder(vm, navController))
                } else{
                    val configuration = LocalConfiguration.current
                    val screenHeight = configuration.screenHeightDp.dp
                    val screenWidth = configuration.screenWidthDp.dp
                    // The grid has two fixed columns, and its items have no key, so cells are
                    // identified by position.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 10.dp, end = 10.dp, top = 10.dp),
                        content = {
                            val items = vm.menuList.value
                            val content = JobStatusItemContent(items, vm, navController)
                            items(count = items.size, key = null, contentType = JobStatusItemTypes(items)) { i -> content(this, i) }
                        }
                    )
                }


            }
        }
    )


}

@Composable
fun MenuListItem(index: Int, leadModel: JobStatuses, vm: SubLeadMenuVM, navController: NavHostController) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp.dp
    // The target size is half the screen width minus 40dp. A 360dp screen gives 140dp cards. An
    // 800dp screen gives 360dp, which the cap below cuts to 280dp square.
    val itemWidth = (screenWidth / 2) - 40.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 5.dp,
                top = 10.dp,
                end = 5.dp,
                bottom = 10.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.width(5.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentAlignment = if (index % 2 == 0) Alignment.CenterEnd else Alignment.CenterStart
        ) {
            Card(
                modifier = Modifier
                    .size(if (itemWidth >= 280.dp) 280.dp else itemWidth)
                    .clickable {
                        // A status named exactly "Back" works as a return button instead of a
                        // filter. It pops this screen and shows no count.
                        if (leadModel.name == "Back") {
                            navController.popBackStack()
                        } else {
                            // Both values are written to the current entry before navigate, so
                            // they sit on this menu screen's entry. If there is no current entry,
                            // navigation still happens without them. The copy keeps every other
                            // field and replaces only the status with the tapped item's id.
                            navController
                                .currentBackStackEntry
                                ?.savedStateHandle
                                ?.apply {
                                    set(key = "search", value = false)
                                    set(key = "lead_menu_model", value = vm.leadMenuModel.copy(status = leadModel.id))
                                }
                            navController.navigate(route = Screens.LeadListScreen.route)
                        }
                    },
                elevation = 4.dp
            ) {

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (leadModel.name != "Back") {
                        Text(
                            text = (leadModel.menu_count).toString(),
                            style = TextStyle(fontSize = 25.sp, fontWeight = FontWeight.ExtraBold)
                        )
                    }
                    // A null name is shown as empty text.
                    Text(
                        text = leadModel.name ?: "",
                        style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
                        textAlign = TextAlign.Center
                    )

                }

            }
        }

        Spacer(modifier = Modifier.width(5.dp))
    }
}


@Preview(showBackground = true)
@Composable
fun SubLeadMenuPreview() {
    // The preview uses a fresh, unattached nav controller and the default view model argument.
    SubLeadMenuView(rememberNavController())
}
