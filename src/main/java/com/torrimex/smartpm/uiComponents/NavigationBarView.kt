/*
 * Draws a 56 dp top bar with a back button, a centred title and an optional action button. The
 * back button pops the NavController's back stack. The title is read from the optional view
 * model's title and collected as Compose state, so the bar recomposes when it changes. The action
 * slot shows either a vector icon or a drawable resource, and otherwise stays as blank space.
 */
package com.torrimex.smartpm.uiComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.torrimex.smartpm.base.BaseViewModel

/**
 * actionVector is typed Any so that callers can pass either an ImageVector or an Int drawable
 * resource id; onAction runs only when that button is tapped.
 */
@Composable
fun NavigationBar(
    model: BaseViewModel?,
    navController: NavController,
    actionVector: Any? = null ,
    onAction: (String) -> Unit,
) {
    Box(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three row children have weights 1, 8 and 1 out of 10, so the back button takes a
            // tenth of the width and the title takes 80%.
            IconButton(
                modifier = Modifier.weight(1f),
                onClick = {
                    navController.popBackStack()
                },
                content = {
                    Icon(
                        modifier = Modifier.size(35.dp),
                        imageVector = Icons.Outlined.ArrowBack,
                        contentDescription = null)
                }
            )
            // A null model or a null title gives an empty title, so the bar still draws with no
            // model, as in the preview.
            val value = model?.title?.collectAsState()?.value ?: ""
            Text(
                text = value,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.weight(8f)
            )
            if(actionVector != null){
                IconButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onAction("") },
                    content = {
                        when(actionVector) {
                            is ImageVector -> {
                                // A vector icon is drawn at 35 dp, the same size as the back
                                // arrow.
                                Icon(modifier = Modifier.size(35.dp), imageVector = actionVector, contentDescription = null)
                            }
                            is Int -> {
                                // An Int is taken as a drawable resource id and drawn smaller, at
                                // 25 dp. Any other type matches neither branch, which leaves a
                                // tappable button with no icon.
                                Icon(modifier = Modifier.size(25.dp), painter = painterResource(id = actionVector), contentDescription = null)
                            }
                        }
                    }
                )
            }else{
                // The spacer keeps the slot's weight of 1, so the title stays centred when there
                // is no action button.
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}

@Preview
@Composable
fun NavigationBarPreview() {
    // With no actionVector and a null model, the preview shows only the back arrow, an empty title
    // and the spacer.
    NavigationBar(
        model = null,
        navController = rememberNavController(),
        onAction = {},
    )
}
