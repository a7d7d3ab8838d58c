/*
 * Builds the onboarding payment screen as a scaffold. Its top bar stacks MainTopBar, a 10dp gap
 * and a TabRow that shows the current tab, and a lazy list below it is filled by
 * PaymentListContent. All form state is created here with remember: the error text for each field,
 * the agreement flags and the selected tab. It is passed down as MutableState objects, so the list
 * content reads and writes the same values across recompositions. MyLableView is a small label
 * helper.
 */
package com.torrimex.smartpm.modules.on_boarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.torrimex.smartpm.uiComponents.MainTopBar

@Composable
fun Payment(navController: NavHostController, progress: (Boolean) -> Unit, vm: PaymentScreenVM = hiltViewModel()) {

    // Each error string starts empty and keeps its value only while this composable stays in
    // composition.
    val cardNumberError = remember { mutableStateOf("") }
    val cardNameError = remember { mutableStateOf("") }
    val expiryDateError = remember { mutableStateOf("") }
    val cvvError = remember { mutableStateOf("") }
    val billingZipError = remember { mutableStateOf("") }
    // The eight agreement flags all start unchecked and are handed to the list content unchanged.
    val agree = remember { mutableStateOf(false) }
    val ppAgree = remember { mutableStateOf(false) }
    val dAgree = remember { mutableStateOf(false) }
    val cpAgree = remember { mutableStateOf(false) }
    val auAgree = remember { mutableStateOf(false) }
    val tcAgree = remember { mutableStateOf(false) }
    val spAgree = remember { mutableStateOf(false) }
    val euAgree = remember { mutableStateOf(false) }
    // Starts on "Payment". TabRow only receives the current value, while PaymentListContent gets
    // the state itself.
    val selectedTab = remember { mutableStateOf("Payment") }

    Scaffold(
        topBar = {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                MainTopBar(vm)
                Spacer(modifier = Modifier.height(10.dp))
                TabRow(selectedTab.value)
            }
        }
    ) { paddingValues ->
        val context = LocalContext.current
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues)
                .padding(horizontal = 10.dp)
        ) {
            // PaymentListContent returns a function that is applied at once to this LazyListScope
            // to add the list items. The context is read outside the list builder because that
            // builder is not composable and cannot read LocalContext.
            PaymentListContent(
                vm,
                cardNumberError,
                cardNameError,
                expiryDateError,
                cvvError,
                billingZipError,
                agree,
                ppAgree,
                dAgree,
                cpAgree,
                auAgree,
                tcAgree,
                spAgree,
                euAgree,
                navController,
                context,
                selectedTab
            )(this)
        }
    }
}
/**
 * Shows value as a 14sp label followed by a 4dp gap. When isRequire is true, a red asterisk is
 * emitted after the column as a sibling, so the caller's layout decides where it appears.
 */
@Composable
fun MyLableView(
    isRequire: Boolean,
    value: String,
    valueColor: Color = Color.Blue,
    valueFontWeight: FontWeight = FontWeight.Normal
) {
    Column( verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

        Text(text = value,
            color = valueColor,
            fontSize = 14.sp,
            fontWeight = valueFontWeight
        )
        Spacer(modifier = Modifier.height(4.dp))

    }
    if (isRequire) {
        Text(text = "*", color = Color.Red)
    }
}
