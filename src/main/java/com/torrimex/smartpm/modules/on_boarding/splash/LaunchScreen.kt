/*
 * Splash screen that shows the logo and app name. It follows the navigation events SplashVM emits,
 * using the same NavigationCollector as the company list.
 */
package com.torrimex.smartpm.modules.on_boarding.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.modules.on_boarding.company_list.NavigationCollector

/**
 * The splash shown at every start while SplashVM decides where to go: login without a stored
 * user, the first sync when no year is chosen yet, home otherwise.
 */
@Composable
fun LaunchScreen(navController: NavHostController, vm: SplashVM = hiltViewModel()) {
    // Keyed on navController, so collection restarts only if a different controller is passed. It
    // stops when the splash leaves the composition.
    LaunchedEffect(key1 = navController) {
        vm.navigationEvents.collect(NavigationCollector(navController))
    }
    Scaffold {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The drawable is picked from the system theme on each composition. A null
                // contentDescription lets screen readers skip the image, and the app name below
                // carries the meaning.
                Image(
                    painter = painterResource(
                        if (isSystemInDarkTheme()) R.drawable.splash_for_dark else R.drawable.splash_for_light
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(120.dp)
                )
                Text(stringResource(R.string.app_name), style = MaterialTheme.typography.h5)
            }
        }
    }
}
