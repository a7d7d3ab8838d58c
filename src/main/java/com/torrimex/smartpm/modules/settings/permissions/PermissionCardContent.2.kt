/*
 * Draws one lazy-list item: a bordered card titled "Camera Permissions" with a button at its right
 * end. The class itself is the item's content lambda, so an instance can be passed straight to a
 * lazy list item. It keeps the view model, context and shared askPermissions flag and hands them
 * to the button's click handler. The button's color and label both follow the view model's camera
 * state.
 */
package com.torrimex.smartpm.modules.settings.permissions

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.torrimex.smartpm.R

/**
 * askPermissions is shared state owned by the caller; this class only forwards it.
 */
class PermissionCardContent(private val vm: PermissionListVM, private val context: Context, private val askPermissions: MutableState<Boolean>): @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The padding comes after the 80 dp height, so the 20 dp top gap sits inside those 80 dp
        // and leaves 60 dp of content. Because clickable comes after the padding, only that inner
        // area reacts to taps.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(top = 20.dp)
                .clickable(onClick = PermissionCardClick),
            border = BorderStroke(1.dp, MaterialTheme.colors.primary),
            elevation = 2.dp
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The title and the button share one Box, pinned to center-start and center-end.
                Text(
                    text = "Camera Permissions",
                    style = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Medium),
                    modifier = Modifier.align(Alignment.CenterStart)
                )
                // collectAsState subscribes to isCameraDenied, so the button recolors whenever it
                // changes. It is red while the value is false and purple_700 while it is true.
                Button(
                    onClick = PermissionCameraClick(vm, context, askPermissions),
                    colors = ButtonDefaults.buttonColors(backgroundColor = if(!vm.isCameraDenied.collectAsState().value) Color.Red else colorResource(R.color.purple_700)),
                    modifier = Modifier
                        .height(37.dp)
                        .align(Alignment.CenterEnd),
                    content = PermissionCameraLabel(vm)
                )
            }
        }
    }
}
