/*
 * Draws the sync screen inside a Scaffold: a rounded top bar with a fixed title, a centred loader
 * while the view model reports internet and NoInternetView otherwise, plus a bottom bar with a
 * wait message shown only while online. SyncScreen reads two streams from SyncVM:
 * internetAvailable, which the content and the bottom bar each collect on their own, and
 * navigationEvents, which a coroutine collects to navigate to each emitted route. LoadingFailView
 * separately shows the sync logo as a circular image.
 */
package com.torrimex.smartpm.modules.sync

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.uiComponents.AppLoader
import com.torrimex.smartpm.uiComponents.NoInternetView
import com.torrimex.smartpm.utils.popUpToTop

/**
 * The default vm comes from hiltViewModel(), so it is scoped to the current navigation back stack
 * entry and survives recomposition; callers may pass their own instance instead.
 */
@Composable
fun SyncScreen(navController: NavHostController,vm: SyncVM = hiltViewModel()){
    Scaffold(
        topBar = {
            TopBarView()
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Keying LaunchedEffect on the context means the collecting coroutine starts once
                // and is cancelled and restarted only if the context changes, so recomposition
                // does not add duplicate collectors.
                val context = LocalContext.current
                // Navigate to every destination the view model emits
                LaunchedEffect(context) {
                    vm.navigationEvents.collect { screens ->
                        navController.navigate(screens.route) {
                            // The navigate options builder applies popUpToTop to every emitted
                            // destination, not just the first.
                            popUpToTop(navController)
                        }
                    }
                }
                Box(modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp), contentAlignment = Alignment.Center) {
                    // The bottom bar reads the same flow, so body and bottom bar switch together
                    // on each emission: true shows the loader, false shows NoInternetView with no
                    // bottom bar.
                    if(vm.internetAvailable.collectAsState().value) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            AppLoader(100.dp, 70.dp)
                        }
                    }else{
                        NoInternetView()
                    }
                }
            }
        },
        bottomBar = {
            if(vm.internetAvailable.collectAsState().value) {
                BottomBarView()
            }
        }
    )
}

@Composable
fun TopBarView(){
    // Draws a full-width, 56dp primary-coloured bar whose bottom corners are rounded by 15dp and
    // whose top corners stay square.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.primary,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 15.dp,
                    bottomStart = 15.dp
                )
            )
            .height(56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The title text is a fixed string, white at 20sp, centred both ways by the Row.
            Text(text = "sitesuite.example", style = TextStyle(color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ))
        }
    }
}

@Composable
fun BottomBarView(){
    // Uses the same 56dp primary bar as TopBarView but with square corners, centring a fixed
    // waiting message.
    Box(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.primary
            )
            .height(56.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(modifier = Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Please wait for syncing...", style = TextStyle(color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Normal
            ))
        }
    }
}

@Composable
fun LoadingFailView(){
    // Setting contentDescription to null makes accessibility services skip the image, and clipping
    // after sizing yields a 100dp circle.
    Image(painter = painterResource(id = R.drawable.sync_logo),contentDescription = null, modifier = Modifier.size(100.dp).clip(
        CircleShape
    ))
}
