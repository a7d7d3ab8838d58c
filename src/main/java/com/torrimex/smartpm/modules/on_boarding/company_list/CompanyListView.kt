package com.torrimex.smartpm.modules.on_boarding.company_list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.AppLogo
import kotlinx.coroutines.launch

/**
 * The companies of the user who just signed in (login sends no arguments; the view model reads the
 * stored user). Tapping a company logs in to it, and the view model then sends the next screen.
 */
@Composable
fun CompanyListView(
    navController: NavHostController,
    vm: CompanyListVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // The constant key starts this once; the collector runs in the screen's scope and hands the
    // view model's progress to the loader.
    LaunchedEffect("listenProgress") {
        coroutineScope.launch {
            collectProgress(vm, progress)
        }
    }

    // The view model asks for its arguments from init; the answer starts loading the companies.
    LaunchedEffect(context) {
        vm.getArgsEvents.collect(ArgsReceivedCollector(vm))
    }

    // Keyed on context, so the collector restarts only if the Context changes.
    LaunchedEffect(context) {
        vm.navigationEvents.collect(NavigationCollector(navController))
    }

    Scaffold { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(30.dp))
            AppLogo()
            Text(
                "Select Company",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 10.dp),
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
            )
            // The list takes the space left above the logout button.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                CompanyItemsContent(vm.companiesList, vm, navController)(this)
            }
            Button(
                onClick = { vm.logoutApi() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 10.dp, bottom = 20.dp)
                    .height(50.dp),
                content = LogoutLabel
            )
        }
    }
}
