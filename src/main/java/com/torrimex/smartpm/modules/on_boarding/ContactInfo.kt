/*
 * Builds a contact-information onboarding screen in Compose. A Scaffold header shows the shared
 * top bar and a tab row. Its body is a LazyColumn whose items come from ContactInfoListContent.
 * Remembered tab, validity and error-text states are created here and passed down, so the list
 * content reads and writes the same holders. CIButton is a separate fixed-size "Back" button that
 * calls the lambda it is given.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.MainTopBar

@Composable
fun ContactInfo(
    navController: NavHostController,
    vm: ContactInfoVM = hiltViewModel(),
    progress: (Boolean) -> Unit,
) {
    // The state object itself goes to the list content, so that code can change the tab; TabRow
    // receives only the current string.
    val selectedTab = remember { mutableStateOf("Primary Contact Information") }

    val gmailPattern = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+$")
    // The holder is never reassigned here; only its value is meant to change downstream.
    var isValid = remember { mutableStateOf(true) }


    // Each error text starts empty and survives recomposition through remember.
    val FirstNameError = remember { mutableStateOf("") }
    val LastNameError = remember { mutableStateOf("") }
    val EmaiLError = remember { mutableStateOf("") }
    val PasswordError = remember { mutableStateOf("") }
    val ConfirmPasswordError = remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MainTopBar(vm)
                Spacer(modifier = Modifier.height(10.dp))
                TabRow(
                    selectedTab.value
                )
            }
        },
        content = { paddingValues ->
            val context = LocalContext.current
            val modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
            LazyColumn(
                modifier = modifier
                    .padding(start = 20f.dp, end = 20f.dp),
                content = ContactInfoListContent(
                    vm,
                    FirstNameError,
                    LastNameError,
                    isValid,
                    gmailPattern,
                    EmaiLError,
                    PasswordError,
                    ConfirmPasswordError,
                    navController,
                    context,
                    selectedTab
                )
            )
        })
}

@Composable
fun CIButton(onclick: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Button(
                onClick = onclick,
                modifier = Modifier
                    .size(width = 120.dp, height = 50.dp)
                    .padding(8.dp),
            ) {
                Text(
                    text = "Back",
                    modifier = Modifier.padding(end = 6.dp, start = 10.dp)
                )
            }
        }
    }
}
