/*
 * Enumerates three options, Client, Vendor and Custom, with no fields.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

enum class CheckboxOption {
    Client,
    Vendor,
    Custom
}
