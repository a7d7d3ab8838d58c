/*
 * Builds the first onboarding step as a Compose screen that collects company details into
 * CompanyInformationVM and moves to the contact-information screen once the required fields pass
 * their checks. The company name and email are read from and written to the view model through
 * `.value` holders and change methods, while the other fields are plain properties assigned
 * directly. Validation errors live in local remembered state, separate from the view model. The
 * shared `tabItems` list drives both the step indicator in `TabRow` and the index used when
 * advancing. `TabItem` draws one step label, and `CNButton` wraps a "Continue" button in a
 * fixed-height box.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.uiComponents.MainTopBar
import com.torrimex.smartpm.utils.isValidEmail

/**
 * Each error string is cleared back to "" whenever its field changes and at the start of each Next
 * press, so a message only stays until the user edits that field or tries again.
 */
@Composable
fun CmSignUp( navController: NavHostController, vm: CompanyInformationVM= hiltViewModel()) {
    val companyNameError = remember{ mutableStateOf("") }
    // Starts as the first entry of `tabItems`. `TabRow` highlights a tab only when its text equals
    // this string exactly, so any value not in that list highlights no tab.
    val selectedTab = remember { mutableStateOf("Company Information") }
    val companyEmailError = remember{ mutableStateOf("") }
    // The top bar is a Column, so the main top bar, a 10dp gap and the step tabs stack vertically
    // above the scrolling form.
    Scaffold(

        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                MainTopBar(vm)
                Spacer(modifier = Modifier.height(10.dp))
                TabRow(selectedTab = selectedTab.value)

            }

        },
        content = { padding ->
            val context = LocalContext.current
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(padding)
                    .padding(start = 20.dp, end = 20.dp),
                content = {
                    item {
                        Spacer(modifier = Modifier.height(10.dp))
                        // Typing clears this field's error straight away, so a "Required" message
                        // disappears on the first edit instead of waiting for the next Next press.
                        SmartPmTextField(
                            value = vm.CompanyName.value,
                            onValueChange = {
                                vm.onCompanyChange(it)
                                companyNameError.value=""
                            },
                            label = "Company Name *",
                            errorText = companyNameError.value
                        )
                        SmartPmTextField(
                            value = vm.Subdomain,
                            onValueChange = { vm.Subdomain = it },
                            label = "Subdomain",
                            inLineSubs = ".portal.example"
                        )
                        SmartPmTextField(
                            value = vm.CompanyWebsite,
                            onValueChange = { vm.CompanyWebsite = it },
                            label = "Company Website"
                        )
                        SmartPmTextField(
                            value = vm.TaxId,
                            onValueChange = { vm.TaxId = it },
                            label = "Business Tax Id"
                        )
                        // Follows the same pattern as the name field: the view model method stores
                        // the text and the local error is reset on each change.
                        SmartPmTextField(
                            value = vm.CompanyEmail.value,
                            onValueChange = {
                                vm.onCompanyEmailChange(it)
                                companyEmailError.value=""
                            },
                            label = "Public Company Email*",
                            keyboardType = KeyboardType.Email,
                            errorText = companyEmailError.value
                        )
                        SmartPmTextField(
                            value = vm.AdditionalInfo,
                            onValueChange = { vm.AdditionalInfo = it },
                            label = "Additional Company Informaton ",
                        )

                        Spacer(modifier = Modifier.height(10.dp))


                        // Both buttons use `weight(1f)`, so they split the row's width evenly.
                        Row() {
                            // Cancel only pops the back stack and runs no validation.
                            Button(
                                onClick = {
                                    navController.popBackStack()
                                },
                                shape = RoundedCornerShape(5.dp),
                                modifier = Modifier
                                    .padding(vertical = 2.dp)
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(horizontal = 1.dp)
                            ) {
                                Text(text = "Cancel")
                            }

                            // Both errors are reset first, then the checks run in order: name
                            // empty, email empty, email format. Only the first failing check sets
                            // a message. For example, an empty name with email "abc" shows only
                            // the name's "Required". After the name is filled, the next press
                            // shows "Invalid Email Address".
                            Button(
                                onClick = {
                                    companyNameError.value = ""
                                    companyEmailError.value = ""
                                    if (vm.CompanyName.value.isEmpty()) {
                                        companyNameError.value = "Required"
                                    } else if (vm.CompanyEmail.value.isEmpty()) {
                                        companyEmailError.value = "Required"
                                    } else if (!vm.CompanyEmail.value.isValidEmail()) {
                                        companyEmailError.value = "Invalid Email Address"
                                    } else {
                                        // Reached only when the name is non-empty and the email is
                                        // non-empty and passes isValidEmail. Index 1 is "Primary
                                        // Contact Information", the next step.
                                        selectedTab.value = tabItems[1]
                                        // The tab change is made just before navigating, so this
                                        // screen's strip highlights the second step while the
                                        // navigation happens.
                                        navController.navigate(Screens.ContactInfoScreen.route)
                                    }

                                },
                                shape = RoundedCornerShape(5.dp),
                                modifier = Modifier
                                    .padding(vertical = 2.dp)
                                    .fillMaxWidth()
                                    .weight(1f)
                                    .padding(horizontal = 1.dp)
                            ) {
                                Text("Next")
                            }
                        }

                        // The 100dp spacer after the buttons lets the list scroll so the buttons
                        // are not the last pixels on screen.
                        Spacer(modifier = Modifier.height(100.dp))



                    }

                }
            )

        }

    )
}

    /**
     * The first 8dp padding sits outside the coloured background, and the inner horizontal 4dp and
     * vertical 8dp padding sits inside it around the text. Selected tabs get the filled background
     * with white bold text. Unselected tabs are transparent with black normal text.
     */
    @Composable
    fun TabItem(label: String, isSelected: Boolean = false,  modifier: Modifier = Modifier) {
        Box(
            modifier = modifier
                .padding(8.dp)
                .background(if (isSelected) Color(0xFF4A8F8F) else Color.Transparent)
                .clip(RoundedCornerShape(8.dp))
                .padding(horizontal = 4.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = if (isSelected) Color.White else Color.Black,
                fontSize = 12.sp,
                fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }


    /**
     * The order of this list is the step order. The Next handler picks index 1 as the following
     * step, so reordering or inserting entries changes which label it selects.
     */
    val tabItems = listOf(
        "Company Information",
        "Primary Contact Information",
        "Select Packages",
        "Payment")

    /**
     * Every label gets `weight(1f)`, so the four steps share the width equally. Selection is plain
     * string equality against `selectedTab`, so two identical labels would both be highlighted.
     */
    @Composable
    fun TabRow(selectedTab: String) {


                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFE0F7FA)),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    tabItems.forEach { tab ->
                        TabItem(
                            label = tab,
                            isSelected = tab == selectedTab,
                            modifier = Modifier.weight(1f) // Use weight to evenly distribute the space
                        )
                    }
                }

    }

    /**
     * The button sits in an 80dp-high box with 16dp padding, anchored top-start. The caller's
     * `onclick` is passed straight through as the click handler.
     */
    @Composable
    fun CNButton( onclick: () -> Unit){
        Box(
            modifier = Modifier
                .height(80.dp)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Button(

               onClick =onclick
            ) {
                Text(text = "Continue", fontSize = 20.sp)
            }
        }
    }
