/*
 * Fills the add-event form from a locally stored calendar event chosen by id. When invoked with an
 * id, it finds the matching entry in the supplied list and stores it as the view model's event
 * details. It then copies the event's title, subtitles, dates, times, location and description
 * into the view model's state. Sub calendar, client, vendor, pre-fill and division selections are
 * found by searching lists the view model already holds, so those lists must be loaded before this
 * runs. Later steps overwrite earlier ones, so the address option can replace the client address
 * taken from the client list.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.util.Log
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB

class LocalEventsHandler(private val list: List<CalendarEventsLocalDB>, private val viewModel: AddEventVM) : (String?) -> Unit {
    override fun invoke(data: String?) {
        // A null or empty id does nothing and leaves the form untouched.
        if ((data ?: "").isNotEmpty()) {
            Log.e("LocalEventsHandler", data.toString())
            val selectedEvent = list.filter {
                data == it.id
            }
            // At least one event in the list must have this id, because first() throws
            // NoSuchElementException when the filter matches none; if several match, the earliest
            // one wins.
            viewModel.eventDetails = selectedEvent.first()
            Log.e("LocalEventsHandler", viewModel.eventDetails.start_time.toString())
            Log.e("LocalEventsHandler", viewModel.eventDetails.end_time.toString())
            viewModel._eventTitle.value = viewModel.eventDetails.title ?: ""
            viewModel._subTitle.value = viewModel.eventDetails.sub_title ?: ""
            viewModel._subTitle2.value = viewModel.eventDetails.sub_title2 ?: ""
            // Set sub calendar data
            if (!viewModel.eventDetails?.calendar_option.isNullOrEmpty()) {
                // Ids are compared as strings. No matching sub calendar leaves the fields as they were.
                val calendar = viewModel._subCalendar.value.filter { it?.id.toString() == (viewModel.eventDetails?.calendar_option ?: "") }
                calendar.firstOrNull()?.apply {
                    viewModel.subCalendarValue.value = name.toString()
                    viewModel.subCalendarId.value = id.toString()
                }
            }
            // The flag is compared as text, so only a value that prints as 1 marks the event as
            // all day; null or any other value clears it.
            if (viewModel.eventDetails.all_day_event.toString() == "1") {
                viewModel.allDayEvent = true
            } else {
                viewModel.allDayEvent = false
            }
            // The same stored strings go to both the request fields and the display fields, and a
            // missing value becomes empty text.
            viewModel._startDateForParam.value = viewModel.eventDetails.start_date ?: ""
            viewModel._endDateForParam.value = viewModel.eventDetails.end_date ?: ""
            viewModel._startTimeForParam.value = viewModel.eventDetails.start_time ?: ""
            viewModel._endTimeForParam.value = viewModel.eventDetails.end_time ?: ""
            viewModel._startDate.value = viewModel.eventDetails.start_date ?: ""
            viewModel._endDate.value = viewModel.eventDetails.end_date ?: ""
            viewModel._startTime.value = viewModel.eventDetails.start_time ?: ""
            viewModel._endTime.value = viewModel.eventDetails.end_time ?: ""
            // Set client data
            if (!viewModel.eventDetails?.client_id.isNullOrEmpty()) {
                // Client ids must match exactly; if none matches, the client fields keep their
                // previous values.
                val client = viewModel._clients.value.filter { it.id == (viewModel.eventDetails?.client_id ?: "") }
                client.firstOrNull()?.apply {
                    // String templates render a null first or last name as the text null.
                    viewModel.clientNameValue.value = "$firstname $lastname"
                    viewModel.clientAddress.value = address.toString()
                    viewModel.clientNameId.value = id
                    viewModel.clientAddressLat.value = latitude.toString()
                    viewModel.clientAddressLng.value = longitude.toString()
                }
            }
            // Set vendor data
            if (!viewModel.eventDetails?.vendor_id.isNullOrEmpty()) {
                val vendor = viewModel._vendors.value.filter { it.id == (viewModel.eventDetails?.vendor_id ?: "") }
                vendor.firstOrNull()?.apply {
                    viewModel.vendorValue.value = name ?: ""
                    viewModel.vendorId.value = id
                }
            }
            // Set eventPreFills data
            if (!viewModel.eventDetails?.event_pre_fill_name.isNullOrEmpty()) {
                // Pre-fills are matched by name rather than by id.
                val eventPreFills = viewModel._eventPreFills.value.filter { it.name == (viewModel.eventDetails?.event_pre_fill_name ?: "") }
                eventPreFills.firstOrNull()?.apply {
                    viewModel.eventPreFillValue.value = name.toString()
                    viewModel.eventPreFillId.value = id
                }
            }
            // Set address options data
            if (!viewModel.eventDetails?.address_option.isNullOrEmpty()) {
                // Option 1 uses the client address, 2 the vendor address and 3 a custom map
                // address; any other value leaves all three flags as they were.
                if (viewModel.eventDetails?.address_option == "1") {
                    viewModel.useClientAddress = true
                    viewModel.useVendorAddress = false
                    viewModel.useCustomAddress = false
                    // This runs after the client lookup, so the event's saved location and
                    // coordinates replace the address taken from the client record.
                    viewModel.clientAddress.value = viewModel.eventDetails?.location ?: ""
                    viewModel.clientAddressLat.value = viewModel.eventDetails?.latitude ?: ""
                    viewModel.clientAddressLng.value = viewModel.eventDetails?.longitude ?: ""
                } else if (viewModel.eventDetails?.address_option == "2") {
                    viewModel.useClientAddress = false
                    viewModel.useVendorAddress = true
                    viewModel.useCustomAddress = false
                } else if (viewModel.eventDetails?.address_option == "3") {
                    viewModel.useClientAddress = false
                    viewModel.useVendorAddress = false
                    viewModel.useCustomAddress = true
                    viewModel.selectedMapAddress.value = viewModel.eventDetails?.location ?: ""
                    viewModel.selectedMapAddressLat.value = viewModel.eventDetails?.latitude ?: ""
                    viewModel.selectedMapAddressLng.value = viewModel.eventDetails?.longitude ?: ""
                }
            }

            // Set divisions data
            if (!viewModel.eventDetails?.division_short_name.isNullOrEmpty()) {
                // The matching division object from the list itself becomes the selection.
                val selectedDivisionRes = viewModel.divisionsList.filter { it.short_name == (viewModel.eventDetails?.division_short_name ?: "") }
                selectedDivisionRes.firstOrNull()?.apply {
                    viewModel.selectedDivision = this
                }
            }

            // The general address is set from the location whatever the address option is.
            viewModel.address.value = viewModel.eventDetails?.location ?: ""
            viewModel._description.value = viewModel.eventDetails?.description ?: ""

        }
    }
}
