/*
 * Holds the state and helpers that the app's screen ViewModels share: navigation, progress flags,
 * the default division and year, and the lists of leads, work items, calendars, vendors and
 * states. On creation it reads the default division, the selected year and the saved calendar
 * filter from the data store, and it loads states from Room whenever isFetchStates turns true.
 * Leads and work items are kept in plain main lists, and filterListToShow and filterWorkCenterList
 * rebuild the shown StateFlow lists from them using searchText. Screens receive navigation and
 * argument requests through rendezvous channels.
 */
package com.torrimex.smartpm.base

import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.MenuModel
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.States
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.Vendor
import com.torrimex.smartpm.models.sub_models.WorkTaskItem
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.utils.Alerts
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.getPhoneNumber
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalrorel.mvvmdemo.utils.Utilities
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * dataStore and appDb are optional; when either is null, every read through it is skipped by safe
 * calls, so those values keep their defaults.
 */
open class BaseViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val dataStore: DataStoreUtil? = null,
    val appDb: AppDatabase? = null
) : AndroidViewModel(application) {

    var navHostController: NavHostController?=null

    /**
     * The same controller as navHostController, for views that assign it as a property.
     */
    var navController: NavHostController?
        get() = navHostController
        /**
         * Without the JvmName, this setter and setNavController would have the same JVM signature
         * and the class would not compile.
         */
        @JvmName("assignNavController") set(value) {
            navHostController = value
        }
    var isLocationPermissionGranted by mutableStateOf(false)

    var currentZoomIndex = 0

    var user = User()
    var progress = MutableStateFlow(false)
    var messageProgress = MutableStateFlow(false)
    var internetAvailable = MutableStateFlow(false)


    var defDivision = MutableStateFlow(DivisionId())
    var title = MutableStateFlow("")

    var jobStatusList = arrayListOf<JobStatuses>()

    /**
     * These are the full copies that the filters read. Filtering never changes them; it only
     * replaces what the shown lists hold.
     */
    var mainLeadsList = arrayListOf<LeadModel>() //main list of leads
    var mainWorkList = arrayListOf<WorkTaskItem>() //main list of work items

    /**
     * filterListToShow changes this list in place, so the StateFlow does not emit again. Compose
     * picks up the change through the SnapshotStateList itself.
     */
    var _leadsList = MutableStateFlow(mutableStateListOf<LeadModel>())
    val leadsList: StateFlow<SnapshotStateList<LeadModel>> = _leadsList

    /**
     * Both filterListToShow and filterWorkCenterList read this, so changing it affects whichever
     * filter runs next.
     */
    var searchText = mutableStateOf("")
    /**
     * A status of "-1" turns the status filter off in filterListToShow; any other value keeps only
     * leads whose status matches it.
     */
    var leadMenuModel = MenuModel()
    /**
     * filterListToShow compares this with each lead's year when year and division filtering is
     * requested.
     */
    var selectedYear: String = ""


    var allStatesList: List<States> = arrayListOf()
    var isFetchStates = MutableStateFlow(false)
    var statesFetchSuccess = MutableStateFlow(false)

    /**
     * The trailing lambda is the undelivered-element handler, so the channel keeps its rendezvous
     * capacity: send suspends until a collector takes the item. With receiveAsFlow, each item goes
     * to only one collector.
     */
    val navigationEventChannel = Channel<Screens> {}

    val navigationEvents = navigationEventChannel.receiveAsFlow()

    val getArgsChannel = Channel<Boolean> {

    }

    val getArgsEvents = getArgsChannel.receiveAsFlow()

    // Event channel for setting navargs.
    val setArgsChannel = Channel<String> {

    }

    val setArgsEvents = setArgsChannel.receiveAsFlow()

    var _calOptionsList = MutableStateFlow(mutableStateListOf<CalendarOptions>())
    val calOptionsList: StateFlow<SnapshotStateList<CalendarOptions>> = _calOptionsList

    var _vendersList = MutableStateFlow(mutableStateListOf<Vendor>())
    val vendorsList: StateFlow<SnapshotStateList<Vendor>> = _vendersList

    val calendar = Calendar.getInstance()
    /**
     * Formatted once at construction with day, short month name and four-digit year, so it does
     * not change while the ViewModel is alive.
     */
    val today: String =
        DateUtilities.formatDate(calendar.time, "dd MMM yyyy")


    var _workCenterList = MutableStateFlow(mutableStateListOf<WorkTaskItem>())
    val workCenterList: StateFlow<SnapshotStateList<WorkTaskItem>> = _workCenterList


    /**
     * Expected to hold a "latlng" map with "latitude" and "longitude" Double entries. Reads
     * through it are cast with as?, so any other shape gives null.
     */
    var mapdata: Map<String, Any?>? by mutableStateOf(null)


     /**
      * Evaluated once when the object is built, while mapdata is still null, so both start null
      * and do not follow later changes to mapdata unless they are assigned.
      */
     var latitude : Double? = (mapdata?.get("latlng") as? Map<String, Any?>)?.get("latitude") as? Double
     var longitude : Double? = (mapdata?.get("latlng") as? Map<String, Any?>)?.get("longitude") as? Double

    var gson: Gson = Gson()

    //region Functions
    init {

        getDefDevision()

        viewModelScope.launch {
            // The StateFlow skips a value equal to the current one, so setting true again while it
            // is already true does not run getStates a second time.
            isFetchStates.collect {
                if (it) {
                    getStates()
                }
            }
        }

        dataStore?.readData(DataStoreKeys.SELECTED_YEAR) {
            // If no year is stored, the current calendar year is used as text, so the lead filter
            // always has a year to compare.
            selectedYear = it ?: Calendar.getInstance().get(Calendar.YEAR).toString()
        }

        dataStore?.readData(DataStoreKeys.SelectedFilterCalendarIds) {

            val listType = object : TypeToken<SnapshotStateList<CalendarOptions?>?>() {}.type
            try {
                val data = gson.fromJson<SnapshotStateList<CalendarOptions>>(it, listType)
                Log.e("selectedCalenderList", "FilterBottomSheet: data:" + data)
                // If the stored JSON is missing or parses to null, the !! throws. The catch below
                // logs it and leaves the calendar list unchanged, as it also does for malformed
                // JSON.
                _calOptionsList.value = data?.toMutableStateList()!!
            } catch (e: Exception) {
                Log.e("devlog_Filter", "FilterBottomSheet: 11 error :" + e)
            }
        }

    }


    fun setNavController(navController: NavHostController?) {
        navHostController = navController
    }

    /**
     * Screens answer getArgsEvents with getArgs(navController): the controller is kept, then
     * afterArgsReceived loads what the screen needs.
     */
    fun getArgs(navController: NavHostController?) {
        setNavController(navController)
        afterArgsReceived()
    }

    open fun afterArgsReceived() {}

    /**
     * Hands each progress value of this ViewModel's work to the screen's loader. Suspends until
     * the caller's scope is cancelled.
     */
    suspend fun listenWorkContinuation(startProgress: ((Boolean) -> Unit)?) {
        // progress is a StateFlow, so this collect never ends on its own; the current value is
        // delivered first.
        progress.collect { startProgress?.invoke(it) }
    }

    fun getUser(result: (User) -> Unit) {
        dataStore?.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            // result is called only when a user is stored. The user field is not updated here.
            it?.let { user -> result(user) }
        }
    }

    fun getStates() {
        viewModelScope.launch(Dispatchers.IO) {
            // The Room flow stays open, so every later change to the states table replaces
            // allStatesList and emits success again. An error is logged and ends the collection.
            appDb?.statesDao()?.getStatesDetails()?.catch { exception ->
                Log.e(
                    "devlog_StatesErrorFetching",
                    "getData: " + exception
                )
            }
                ?.collect { data ->
                    allStatesList = data
                    statesFetchSuccess.emit(true)
                }
        }
    }

    /**
     * Builds at most two lines. Line one is address plus address_2. Line two is "city, " then the
     * state's short_name then " zip", each part added only when its field is non-empty. For
     * address "12 Main", address_2 "Apt 3", city "Austin", zip "73301" and an unknown state, the
     * result is "12 Main Apt 3\nAustin,  73301".
     */
    fun getAddress(leadModel: LeadModel): String {
        var address = leadModel.address ?: ""
        if (leadModel.address_2 ?: "" != "") address += " " + leadModel.address_2

        var address2 = ""

        if (leadModel.city ?: "" != "") address2 += leadModel.city + ", "
        if (leadModel.state ?: "" != "") {
            address2 += getStateNameFromCode(leadModel.state ?: "")
        }
        if (leadModel.zip ?: "" != "") address2 += " " + leadModel.zip

        if (address2.trim() != "") address += "\n" + address2

        return address ?: ""
    }

    private fun getStateNameFromCode(stateCode: String): String {
        // The state code is matched against each States id turned into text; the first match wins.
        // The result is "" until getStates has filled the list, or when no id matches.
        if (allStatesList.isEmpty()) return ""
        for (i in allStatesList.indices) {
            if (allStatesList[i].id.toString() == stateCode) {
                return allStatesList[i].short_name ?: ""
            }
        }
        return ""
    }

     fun getDefDevision() {
        dataStore?.readObject(DataStoreKeys.DEFAULT_DIVISION, DivisionId::class.java) {
            Log.e("data_BaseViewModel", "getDefDevision: "+it )
            // A null read leaves the previous division in place. filterListToShow compares each
            // lead's division_id with this value's id.
            it?.let { defDivision.value = it }
        }
    }

    fun emitProgress(value: Boolean) {
        viewModelScope.launch {
            progress.emit(value)
        }
        viewModelScope.launch {
            // The second coroutine clears the loader 8000 ms after any call, even when the work is
            // still running or value was false.
            delay(8000)
            progress.emit(false)
        }
    }

    fun emitMessageProgress(value: Boolean) {
        viewModelScope.launch {
            messageProgress.emit(value)
        }
    }

    fun alert(message: Any) {
        Alerts.showMessage(
            getApplication(), when (message) {
                is String -> message
                is Int -> getApplication<Application>().resources.getString(message)
                else -> message.toString()
            }
        )
    }

    /**
     * LeadsJobStatusCollector loads the leads from the database for every emission of job
     * statuses and runs filterListToShow on the main thread for every emission of leads, so
     * onResult may be called more than once.
     */
    fun getLeadsData(
        isFilterYearAndDivision: Boolean,
        type: Int = 0,
        onResult: (ArrayList<LeadModel>) -> Unit
    ) {
        // Runs on the IO dispatcher; the collector switches to the main thread itself, as its
        // comment above says.
        viewModelScope.launch(Dispatchers.IO) {
            appDb?.jobStatusesDao()?.getJobStatusDetails()
                ?.catch { exception ->

                    Log.e(
                        "devlog_leadStatusErrorFetching",
                        "getData: " + exception
                    )

                }
                ?.collect(LeadsJobStatusCollector(this@BaseViewModel, isFilterYearAndDivision, type, onResult))
        }
    }

    fun filterListToShow(
        isFilterYearAndDivision: Boolean,
        filterStatus: Int = 0,
        onResult: (ArrayList<LeadModel>) -> Unit
    ) {
        val list = arrayListOf<LeadModel>()
        // Works on a copy, so mainLeadsList itself is never filtered.
        list.addAll(mainLeadsList)

        val newList: List<LeadModel>

        if (isFilterYearAndDivision) {
            newList = Utilities.getFilteredList(
                filterStatus.toString(),
                list,
                jobStatusList
            ).filter {
                // Applied after the status filter from Utilities.getFilteredList, so a lead must
                // pass both.
                it.year == selectedYear && it.division_id == defDivision.value.id
            }
        } else {
            newList = Utilities.getFilteredList(filterStatus.toString(), list, jobStatusList)
        }

        if (searchText.value.isNotEmpty()) {

            var tempList = arrayListOf<LeadModel>()

            // The first test joins first and last name and removes spaces from the search, so
            // "John Smith" matches a lead with firstname "John" and lastname "Smith" through
            // "johnsmith". The other fields are matched case-insensitively with the search text as
            // typed.
            newList.forEach { lead ->
                if ((lead.firstname + lead.lastname).lowercase(Locale.ROOT)
                        .contains(searchText.value.replace(" ", "").lowercase(Locale.ROOT)) ||
                    (lead.firstname ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.lastname ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.status_name ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.id ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    getPhoneNumber("", lead).lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.address ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.address_2 ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.city ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.zip ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT)) ||
                    (lead.email ?: "").lowercase(Locale.ROOT)
                        .contains(searchText.value.lowercase(Locale.ROOT))
                ) {
                    tempList.add(lead)
                }
            }

            // While a search is active, the leadMenuModel status filter is skipped; only the
            // search decides what is shown.
            _leadsList.value.clear()
            // distinct() drops leads that are equal by equals, so duplicates in mainLeadsList are
            // shown once.
            _leadsList.value.addAll(tempList.distinct())


        } else {
            _leadsList.value.clear()
            if (leadMenuModel.status != "-1") {
                _leadsList.value.addAll(newList.filter {
                    it.status == leadMenuModel.status
                }.distinct())
            } else _leadsList.value.addAll(newList.distinct())
        }

        val resultList = arrayListOf<LeadModel>()
        // The caller gets its own copy, so later changes to the shown list do not change the list
        // it received.
        resultList.addAll(_leadsList.value)
        onResult.invoke(resultList)
    }


    fun filterWorkCenterList(
        onResult: (ArrayList<WorkTaskItem>) -> Unit
    ) {
        val list = arrayListOf<WorkTaskItem>()
        list.addAll(mainWorkList)
        // This local shadows the searchText property. The text is trimmed and lowercased once here
        // for all the tests below.
        val searchText = searchText.value.trim().lowercase(Locale.getDefault())
        val newList =
            list.filter {
                // id and amount must match the whole text exactly; the other fields only need to
                // contain it, ignoring case. With empty text, any item with a non-null name,
                // short_name, assigned_to or end_date passes, since every string contains "".
                it.id == searchText ||
                it.amount == searchText ||
                it.name?.lowercase()
                    ?.contains(
                        searchText, true
                    ) == true ||
                it.short_name?.lowercase()
                    ?.contains(
                        searchText, true
                    ) == true ||
                it.assigned_to?.lowercase()
                    ?.contains(
                        searchText, true
                    ) == true ||
                it.end_date?.lowercase()
                    ?.contains(
                        searchText, true
                    ) == true
            }


        // Unlike the leads list, this assigns a new list, so the StateFlow emits a new value
        // instead of changing the old one in place.
        _workCenterList.value = newList.toMutableStateList()

        val finalWorkList = ArrayList<WorkTaskItem>()
        finalWorkList.addAll(_workCenterList.value)

        onResult.invoke(finalWorkList)
    }

    //endregion
}
