/*
 * Checks the add-event form held in AddEventVM and, if every required field is set, picks the
 * event address and passes the form to getFormInfoForAPI. Each check writes either a message or an
 * empty string into its own error state, so an error from an earlier attempt clears once the field
 * is fixed. On success a NavigateBackAction goes along with the call; on failure one general
 * message is shown through Alerts.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.torrimex.smartpm.utils.Alerts

internal class SubmitAction(
    private val addEventVM: AddEventVM,
    private val context: Context,
    private val titleError: MutableState<String>,
    private val subCalendarError: MutableState<String>,
    private val startDateError: MutableState<String>,
    private val endDateError: MutableState<String>,
    private val startTimeError: MutableState<String>,
    private val endTimeError: MutableState<String>,
    private val divisionError: MutableState<String>,
    private val vendorAddressLat: MutableState<String>,
    private val vendorAddressLng: MutableState<String>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        // Starts true and any failed check clears it. Every check still runs, so all field errors
        // appear at once rather than only the first.
        var checker = true
        if (addEventVM.eventTitle.value.isBlank()) {
            titleError.value = "Title create can't be blank"
            checker = false
        } else {
            titleError.value = ""
        }

        if (addEventVM.subCalendarValue.value.isBlank()) {
            subCalendarError.value = "Calendar options create can't be blank"
            checker = false
        } else {
            subCalendarError.value = ""
        }

        if (addEventVM.startDate.value.isBlank()) {
            startDateError.value = "Start Date is required"
            checker = false
        } else {
            startDateError.value = ""
        }

        if (addEventVM.endDate.value.isBlank()) {
            endDateError.value = "End Date is required"
            checker = false
        } else {
            endDateError.value = ""
        }

        // For an all-day event both time checks are skipped, and their error states keep whatever
        // value they already had.
        if (!addEventVM.allDayEvent) {
            if (addEventVM.startTime.value.isBlank()) {
                startTimeError.value = "Start time create can't be blank"
                checker = false
            } else {
                startTimeError.value = ""
            }
            if (addEventVM.endTime.value.isBlank()) {
                endTimeError.value = "End time create can't be blank"
                checker = false
            } else {
                endTimeError.value = ""
            }
        }
        if (addEventVM.selectedDivision == null) {
            divisionError.value = "Division is required"
            checker = false
        } else {
            divisionError.value = ""
        }
        if (checker) {
            // A custom map address wins over the client address when both flags are set. With
            // neither flag, the address is sent as an empty string.
            if (addEventVM.useCustomAddress) {
                addEventVM.address.value = addEventVM.selectedMapAddress.value
            } else if (addEventVM.useClientAddress) {
                addEventVM.address.value = addEventVM.clientAddress.value
            } else {
                addEventVM.address.value = ""
            }
            // Ids and coordinates come from the view model, while the vendor coordinates come from
            // this action's own states. The address argument is the value chosen just above.
            // NavigateBackAction is handed over for the view model to use.
            addEventVM.getFormInfoForAPI(
                context,
                addEventVM.subCalendarId.value,
                addEventVM.clientNameId.value,
                addEventVM.vendorId.value,
                addEventVM.projectId.value,
                addEventVM.eventPreFillId.value,
                addEventVM.clientAddressLat.value,
                addEventVM.clientAddressLng.value,
                vendorAddressLat.value,
                vendorAddressLng.value,
                addEventVM.selectedMapAddressLat.value,
                addEventVM.selectedMapAddressLng.value,
                addEventVM.address.value,
                NavigateBackAction(navController)
            )
        } else {
            // Only one general message is shown here; the field-specific text sits in the error
            // states that the form fields display.
            Alerts.showMessage(context, "Please fill in the required fields!!")
        }
    }
}
