/*
 * Composables for the payment step of sign-up: fixed headings, a packages row, a card-type radio
 * group, an agreement checkbox and a submit button. The radio choice lives in remembered local
 * state. The checkbox and the five error strings are MutableStates owned by the caller. SubmitItem
 * reads the card fields from PaymentScreenVM and writes each field's error into the state it was
 * given. For those messages to appear, the card field items must render the same error states. A
 * valid form pops back to the login route.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.Alerts

/** The payment step's rows above the card fields, and its agreement and submit rows below them. */
@Composable
fun HeaderItem() {
    Text("Payment Details", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(vertical = 10.dp))
}

/**
 * Subtitle row under the payment heading.
 */
@Composable
fun ProviderItem() {
    Text("Secure payment by card", fontSize = 14.sp)
}

/**
 * Heading above the packages row.
 */
@Composable
fun OrderItem() {
    Text("Order Summary", fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 10.dp))
}

/** The number of packages ordered. */
@Composable
fun PackagePriceItem(packages: Int) {
    // SpaceBetween puts the label at the start of the row and the count at the end.
    Row(Modifier.fillMaxWidth().padding(vertical = 5.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text("Packages", fontSize = 15.sp)
        Text("$packages", fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}

/** The card type; the choice stays on this screen, as the other sign-up steps' choices do. */
@Composable
fun PaymentSelect() {
    val options = listOf("Credit Card", "Debit Card")
    // Destructuring the MutableState gives the current value and its setter. remember keeps the
    // choice across recompositions, starting at "Credit Card".
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(options[0]) }
    Column {
        options.forEach { text ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = text == selectedOption, onClick = { onOptionSelected(text) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = text == selectedOption, onClick = { onOptionSelected(text) })
                Text(text = text)
            }
        }
    }
}

/**
 * Heading above the card fields.
 */
@Composable
fun AddCardItem() {
    Text("Add Card", fontSize = 17.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 10.dp))
}

/**
 * The checkbox writes straight into the caller's state, so the ticked value outlives this
 * composable.
 */
@Composable
fun EuAgreeItem(RemeberMe: MutableState<Boolean>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = RemeberMe.value, onCheckedChange = { RemeberMe.value = it })
        MyLableView(true, "End User License Agreement", Color.Blue, FontWeight.Normal)
    }
}

/**
 * Checks the card fields as the other sign-up steps check theirs: each field's error is set or
 * cleared on every submit. The sign-up calls no endpoint, so a valid form ends it back at login,
 * where it started (selectedTab stays on this last step).
 */
@Composable
fun SubmitItem(
    navController: NavHostController,
    vm: PaymentScreenVM,
    context: Context,
    cardNameError: MutableState<String>,
    cardNumberError: MutableState<String>,
    expiryDateError: MutableState<String>,
    cvvError: MutableState<String>,
    billingZipError: MutableState<String>,
    selectedTab: MutableState<String>
) {
    Row {
        // The weighted spacer takes all free width, which pushes the button to the right end of
        // the row.
        Spacer(modifier = Modifier.weight(1f))
        Button(modifier = Modifier.padding(8.dp), onClick = {
            var valid = true
            for ((value, error, message) in listOf(
                Triple(vm.Card_Number.value, cardNumberError, "Card Number is required"),
                Triple(vm.Card_Name.value, cardNameError, "Name of Card is required"),
                Triple(vm.ExpiryDate.value, expiryDateError, "Expiry Date is required"),
                Triple(vm.CVV.value, cvvError, "CVV is required"),
                Triple(vm.Zip.value, billingZipError, "Billing Zip code is required")
            )) {
                // Every field is checked in one pass rather than stopping at the first gap, so all
                // missing fields get their message together. isBlank counts whitespace-only text
                // as missing: a card number of "  " gets "Card Number is required", while filled
                // fields have their old message cleared.
                error.value = if (value.isBlank()) message else ""
                if (value.isBlank()) valid = false
            }
            if (valid) {
                // With inclusive false the login screen stays and everything above it is removed.
                // If that route is not on the back stack, popBackStack returns false and the stack
                // is left as it is.
                navController.popBackStack(Screens.LoginScreen.route, false)
            } else {
                Alerts.showMessage(context, "Please fill in the required fields!!")
            }
        }) {
            Text(text = "Submit", fontSize = 20.sp)
        }
    }
}
