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
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.R

/**
 * Builds the settings card stack that ends with the logout card. It keeps only read-only
 * references plus the shared dialog flag, and holds no state of its own.
 */
class LogoutItemContent(
    private val logoutDialog: MutableState<Boolean>,
    private val screenWidth: Float,
    private val height: Float,
    private val settingsVm: SettingsVM,
    private val navController: NavHostController
) {
    /**
     * Declared as a LazyItemScope extension member, so it can only run inside a lazy list item
     * with this object as a receiver.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first card has a fixed 180dp height, so its content must fit that box. The
            // screen width and height values are passed through unchanged.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsCardContentFirst(screenWidth = screenWidth, height = height, settingsVm = settingsVm)
                }
            )
            // Padding comes after height, so the 20dp top padding is taken out of the 80dp. The
            // bordered card is 60dp tall with a 20dp gap above it. Clickable comes after padding,
            // so taps in the gap do nothing. Every card below repeats this layout.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = SettingsItemClick(navController)),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContentTwo(screenWidth = screenWidth)
                }
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = SettingsItemClickTwo(navController)),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContentThree(screenWidth = screenWidth)
                }
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = SettingsItemClickThree(navController)),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContentFour(screenWidth = screenWidth)
                }
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = SettingsItemClickFour(navController)),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContentFive(screenWidth = screenWidth)
                }
            )
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = SettingsItemClickFive(navController)),
                border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.primary),
                elevation = 2.dp,
                content = {
                    SettingsItemContentSix(screenWidth = screenWidth)
                }
            )
            // The click handler is remembered against the dialog state object, so recompositions
            // reuse the same instance until a different state object is passed. This card sets no
            // elevation, so the Card default applies. Its red border sets it apart from the
            // others.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp)
                    .padding(top = 20.dp)
                    .clickable(onClick = remember(logoutDialog) { SettingsShowLogoutDialog(logoutDialog) }),
                border = BorderStroke(width = 1.dp, color = Color.Red),
                content = {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // uppercase() is locale-independent, so the label reads the same on
                            // every device language.
                            Text(
                                text = "Logout".uppercase(),
                                style = TextStyle(color = Color.Red, fontWeight = FontWeight.Bold, textAlign = TextAlign.Start, fontSize = 16.sp)
                            )
                        }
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
