package com.torrimex.smartpm.modules.home

import android.os.Build
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.navigation.BottomNavigationBar
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.ui.theme.greyColorDark
import com.torrimex.smartpm.uiComponents.AppLogo
import com.torrimex.smartpm.uiComponents.AppUpdateDialog
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.uiComponents.SearchBar
import com.torrimex.smartpm.uiComponents.dropdown.DropDown
import com.torrimex.smartpm.utils.permission.RequestMultiplePermissions

/**
 * Shows search results across leads, estimates and invoices while the search text is non-empty,
 * and the dashboard tile grid otherwise.
 */
@Composable
fun HomeScreen(navController: NavHostController, vm: HomeVM = hiltViewModel()) {

    val items =
        arrayOf(
            "CLIENTS/JOBS",
            "CALENDAR",
            "TASK",
            "QR",
        )

    vm.defDevision

    // Runs on every recomposition, so the view model always holds the controller of the screen
    // currently shown.
    vm.setNavController(navController)

    val context = LocalContext.current


    Scaffold(
        topBar = {
            if (vm.defDivision.collectAsState().value != DivisionId()) {
                // An empty DivisionId() means no division is selected, so the top bar appears only
                // once a real default division is set.
                MainTopBar(vm)
            }

        },
        bottomBar = { BottomNavigationBar(navController) },

        content = {
            // Request notification permission while the alert flag is set
            if (vm.showNotificationPermissionAlert.collectAsState().value && Build.VERSION.SDK_INT >= 33) {
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices
                // skip this block. The status is saved before the request is composed, and both
                // result callbacks do nothing.
                vm.saveNotificationPermissionStatus()
                RequestMultiplePermissions(
                    arrayListOf(
                        android.Manifest.permission.POST_NOTIFICATIONS,
                    ),
                    context,
                    onPermissionsGranted = { },
                    onPermissionsDenied = { }
                )
            }

            // for showing update dialog
            if (vm.showUpdateDialog.collectAsState().value) {
               // The first callback opens the store page and then closes the dialog. The second
               // only closes it.
               AppUpdateDialog(
                    vm.latestVersion.collectAsState().value,
                    {
                        navigateToGoogleWebsite(context)
                        vm.dissmissAppUpdateDialog()
                    }, {
                        vm.dissmissAppUpdateDialog()
                    })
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
                    text = vm.searchText,
                    placeHolder = "Search leads here...",
                    has_autofocus = true,
                    onSearchValueChange = {
                        vm.searchClientList(it)
                    })


                //for showing division list
                if (vm.defDivision.collectAsState().value != DivisionId()) {
                    Log.e("composingDrop1", vm.defDivision.collectAsState().value.name.toString())
                    // A selection that is not a DivisionId falls back to an empty DivisionId().
                    // That equals the "none" value, so the top bar and this dropdown disappear on
                    // the next recomposition.
                    DropDown(vm.divisionsList as ArrayList<Any>,
                        vm.defDivision.value.name ?: "" ,  onValueChange = { selected, _ ->
                            vm.onDefDevisionChange(selected as? DivisionId ?: DivisionId())
                        })
                }


                //for showing dashboard items
                if (vm.searchText.value.isNotEmpty()) {
                    // search leads items
                    LazyColumn(content = {
                        if(vm.searchClientsLeadsList.isNotEmpty()){
                            // A section header is added only when its list has entries, so empty
                            // categories leave no heading behind.
                            item {
                                Text(
                                    stringResource(id = HomeLocalizedStrings.STRLEADS.resourceId),
                                    modifier = Modifier.padding(10.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp,
                                )
                            }
                        }

                        items(vm.searchClientsLeadsList) { it ->
                            Card(
                                elevation = 5.dp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp)
                                    .clickable {
                                        // The route is the lead details screen with the lead id
                                        // appended, for example "<route>/42".
                                        navController.navigate(Screens.LeadDetailsScreen.route + "/${it.id}")
                                    }
                            ) {
                                Column {
                                    Text("${it.clientName ?: ""}", Modifier.padding(5.dp))
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                        Icon(
                                            Icons.Outlined.LocationOn,
                                            contentDescription = "",
                                            modifier = Modifier.padding(5.dp)
                                        )
                                        Text(
                                            "${it.clientAddress ?: ""}",
                                            Modifier.padding(5.dp),
                                            fontSize = 15.sp
                                        )
                                    }
                                }
                            }
                        }

                        if(vm.searchClientsEstimateList.isNotEmpty()){
                            item {
                                Text(
                                    stringResource(id = HomeLocalizedStrings.STRESTIMATES.resourceId),
                                    modifier = Modifier.padding(10.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp,
                                )
                            }
                        }
                        // search estimates list


                        items(vm.searchClientsEstimateList) { it ->
                            Card(
                                elevation = 5.dp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp)
                                    .clickable {
                                        // An estimate opens the lead it is linked to, not a
                                        // separate estimate screen.
                                        navController.navigate(Screens.LeadDetailsScreen.route + "/${it.linkdInquiryID}")
                                    }
                            ) {
                                Row {

                                    Column(Modifier.padding(10.dp)) {

                                        Icon(
                                            painterResource(id = R.drawable.estimate),
                                            contentDescription = "",
                                            modifier = Modifier.padding(5.dp).size(25.dp)
                                        )
                                    }

                                    Divider(
                                        Modifier
                                            .background(color = greyColorDark)
                                            .width(2.dp)
                                            .height(55.dp))


                                    Column(Modifier.padding(5.dp).padding(end = 5.dp)) {

                                        Text("${it.estimateNo ?: ""}", Modifier.padding(5.dp))

                                      // A null amount hides the line. A non-null amount gets two
                                      // decimals, so 1234.5 shows as "1234.50". String.format uses
                                      // the default locale here, so the separator may be a comma.
                                      it.estimatedAmount?.let { it1 -> Text(" Amount: ${String.format("%.2f", it1)} $", Modifier.padding(5.dp), fontSize = 15.sp) }
                                    }


                                }
                            }
                        }

                        if(vm.searchClientsInvoicesList.isNotEmpty()){
                            item {
                                Text(
                                    stringResource(id = HomeLocalizedStrings.STRINVOICES.resourceId),
                                    modifier = Modifier.padding(10.dp),
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 20.sp,
                                )
                            }
                        }
                        // search invoices list
                        items(vm.searchClientsInvoicesList) { it ->

                            Card(
                                elevation = 5.dp,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(5.dp)
                                    .clickable {
                                        // Only a viewType of exactly "Invoice" opens invoice
                                        // details. Every other value opens the payment detail
                                        // screen, and both routes use the same iNVID.
                                        if (it?.viewType == "Invoice") {
                                            navController.navigate(Screens.InvoiceDetailsDashboard.route + "/" + it.iNVID)

                                        } else {
                                            navController.navigate(Screens.PaymentsDetailScreen.route + "/" + it.iNVID)
                                        }

                                    }
                            ) {
                                Row {

                                    Column(Modifier.padding(10.dp)) {

                                        Icon(
                                            painterResource(id = R.drawable.invoice_icon),
                                            contentDescription = "",
                                            modifier = Modifier.padding(5.dp).size(25.dp),
                                        )
                                    }

                                    Divider(
                                        Modifier
                                            .background(color = greyColorDark)
                                            .width(2.dp)
                                            .height(55.dp))

                                    Column(Modifier.padding(5.dp)) {

                                        // Each field that is null is skipped, so a card may show
                                        // fewer lines.
                                        it?.name?.let { it1 -> Text(it1, Modifier.padding(5.dp)) }

                                        it?.jobDescription?.let { it1 ->
                                            Text(" $it1", Modifier.padding(5.dp), fontSize = 15.sp)
                                        }

                                        // An invoiceDate of 0 counts as no date and is hidden.
                                        it?.invoiceDate?.let { it1 ->
                                            if (it1 != 0f) {
                                                // uppercase() applies only to the empty fallback, so
                                                // a present name keeps its own case.
                                                Text("${it.name ?: "".uppercase()} Date $it1", Modifier.padding(5.dp), fontSize = 15.sp)
                                            }

                                        }
                                        it?.amount?.let { it1 -> Text("Amount ${String.format("%.2f", it1)} $", Modifier.padding(5.dp), fontSize = 15.sp) }
                                    }


                                }
                            }
                        }

                    })

                } else {

                    // The grid has two fixed columns, and BoxItem aligns each tile toward the
                    // middle by its index.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .wrapContentHeight()
                            .padding(start = 10.dp, top = 10.dp, end = 10.dp),
                        content = {
                            itemsIndexed(items) { index, item ->
                                if (item == "QR") {
                                    // toBooleanStrictOrNull accepts only the exact strings "true"
                                    // and "false". The QR tile therefore shows only for "true",
                                    // and values like "True", "1" or "" hide it. When it is
                                    // hidden, no cell is emitted for it.
                                    if (vm.adminData.Disable_QR_Code.toBooleanStrictOrNull() == true) {
                                        BoxItem(
                                            index,
                                            item,
                                            MaterialTheme.colors.primaryVariant,
                                            navController
                                        )
                                    }
                                } else {
                                    BoxItem(
                                        index,
                                        item,
                                        MaterialTheme.colors.primaryVariant,
                                        navController
                                    )
                                }
                            }
                        }
                    )
                }


            }

        })


}

