/*
 * Builds the day cells and weekday headers for a month, today, 3-, 7- or 14-day calendar view,
 * keeps the user's calendar options in Room, and loads events for the visible month range into
 * Room for the screen to read. After the stored user is read, afterArgsReceived fetches the
 * options from the masters call and keeps each locally stored selection. It then writes the
 * options back to Room and publishes them on _calOptionsList. getCalendarList posts the month
 * range with the selected option ids and replaces all stored events with the reply in one
 * transaction; getLocalList then republishes them through calendarDataList and isListEventPresent.
 * The grid builders clear and refill the same snapshot lists held by _calList and _weekDaysList,
 * and the month grid reads the headers to place its blank leading cells, so the headers must be
 * filled first.
 */
package com.torrimex.smartpm.modules.calendar.calendar_home

import android.Manifest
import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room.withTransaction
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.CalTypeModel
import com.torrimex.smartpm.models.local_models.CalendarModel
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.GetMastersResponse
import com.torrimex.smartpm.models.response_models.calendar_events_res.EventData
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.google.gson.Gson
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import retrofit2.Response

/**
 * Hilt supplies every constructor argument. dataStoreUtil and appDatabase are also passed on to
 * BaseViewModel, so this class and its base use the same store and database.
 */
@HiltViewModel
class CalendarHomeVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    /**
     * Does nothing when no user is stored. Cached events are shown first through getLocalList,
     * before any network reply arrives. When the options call fails nothing is stored or emitted,
     * but the project count is still computed from whatever options _calOptionsList already holds.
     */
    override fun afterArgsReceived() {
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                user = it
                isNetworkAvailable(getApplication<Application>())
                getLocalList()
                viewModelScope.launch {
                    val calenderOptions = getCalenderOptions()
                    if (calenderOptions != null) {
                        insertCalendarOptionsToDao(calenderOptions)
                        // Compared as the text crew. Other users keep canAddEvents at its initial
                        // true, and crew users are only restricted when the options call
                        // succeeded.
                        if (user.isCrew == "crew") {
                            setUserPermission(isOrganizer = user.isOrganizer)
                        }
                    }
                    calenderOptions?.let { _calOptionsList.emit(it) }
                    withContext(Dispatchers.Main) {
                        // Runs after the emit above, so the active ids come from the options just
                        // published; the count itself runs on IO.
                        updateProjectCount(calendarOption = getActiveOptionIdList())
                    }
                }
            }
        }
    }

    /**
     * Months offset from the current month: 0 is this month and -1 the previous one. previousMonth
     * and nextMonth step it, and makeDefaultTypeCalList adds it to today's Calendar.
     */
    var monthIndex = mutableStateOf(0)
    var currentMonthNameValue: MutableState<String> = mutableStateOf("")
    var currentYearNameValue: MutableState<String> = mutableStateOf("")
    /**
     * True only in the month view; changeCalendarView hides month paging for the day-based views.
     */
    var nextPrevVisibility = mutableStateOf(true)
    var calendarTypeList = arrayListOf(
        CalTypeModel(CalTypeModel.CAL_TYPE_DEFAULT, "Default"),
        CalTypeModel(CalTypeModel.CAL_TYPE_TODAY, "Today"),
        CalTypeModel(CalTypeModel.CAL_TYPE_3_DAY, "3 Day"),
        CalTypeModel(CalTypeModel.CAL_TYPE_7_DAY, "7 Day"),
        CalTypeModel(CalTypeModel.CAL_TYPE_14_DAY, "14 Day"),
    )
    /**
     * Read by changeCalendarView to choose which grid builder and header list to use.
     */
    var currentCalType = mutableStateOf(CalTypeModel.CAL_TYPE_DEFAULT)
    /**
     * The builders clear and add to the SnapshotStateList held here instead of assigning a new
     * one. The StateFlow therefore keeps the same value, and Compose sees the changes through the
     * snapshot list itself.
     */
    var _calList = MutableStateFlow(mutableStateListOf<CalendarModel>())
    val calList: StateFlow<SnapshotStateList<CalendarModel>> = _calList
    /**
     * Weekday header names for the active view, filled in place like _calList.
     * makeDefaultTypeCalList searches these names to count the blank leading cells.
     */
    private var _weekDaysList = MutableStateFlow(mutableStateListOf<String>())
    val weekDaysList: StateFlow<SnapshotStateList<String>> = _weekDaysList
    /**
     * Fixed at construction; the month range below and every later month step start from it.
     */
    private val currentDate: LocalDate = LocalDate.now()
    private val currentMonth = mutableStateOf(LocalDate.now().monthValue)
    /**
     * Always day 1 of the shown month, so stepping it by whole months never needs adjusting.
     * Together with lastDayOfMonth it forms the start_date and end_date of the events request,
     * sent as LocalDate's ISO yyyy-MM-dd text.
     */
    val startDayOfMonth = mutableStateOf(currentDate.with(TemporalAdjusters.firstDayOfMonth()))
    val lastDayOfMonth = mutableStateOf(currentDate.with(TemporalAdjusters.lastDayOfMonth()))
    /**
     * Raised in init unless the stored LOCATIONS_PERMISSIONS_OPENED flag is 1;
     * saveLocationsPermissionStatus writes that flag.
     */
    var showLocationPermissionsAlert = MutableStateFlow(false)

    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Compose state behind isListEventPresent, so composables reading the property recompose when
     * getLocalList changes it.
     */
    private val isListEventPresentState = mutableStateOf(false)
    var isListEventPresent: Boolean
        get() = isListEventPresentState.value
        set(value) {
            isListEventPresentState.value = value
        }

    /**
     * Holds the stored events for the screen. It is assigned through value, which LiveData only
     * allows on the main thread, so each writer switches to Dispatchers.Main first.
     */
    internal val _calendarDataList = MutableLiveData<List<CalendarEventsLocalDB>>()
    val calendarDataList: LiveData<List<CalendarEventsLocalDB>> get() = _calendarDataList

    /**
     * Order matters here. The weekday headers are filled before makeDefaultTypeCalList runs at the
     * end, because the month grid looks up the first day's name in them to count blank cells.
     */
    init {
        title.value = "Calendar"
        // Sent from a coroutine because a channel send can suspend until something receives it.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
        _weekDaysList.value.addAll(getFullWeekShortNameList())
        // Any stored value other than 1, including none at all, raises the location prompt.
        dataStoreUtil.readData(DataStoreKeys.LOCATIONS_PERMISSIONS_OPENED) { value ->
            if (value == null || value != "1") {
                showLocationPermissionsAlert.value = true
            }
        }
// Get local data from data store , using data store Util class
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            // When no user is stored, user is left as it was, yet the options collection below
            // still starts.
            if (it != null) {
                user = it
            }
            // Collects for the lifetime of viewModelScope, so every change to the stored options
            // refills _calOptionsList and reloads the events for the selected options; started
            // once the user, whose token the events fetch sends, is read.
            viewModelScope.launch(Dispatchers.IO) {
                // An error in the options flow is only printed. After catch the flow completes, so
                // no further option changes are collected.
                appDatabase.apply {
                    calendarOptionsDao()
                        .getCalendarOptionsDetails()
                        .catch { e ->
                            e.printStackTrace()
                        }.collect(CalendarOptionsCollector(this@CalendarHomeVM))
                }
            }
        }
        // monthIndex is still 0 here, so the first grid shown is the current month.
        makeDefaultTypeCalList()
    }

    fun clearLocal() {
        dataStoreUtil.saveData(DataStoreKeys.EDIT_EVENT_BY_ID, "")
    }

    /**
     * Requests events between startDayOfMonth and lastDayOfMonth for the selected options. A
     * parsed reply replaces every stored event, while a failed call deletes them all. showProgress
     * decides whether the progress indicator is shown while the request is sent.
     */
    fun getCalendarList(showProgress: Boolean) {
        repository.makeCall(object : ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                // A missing token or company code is sent as an empty header value.
                val headersParam: HashMap<String, String> = hashMapOf(
                    "authorization" to (user.token ?: ""),
                    "Company-Code" to (user.company_code ?: "")
                )

                // linkedMapOf keeps insertion order, so the form fields go start_date, end_date,
                // then calendar_option[0], [1] and so on. For example, two selected options with
                // ids 4 and 9 add calendar_option[0]=4 and calendar_option[1]=9.
                val requestBodyParam = linkedMapOf(
                    "start_date" to startDayOfMonth.value.toString(), "end_date" to lastDayOfMonth.value.toString()
                )

                val get_calOptionsList = getActiveOptions()

                for ((index, options) in get_calOptionsList.withIndex()) {
                    requestBodyParam["calendar_option[$index]"] = options.id
                }
                // With nothing selected, the calendar_option[0] key is still sent, with an empty
                // value.
                if (get_calOptionsList.isEmpty()) {
                    requestBodyParam["calendar_option[0]"] = ""
                }
                Log.e("Get_Calender_Data =====>>", requestBodyParam.toString())
                // Progress is emitted only once the body is ready, right before the call;
                // onResponse and onError both clear it.
                emitProgress(showProgress)
                return retrofitApi.getCalendarList(
                    postParams = requestBodyParam, headerParams = headersParam
                )
            }

            override fun onResponse(res: Response<JsonElement>) {
                emitProgress(false)
                try {
                    // The body is turned back into JSON text and parsed. A null body becomes the
                    // text null, which Gson parses to null. Assigning that to the non-null
                    // EventData throws, the catch below logs it, and the stored events stay as
                    // they were.
                    val responseData: EventData = Gson().fromJson("${res.body()}", EventData::class.java)
                    Log.e("CalendarHomeVM", "${responseData.calendar_data.size}")
                    // One transaction replaces the stored events, so a reply never interleaves
                    // with another's delete. List-like fields are stored as their toString text.
                    viewModelScope.launch(Dispatchers.IO) { appDatabase.withTransaction {
                    // Everything is deleted first, so the table ends up holding only this reply's
                    // events, whatever range or options earlier replies covered.
                    appDatabase.calendarEventsDao().deleteAllCalendarEvents()
                    responseData.calendar_data.forEach { data ->

                        saveCalendarEventsToDB(
                            CalendarEventsLocalDB(
                                id = data.id.toString(),
                                date = data.date,
                                start_date = data.start_date,
                                end_date = data.end_date,
                                calendar_option = data.calendar_option,
                                all_day_event = data.all_day_event,
                                start_time = data.start_time,
                                end_time = data.end_time,
                                client_id = data.client_id,
                                vendor_id = data.vendor_id,
                                address_option = data.address_option,
                                location = data.location,
                                latitude = data.latitude,
                                longitude = data.longitude,
                                title = data.title,
                                sub_title = data.sub_title,
                                description = data.description,
                                jobs_latitude = data.jobs_latitude,
                                jobs_longitude = data.jobs_longitude,
                                vendors_latitude = data.vendors_latitude,
                                vendors_longitude = data.vendors_longitude,
                                calendar_options_color = data.calendar_options_color,
                                event_text_color = data.event_text_color,
                                type = data.type,
                                event_pre_fill_name = data.event_pre_fill_name,
                                status = data.status,
                                contract_status = data.contract_status,
                                vendor_name = data.vendor_name,
                                est_station_count = data.est_station_count,
                                budget_station_count = data.budget_station_count,
                                meas_station_count = data.meas_station_count,
                                po_station_count = data.po_station_count,
                                pro_station_count = data.pro_station_count,
                                wo_station_count = data.wo_station_count,
                                problem_log_count = data.problem_log_count,
                                co_station_count = data.co_station_count,
                                sub_title2 = data.sub_title2,
                                division_short_name = data.division_short_name,
                                job_city = data.job_city,
                                job_name = data.job_name,
                                event_data_size = data.event_data_size,
                                predecessors_events = data.predecessors_events.toString(),
                                to_users = data.to_users.toString(),
                                tagged_users = data.tagged_users.toString(),
                                photos = data.photos.toString(),
                                history = data.history.toString(),
                            )
                        )
                    }
                    }
                    // Runs after the transaction has committed, in the same coroutine, so the
                    // reload sees the new rows.
                    getLocalList()
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("Error", e.toString())
                }
            }

            // A failed call empties the stored events and the shown list before the base class
            // reports the message.
            override fun onError(message: String) {
                deleteCalendarEventsToDB()
                super.onError(message)
                emitProgress(false)
            }
        })
    }

    /**
     * Suspending, so that when it is called inside withTransaction the insert joins that
     * transaction.
     */
    private suspend fun saveCalendarEventsToDB(calendarEventsLocalDB: CalendarEventsLocalDB)
    {
        appDatabase.apply {
            calendarEventsDao().insertToRoomDatabase(calendarEventsLocalDB)
        }
    }

    /**
     * Clears the events table on IO and publishes the now empty table on the main thread. It then
     * calls getLocalList, which also resets isListEventPresent.
     */
    private fun deleteCalendarEventsToDB()
    {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.apply {
                calendarEventsDao().deleteAllCalendarEvents()
                withContext(Dispatchers.Main)
                {
                    _calendarDataList.value = calendarEventsDao().getAllCalendarEvents()
                }
                getLocalList()
            }
        }
    }

    /**
     * Reads every stored event on IO and publishes the list on the main thread. isListEventPresent
     * becomes true when at least one row exists.
     */
    fun getLocalList() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.apply {
                val list = calendarEventsDao().getAllCalendarEvents()
                withContext(Dispatchers.Main)
                {
                    _calendarDataList.value = list
                    isListEventPresent = list.isNotEmpty()
                }
            }
        }
    }

    /**
     * Builds the month grid for today's month shifted by monthIndex. Blank CalendarModel cells
     * come first to line the 1st up under its weekday header, then one cell per day, flagged
     * isCurrentDay when DateUtilities.compare2Dates matches it with today. It also sets the month
     * and year labels. The cell total is the blank count plus the days in the month.
     */
    private fun makeDefaultTypeCalList() {

        val cal = Calendar.getInstance()
        val today = cal.time
        // Example: with monthIndex -2 the Calendar moves two months back. Setting the day to 1
        // afterwards starts the walk at that month's first day.
        cal.add(Calendar.MONTH, monthIndex.value)
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val month = cal.get(Calendar.MONTH)
        currentYearNameValue.value = cal.get(Calendar.YEAR).toString()
        // Full month name in the device locale; a null name becomes an empty label.
        currentMonthNameValue.value = cal.getDisplayName(
            Calendar.MONTH,
            Calendar.LONG,
            Locale.getDefault()
        ) ?: ""
        _calList.value.clear()
        var count = 0
        // Stops as soon as adding a day rolls the Calendar into the next month.
        while (month == cal.get(Calendar.MONTH)) {
            var sd = cal.get(Calendar.DAY_OF_MONTH).toString()
            // Calendar months count from 0, so + 1 gives the month number used in the date text.
            // Month and day are written without zero padding.
            var sd1 = cal.get(Calendar.MONTH) + 1
            val date =
                DateUtilities.getDateFromString(
                    "${cal.get(Calendar.YEAR)}-${sd1}-$sd",
                    "yyyy-MM-dd"
                )
            // Only for the 1st: if its weekday name sits at index 3 of the headers, three blank
            // cells come first.
            if (count == 0) {
                val emptyColumnCount =
                    getEmptyCalColumnsCount(DateUtilities.getDayShortNameFromDate(date))
                for (i in 0 until emptyColumnCount) {
                    _calList.value.add(CalendarModel())
                }
            }
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                today,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), date
                    ), completeDate = date
                )
            )
            count++
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    /**
     * Returns the header index of the given name, or the last match if the name repeats, or -1
     * when it is absent. A result of -1 makes the caller's 0 until -1 loop add no blank cells.
     */
    private fun getEmptyCalColumnsCount(dayShortName: String): Int {
        var index = -1
        (0 until weekDaysList.value.size).forEach {
            if (weekDaysList.value[it] == dayShortName) index = it
        }
        return index
    }

    /**
     * Builds the single-cell grid for the today view; no blank cells are added.
     */
    private fun make1DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()
        // The single cell is today's date, compared with the current time so that isCurrentDay is set
        // on it.
        val date =
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0)

        _calList.value.add(
            CalendarModel(
                isCurrentDay = DateUtilities.compare2Dates(
                    DateUtilities.getDateFromString(
                        DateUtilities.formatDate(
                            cal.time,
                            "yyyy-MM-dd"
                        ), "yyyy-MM-dd"
                    ), date
                ),
                completeDate = date,
            )
        )
    }

    /**
     * The cells run in day order, so they line up with the three names from get3DayList. Each
     * cell's isCurrentDay comes from comparing it with today reduced to yyyy-MM-dd.
     */
    private fun make3DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()
        val dates = arrayListOf<Date>().apply {
            // Add Yesterdays date
            add(DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -1))
            // Add today date
            add(DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0))
            // Add tomorrow date
            add(DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 1))
        }
        dates.forEach { date ->
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                cal.time,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), date
                    ), completeDate = date
                )
            )
        }
    }

    /**
     * Every add goes to index 0, so insertion order is reversed. The first loop gives +1, +2, +3,
     * then today is put in front, and the past loop puts -1, -2 and -3 each in front, ending at
     * -3, -2, -1, 0, +1, +2, +3. Today lands at index 3, the slot that get7DayList rotates today's
     * header into.
     */
    private fun make7DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()
        val dates = arrayListOf<Date>().apply {
            // Add Coming 3 days
            for (i in 3 downTo 1) {
                add(0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", i))
            }
            // Add today date
            add(0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0))
            // Add Past 3 days
            for (i in 1 until 4) {
                add(0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -i))
            }
        }
        dates.forEach { date ->
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                cal.time,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), date
                    ), completeDate = date
                )
            )
        }
    }

    /**
     * Builds two whole weeks ending on a Saturday. Counting forward from today stops after the
     * second Saturday, then past days are prepended until there are 14. Example: on a Wednesday
     * the forward part runs from day 0 to day 10, which is 11 dates, so 3 past days are added and
     * the grid runs from the Sunday before to the second Saturday. On a Sunday the forward part
     * already has 14 dates and none are added.
     */
    private fun make14DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()
        val dates = arrayListOf<Date>()
        /*
        * Find the weeks dates w.r.t saturday
        * */
        var saturdayCount = 1
        var daysCount = 0
        // saturdayCount starts at 1 and rises on each Saturday, so the loop ends right after
        // adding the second Saturday.
        while (saturdayCount < 3) {
            val date =
                DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", daysCount++)
            dates.add(date)
            val tmpCal = Calendar.getInstance()
            tmpCal.time = date
            if (tmpCal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                saturdayCount++
        }
        /*
        * Number of past days needed to fill 14 days
        * */
        val requiredDays = 14 - dates.size
        /*
        * Add the past days
        * */
        for (i in 1..requiredDays) {
            // Each earlier day goes in front: i = 1 puts yesterday first, then i = 2 goes before
            // it, leaving the past days in date order.
            dates.add(0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -i))
        }
        dates.forEach { date ->
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                cal.time,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), date
                    ), completeDate = date
                )
            )
        }
    }


    /**
     * Steps the grid and the request range back one month together, then refetches with progress.
     * getCalendarList reads the range when it builds the request, so it sees the new month.
     */
    fun previousMonth() {
        monthIndex.value -= 1
        makeDefaultTypeCalList()
        // The lastDayOfMonth adjuster is needed because minusMonths keeps the day number where it
        // can. Day 31 minus one month clamps to the end of a shorter month, and the adjuster makes
        // sure the result is that month's last day.
        lastDayOfMonth.value = lastDayOfMonth.value.minusMonths(1)
            .with(TemporalAdjusters.lastDayOfMonth())// Last day of the previous month
        startDayOfMonth.value = startDayOfMonth.value.minusMonths(1)// First day of the previous month
        currentMonth.value--
        getCalendarList(showProgress = true)
    }

    /**
     * Mirror of previousMonth, one month forward.
     */
    fun nextMonth() {
        monthIndex.value += 1
        makeDefaultTypeCalList()
        // plusMonths keeps the day number, so the end of a 28-day month plus one month lands on
        // day 28. The adjuster moves that to day 31.
        lastDayOfMonth.value = lastDayOfMonth.value.plusMonths(1)
            .with(TemporalAdjusters.lastDayOfMonth())// Last day of the next month
        startDayOfMonth.value = startDayOfMonth.value.plusMonths(1)// First day of the next month
        currentMonth.value++
        getCalendarList(showProgress = true)
    }

    /**
     * Rebuilds headers and cells for currentCalType. The headers are cleared and refilled before
     * each builder runs, which the month grid needs for its blank count. No new events are
     * requested, and switching back to the month view shows the month at the current monthIndex.
     */
    fun changeCalendarView() {
        _weekDaysList.value.clear()
        when (currentCalType.value) {
            CalTypeModel.CAL_TYPE_DEFAULT -> {
                nextPrevVisibility.value = true
                _weekDaysList.value.addAll(getFullWeekShortNameList())
                makeDefaultTypeCalList()
            }
            CalTypeModel.CAL_TYPE_TODAY -> {
                nextPrevVisibility.value = false
                _weekDaysList.value.addAll(get1DayList())
                make1DayTypeCalList()
            }
            CalTypeModel.CAL_TYPE_3_DAY -> {
                nextPrevVisibility.value = false
                _weekDaysList.value.addAll(get3DayList())
                make3DayTypeCalList()
            }
            CalTypeModel.CAL_TYPE_7_DAY -> {
                nextPrevVisibility.value = false
                _weekDaysList.value.addAll(get7DayList())
                make7DayTypeCalList()
            }
            CalTypeModel.CAL_TYPE_14_DAY -> {
                nextPrevVisibility.value = false
                _weekDaysList.value.addAll(get14DayList())
                make14DayTypeCalList()
            }
        }
    }

    /**
     * Short names for every day code DateUtilities returns, in the order it returns them. These
     * are used as the month and 14-day headers.
     */
    private fun getFullWeekShortNameList() = DateUtilities.getFullWeekCodeList()
        .map { dayCode -> DateUtilities.getShortDayName(dayCode) }
        .toCollection(ArrayList())


    private fun get1DayList() = arrayListOf(
        DateUtilities.getShortDayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
    )

    /**
     * Wraps around the week edges. Calendar numbers SUNDAY as 1 and SATURDAY as 7, so dayOfWeek -
     * 1 and + 1 would reach 0 or 8 on those days. For Wednesday, which is 4, the else branch gives
     * the names of 3, 4 and 5.
     */
    private fun get3DayList() = when (val dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> {
            arrayListOf(
                DateUtilities.getShortDayName(Calendar.SATURDAY),
                DateUtilities.getShortDayName(Calendar.SUNDAY),
                DateUtilities.getShortDayName(Calendar.MONDAY),
            )
        }
        Calendar.SATURDAY -> {
            arrayListOf(
                DateUtilities.getShortDayName(Calendar.FRIDAY),
                DateUtilities.getShortDayName(Calendar.SATURDAY),
                DateUtilities.getShortDayName(Calendar.SUNDAY),
            )
        }
        else -> {
            arrayListOf(
                DateUtilities.getShortDayName(dayOfWeek - 1),
                DateUtilities.getShortDayName(dayOfWeek),
                DateUtilities.getShortDayName(dayOfWeek + 1),
            )
        }
    }

    private fun get14DayList() = getFullWeekShortNameList()


    /**
     * Each pass moves the first code to the end, which lowers today's index by one or wraps it
     * from 0 to the last slot. This repeats until today sits at index 3 with three codes on each
     * side, matching the cell order of make7DayTypeCalList.
     */
    private fun get7DayList(): ArrayList<String> {
        val currentDayCode = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        val dayCodeList = DateUtilities.getFullWeekCodeList()
        var index = dayCodeList.indexOf(currentDayCode)
        // Rotate the week until today is in the middle
        while (index != 3) {
            val firstDayCode = dayCodeList[0]
            dayCodeList.removeAt(0)
            dayCodeList.add(firstDayCode)
            index = dayCodeList.indexOf(currentDayCode)
        }
        return dayCodeList.map { dayCode -> DateUtilities.getShortDayName(dayCode) }
            .toCollection(ArrayList())
    }

    /**
     * Returns a new list that a launched coroutine fills with the first value taken from
     * _calOptionsList, clearing the list before the copy.
     */
    fun getUpdatedCalendarOptions(): List<CalendarOptions> {
        val updatedCalendarOptionsList = mutableListOf<CalendarOptions>()
        viewModelScope.launch {
            async {
                _calOptionsList.take(1).collect { calendarOptions ->
                    updatedCalendarOptionsList.clear()
                    updatedCalendarOptionsList.addAll(calendarOptions)
                }
            }.await()
        }
        return updatedCalendarOptionsList
    }

    /**
     * Returns ids of active calendar options
     * */
    fun getActiveOptionIdList(): List<String> {
        // distinctBy keeps the first entry for each id, so that entry's selected flag decides. If
        // two entries share id 5 and only the second is selected, 5 is left out.
        val unfiltered = _calOptionsList.value.distinctBy { it.id }
        return unfiltered.filter { it.selected }
            .map { options -> options.id }
    }

    /**
     * Returns list of active calendar options
     * */
    fun getActiveOptions(): List<CalendarOptions> {
        // Uses the same deduplication as getActiveOptionIdList. getCalendarList turns these
        // options into the numbered calendar_option fields.
        val unfiltered = _calOptionsList.value.distinctBy { it.id }
        return unfiltered.filter { it.selected }
    }

    /**
     * Once this flag is stored, init no longer raises showLocationPermissionsAlert.
     */
    fun saveLocationsPermissionStatus() {
        dataStoreUtil.saveData(DataStoreKeys.LOCATIONS_PERMISSIONS_OPENED, "1")
    }

    fun updateCalendarOptionInDB(calendarOptions: List<CalendarOptions>?) {
        // A null or empty list writes nothing.
        if (calendarOptions == null || calendarOptions.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.apply {
                calendarOptionsDao().updateCalendarOptionsDetails(calendarOptions)
            }
        }
    }

    /**
     * Fetches the calendar options from get-masters; null when the call fails. Each fetched option
     * keeps the selection stored locally.
     */
    private suspend fun getCalenderOptions(): SnapshotStateList<CalendarOptions>? {
        // Bridges the callback-based call into this suspend function. onResponse resumes with the
        // body's calendar_options and onError resumes with null. Both a failed call and a reply
        // without the list therefore return null through the elvis operator below.
        val fetched = suspendCancellableCoroutine<List<CalendarOptions>?> { continuation ->
            repository.makeCall(object : ApiProcessor<Response<BaseResponse<GetMastersResponse>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<GetMastersResponse>> {
                    val headersParam = hashMapOf("authorization" to user.token, "Company-Code" to user.company_code)
                    return retrofitApi.getMasterApi(hashMapOf("data[0][name]" to "calendar_options"), headersParam)
                }

                override fun onResponse(res: Response<BaseResponse<GetMastersResponse>>) {
                    continuation.resume(res.body()?.data?.calendar_options)
                }

                override fun onError(message: String) {
                    continuation.resume(null)
                }
            })
        } ?: return null
        val stored = withContext(Dispatchers.IO) { appDatabase.calendarOptionsDao().getCalendarOptionsList() }
        // The stored selection wins for ids already known locally, while new ids keep the server's
        // flag. Example: fetched id 7 is unselected and stored id 7 is selected, so the result has
        // id 7 selected. The merged options go into a snapshot list for Compose.
        return fetched.map { option ->
            option.copy(selected = stored.firstOrNull { it.id == option.id }?.selected ?: option.selected)
        }.toMutableStateList()
    }

    /**
     * Stores the options: new ones are inserted, known ones updated.
     */
    private suspend fun insertCalendarOptionsToDao(calendarOptions: List<CalendarOptions>) {
        // Runs on IO. When an insert returns -1, that option is written through
        // updateCalendarOptionsDetails instead.
        withContext(Dispatchers.IO) {
            calendarOptions.forEach { option ->
                if (appDatabase.calendarOptionsDao().insertToRoomDatabase(option) == -1L)
                    appDatabase.calendarOptionsDao().updateCalendarOptionsDetails(listOf(option))
            }
        }
    }

    /**
     * Crew users may add events only when they organise; other users always may.
     */
    var canAddEvents = mutableStateOf(true)

    fun setUserPermission(isOrganizer: Boolean) {
        canAddEvents.value = isOrganizer
    }

    /**
     * Number of distinct projects (jobs) among the stored events of the given calendar options.
     */
    var projectCount = mutableStateOf(0)

    /**
     * Reads all stored events on IO and keeps those whose calendar_option is one of the given ids.
     * It drops null or blank job names and counts the distinct rest: jobs A, A, blank and B give
     * 2. The result is published on the main thread.
     */
    fun updateProjectCount(calendarOption: List<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            val count = appDatabase.calendarEventsDao().getAllCalendarEvents()
                .filter { it.calendar_option in calendarOption }
                .mapNotNull { it.job_name?.takeIf { name -> name.isNotBlank() } }
                .distinct().size
            withContext(Dispatchers.Main) { projectCount.value = count }
        }
    }
}
