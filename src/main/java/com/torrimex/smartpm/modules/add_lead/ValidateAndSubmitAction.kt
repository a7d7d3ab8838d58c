/*
 * Once invoked, reads text held by the view model and by caller-owned MutableState holders, writes
 * one error string per field, then either calls vm.getFormInfoForLeadAPI or shows an alert. The
 * error states are shared with field composables such as StateFieldItem, which read them to draw
 * red text, so each write here updates that UI. The ID, status and address holders are passed to
 * the API call without checks of their own, so the caller must have filled them before invoke
 * runs.
 */
package com.torrimex.smartpm.modules.add_lead

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.torrimex.smartpm.utils.Alerts

// Checks every required field, shows the error texts and submits the lead only when all are filled.
class ValidateAndSubmitAction(
    private val vm: AddNewLeadVM,
    private val context: Context,
    private val firstNameError: MutableState<String>,
    private val lastNameError: MutableState<String>,
    private val addressError: MutableState<String>,
    private val cityError: MutableState<String>,
    private val stateError: MutableState<String>,
    private val zipError: MutableState<String>,
    private val leadSourceValue: MutableState<String>,
    private val leadSourcesError: MutableState<String>,
    private val categoryValue: MutableState<String>,
    private val categoryError: MutableState<String>,
    private val jobTypeValue: MutableState<String>,
    private val jobTypeError: MutableState<String>,
    private val classificationValue: MutableState<String>,
    private val classificationError: MutableState<String>,
    private val salesError: MutableState<String>,
    private val divisionError: MutableState<String>,
    private val jobTypeID: MutableState<String>,
    private val classificationID: MutableState<String>,
    private val categoryID: MutableState<String>,
    private val labelID: MutableState<String>,
    private val selectedMapAddress: MutableState<String>,
    private val jobStatus: MutableState<String>,
    private val leadSourceID: MutableState<String>,
    private val navController: NavHostController,
) : (() -> Unit) {
    override fun invoke() {
        // Every check below runs without returning early, so one press sets all error messages at
        // once, not just the first.
        var isValidated = true

        // isBlank treats whitespace-only input such as "  " as missing too.
        if (vm.FirstName.value.isBlank()) {
            isValidated = false
            firstNameError.value = "First Name is required"
        } else {
            // Clearing on success removes a message left from an earlier failed attempt.
            firstNameError.value = ""
        }

        if (vm.LastName.value.isBlank()) {
            isValidated = false
            lastNameError.value = "Last Name is required"
        } else {
            lastNameError.value = ""
        }

        if (vm.AddAddress1.value.isBlank()) {
            isValidated = false
            addressError.value = "Address is required"
        } else {
            addressError.value = ""
        }

        if (vm.City.value.isBlank()) {
            isValidated = false
            cityError.value = "City Name is required"
        } else {
            cityError.value = ""
        }

        if (vm.State.value.isBlank()) {
            isValidated = false
            stateError.value = "State Name is required"
        } else {
            stateError.value = ""
        }

        if (vm.Zip.value.isBlank()) {
            isValidated = false
            zipError.value = "Zip Code is required"
        } else {
            zipError.value = ""
        }

        // From here the checked text is held in caller-owned MutableState rather than in vm.
        if (leadSourceValue.value.isBlank()) {
            isValidated = false
            leadSourcesError.value = "Lead Source is required"
        } else {
            leadSourcesError.value = ""
        }

        if (categoryValue.value.isBlank()) {
            isValidated = false
            categoryError.value = "Category is required"
        } else {
            categoryError.value = ""
        }

        if (jobTypeValue.value.isBlank()) {
            isValidated = false
            jobTypeError.value = "Job Type is required"
        } else {
            jobTypeError.value = ""
        }

        if (classificationValue.value.isBlank()) {
            isValidated = false
            classificationError.value = "Classification is required"
        } else {
            classificationError.value = ""
        }

        if (vm.Sales.value.isBlank()) {
            isValidated = false
            salesError.value = "Sales is required"
        } else {
            salesError.value = ""
        }

        // Division is a selected object on vm, checked for null rather than for blank text.
        if (vm.selectedDivision == null) {
            isValidated = false
            divisionError.value = "Division is required"
        } else {
            divisionError.value = ""
        }

        // Only the ID, status and address states go to the API call, as they are;
        // NavigateBackAction is handed to the view model as the last argument.
        if (isValidated) {
            vm.getFormInfoForLeadAPI(
                classificationID.value,
                jobTypeID.value,
                jobStatus.value,
                leadSourceID.value,
                categoryID.value,
                labelID.value,
                selectedMapAddress.value,
                context,
                NavigateBackAction(navController)
            )
        } else {
            // Example: if only Zip is blank, zipError becomes "Zip Code is required", every other
            // error is cleared, this alert is shown and no request is made.
            Alerts.showMessage(context, "Please fill in the required fields!!")
        }
    }
}
