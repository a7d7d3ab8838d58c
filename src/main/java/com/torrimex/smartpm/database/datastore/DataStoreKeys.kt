/*
 * Sets up one Preferences DataStore, stored under the name "SmartPm" and reachable from any
 * Context, together with the keys used to read and write its entries. Callers access the store
 * through the Context.dataStore extension and pass these keys to its edit calls or data flow.
 * Every key is a string key, so values that are not text have to be stored as strings.
 */
package com.torrimex.smartpm.database.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey

object DataStoreKeys {
    private const val DATA_STORE_NAME = "SmartPm"
    /**
     * The preferencesDataStore delegate returns the same instance for every Context access in a
     * process, so edits and reads share one file.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = DATA_STORE_NAME)
    /**
     * Each key is built on first use. The quoted name is what gets persisted, so changing it
     * orphans values already saved.
     */
    val USER_DATA by lazy { stringPreferencesKey("USER_DATA") }
    val FCM_TOKEN by lazy { stringPreferencesKey("FCM_TOKEN") }
    val DEFAULT_DIVISION by lazy { stringPreferencesKey("DEFAULT_DIVISION") }
    val SELECTED_YEAR by lazy { stringPreferencesKey("SELECTED_YEAR") }
    val PHOTO_SYNCED by lazy { stringPreferencesKey("PHOTO_SYNCED") }
    val NOTE_SYNCED by lazy { stringPreferencesKey("NOTE_SYNCED") }
    val LEAD_SYNCED by lazy { stringPreferencesKey("LEAD_SYNCED") }
    val CANCEL_NOTES_WORKER by lazy { stringPreferencesKey("CANCEL_NOTES_WORKER") }
    val CANCEL_PHOTOS_WORKER by lazy { stringPreferencesKey("CANCEL_PHOTOS_WORKER") }
    val LOGIN_DATA by lazy { stringPreferencesKey("LOGIN_DATA") }
    val POWER_SAVER_OPENED by lazy { stringPreferencesKey("POWER_SAVER_OPENED") }
    val NOTIFICATION_PERMISSIONS_OPENED by lazy {
        stringPreferencesKey("NOTIFICATION_PERMISSIONS_OPENED")
    }
    val LOCATIONS_PERMISSIONS_OPENED by lazy { stringPreferencesKey("LOCATIONS_PERMISSIONS_OPENED") }
    val PREVIOUS_APP_VERSION_NAME by lazy { stringPreferencesKey("PREVIOUS_APP_VERSION_NAME") }
    val CAMERA_SETTING_RESOLUTION by lazy { stringPreferencesKey("CAMERA_SETTING_RESOLUTION") }
    val THEME_MODE by lazy { stringPreferencesKey("THEME_MODE") }
    val EDIT_EVENT_BY_ID by lazy { stringPreferencesKey("EDIT_EVENT_BY_ID") }
    val CALENDAR_LIST_EVENT_DETAILS_SELECTED_COLOR by lazy {
        stringPreferencesKey("CALENDAR_LIST_EVENT_DETAILS_SELECTED_COLOR")
    }
    val CALENDAR_LIST_EVENT_SELECTED_DAY by lazy { stringPreferencesKey("CALENDAR_LIST_EVENT_SELECTED_DAY") }
    /**
     * The stored name "Selected_Filter_Calendar_Ids" differs from the property name, and only the
     * quoted string matters on disk.
     */
    val SelectedFilterCalendarIds by lazy { stringPreferencesKey("Selected_Filter_Calendar_Ids") }
}
