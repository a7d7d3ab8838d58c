/*
 * Compose home screen. HomeScreen reads HomeVM's state flows into a Scaffold, handing the view
 * model its NavHostController and asking it for the default division on every recomposition. The
 * top bar and the division dropdown appear only once that division differs from a default-built
 * DivisionId. A notification permission request and an update dialog are shown according to view
 * model flags. The body shows either a lead list or a two-column tile grid, depending on the
 * search text. BoxItem draws each tile, sizes it from the screen width and turns a tap into
 * navigation by matching the tile's label.
 */
package com.torrimex.smartpm.modules.home

import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.navigation.BottomNavigationBar
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.ui.theme.ThemeViewModel
import com.torrimex.smartpm.uiComponents.AppLogo
import com.torrimex.smartpm.uiComponents.AppUpdateDialog
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.SearchBar
import com.torrimex.smartpm.uiComponents.dropdown.DropDown
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions

/**
 * Shows the leads matching the search text while it is non-empty, and the dashboard tile grid
 * otherwise.
 */
@Composable
fun HomeScreen(navController: NavHostController, vm: HomeVM = hiltViewModel(), themeVm: ThemeViewModel = hiltViewModel()) {

    // These labels are the exact strings BoxItem's when matches to choose a route, so a label
    // changed here must also change there or its tile stops responding.
    val items =
        arrayOf(
            "CLIENTS/JOBS",
            "CALENDAR",
            "TASK",
        )

    // This call sits directly in the composable body rather than in an effect, so it runs again on
    // every recomposition of HomeScreen.
    vm.getDefDevision()

    // This is also repeated on each recomposition, so the view model always holds the controller
    // passed in most recently.
    vm.setNavController(navController)

    // The same context is used for the permission request and for the action that opens the store
    // page.
    val context = LocalContext.current


    Scaffold(
        topBar = {
            if (vm.defDivision.collectAsState().value != DivisionId()) {
                // A freshly constructed DivisionId stands for "no division yet", so the top bar
                // stays hidden until the view model publishes a different value.
                MainTopBar(vm)
            }

        },
        bottomBar = { BottomNavigationBar(navController) },

        content = {
            // Request notification permission while the alert flag is set
            if (vm.showNotificationPermissionAlert.collectAsState().value && Build.VERSION.SDK_INT >= 33) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip this block. The status is saved before the request is composed, and the
                // denied and granted contents are both empty.
                vm.saveNotificationPermissionStatus()
                RequestMultiplePermissions(
                    arrayListOf(
                        android.Manifest.permission.POST_NOTIFICATIONS,
                    ),
                    context,
                    permissionNotAvailableContent = { },
                    content = { }
                )
            }

            // for showing update dialog
            if (vm.showUpdateDialog.collectAsState().value) {
               // The first callback closes the dialog and opens the store page. The second only
               // closes it.
               AppUpdateDialog(
                    vm.latestVersion.collectAsState().value,
                    OpenStoreAction(vm, context),
                    DismissUpdateAction(vm))
            }

            Column(
                Modifier.padding(it)

                , horizontalAlignment = Alignment.CenterHorizontally
            ) {


                Spacer(modifier = Modifier.height(7.dp))
                AppLogo()
                Spacer(modifier = Modifier.height(5.dp))
                //searchbar
                SearchBar(
                    searchText = vm.searchText,
                    hint = "Search leads here...",
                    onAction = SearchAction(vm))


                //for showing division list
                if (vm.defDivision.collectAsState().value != DivisionId()) {
                    // This logs at error level each time this branch composes, which happens on
                    // every recomposition while a division is set.
                    Log.e("composingDrop1", vm.defDivision.collectAsState().value.name.toString())
                    // The list is cast to ArrayList<Any> to fit DropDown's parameter. The shown
                    // label falls back to an empty string when the division has no name. The
                    // selection is cast back with a safe cast, so an item that is not a DivisionId
                    // arrives as an empty DivisionId. Passing refreshCompanyColor lets the action
                    // update the theme colour when the division changes.
                    DropDown(vm.divisionsList as ArrayList<Any>,
                        vm.defDivision.value.name ?: "" ) { selected, isDef ->
                            DivisionSelectAction(vm, themeVm::refreshCompanyColor)(selected as? DivisionId ?: DivisionId(), isDef)
                        }
                }


                //for showing dashboard items
                if (vm.searchText.value.isNotEmpty()) {
                    // search leads items
                    LazyColumn(content = LeadsListContent(vm, navController))

                } else {

                    // The grid has two fixed columns, and BoxItem aligns each tile toward the
                    // middle by its index. HomeItemsGrid picks each tile's colour.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                        content = HomeItemsGrid(items, vm, navController)
                    )
                }


            }

        })


}

/**
 * Draws one square dashboard tile, filled with bgColor, with its label in white. Tapping it
 * navigates according to itemName.
 */
@Composable
internal fun BoxItem(index: Int, itemName: String, bgColor: Color, navController: NavController) {


    val configuration = LocalConfiguration.current
    // Half the screen width minus 20dp, which allows for the padding. For example, a 411dp-wide
    // screen gives 411/2 − 20 = 185.5dp.
    val tileWidth = configuration.screenWidthDp.dp / 2 - 20.dp
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(10.dp)
    // Index 0 (left column) gets CenterEnd and index 1 (right column) gets CenterStart, so each
    // pair of tiles sits against the shared middle gap.
    val alignment = if (index % 2 == 0) Alignment.CenterEnd else Alignment.CenterStart

    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {

        // The tile is square and capped at 280dp. A 700dp-wide screen would give 330dp, so it is
        // drawn at 280dp instead.
        Card(
            Modifier
                .size(if (tileWidth >= 280.dp) 280.dp else tileWidth)
                .clickable {
                // Labels are compared exactly. Any label without a branch here, such as "Test" in
                // the preview, does nothing when tapped.
                when (itemName) {
                    "CLIENTS/JOBS"-> {
                        navController.navigate(Screens.LeadsScreen.route)
                    }
                    "CALENDAR"-> {
                        navController.navigate(Screens.CalendarDashboardScreen.route)
                    }
                    "TASK"-> {
                    }
                    "QR"-> {
                    }
                }
            },
            elevation = 5.dp
        ){
            // matchParentSize stretches the column over the whole card, so the background colour
            // fills the tile and the text stays centred in both directions.
            Column(
                Modifier
                    .matchParentSize()
                    .background(bgColor),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = itemName,
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Medium)
                )
            }
        }

    }

}


@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {

    // Previews a single tile. Its label "Test" matches no branch, and it uses a remembered
    // controller so the click handler has something to call.
    BoxItem(index = 0, "Test",
        MaterialTheme.colors.primaryVariant
        , rememberNavController())


}
