/*
 * Draws the location permission row, with a title on the left and a button on the right whose
 * colour and label follow vm.isLocationDenied. The class is itself a composable function value:
 * callers build it with the view model, context and askPermissions state, then call it inside
 * their layout. The same three values go to PermissionLocationClick for the click, and the label
 * comes from PermissionLocationLabel.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torrimex.smartpm.R

class PermissionLocationBoxContent(
    private val vm: PermissionListVM,
    private val context: Context,
    private val askPermissions: MutableState<Boolean>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // Each child sets its own alignment, so TopStart applies to neither of them, and the 10dp
        // horizontal padding keeps both off the card edges.
        Box(
            modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Text(
                "Location Permissions",
                Modifier.align(Alignment.CenterStart),
                style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium)
            )

            // Collecting as state makes the row recompose when the flag changes, so the button
            // colour keeps up: red while location is granted.
            val isLocationDenied by vm.isLocationDenied.collectAsState()
            // A denied flag falls back to the purple_700 colour from resources.
            val listColor =
                if (!isLocationDenied) Color.Red else colorResource(id = R.color.purple_700)

            // The click handler is built again on each recomposition, so it always holds the
            // current vm, context and askPermissions.
            Button(
                onClick = PermissionLocationClick(vm, context, askPermissions),
                modifier = Modifier.height(37.dp).align(Alignment.CenterEnd),
                colors = ButtonDefaults.buttonColors(backgroundColor = listColor)
            ) {
                // this is the Button's RowScope, passed as the label's explicit argument.
                PermissionLocationLabel(vm)(this)
            }
        }
    }
}
