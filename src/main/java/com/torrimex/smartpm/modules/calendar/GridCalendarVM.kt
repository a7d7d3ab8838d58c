/*
 * Drives a calendar screen that shows either a month grid or a short strip of days. It builds the
 * day cells for the chosen view, fetches the shown month's events from the server, stores them in
 * Room, and attaches each stored event to the cell with the same date. Initialisation reads the
 * stored user, loads calendar options through a collector and builds the current month;
 * afterArgsReceived refreshes the cells from the local table and writes option changes back to the
 * user row. previousMonth and nextMonth move monthIndex and the request range together, rebuild
 * the grid and refetch; changeCalendarView swaps the header labels and cells for the selected view
 * type.
 */
package com.torrimex.smartpm.modules.calendar

import android.Manifest
import android.app.Application
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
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
import com.torrimex.smartpm.models.response_models.calendar_events_res.EventData
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.date_utils.DateUtilities
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.torrimex.smartpm.utils.isNetworkAvailable
import com.google.gson.Gson
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

@HiltViewModel
class GridCalendarVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    /**
     * Month offset from the current month that makeDefaultTypeCalList applies: 0 builds this
     * month, -1 the previous one, 2 the month after next.
     */
    var monthIndex = mutableStateOf(0)

    /**
     * Set from the shifted Calendar in makeDefaultTypeCalList, as the localized full month name
     * and the year number.
     */
    var currentMonthNameValue = mutableStateOf("")
    var currentYearNameValue = mutableStateOf("")
    /**
     * True only for the default month view; changeCalendarView sets it false for every day-strip
     * view.
     */
    var nextPrevVisibility = mutableStateOf(true)

    /**
     * Holds a single entry here, the 7-day view.
     */
    var calendarTypeList = arrayListOf(
        CalTypeModel(
            CalTypeModel.CAL_TYPE_7_DAY,
            "7 Day"
        )
    )

    /**
     * Read by changeCalendarView to pick which header list and cell builder run.
     */
    var currentCalType = mutableStateOf(CalTypeModel.CAL_TYPE_DEFAULT)

    /**
     * The state list inside the flow is cleared and refilled in place by the builders and
     * getLocalList, so the flow keeps emitting the same list object.
     */
    var _calList = MutableStateFlow(mutableStateListOf<CalendarModel>())
    val calList: StateFlow<SnapshotStateList<CalendarModel>> = _calList

    /**
     * Header labels, also changed in place; makeDefaultTypeCalList looks up the first day's label
     * here to count leading blank cells.
     */
    private val _weekDaysList = MutableStateFlow(mutableStateListOf<String>())
    val weekDaysList: StateFlow<SnapshotStateList<String>> = _weekDaysList

    /**
     * Fixed when the view model is created and used only to seed the month range below.
     */
    private val currentDate = LocalDate.now()

    // State variables to keep track of current month and year
    private val currentMonth = mutableStateOf(LocalDate.now().monthValue)

    /**
     * Start and end of the range sent to the server. They begin at the current month's first and
     * last day, and previousMonth and nextMonth shift each by one month.
     */
    val startDayOfMonth = mutableStateOf(currentDate.with(TemporalAdjusters.firstDayOfMonth()))
    val lastDayOfMonth = mutableStateOf(currentDate.with(TemporalAdjusters.lastDayOfMonth()))

    /**
     * Raised by init unless the stored permission flag is exactly "1", which
     * saveLocationsPermissionStatus writes.
     */
    var showLocationPermissionsAlert = MutableStateFlow(false)

    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Set by getLocalList to whether the events last read from the table are non-empty.
     */
    var isListEventPresent by mutableStateOf(false)

    /**
     * Events as last read from the Room table; getLocalList and saveCalendarEventsToDB both write
     * it.
     */
    internal val _calendarDataList = MutableLiveData<List<CalendarEventsLocalDB>>()
    val calendarDataList: LiveData<List<CalendarEventsLocalDB>> get() = _calendarDataList

    init {
        title.value = "Grid Calendar"

        viewModelScope.launch(Dispatchers.Main) {
            // The send runs in a coroutine because a channel send may suspend.
            getArgsChannel.send(true)
        }

        // The headers must be filled before makeDefaultTypeCalList runs: with an empty list,
        // getEmptyCalColumnsCount returns -1, repeat(-1) adds nothing, and the first day lands in
        // the first column.
        _weekDaysList.value.addAll(getFullWeekShortNameList())

        // A missing flag or any value other than "1" shows the location alert.
        dataStoreUtil.readData(DataStoreKeys.LOCATIONS_PERMISSIONS_OPENED) {
            if (it == null || it != "1") {
                showLocationPermissionsAlert.value = true
            }
        }
        // A null result leaves the previous user in place, but the options are still loaded.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                user = it
            }
            // The options (and the events fetched for them) load once the user, whose token the
            // fetch sends, is read.
            viewModelScope.launch(Dispatchers.IO) {
                // Every emission of the options table is passed to GridCalendarOptionsCollector
                // for as long as viewModelScope lives; errors from the flow are caught and
                // dropped.
                appDatabase.calendarOptionsDao().getCalendarOptionsDetails()
                    .catch { error: Throwable? ->
                        /* TODO log error */
                    }
                    .collect(GridCalendarOptionsCollector(this@GridCalendarVM))
            }
        }

        // Builds the cells for monthIndex 0 using the full-week headers added above.
        makeDefaultTypeCalList()
    }

    fun clearLocal() {
        // Blanks the stored edit target by saving an empty string under EDIT_EVENT_BY_ID.
        dataStoreUtil.saveData(DataStoreKeys.EDIT_EVENT_BY_ID, "")
    }

    override fun afterArgsReceived() {
        // Runs only when a stored user exists: a null read does nothing, so neither cells nor
        // options are refreshed.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                user = it

                getApplication<Application>().isNetworkAvailable()
                // Fills the cells from events already stored, before any fetch.
                getLocalList()

                viewModelScope.launch {
                    // Takes one snapshot of the user table and picks the row whose id matches the
                    // stored user's id; if none matches, option changes below are never written.
                    val user = appDatabase.userDao().getUserDetails().first().firstOrNull { row -> row.id == it.id }
                    // This collect keeps running while the options flow is active, so every later
                    // change to _calOptionsList is compared with the row and written only when it
                    // differs.
                    _calOptionsList.collect {
                        user?.let { existingUser ->
                            if (it != existingUser.calendar_options) {
                                // The row object is changed in place, so the next emission is
                                // compared against the list just written.
                                existingUser.calendar_options = it
                                appDatabase.userDao().updateUser(existingUser)
                            }
                        }
                    }


                }
            }
        }

    }

    /**
     * The request is sent through repository.makeCall, and the reply is handled by onResponse or
     * onError below. showProgress decides whether a progress indicator is shown while the call
     * runs.
     */
    fun getCalendarList(showProgress: Boolean) {

        repository.makeCall(object : ApiProcessor<Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                val headers: MutableMap<String, String> = HashMap()
                // A missing token or company code is sent as an empty header value, not left out.
                headers["authorization"] = user.token.orEmpty()
                headers["Company-Code"] = user.company_code.orEmpty()

                // LinkedHashMap keeps insertion order: start_date, end_date, then the option
                // entries in index order.
                val params: MutableMap<String, String> = LinkedHashMap()
                params["start_date"] = startDayOfMonth.value.toString()
                params["end_date"] = lastDayOfMonth.value.toString()

                // Only the selected options are sent, each id once; see getActiveOptions for how
                // repeats are dropped.
                val array = getActiveOptions()

                // For active ids "a" and "b" this adds calendar_option[0]=a and
                // calendar_option[1]=b.
                array.forEachIndexed { index, options ->
                    params["calendar_option[$index]"] = options.id
                }

                // With no active option, a single empty calendar_option[0] is still sent.
                if (array.isEmpty()) {
                    params["calendar_option[0]"] = ""
                }

                Log.e("Get_Calender_Data =====>>", "" + params)

                // Emits showProgress itself, so a false argument sends a false progress value.
                emitProgress(showProgress)

                return retrofitApi.getCalendarList(params, headers)
            }

            override fun onResponse(res: Response<JsonElement>) {
                // Progress is hidden before parsing, so it also clears when parsing fails.
                emitProgress(false)
                try {
                    // The body is re-serialised with toString and parsed again; any failure here
                    // or on the next line goes to the catch below, and the stored events are left
                    // as they were.
                    val list =
                        Gson().fromJson(res.body().toString(), EventData::class.java)
                    Log.e("GridCalendarVM", list.calendar_data.size.toString())

                    // Reloads the options once with take(1), and replaces _calOptionsList only
                    // when the table is not empty.
                    viewModelScope.launch(Dispatchers.IO) {
                        appDatabase.calendarOptionsDao()
                            .getCalendarOptionsDetails()
                            .catch { error: Throwable? ->
                                /* TODO log error */
                            }
                            .take(1)
                            .collect {
                                if (it.isNotEmpty()) {
                                    println("Calendar options retrieved from DB: $it")
                                    _calOptionsList.value = it.toMutableStateList()
                                }
                            }
                    }

                    // The reply's events replace the stored ones in one transaction (as the calendar
                    // home does), stored one after another, and the list is read once they all are:
                    // read earlier, it could miss some and hide their days' events.
                    viewModelScope.launch(Dispatchers.IO) { appDatabase.withTransaction {
                    // Inside the transaction the table is emptied and refilled, so the delete is
                    // undone if an insert throws.
                    appDatabase.calendarEventsDao().deleteAllCalendarEvents()
                    // Each event is copied field by field; its id and its list fields (users,
                    // predecessors, tags, photos, history) are stored as their toString text.
                    list.calendar_data.forEach { calendarEvents ->

                        saveCalendarEventsToDB(

                            CalendarEventsLocalDB(
                                id = calendarEvents.id.toString(),
                                date = calendarEvents.date,
                                start_date = calendarEvents.start_date,
                                end_date = calendarEvents.end_date,
                                calendar_option = calendarEvents.calendar_option,
                                all_day_event = calendarEvents.all_day_event,
                                start_time = calendarEvents.start_time,
                                end_time = calendarEvents.end_time,
                                client_id = calendarEvents.client_id,
                                vendor_id = calendarEvents.vendor_id,
                                address_option = calendarEvents.address_option,
                                location = calendarEvents.location,
                                latitude = calendarEvents.latitude,
                                longitude = calendarEvents.longitude,
                                title = calendarEvents.title,
                                sub_title = calendarEvents.sub_title,
                                description = calendarEvents.description,
                                jobs_latitude = calendarEvents.jobs_latitude,
                                jobs_longitude = calendarEvents.jobs_longitude,
                                vendors_latitude = calendarEvents.vendors_latitude,
                                vendors_longitude = calendarEvents.vendors_longitude,
                                calendar_options_color = calendarEvents.calendar_options_color,
                                event_text_color = calendarEvents.event_text_color,
                                type = calendarEvents.type,
                                event_pre_fill_name = calendarEvents.event_pre_fill_name,
                                status = calendarEvents.status,
                                contract_status = calendarEvents.contract_status,
                                vendor_name = calendarEvents.vendor_name,
                                est_station_count = calendarEvents.est_station_count,
                                budget_station_count = calendarEvents.budget_station_count,
                                meas_station_count = calendarEvents.meas_station_count,
                                po_station_count = calendarEvents.po_station_count,
                                pro_station_count = calendarEvents.pro_station_count,
                                wo_station_count = calendarEvents.wo_station_count,
                                problem_log_count = calendarEvents.problem_log_count,
                                co_station_count = calendarEvents.co_station_count,
                                sub_title2 = calendarEvents.sub_title2,
                                division_short_name = calendarEvents.division_short_name,
                                job_city = calendarEvents.job_city,
                                job_name = calendarEvents.job_name,
                                event_data_size = calendarEvents.event_data_size,
                                to_users = calendarEvents.to_users.toString(),
                                predecessors_events = calendarEvents.predecessors_events.toString(),
                                tagged_users = calendarEvents.tagged_users.toString(),
                                photos = calendarEvents.photos.toString(),
                                history = calendarEvents.history.toString()
                            )
                        )
                    }
                    }
                    getLocalList()
                    }

                } catch (e: Exception) {
                    // Only parse errors reach this catch: the launched coroutines run after the
                    // try has ended, so their exceptions are not caught here.
                    Log.e("Error", e.toString())
                }

            }



            override fun onError(message: String) {
                // A failed fetch empties the stored events and the cells' event lists before the
                // base error handling runs.
                deleteCalendarEventsToDB()
                super.onError(message)
                emitProgress(false)
            }
        })


    }

    /**
     * Called once for each event inside the transaction in onResponse, so each call posts the
     * table as it stands so far.
     */
    private suspend fun saveCalendarEventsToDB(calendarEventsLocalDB: CalendarEventsLocalDB) {
        // After its insert, the whole table is re-read and posted from the background thread.
        appDatabase.calendarEventsDao().insertToRoomDatabase(calendarEventsLocalDB)
        val eventList = appDatabase.calendarEventsDao().getAllCalendarEvents()
        // postValue is needed off the main thread; several posts made before the main thread runs
        // can collapse into the last one.
        _calendarDataList.postValue(eventList)
    }

    private fun deleteCalendarEventsToDB() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.calendarEventsDao().deleteAllCalendarEvents()
            withContext(Dispatchers.Main) {
                // LiveData.value may only be set on the main thread, hence the switch.
                _calendarDataList.value = emptyList()
            }
            // Re-reads the now empty table, which clears every cell's eventList and sets
            // isListEventPresent to false.
            getLocalList()
        }
    }

    /**
     * Reads the whole events table on the IO dispatcher, then applies it on Main, because the
     * cells are snapshot state and LiveData.value must be set there.
     */
    fun getLocalList() {

        viewModelScope.launch(Dispatchers.IO) {
            val eventList = appDatabase.calendarEventsDao().getAllCalendarEvents()
            withContext(Dispatchers.Main) {
                _calendarDataList.value = eventList

                /** Store in Calendar View **/

                isListEventPresent = _calendarDataList.value?.isNotEmpty() == true

                // Events are matched to cells by parsing their date with yyyy-MM-dd. They are
                // appended to each matching cell's eventList, which is emptied first.
                _calList.value.forEach { calendar -> calendar.eventList.clear() }
                // Every event is compared with every cell, so an event appears in each cell of the
                // same date; with 35 cells and 100 events that is 3,500 date parses.
                _calendarDataList.value?.forEach { calendarEventsLive ->

                    _calList.value.forEach { calendar ->
                        if (DateUtilities.getDateFromString(
                                calendarEventsLive.date.orEmpty(),
                                "yyyy-MM-dd"
                            ) == calendar.completeDate
                        ) {
                            calendar.eventList.add(calendarEventsLive)
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds one cell per day of the month at monthIndex, preceded by blank cells so that the
     * first day sits under its weekday label.
     */
    private fun makeDefaultTypeCalList() {

        val cal = Calendar.getInstance()
        // date keeps today's moment before cal is moved; each cell gets compare2Dates of today,
        // formatted and parsed again to drop the time, against that cell's date.
        val date = cal.time

        // The month is shifted first and the day then set to 1. A shift from the 31st is clamped
        // to the last day of the target month, which stays within that month, so the result is
        // always the target month's first day.
        cal.add(Calendar.MONTH, monthIndex.value)
        cal[Calendar.DATE] = 1
        // The month is captured so that the loop below stops once cal steps into the next month,
        // after 28 to 31 days.
        val month = cal[Calendar.MONTH]
        currentYearNameValue.value = cal[Calendar.YEAR].toString()
        currentMonthNameValue.value =
            cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()).orEmpty()
        // Clearing first means rebuilding the grid never leaves cells from the previous month or
        // view.
        _calList.value.clear()

        var isFirst = true
        while (month == cal[Calendar.MONTH]) {

            val mDate = cal[Calendar.DATE].toString()
            val mMonth = cal[Calendar.MONTH] + 1
            val mYear = cal[Calendar.YEAR]
            // Month and day are not zero-padded in this string.
            val finalDate = DateUtilities.getDateFromString("$mYear-$mMonth-$mDate", "yyyy-MM-dd")
            // Only for the first day: if the first falls under the fourth header label (index 3),
            // three blank CalendarModel cells come before it.
            if (isFirst) {

                getEmptyCalColumnsCount(
                    DateUtilities.getDayShortNameFromDate(finalDate)
                )
                    .also { viewCount ->

                        repeat(viewCount) {
                            _calList.value.add(CalendarModel())
                        }
                    }

            }

            _calList.value.add(
                CalendarModel(
                    DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                date,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), finalDate
                    ),
                    finalDate
                )
            )

            isFirst = false
            // Stepping one day at a time; the loop condition ends the month when this rolls the
            // month field over.
            cal.add(Calendar.DATE, 1)
        }
    }

    /**
     * Returns the index of the last header equal to dayShortName, or -1 when none matches, which
     * then adds no blank cells.
     */
    private fun getEmptyCalColumnsCount(dayShortName: String): Int {
        var index = -1
        for (i in 0 until weekDaysList.value.size) {
            if (weekDaysList.value[i] == dayShortName) {
                index = i
            }
        }
        return index
    }

    /**
     * A single cell for today, with the matching header supplied by get1DayList.
     */
    private fun make1DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()
        val finalToday = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0)

        _calList.value.add(
            CalendarModel(
                DateUtilities.compare2Dates(
                    DateUtilities.getDateFromString(
                        DateUtilities.formatDate(
                            cal.time,
                            "yyyy-MM-dd"
                        ), "yyyy-MM-dd"
                    ), finalToday
                ),
                finalToday
            )
        )
    }


    /**
     * Three cells: yesterday, today and tomorrow, in the same order as get3DayList's labels.
     */
    private fun make3DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()

        val datesList = arrayListOf(
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -1),
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0),
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 1)
        )

        datesList.forEach {
            _calList.value.add(
                CalendarModel(
                    DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                cal.time,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), it
                    ),
                    it
                )
            )
        }


    }


    /**
     * Seven cells centred on today, matching get7DayList's labels.
     */
    private fun make7DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()

        val datesList = arrayListOf<Date>()

        // Each date is inserted at index 0, so offsets 3, 2, 1 end up as [+1, +2, +3].
        for (i in 3 downTo 1) {
            datesList.add(
                0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", i)
            )
        }

        // Today goes in front: [0, +1, +2, +3].
        datesList.add(0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0))

        // Offsets -1, -2, -3 are each inserted at the front, giving [-3, -2, -1, 0, +1, +2, +3].
        for (i in 1..3) {
            datesList.add(
                0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -i)
            )
        }

        datesList.forEach {
            _calList.value.add(
                CalendarModel(
                    DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                cal.time,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), it
                    ),
                    it
                )
            )
        }

    }


    /**
     * Builds fourteen consecutive day cells ending on the second Saturday counted from today, with
     * today itself counting if it is a Saturday.
     */
    private fun make14DayTypeCalList() {
        val cal = Calendar.getInstance()
        _calList.value.clear()

        val datesList = arrayListOf<Date>()

        // The counter starts at 1 and the loop stops when it reaches 3, so it stops after the
        // second Saturday. If today is Saturday, offsets 0 to 7 are collected (8 dates); if today
        // is Sunday, offsets 0 to 13 (14 dates).
        var tarDaysSunOnlyCount = 1
        var currentDaysJump = 0

        // Collect days from today until the second Saturday is reached
        while (tarDaysSunOnlyCount < 3) {

            val date = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", currentDaysJump)

            datesList.add(date)

            // This cal shadows the outer one only inside the loop; the cells below still use the
            // outer cal, which holds the current moment.
            val cal = Calendar.getInstance()

            cal.time = date

            currentDaysJump += 1
            if (cal[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY) {
                tarDaysSunOnlyCount += 1
            }

        }

        // Earlier days are added at the front until there are 14 dates: the Saturday case adds
        // offsets -1 to -6, giving [-6 … 7]. When 14 dates are already collected, the range 1..0
        // is empty.
        for (i in 1..(14 - datesList.size)) {
            datesList.add(
                0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -i)
            )
        }

        datesList.forEach {
            _calList.value.add(
                CalendarModel(
                    DateUtilities.compare2Dates(
                        DateUtilities.getDateFromString(
                            DateUtilities.formatDate(
                                cal.time,
                                "yyyy-MM-dd"
                            ), "yyyy-MM-dd"
                        ), it
                    ),
                    it
                )
            )
        }


    }


    // Function to navigate to the previous month
    fun previousMonth() {
        // The grid is rebuilt from monthIndex, while the request range is shifted separately
        // below; both move by one month.
        monthIndex.value = monthIndex.value - 1
        makeDefaultTypeCalList()

        // The end date is snapped to the month's last day again, because shifting a day-30 end
        // date onto a 31-day month would otherwise stop at the 30th.
        lastDayOfMonth.value = lastDayOfMonth.value.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
        // The start date is always the 1st, so a plain month shift keeps it on day 1.
        startDayOfMonth.value = startDayOfMonth.value.minusMonths(1)
        currentMonth.value = currentMonth.value - 1

        // The fetch comes after the range update, because sendRequest reads startDayOfMonth and
        // lastDayOfMonth when it runs.
        getCalendarList(true)
    }

    // Function to navigate to the next month
    fun nextMonth() {
        // Mirrors previousMonth one month forward, in the same order: grid, range, then fetch.
        monthIndex.value = monthIndex.value + 1
       makeDefaultTypeCalList()

        // Snapped to the last day for the same reason as in previousMonth, for example from the
        // 28th to the 31st.
        lastDayOfMonth.value = lastDayOfMonth.value.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
        startDayOfMonth.value = startDayOfMonth.value.plusMonths(1)
        currentMonth.value = currentMonth.value + 1

        getCalendarList(true)
    }

    /**
     * The headers are cleared first and refilled by the chosen branch. If currentCalType matches
     * none of the five branches, the headers stay empty and the cells are left unchanged.
     */
    fun changeCalendarView() {
        _weekDaysList.value.clear()
        when (currentCalType.value) {
            CalTypeModel.CAL_TYPE_DEFAULT -> {
                nextPrevVisibility.value = true
                _weekDaysList.value.addAll(getFullWeekShortNameList())
                // The default view is rebuilt at the current monthIndex, so switching back keeps
                // the month the user had navigated to.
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

    private fun getFullWeekShortNameList(): ArrayList<String> {
        // Turns each weekday code from getFullWeekCodeList into its short name, keeping their
        // order.
        return DateUtilities.getFullWeekCodeList().map { DateUtilities.getShortDayName(it) } as ArrayList<String>
    }

    /**
     * Uses java.util.Calendar's DAY_OF_WEEK code, 1 for Sunday to 7 for Saturday.
     */
    private fun get1DayList(): ArrayList<String> {
        val today = Calendar.getInstance()

        val currentDay = today[Calendar.DAY_OF_WEEK]

        return arrayListOf(
            DateUtilities.getShortDayName(currentDay)
        )
    }

    /**
     * Yesterday, today and tomorrow as labels, wrapping around the week at the ends.
     */
    private fun get3DayList(): ArrayList<String> {
        val today = Calendar.getInstance()

        val currentDay = today[Calendar.DAY_OF_WEEK]

        return when (currentDay) {
            // Sunday (1) has no code 0 before it, so Saturday (7) is used.
            1 -> {  //Sunday
                arrayListOf(

                    DateUtilities.getShortDayName(7), // Saturday
                    DateUtilities.getShortDayName(currentDay),
                    DateUtilities.getShortDayName(currentDay + 1)
                )
            }

            // Saturday (7) has no code 8 after it, so Sunday (1) follows.
            7 -> {  //Saturday
                arrayListOf(

                    DateUtilities.getShortDayName(currentDay - 1),
                    DateUtilities.getShortDayName(currentDay),
                    DateUtilities.getShortDayName(1)  //Sunday
                )
            }

            else -> {
                return arrayListOf(

                    DateUtilities.getShortDayName(currentDay - 1),
                    DateUtilities.getShortDayName(currentDay),
                    DateUtilities.getShortDayName(currentDay + 1)
                )
            }
        }

    }

    /**
     * The 14-day view reuses the full-week labels.
     */
    private fun get14DayList(): Collection<String> {
        return getFullWeekShortNameList()
    }

    private fun get7DayList(): Collection<String> {

        //need to generate array that will have current day in center

        val today = Calendar.getInstance()

        // Today's Calendar code, 1 for Sunday to 7 for Saturday.
        val currentDay = today[Calendar.DAY_OF_WEEK]

        val codes = DateUtilities.getFullWeekCodeList()

        var currentDayIndex = codes.indexOf(currentDay)

        // Rotates the codes left one step at a time until today sits at index 3, the centre of
        // seven. With codes 1 to 7 and today 3, six rotations give [7, 1, 2, 3, 4, 5, 6].
        while (currentDayIndex != 3) {
            // Move the first element to the end
            val element = codes.firstOrNull() ?: break
            codes.removeAt(0)
            codes.add(element)

            // Update the currentDayIndex
            currentDayIndex = codes.indexOf(currentDay)
        }

        // The rotated codes become short names, so the header order matches make7DayTypeCalList's
        // cells.
        return codes.map { DateUtilities.getShortDayName(it) }
    }

    /**
     * Returns the ids of the selected options, each id once, in list order.
     */
    fun getActiveOptionIdList(): List<String> {

        val list = arrayListOf<String>()

        val uniqueIds = HashSet<String>()

        // Repeats are dropped before the selected check, so only the first copy of an id counts:
        // [A not selected, A selected] gives an empty result.
        val optionsList = _calOptionsList.value.filter { options ->
            uniqueIds.add(options.id)
        }.filter {
            it.selected
        }


        optionsList.forEach { options ->
            list.add(options.id)
        }

        return list
    }

    /**
     * Same filtering as getActiveOptionIdList, but returns the option objects; getCalendarList
     * sends their ids.
     */
    fun getActiveOptions(): List<CalendarOptions> {
        val uniqueIds = HashSet<String>()

        val optionsList = _calOptionsList.value.filter { options ->
            uniqueIds.add(options.id)
        }.filter {
            it.selected
        }

        return optionsList
    }

    fun getUpdatedCalendarOptions(): List<CalendarOptions> {
        // Only the list is new; its elements are the same CalendarOptions objects, so changing one
        // changes it in _calOptionsList too.
        val updatedOptionsList = mutableListOf<CalendarOptions>()
        // The list holds a copy of the current options.
        updatedOptionsList.addAll(_calOptionsList.value)
        return updatedOptionsList
    }

    fun saveLocationsPermissionStatus() {
        // Writes the "1" that stops init from raising the location alert on later starts.
        dataStoreUtil.saveData(DataStoreKeys.LOCATIONS_PERMISSIONS_OPENED, "1")
    }

    fun updateCalendarOptionInDB(calendarOptions: List<CalendarOptions>?) {
        // A null or empty list skips the update; otherwise the whole list is passed to the options
        // DAO on the IO dispatcher.
        if (calendarOptions != null && calendarOptions.isNotEmpty()) {
            viewModelScope.launch(Dispatchers.IO) {
                appDatabase.calendarOptionsDao().updateCalendarOptionsDetails(calendarOptions)
            }
        }
    }
}
