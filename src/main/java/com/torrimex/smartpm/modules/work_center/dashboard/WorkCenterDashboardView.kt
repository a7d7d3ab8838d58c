/*
 * Builds the work center dashboard screen: a scaffold with a top bar, a navigation bar whose add
 * action opens task creation, a search bar, and a body that switches on the view model's search
 * text. Typing into the search bar stores the text in vm.searchText and asks the view model to
 * filter. Non-blank text then shows the collected workCenterList as tappable task rows; blank text
 * shows a two-column grid filled by WorkCenterMenuGridContent. The view model receives the nav
 * controller before any of this is composed.
 */
package com.torrimex.smartpm.modules.work_center.dashboard

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.modules.work_center.work_center.WorkCenterTaskItem
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.SearchBar
import com.zalrorel.mvvmdemo.utils.Utilities

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun WorkCenterDashboardView(
    navController: NavHostController,
    vm: WorkCenterDashboardVM = hiltViewModel()
) {
    // Runs on every recomposition, before the top bar and navigation bar are handed vm, so the
    // view model always holds the controller passed in.
    vm.setNavController(navController)
    // The add action builds the create route from the fixed segments "Create", 0 and 0, giving
    // route + "/Create/0/0".
    Scaffold(
        topBar = { MainTopBar(vm) },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize(), // Make the column take up the whole screen
                verticalArrangement = Arrangement.Top, // Align items to the top
                horizontalAlignment = Alignment.Start // Align items to the start
            ) {

//                Initializing Navigation Menu

                NavigationBar(vm, navController = navController , actionVector = Icons.Default.Add , onAction = {
                    navController.navigate(Screens.WcAddTaskScreen.route + "/${"Create"}/${0}/${0}" )
                })

                // A result equal to "click" is only logged; any other result is taken as the new
                // search text.
                SearchBar(
                    vm.searchText,
                    "Search Work Task here...",
                    true,
                    onAction = { result ->
                        if(result.equals("click")){
                            Log.e("ActionClicked",result)
                        }else{
                            // The text is stored before filtering so the branch below reads the
                            // same value on the next recomposition.
                            vm.searchText.value = result
                            vm.filterWorkCenterList{

                            }
                            Log.e(
                                "ActionClicked",
                                "HomeScreenvhgjgjhk ${result}: "
                            )
                        }
                    }
                )

                Spacer(modifier = Modifier.height(5.dp))

                // Trimming makes whitespace-only input count as empty, so "  " keeps the grid
                // while " ab " (trimmed length 2) switches to the result list.
                if(vm.searchText.value.trim().toString().length>0){
                    // collectAsState subscribes this composition, so each new emission of
                    // workCenterList redraws the list.
                    val isLoading = vm.workCenterList.collectAsState().value

                    // A null or empty list falls through to the delayed progress indicator rather
                    // than an empty list.
                    if(!isLoading.isNullOrEmpty()){
                        LazyColumn(
                            modifier = Modifier.padding(
                                vertical = 10.dp // Padding between rows
                            )
                        ){                        itemsIndexed(isLoading.orEmpty()) { index, workCenterData ->
                                // Opens the details screen of the tapped task
                                WorkCenterTaskItem(workCenterData) {
                                    // The task id is appended as the last route segment, e.g. id 7
                                    // gives route + "/7".
                                    navController.navigate(Screens.WcTaskDetailsScreen.route + "/" + workCenterData.id)
                                }
                            }
                        }
                    }else{
                        Utilities.CircularProgressBarWithDelay()
                    }
                }else{

                    // Two fixed columns. Each status of the menu list fills one cell, in list order.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                    ) {

                    // WorkCenterMenuGridContent returns a function that is invoked with this
                    // grid's scope as receiver, so its cells are added to this grid.
                    WorkCenterMenuGridContent(vm, navController)(this)
                    }
                }

            }
        }

    )
}

@Preview
@Composable
fun WorkCenterDashboardPreview(){
    // Supplies a fresh nav controller, and the view model comes from the hiltViewModel default.
    WorkCenterDashboardView(rememberNavController())
}
