/*
 * Shows a tabbed, searchable list of users that can be ticked for tagging, with a Done button
 * under the list. The pager's page count and the tab titles both come from the view model's
 * tabRowItems, so tab index and page index always refer to the same entry. Several effects collect
 * the view model's event flows for progress, navigation and passing the selection between screens.
 * Each page draws that tab's usersList. Ticking a row flips the is_selected value held on the
 * TagUser itself, so selections stay on the items the view model holds rather than in composable
 * state.
 */
package com.torrimex.smartpm.modules.users

import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.NavigationBar
import com.torrimex.smartpm.uiComponents.NoInternetView
import com.torrimex.smartpm.uiComponents.SearchBar
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TagUsersView(
    navController: NavHostController,
    vm: TagUsersVM = hiltViewModel<TagUsersVM>(),
    function: (tagUserArray: Boolean) -> Unit
) {
    // The pager starts on page 0, and its page count is read from tabRowItems, so there is one
    // page per tab.
    val pagerState = rememberPagerState(0) {
        vm.tabRowItems.size
    }
    val coroutineScope = rememberCoroutineScope()
    val mContext = LocalContext.current
    // The constant key starts this effect once when the screen enters composition and keeps
    // recompositions from restarting it. The collection runs in the remembered scope, which is
    // cancelled when the screen leaves composition.
    LaunchedEffect("listenWorkContinuation") {
        coroutineScope.launch {
            collectProgress(vm, function)
        }
    }


    // Keyed on the context, so the collector restarts only if the context changes, not on each
    // recomposition.
    LaunchedEffect(key1 = mContext) {
        vm.getArgsEvents.collect(SelectedUsersCollector(navController, vm))
    }

    LaunchedEffect(key1 = mContext, block = {
        vm.navigationEvents.collect(NavigateUpCollector(navController))
    })
    LaunchedEffect(key1 = mContext, block = {
        // The selected users are handed back to the previous screen under "users_list".
        // Nothing is written if there is no previous back stack entry.
        vm.setArgsEvents.collect(SelectedUsersSaver(navController, vm))
    })
    // This runs on every recomposition, not inside an effect, so the view model is handed the
    // controller again each time the screen is redrawn.
    vm.setNavController(navController)
    Scaffold(topBar = {
        MainTopBar(vm)
    }) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 15.dp)
        ) {
            // The 65dp bottom padding keeps the 50dp Done button, which is aligned to the bottom
            // of the Box, from covering the list. That leaves a 15dp gap between them.
            Column(modifier = Modifier.padding(bottom = 65.dp)) {

                // The trailing lambda is empty, so this screen adds nothing of its own to the
                // navigation bar.
                NavigationBar(vm, navController = navController) {
                }


                Column() {
                    // The indicator follows currentPage, so swiping the pager also moves the
                    // selected tab.
                    TabRow(
                        selectedTabIndex = pagerState.currentPage,
                        modifier = Modifier.padding(bottom = 15.dp)
                    ) {
                        vm.tabRowItems.forEachIndexed { index, section ->
                            val selected = pagerState.currentPage == index
                            // The search text is cleared before switching, so the new tab opens
                            // unfiltered. The tab is selected in the view model at once, while
                            // currentPage changes only after the scroll animation.
                            Tab(
                                selected = selected, onClick = TabSelectAction(coroutineScope, vm, index, pagerState),
                                unselectedContentColor = Color.Black,
                                selectedContentColor = Color.Blue,
                                text = {
                                    Text(text = section.title, maxLines = 2)
                                }
                            )
                        }
                    }

                    // FilterAction is given the pager state as well as the view model, along with
                    // the search text the view model holds.
                    SearchBar(searchText = vm.searchText, hint = "Search User...",
                        onAction = FilterAction(vm, pagerState))


                    // Each page index is passed straight to TabScreen, which indexes tabRowItems
                    // with it.
                    HorizontalPager(
                        state = pagerState,
                    ) { tabIndex ->

                        TabScreen(vm, tabIndex)

                    }
                }


            }


            Button(
                onClick = SelectUsersAction(vm),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = 16.dp),
                content = {
                    Text(text = "Done", color = Color.White)
                })
        }
    }

}

@Composable
fun TabScreen(tagUsersVM: TagUsersVM, tabIndex: Int) {
    // collectAsState recomposes this page whenever connectivity changes.
    val isInternetAvailable = tagUsersVM.internetAvailable.collectAsState()
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(16.dp)) {


        // Offline, the list is still shown when the tab already has data. For example, a tab whose
        // mainList holds 3 users stays visible offline, and only an empty mainList brings up
        // NoInternetView.
        if (isInternetAvailable.value) {
            UsersListView(tagUsersVM, tabIndex)
        } else {
            // The test uses mainList while UsersListView draws usersList, so an empty usersList
            // beside a non-empty mainList shows an empty list, not the placeholder.
            if ((tagUsersVM.tabRowItems[tabIndex].mainList.isEmpty())) {
                Box(
                    modifier = Modifier
                        .wrapContentHeight()
                        .align(Alignment.Center)
                        .padding(horizontal = 20.dp),
                    contentAlignment = Alignment.Center
                ) {
                    NoInternetView()
                }
            } else {
                UsersListView(tagUsersVM, tabIndex)
            }
        }
    }

}

@Composable
fun UsersListView(tagUsersVM: TagUsersVM, tabIndex: Int) {
    LazyColumn {

        // The list is read inside the LazyColumn builder, so if usersList is Compose state,
        // replacing it rebuilds the rows.
        val list = tagUsersVM.tabRowItems[tabIndex].usersList.value

        itemsIndexed(list) { index, item ->
            UserItem(item = item)


        }


    }
}

@Composable
fun UserItem(item: TagUser) {
    // A tap anywhere on the row toggles selection, the same as tapping the checkbox.
    Column(modifier = Modifier.clickable {
        item.is_selected.value = !item.is_selected.value
    }) {

        Spacer(modifier = Modifier.height(2.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End,
            modifier = Modifier.padding(end = 10.dp)
        ) {
            // A null title is shown as empty text.
            Text(
                text = item.title ?: "",
                modifier = Modifier.fillMaxWidth(), style = TextStyle(
                    color = Color.Gray, fontSize = 15.sp, fontWeight = FontWeight.Normal
                )
            )

            // onCheckedChange ignores the value it is passed and flips the current flag, matching
            // the row click.
            Checkbox(checked = item.is_selected.value,
                onCheckedChange = {
                    item.is_selected.value = !item.is_selected.value
                })
        }

        // A light 0.7dp divider closes each row.
        Divider(color = Color.LightGray, thickness = 0.7.dp)
    }
}
