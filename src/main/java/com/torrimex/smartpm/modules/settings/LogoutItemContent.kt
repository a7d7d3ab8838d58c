/*
 * Builds the settings card stack that sits in one item of the settings list: a year picker card,
 * five cards that each navigate to a screen, and a red logout card. Tapping the logout card only
 * sets logoutDialog to true, and LogoutConfirmResult sets it back to false once an answer arrives.
 * Title widths come from screenWidth, used as a dp count, so the title columns follow the screen
 * size.
 */
package com.torrimex.smartpm.modules.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BugReport
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Security
import androidx.compose.material.icons.filled.Sync
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R
import com.torrimex.smartpm.navigation.Screens

/**
 * Holds what the cards need: logoutDialog is written by the logout card, settingsVm feeds the year
 * card, and navController serves the five navigation cards.
 */
class LogoutItemContent(
    private val logoutDialog: MutableState<Boolean>,
    private val screenWidth: Float,
    private val height: Float,
    private val settingsVm: SettingsVM,
    private val navController: NavHostController
) {
    /**
     * Declared as a LazyItemScope extension, so it can only be called inside a lazy list item;
     * SettingsLazyColumnContent calls it inside item { } through apply, where both receivers are
     * in scope.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The 20dp start and end padding here are the list margins that SettingsItemContent
        // subtracts from screenWidth, so changing them means changing its 100dp too.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first card has a fixed 180dp height, so its content must fit that box.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsCardContentFirst(settingsVm = settingsVm)
                }
            )
            // Padding comes after height, so the 20dp top gap lies inside the 80dp and the
            // bordered card shows 60dp tall; clickable comes after padding, so taps in the gap do
            // nothing. Each tap calls navigate, which pushes the route onto the back stack.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable { navController.navigate(Screens.NotificationListScreen.route) },
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContent(screenWidth = screenWidth, title = "Notifications", icon = Icons.Default.Notifications)
                }
            )
            // Same sizing and gap as the notifications card; only the route, title and icon
            // differ.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable { navController.navigate(Screens.PermissionsScreen.route) },
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContent(screenWidth = screenWidth, title = "Permissions", icon = Icons.Default.Security)
                }
            )
            // Same layout again, leading to the sync status route.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable { navController.navigate(Screens.SyncStatusScreen.route) },
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContent(screenWidth = screenWidth, title = "Sync Status", icon = Icons.Default.Sync)
                }
            )
            // Same layout, leading to the change password route.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable { navController.navigate(Screens.ChangePasswordScreen.route) },
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContent(screenWidth = screenWidth, title = "Change Password", icon = Icons.Default.Lock)
                }
            )
            // Last navigation card; the logout card below keeps the same 80dp height with a 20dp
            // gap.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable { navController.navigate(Screens.DiagnosticsScreen.route) },
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContent(screenWidth = screenWidth, title = "Diagnostics", icon = Icons.Default.BugReport)
                }
            )
            // A tap opens the logout dialog. This card sets no elevation, so the Card default
            // applies. Its red border sets it apart from the others.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable { logoutDialog.value = true },
                border = BorderStroke(width = 1.dp, color = Color.Red),
                content = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Unlike SettingsItemContent, this column uses fillMaxWidth instead of
                        // screenWidth less 100dp, with the 40dp icon placed after it in the row.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Kotlin's uppercase() ignores the device locale, so the label always
                            // reads LOGOUT.
                            Text(
                                text = "Logout".uppercase(),
                                style = TextStyle(color = Color.Red, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start, fontSize = 16.sp)
                            )
                        }
                        // Loaded from the logout drawable through painterResource and tinted red
                        // to match the border and text.
                        Icon(
                            modifier = Modifier.width(40.dp),
                            painter = painterResource(R.drawable.logout),
                            contentDescription = "Logo Icon",
                            tint = Color.Red
                        )
                    }
                }
            )
        }
    }
}

/**
 * First card: the years the app can work in, one card per year. Tapping a year switches to it, or
 * opens the sync screen for a year with no local leads yet.
 */
@Composable
private fun SettingsCardContentFirst(settingsVm: SettingsVM) {
    // The 10dp padding sits inside the 180dp card, leaving under 160dp of height for the title and
    // the grid together.
    Column(
        modifier = Modifier.padding(10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "Select Year",
            style = TextStyle(fontWeight = FontWeight.Medium, fontSize = 17.sp)
        )
        // A vertically scrolling grid inside a vertically scrolling lazy list needs a bounded
        // height, and the Column passes it what remains of the fixed card height after the title.
        // GridCells.Fixed(3) splits the width into three equal columns, and YearsGridContent
        // supplies the grid items from settingsVm.
        LazyVerticalGrid(columns = GridCells.Fixed(3), content = YearsGridContent(settingsVm))
    }
}

/**
 * One navigation card's row: the title, then its icon. The title column takes the screen width
 * less the 20dp list margins on each side, the 40dp icon and a 20dp gap.
 */
@Composable
private fun SettingsItemContent(screenWidth: Float, title: String, icon: ImageVector) {
    // Center arrangement keeps the title column and the icon together in the middle of the card.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .width((screenWidth - 100).dp)
                .padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TextStyle(fontWeight = FontWeight.Bold, textAlign = TextAlign.Start, fontSize = 16.sp)
            )
        }
        // The title doubles as the content description, so screen readers hear the same text that
        // is shown.
        Icon(
            modifier = Modifier.width(40.dp),
            imageVector = icon,
            contentDescription = title,
            tint = MaterialTheme.colors.primary
        )
    }
}