/**
 * A square tile whose click routes by its label. Labels without a matching branch do nothing when
 * clicked.
 */
@Composable
private fun BoxItem(index: Int, itemName: String, bgColor: Color, navController: NavController) {


    val context = LocalConfiguration.current
    // This is half the screen width minus 20dp. A 400dp-wide screen gives 180dp per tile.
    val widthDOublePer = context.screenWidthDp.dp / 2 - 20.dp
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .padding(10.dp)
    // Even indexes sit in the left column and align to its right edge. Odd indexes align left, so
    // the two columns hug the centre line.
    val alignment = if (index % 2 == 0) Alignment.CenterEnd else Alignment.CenterStart

    Box(
        modifier = modifier,
        contentAlignment = alignment
    ) {

        // The tile side is capped at 280dp. An 800dp tablet would give 380dp, which is clamped to
        // 280dp.
        Card(
            Modifier
                .size(if (widthDOublePer >= 280.dp) 280.dp else widthDOublePer)
                .clickable {
                // "TASK" and "QR" have empty branches, so tapping them does not navigate.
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
            // matchParentSize makes the background fill the whole square card, not just the text.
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


/**
 * Renders a single tile, because the full screen needs a Hilt view model.
 */
@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {

    BoxItem(index = 0, "Test",
        MaterialTheme.colors.primaryVariant
        , rememberNavController())


}
