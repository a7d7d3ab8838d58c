/*
 * Builds the settings screen and two of its pieces. SettingsScreen collects the view model's
 * navigation events and two progress streams, lays out a list filled by SettingsLazyColumnContent,
 * and shows a logout confirmation while a remembered flag is true. HeaderBarView draws a coloured
 * header from the view model's default division, user and selected year. AppearanceCard shows one
 * button per ThemeMode, highlights the one the theme view model reports, and switches modes
 * through SetThemeModeAction. The logout flag is the one piece of state shared across calls here:
 * the list content sets it, and LogoutConfirmResult clears it.
 */
package com.torrimex.smartpm.modules.settings

import com.torrimex.smartpm.BuildConfig

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.BottomNavigationBar
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.ui.theme.ThemeMode
import com.torrimex.smartpm.ui.theme.ThemeViewModel
import com.torrimex.smartpm.uiComponents.ConfirmationDialog
import com.torrimex.smartpm.utils.securedGlideUrl
import com.torrimex.smartpm.utils.setCompanyColor
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.ImagePluginComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import kotlinx.coroutines.launch

/**
 * Hosts the settings list and the logout dialog. progress and messageProgress are nullable, and
 * the preview passes null for both; they are handed unchanged to the progress collectors.
 */
@Composable
fun SettingsScreen(
    navController: NavHostController,
    settingsVm: SettingsVM = hiltViewModel(),
    progress: ((Boolean) -> Unit)?,
    messageProgress: ((Boolean) -> Unit)?,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the context, so collection restarts only if the context changes. NavigationCollector
    // adds the year to the sync route, pops for PopBackstack and navigates by route otherwise.
    LaunchedEffect(context) {
        // collect suspends for as long as the effect is alive, so any code placed after it in this
        // block would never run while the flow stays open.
        settingsVm.navigationEvents.collect(NavigationCollector(navController, settingsVm))
    }

    // The key is a constant, so the block runs once when the screen enters composition and is not
    // restarted by recomposition.
    LaunchedEffect("listenWorkContinuation") {
        // Each collector gets its own coroutine because a collect call suspends. If both ran in
        // one coroutine, the second would start only after the first flow ended. They run in the
        // remembered scope, which is cancelled when SettingsScreen leaves composition.
        coroutineScope.launch {
            collectProgress(settingsVm, progress)
        }
        coroutineScope.launch {
            collectMessageProgress(settingsVm, messageProgress)
        }
    }

    Scaffold(
        bottomBar = {
            BottomNavigationBar(navController)
        }
    ) { padding ->

        val configuration = LocalConfiguration.current
        // Screen size is read in dp from the current configuration. For example, a screenHeightDp
        // of 800 gives the list a height of 800 - 56 = 744dp.
        val screenHeight = configuration.screenHeightDp.dp
        val screenWidth = configuration.screenWidthDp.dp
        // Leave room for the bottom navigation bar
        val searchableHeight = screenHeight - 56.dp
        // This is remembered across recompositions. The settings list gets it so a list entry can open
        // the logout dialog, and LogoutConfirmResult gets it so it can close the dialog.
        val logoutBoxVisibility = remember {
            mutableStateOf(false)
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .height(searchableHeight),
            state = rememberLazyListState(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SettingsLazyColumnContent returns a function that is applied to this LazyListScope.
            // The width and height go in as plain Float dp numbers, without the Dp unit.
            SettingsLazyColumnContent(settingsVm, navController, logoutBoxVisibility, screenWidth.value, searchableHeight.value)(this)
        }
        // The dialog and the three sync-state collections inside it are composed only while the
        // flag is true.
        if (logoutBoxVisibility.value) {
            // The warning prefix is empty only when the photo, lead and note sync flags are all
            // true. If any one of them is false, the background-task warning comes before the
            // question.
            val alertMsg = if (settingsVm.photosSynced.collectAsState().value &&
                settingsVm.leadsSynced.collectAsState().value &&
                settingsVm.notesSynced.collectAsState().value
            ) "" else
                "Some Tasks are running in Background. They might be cancelled on Logout. "
            // Each dialog action builds a new LogoutConfirmResult and calls it with the id that
            // ConfirmationDialog reports.
            ConfirmationDialog(
                "Logout",
                "${alertMsg}Are you sure you want to Logout from App ?",
                onAction = { id ->
                    LogoutConfirmResult(context, settingsVm, logoutBoxVisibility)(id)
                }
            )
        }
    }
}

/**
 * Header block, 340dp tall, with only the bottom corners rounded. The Row and the Column are both
 * children of one Box, so they overlap. The Column's 50dp top padding places it below the logo
 * row.
 */
@Composable
fun HeaderBarView(
    settingsVm: SettingsVM,
    navController: NavHostController
) {
    // defDivision is read here without being collected. The collectAsState call on the same flow
    // further down subscribes this composable, so a new division also recomposes this colour.
    val divSettingsColor = setCompanyColor(settingsVm.defDivision.value.settings_color)

    Box(
        modifier = Modifier
            .background(
                divSettingsColor,
                RoundedCornerShape(
                    bottomEnd = 15.dp,
                    bottomStart = 15.dp
                ),
            )
            .height(340.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        //Top Row
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 15.dp, end = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Tapping the logo pops back to the home route and keeps the home entry itself
            // (inclusive = false). If that route is not on the back stack, popBackStack does
            // nothing and returns false.
            Image(
                painter = painterResource(id = R.drawable.logo_icon),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .size(35.dp)
                    .clickable {
                        navController.popBackStack(Screens.HomeScreen.route, inclusive = false)
                    },
            )
            // The division image is shown only when the default division differs from a freshly
            // built DivisionId().
            if (settingsVm.defDivision.collectAsState().value != DivisionId()) {
                // The URL is the build-config base URL followed by the division's settings_url.
                // The user's token and company code are passed with it to securedGlideUrl. The
                // image is requested at 100x100 pixels but drawn at 25dp, and the same placeholder
                // covers both loading and failure.
                GlideImage(
                    imageModel = {
                        securedGlideUrl(
                            BuildConfig.COMPANY_PHOTO_BASE_URL + settingsVm.defDivision.value.settings_url,
                            settingsVm.user.token,
                            settingsVm.user.company_code
                        )                               // Load image from an URL
                    },
                    modifier = Modifier
                        .border(1.dp, Color.White)
                        .clip(RoundedCornerShape(3.dp))
                        .size(25.dp),
                    imageOptions = ImageOptions(
                        contentDescription = "DivisionImage",
                        contentScale = ContentScale.Crop,
                        requestSize = IntSize(100, 100)
                    ),
                    component = ImagePluginComponent(mutableListOf()).apply {
                        +PlaceholderPlugin.Loading(painterResource(id = R.drawable.placeholder))
                        +PlaceholderPlugin.Failure(painterResource(id = R.drawable.placeholder))
                    },
                )
            }
        }

        // Below Column
        Column(
            modifier = Modifier
                .padding(top = 50.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The photo appears only once the user differs from a default User(), so nothing is
            // drawn before a user is loaded.
            if (settingsVm.user != User()) {
                GlideImage(
                    // A user without a photo gets the failure placeholder: Glide refuses an empty URL.
                    imageModel = {
                        // A user without a photo has no URL to load (GlideUrl refuses an empty
                        // one): the failure placeholder shows instead.
                        settingsVm.user.profile_image_url?.takeIf { it.isNotBlank() }?.let {
                            securedGlideUrl(it, settingsVm.user.token, settingsVm.user.company_code)
                        }
                    },
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(2.dp, Color.White, CircleShape)
                        .size(150.dp),
                    imageOptions = ImageOptions(
                        contentDescription = "UserImage",
                        contentScale = ContentScale.Crop,
                        requestSize = IntSize(100, 100)
                    ),
                    component = ImagePluginComponent(mutableListOf()).apply {
                        +PlaceholderPlugin.Loading(painterResource(id = R.drawable.logo_icon))
                        +PlaceholderPlugin.Failure(painterResource(id = R.drawable.logo_icon))
                    },
                )
            }

            Spacer(Modifier.height(10.dp))
            // The name row uses the same check, so a default user shows no name, and the following
            // spacers then sit together.
            if (settingsVm.user != User()) {
                Text(
                    "${settingsVm.user.first_name} ${settingsVm.user.last_name}",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            Spacer(Modifier.height(5.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "Current Year:",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                Spacer(Modifier.width(5.dp))
                // Collected as state, so the header text changes as soon as the view model emits a
                // different selected year.
                Text(
                    settingsVm.selectedYearFlow.collectAsState().value,
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

            Spacer(Modifier.height(5.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "Level:",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
                Spacer(Modifier.width(5.dp))
                // The level shown is this fixed string and is not read from the user.
                Text(
                    "Admin",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    "Version:",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
                Spacer(Modifier.width(5.dp))
                // The version shown is this fixed string and is not taken from BuildConfig.
                Text(
                    "2.2",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                )
            }
        }
    }

}

/**
 * Preview entry point. It relies on the hiltViewModel default for the view model and passes null
 * for both progress callbacks.
 */
@Preview
@Composable
fun SettingScreenPreview() {
    SettingsScreen(rememberNavController(), progress = null, messageProgress = null)
}

/**
 * Theme picker card. currentMode follows the theme view model's flow, and each button both shows
 * whether it is selected and sets its own mode when clicked.
 */
@Composable
internal fun AppearanceCard(
    themeVm: ThemeViewModel = hiltViewModel()
) {
    val currentMode by themeVm.themeMode.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            border = BorderStroke(
                width = 1.dp,
                color = MaterialTheme.colors.primary
            ),
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.Settings,
                        contentDescription = null,
                        modifier = Modifier.size(30.dp)
                    )
                    Spacer(Modifier.width(15.dp))
                    Text(
                        "Appearance",
                        style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
                Spacer(Modifier.height(12.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // One equal-weight box per ThemeMode constant, laid out in declaration order.
                    // Adding a constant adds a button with no change here, but the buttons get
                    // narrower.
                    ThemeMode.values().forEach { mode ->
                        val isSelected = mode == currentMode

                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(42.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(if (isSelected) MaterialTheme.colors.primary else Color.Transparent)
                                .border(
                                    width = 1.dp,
                                    color = MaterialTheme.colors.primary,
                                    shape = RoundedCornerShape(8.dp)
                                )
                                .clickable {
                                    // A click does not change the highlight directly. The box
                                    // turns filled only after themeVm.themeMode emits the new mode
                                    // and currentMode recomposes.
                                    SetThemeModeAction(themeVm, mode)()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = mode.name.lowercase().replaceFirstChar {
                                    it.uppercase()
                                },
                                color = if (isSelected)
                                    MaterialTheme.colors.onPrimary
                                else
                                    MaterialTheme.colors.primary,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
