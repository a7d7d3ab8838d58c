/*
 * Renders the package-selection step of onboarding as a Compose screen: a scaffold whose top bar
 * stacks MainTopBar, given the injected view model, above TabRow, and whose body is a lazy list
 * holding a radio group of payment options followed by a button. The chosen option lives in
 * remembered composition state, so it survives recomposition while the screen stays composed.
 * Tapping the button leaves for the payment screen.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar

@Composable
fun SelectPackage(
    navController: NavHostController,
    progress: ((Boolean) -> Unit)?,
    vm: SelectPackageVM = hiltViewModel()
) {

    // Each string is both the visible label and the key compared for selection, so two equal
    // labels would light up together.
    val options = listOf(
        "E-check(Coming Soon)",
        "Debit Cad"
    )

    // The label handed to TabRow, remembered so it keeps its value across recompositions.
    var selectedTab by remember { mutableStateOf("Select Packages") }

    // Destructured into value and setter, starting at options[0], so with the list as given the
    // first entry, the E-check label, is preselected.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(options[0]) }

    var isChecked by remember {
        mutableStateOf(false)
    }

    Scaffold(topBar = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MainTopBar(vm)
            Spacer(modifier = Modifier.height(10.dp))
            TabRow(selectedTab)
        }
    },
        content = { paddingValues ->
            val context = LocalContext.current

            LazyColumn(
                Modifier
                    .fillMaxWidth()
                    .padding(paddingValues)
                    .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
            ) {
                item {
                    Column {
                        // One row per option; the row's selectable modifier and the RadioButton
                        // both call the same setter, so tapping anywhere on the row selects it.
                        // Only one row shows as selected, because each compares its text to the
                        // single selectedOption.
                        options.forEach { text ->
                            Row(
                                Modifier
                                    .fillMaxWidth()
                                    .selectable(
                                        selected = (text == selectedOption),
                                        onClick = { onOptionSelected(text) }
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(
                                    selected = (text == selectedOption),
                                    onClick = { onOptionSelected(text) }
                                )
                                Text(text = text)
                            }
                        }
                    }
                }
                // The next step of the sign-up: the payment form.
                item {
                    // Navigates by route alone, so the selected option is not carried to the
                    // payment screen by this call.
                    CNButton(onclick = { navController.navigate(Screens.PaymentScreen.route) })
                }
            }
        })
}
