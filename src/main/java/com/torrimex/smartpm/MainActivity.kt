/*
 * Registers a logout receiver in onCreate, builds the Compose content right after, and unregisters
 * the receiver in onDestroy. The receiver and the composition share navController: the composition
 * sets it on every pass through the Surface, and the receiver reads it to reset navigation. Two
 * remembered flags decide whether an overlay covers the screens. Navigation sets them through the
 * two lambdas it is given.
 */
package com.torrimex.smartpm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.work.WorkManager
import com.torrimex.smartpm.navigation.Navigation
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.ui.theme.SmartPMTheme
import com.torrimex.smartpm.ui.theme.ThemeRepository
import com.torrimex.smartpm.uiComponents.AppLoader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The app's only activity: hosts the navigation graph in SmartPMTheme, shows the loaders that the
 * screens switch through progress and messageProgress, and goes back to login when Repository
 * reports an expired token (broadcast "logout_on_token_expire").
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var themeRepository: ThemeRepository

    /**
     * Null until the first composition runs. A logout broadcast that arrives before then still
     * cancels the work, but the safe call skips navigation.
     */
    private var navController: NavHostController? = null

    private val logoutReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            WorkManager.getInstance(context).cancelAllWork()
            // popUpTo(0) with inclusive clears the whole back stack, so LoginScreen becomes the
            // only entry and Back cannot return to an earlier screen.
            navController?.navigate(Screens.LoginScreen.route) {
                popUpTo(0) { inclusive = true }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before setContent and removed in onDestroy, so it lives as long as this
        // activity instance. RECEIVER_NOT_EXPORTED keeps other apps from delivering this action to
        // it.
        ContextCompat.registerReceiver(
            this, logoutReceiver, IntentFilter("logout_on_token_expire"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        setContent {
            val themeMode by themeRepository.themeMode.collectAsState()
            val companyColor by themeRepository.companyColor.collectAsState()
            // Held by remember in the composition and not saved, so both flags start again at
            // false when the activity is recreated.
            val loading = remember { mutableStateOf(false) }
            val message = remember { mutableStateOf(false) }
            SmartPMTheme(themeMode = themeMode, companyColor = companyColor) {
                Surface(Modifier.fillMaxSize()) {
                    val controller = rememberNavController()
                    navController = controller
                    Navigation(controller, { loading.value = it }, { message.value = it })
                    // message takes priority over loading inside the dim box. For example, loading
                    // = true and message = false shows AppLoader, while message = true shows the
                    // text whatever loading is.
                    if (loading.value || message.value) {
                        Box(
                            Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)),
                            contentAlignment = Alignment.Center
                        ) {
                            if (message.value) Text("Please wait…", color = Color.White) else AppLoader()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the receiver is gone before the base class starts its
        // own teardown.
        unregisterReceiver(logoutReceiver)
        super.onDestroy()
    }
}
