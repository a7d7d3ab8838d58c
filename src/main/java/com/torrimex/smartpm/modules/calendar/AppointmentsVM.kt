/*
 * Runs the appointment calendar screen: it builds the day cells and week-day header for a month
 * grid or a rolling 1, 3, 7 or 14 day view, and keeps the events for the shown month in Room.
 * Start-up reads the stored user and the location-permission flag, streams calendar options from
 * Room into _calOptionsList, and builds the current month's grid. afterArgsReceived shows the
 * cached events first, then refetches from the server each time connectivity reports Available. A
 * successful fetch inserts every returned event and then re-reads the table into calendarDataList;
 * a failed fetch empties the table. previousMonth and nextMonth shift the grid offset and the
 * request date range together before fetching again.
 */
package com.torrimex.smartpm.modules.calendar

import android.Manifest
import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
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
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The constructor parameters go straight to BaseViewModel, which also provides title, user,
 * getArgsChannel, emitProgress and _calOptionsList used below.
 */
@HiltViewModel
class AppointmentsVM @Inject constructor(
    application: Application, savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {

    //------------ Calendar View Related Data ------------
    var monthIndex: MutableState<Int> = mutableStateOf(0)

    /**
     * Both are set only by makeDefaultTypeCalList, from the month offset by monthIndex, so they
     * change with previousMonth and nextMonth.
     */
    var currentMonthNameValue: MutableState<String> = mutableStateOf("")
    var currentYearNameValue: MutableState<String> = mutableStateOf("")

    /**
     * changeCalendarView sets this to true only for the default month view; every day-count view
     * hides month paging.
     */
    var nextPrevVisibility: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Holds a single entry here.
     */
    var calendarTypeList: ArrayList<CalTypeModel> = arrayListOf(
        CalTypeModel(type = CalTypeModel.CAL_TYPE_7_DAY, title = "7 Day"),
    )
    /**
     * Starts at the month view; changeCalendarView reads it to decide which header and cells to
     * build.
     */
    var currentCalType: MutableState<Int> =
        mutableStateOf(CalTypeModel.CAL_TYPE_DEFAULT)


    //------------ calendar data: leading empty cells are blank, others have a date ------------
    var _calList = MutableStateFlow<SnapshotStateList<CalendarModel>>(mutableStateListOf())
    /**
     * Builders clear and refill the same SnapshotStateList instead of assigning a new one, so the
     * StateFlow never emits a new value; observers see changes only through the snapshot list
     * itself.
     */
    val calList: StateFlow<SnapshotStateList<CalendarModel>> = _calList

    // -- week days list --
    private val _weekDaysList = MutableStateFlow(mutableStateListOf<String>())
    /**
     * Holds the header names; getEmptyCalColumnsCount looks up positions in this list, so the
     * month grid's leading blanks depend on the header being filled first.
     */
    val weekDaysList: StateFlow<SnapshotStateList<String>> = _weekDaysList

    //------------ Calendar View Related Data ------------


    //------------ Date Data ------------
    private val currentDate = LocalDate.now()

    // --- current --- \\
    private val currentMonth = mutableStateOf(LocalDate.now().monthValue)
    /**
     * Always the first day of a month, so adding or subtracting months keeps day 1; sent as
     * start_date in ISO yyyy-MM-dd form.
     */
    val startDayOfMonth: MutableState<LocalDate> =
        mutableStateOf(currentDate.with(TemporalAdjusters.firstDayOfMonth()))
    /**
     * Sent as end_date; only previousMonth and nextMonth move it, so the 1, 3, 7 and 14 day views
     * still fetch the whole month.
     */
    val lastDayOfMonth: MutableState<LocalDate> =
        mutableStateOf(currentDate.with(TemporalAdjusters.lastDayOfMonth()))

    /**
     * Two location permissions, coarse and fine.
     */
    val permissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    /**
     * Raised in init unless the stored flag is "1"; saveLocationsPermissionStatus writes that
     * value.
     */
    var showLocationPermissionsAlert = MutableStateFlow(false)

    //------------ Calendar List Related Code ------------

    var isListEventPresent by mutableStateOf(false)

    /**
     * Written three ways: postValue from the IO thread after each insert, and direct assignment on
     * Main after a delete or a full reload.
     */
    internal val _calendarDataList = MutableLiveData<List<CalendarEventsLocalDB>>()
    val calendarDataList: LiveData<List<CalendarEventsLocalDB>> get() = _calendarDataList


    /**
     * The order matters: the header at 113 must be filled before makeDefaultTypeCalList at 149
     * counts blank cells from it.
     */
    init {
        title.value = "Appointment Calendar"
        viewModelScope.launch(Dispatchers.Main) {
            // send is called from a coroutine on the Main dispatcher, outside the init body.
            getArgsChannel.send(true)
        }
        _weekDaysList.value.addAll(getFullWeekShortNameList())

        //--------------------------------------------------------------------------------------
        dataStoreUtil.readData(DataStoreKeys.LOCATIONS_PERMISSIONS_OPENED) { isLocationsPermissionOpened ->
            if (isLocationsPermissionOpened == null || isLocationsPermissionOpened != "1")
                // A missing value or any value other than "1" shows the alert.
                showLocationPermissionsAlert.value = true

        }
        //--------------------------------------------------------------------------------------
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { userModel ->
            if (userModel != null) {
                // Only a non-null stored user replaces user; otherwise the existing value stays.
                user = userModel

            }


        }
        viewModelScope.launch(Dispatchers.IO) {

            // Every emission of the options query replaces _calOptionsList; an error is logged and
            // the collection ends, so later option changes are no longer received.
            appDatabase.calendarOptionsDao().getCalendarOptionsDetails()
                .catch { error ->
                    Log.e("CalendarOptions", "fetch error: ${error.localizedMessage}")
                }.collect { value ->
                    Log.e("CalendarOptions", "fetch value size: ${value.size}")
                    // The list is mutated on Main, since getActiveOptions and the UI read it from
                    // there.
                    withContext(Dispatchers.Main) {


                        // Clearing first means duplicates or removed options from an earlier
                        // emission do not linger.
                        _calOptionsList.value.clear()
                        _calOptionsList.value.addAll(value)


                    }
                }


        }
        // monthIndex is 0 here, so the first grid is the current month.
        makeDefaultTypeCalList()
    }

    /**
     * Stores an empty string under EDIT_EVENT_BY_ID.
     */
    fun clearLocal(){
        dataStoreUtil.saveData(DataStoreKeys.EDIT_EVENT_BY_ID, "")
    }

    /**
     * Nothing is loaded or observed unless a stored user exists, since the request headers need
     * its token and company code.
     */
    override fun afterArgsReceived() {

        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { userModel ->
            if (userModel != null) {
                user = userModel
                isNetworkAvailable(getApplication<Application>())
                // Cached events appear before any server reply arrives.
                getLocalList()
                // Reload the events from the server whenever the connection comes back
                viewModelScope.launch {
                    // This collection lives as long as viewModelScope; each Available status
                    // fetches again without showing progress.
                    connectivityObserver.observe().collect { status ->
                        if (status == ConnectivityObserver.Status.Available) {
                            getCalendarList(false)
                        }
                    }
                }
            }
        }
    }


    /**
     * Requests events for startDayOfMonth through lastDayOfMonth, filtered by the selected
     * calendar options. On success the events are saved and the table reloaded; on error the local
     * table is emptied.
     */
    fun getCalendarList(showProgress: Boolean) {
        repository.makeCall(object :
            ApiProcessor<retrofit2.Response<JsonElement>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): retrofit2.Response<JsonElement> {
                val headers: HashMap<String, String> = HashMap<String, String>()
                // Both headers come from user, which afterArgsReceived sets before the first call.
                headers["authorization"] = user.token
                headers["Company-Code"] = user.company_code

                val queryParams = LinkedHashMap<String, String>()

                // LocalDate.toString gives ISO yyyy-MM-dd, so a 30-day month goes out as day 01
                // through day 30 of that month.
                queryParams["start_date"] = startDayOfMonth.value.toString()
                queryParams["end_date"] = lastDayOfMonth.value.toString()

                // Deduplicated by id, keeping only selected options, in _calOptionsList order.
                val activeOptions = getActiveOptions()


                // Sends the selected options as indexed keys calendar_option[0],
                // calendar_option[1] and so on, in the order that getActiveOptions returns
                // them.
                activeOptions.forEachIndexed { index, item ->
                    queryParams["calendar_option[$index]"] = item.id
                }
                // With nothing selected the key is still sent, holding an empty value, so the
                // request always carries calendar_option[0].
                if (activeOptions.isEmpty()) {
                    queryParams["calendar_option[0]"] = ""
                }


                // Logged at error level, including every query key.
                Log.e("Get_Calender_Data =====>>", queryParams.toString())
                // The progress state is raised just before the request is sent, inside the
                // suspending call.
                emitProgress(showProgress)

                return retrofitApi.getCalendarList(queryParams, headers)
            }

            // Progress is cleared before parsing, so any parse failure below still leaves the
            // spinner hidden.
            override fun onResponse(res: retrofit2.Response<JsonElement>) {
                emitProgress(false)
                try {
                    // The body is turned back into text with toString and parsed again into
                    // EventData; any exception in parsing or in reading its fields is logged and
                    // leaves the table as it was.
                    val resJson = Gson().fromJson<EventData>(
                        res.body().toString(),
                        EventData::class.java
                    )

                    // Logs the number of events received at error level.
                    Log.e("AppointmentsVM", resJson.calendar_data.size.toString())
                    // List fields such as to_users, tagged_users, photos and history are stored as
                    // their toString text, not as structured data.
                    viewModelScope.launch(Dispatchers.IO) {

                    // The rows are inserted one after another, each posting the whole table to
                    // calendarDataList, and the list is read once they all are: read earlier, it
                    // could miss some and hide their days' events.
                    resJson.calendar_data.forEach { item ->
                        saveCalendarEventsToDB(
                            CalendarEventsLocalDB(
                                item.id.toString(),  //----- Calendar Event ID
                                item.date,
                                item.start_date,
                                item.end_date,
                                item.calendar_option,
                                item.all_day_event,
                                item.start_time,
                                item.end_time,
                                item.client_id,
                                item.vendor_id,
                                item.address_option,
                                item.location,
                                item.latitude,
                                item.longitude,
                                item.title,
                                item.sub_title,
                                item.description,
                                item.jobs_latitude,
                                item.jobs_longitude,
                                item.vendors_latitude,
                                item.vendors_longitude,
                                item.calendar_options_color,
                                item.event_text_color,
                                item.type,
                                item.event_pre_fill_name,
                                item.status,
                                item.contract_status,
                                item.vendor_name,
                                item.est_station_count,
                                item.budget_station_count,
                                item.meas_station_count,
                                item.po_station_count,
                                item.pro_station_count,
                                item.wo_station_count,
                                item.problem_log_count,
                                item.co_station_count,
                                item.sub_title2,
                                item.division_short_name,
                                item.job_city,
                                item.job_name,
                                item.event_data_size,
                                item.to_users.toString(),
                                item.predecessors_events.toString(),
                                item.tagged_users.toString(),
                                item.photos.toString(),
                                item.history.toString()
                            )
                        )
                    }
                    getLocalList()
                    }

                } catch (e: Exception) {
                    Log.e("Error", e.toString())
                }
            }

            // The whole local table is wiped before the base handler runs, so a failed fetch
            // leaves no cached events on screen.
            override fun onError(message: String) {
                deleteCalendarEventsToDB()
                super.onError(message)
                emitProgress(false)
            }

        })
    }


    /**
     * Each call inserts one row and then re-reads the full table. For n events that is n reads and
     * n postValue calls, and LiveData may merge posts that arrive close together, so observers can
     * see only the last one.
     */
    private suspend fun saveCalendarEventsToDB(calendarLocalDB: CalendarEventsLocalDB) {
        val calendarEventsDao = appDatabase.calendarEventsDao()

        calendarEventsDao.insertToRoomDatabase(calendarLocalDB)

        // Fetch updated data
        val updatedData = appDatabase.calendarEventsDao().getAllCalendarEvents()

        // Update LiveData on main thread
        _calendarDataList.postValue(updatedData)
    }


    /**
     * The list is set empty on Main right away; getLocalList then re-reads the table in its own
     * coroutine, which posts whatever the table holds by then.
     */
    private fun deleteCalendarEventsToDB() {
        viewModelScope.launch(Dispatchers.IO) {
            val calendarEventsDao = appDatabase.calendarEventsDao()
            calendarEventsDao.deleteAllCalendarEvents()

            withContext(Dispatchers.Main) {
                _calendarDataList.value = emptyList()
            }
            getLocalList()
        }
    }
//  for load data from local data base

    fun getLocalList() {

        // Loads every stored event with no date filter; the table is not limited to the visible
        // range.
        viewModelScope.launch(Dispatchers.IO) {
            val calendarEventsDao = appDatabase.calendarEventsDao()

            // Fetch data from Room Database
            val roomDatabaseData = calendarEventsDao.getAllCalendarEvents()

            // Assigning on Main replaces any value posted earlier by saveCalendarEventsToDB.
            withContext(Dispatchers.Main) {
                // Update UI on the main thread
                _calendarDataList.value = roomDatabaseData
            }
        }


    }


    //------------ Calendar Logic View ------------
    private fun makeDefaultTypeCalList() {
        // Builds the month grid with java.util.Calendar. The current time is captured before the
        // month shift so today's cell can be marked, and monthIndex is an offset from the current
        // month, for example -1 for the previous one.
        val c = Calendar.getInstance()
        //Get the current date
        val date: Date = c.time
        //To change the current month.
        c.add(Calendar.MONTH, monthIndex.value)
        //To reset the date back to 1
        c[Calendar.DATE] = 1
        //Month being shown, the loop below stops when it ends
        val afterChangingMonth = c[Calendar.MONTH]
        // The year follows the shifted calendar, so stepping back from the first month of a year
        // shows the year before.
        currentYearNameValue.value = "${c[Calendar.YEAR]}"
        currentMonthNameValue.value =
            c.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) ?: ""
        // The list is cleared in place; see calList.
        _calList.value.clear()
        var index = 0
        // Runs once per day of the shown month, 28 to 31 times, stopping when adding a day rolls
        // into the next month.
        while (afterChangingMonth == c[Calendar.MONTH]) {
            val dateValue = "${c[Calendar.DATE]}"
            // Calendar.MONTH is zero-based, hence the +1 when building the date text.
            val dateFinal = DateUtilities.getDateFromString(
                "${c[Calendar.YEAR]}-${c[Calendar.MONTH] + 1}-$dateValue",
                "yyyy-MM-dd"
            )
            // Only before the first day: if that day's short name sits at position 3 in the
            // header, three blank CalendarModel cells go first. A name not in the header gives -1,
            // and repeat then adds none.
            if (index == 0) {
                val dayShortName = DateUtilities.getDayShortNameFromDate(dateFinal)
                val emptySlots = getEmptyCalColumnsCount(dayShortName)
                repeat(emptySlots) {
                    _calList.value.add(CalendarModel())
                }
            }
            // isCurrentDay compares today, reduced to its date by formatting and re-parsing, with
            // this cell's date.
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        date1 = DateUtilities.getDateFromString(
                            DateUtilities.formatDate(date, "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        ),
                        date2 = dateFinal
                    ),
                    completeDate = dateFinal
                )
            )
            // The counter only tells the first day apart from the others.
            index++
            //This to increase the date
            c.add(Calendar.DATE, 1)
        }
    }

    /**
     * Returns the last header position matching the name, or -1 when no entry matches.
     */
    private fun getEmptyCalColumnsCount(calWeekDayName: String): Int {
        var emptyColumns = -1
        for (index in 0 until weekDaysList.value.size) {
            if (weekDaysList.value[index] == calWeekDayName)
                emptyColumns = index
        }
        return emptyColumns
    }

    /**
     * One cell for today, whose comparison with the current date is expected to be true.
     */
    private fun make1DayTypeCalList() {
        val c = Calendar.getInstance()
        //Get the current date
        _calList.value.clear()
        val currentDate = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0)
        _calList.value.add(
            CalendarModel(
                isCurrentDay = DateUtilities.compare2Dates(
                    date1 = DateUtilities.getDateFromString(
                        DateUtilities.formatDate(c.time, "yyyy-MM-dd"),
                        "yyyy-MM-dd"
                    ),
                    date2 = currentDate
                ),
                completeDate = currentDate
            )
        )
    }

    /**
     * Three cells: yesterday, today and tomorrow, matching the three names from get3DayList.
     */
    private fun make3DayTypeCalList() {
        val c = Calendar.getInstance()
        //Get the current date
        _calList.value.clear()
        val daysList = arrayListOf(
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -1),
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0),
            DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 1),
        )
        daysList.forEach { datNo ->
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        date1 = DateUtilities.getDateFromString(
                            DateUtilities.formatDate(c.time, "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        ),
                        date2 = datNo
                    ),
                    completeDate = datNo
                )
            )
        }
    }

    /**
     * Every day is inserted at index 0. Trace: +3, +2, +1 gives [+1,+2,+3]; today makes
     * [0,+1,+2,+3]; then -1, -2, -3 give [-3,-2,-1,0,+1,+2,+3]. Today ends at index 3, the same
     * slot get7DayList gives it in the header.
     */
    private fun make7DayTypeCalList() {
        val c = Calendar.getInstance()
        _calList.value.clear()
        //Get the current date
        // IMPORTANT: Always add days at index 0

        val daysList = arrayListOf<Date>()

        // it runs 0..2, so the offsets are 3, 2, 1, each put before the previous one.
        repeat(3) {
            val date = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", (3 - it))
            daysList.add(0, date)
        }
        daysList.add(0, DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", 0))
        repeat(3) {
            val date = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -(it + 1))
            daysList.add(0, date)
        }
        daysList.forEach { datNo ->
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        date1 = DateUtilities.getDateFromString(
                            DateUtilities.formatDate(c.time, "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        ),
                        date2 = datNo
                    ),
                    completeDate = datNo
                )
            )
        }
    }

    /**
     * Adds days from today up to and including the second Saturday, then fills earlier days up to
     * 14. Today Saturday: Saturday to the next Saturday is 8 days, plus 6 earlier ones. Today
     * Sunday: two full Sunday-to-Saturday weeks make 14, with none before. The list always ends on
     * a Saturday.
     */
    private fun make14DayTypeCalList() {
        val c = Calendar.getInstance()
        //Get the current date
        _calList.value.clear()
        // Days up to the second Saturday are appended, the rest are added before today
        val daysList = arrayListOf<Date>()
        var weeksCount = 0
        var index = 0
        // The loop always reaches the second Saturday within 14 days, so daysList never exceeds 14
        // and the repeat count below is never negative.
        while (weeksCount < 2) {
            val date = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", index)
            daysList.add(date)
            val cal = Calendar.getInstance()
            cal.time = date
            if (cal[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY)
                weeksCount++
            index++
        }
        // Prepending -1, then -2 and so on at index 0 keeps the list in ascending order.
        repeat(
            14 - daysList.size
        ) {
            val date = DateUtilities.getCalculatedDateFromCurrent("yyyy-MM-dd", -(it + 1))
            daysList.add(0, date)
        }
        daysList.forEach { datNo ->
            _calList.value.add(
                CalendarModel(
                    isCurrentDay = DateUtilities.compare2Dates(
                        date1 = DateUtilities.getDateFromString(
                            DateUtilities.formatDate(c.time, "yyyy-MM-dd"),
                            "yyyy-MM-dd"
                        ),
                        date2 = datNo
                    ),
                    completeDate = datNo
                )
            )
        }
    }


    /**
     * monthIndex and the request range move together so the grid and the fetched events cover the
     * same month.
     */
    fun previousMonth() {
        monthIndex.value -= 1
        makeDefaultTypeCalList()
        // Re-applying lastDayOfMonth is needed because minusMonths only clamps the day; it moves
        // the end to whatever the earlier month's last day is.
        lastDayOfMonth.value = lastDayOfMonth.value.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
        startDayOfMonth.value = startDayOfMonth.value.minusMonths(1)
        currentMonth.value = currentMonth.value - 1
        // Call API when Next/Previous button clicked

        getCalendarList(showProgress = true)
    }

    /**
     * Neither paging method checks currentCalType; nextPrevVisibility hides them outside the month
     * view.
     */
    fun nextMonth() {
        monthIndex.value += 1
        makeDefaultTypeCalList()
        // Example: from the 28th, the last day of a 28-day month, plusMonths(1) lands on the 28th
        // of the next month, and the adjuster moves it to the 31st.
        lastDayOfMonth.value = lastDayOfMonth.value.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
        startDayOfMonth.value = startDayOfMonth.value.plusMonths(1)
        currentMonth.value = currentMonth.value + 1
        // Call API when Next/Previous button clicked
        getCalendarList(showProgress = true)
    }


    /**
     * The header is refilled before each builder runs, which the month grid needs for its
     * blank-cell count. monthIndex is not reset, so returning to the month view shows the last
     * browsed month; no fetch is made here.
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

    private fun getFullWeekShortNameList() : ArrayList<String>
    {


        /*
          Sunday = 1
        Monday = 2
        Tuesday = 3
        Wednesday = 4
        Thursday = 5
        Friday = 6
        Saturday = 7
        */
        val codeList = DateUtilities.getFullWeekCodeList()
        // Names follow the order of getFullWeekCodeList.
        return codeList.map { code -> DateUtilities.getShortDayName(code) } as ArrayList<String>
    }

    /**
     * One header name for today's weekday.
     */
    private fun get1DayList() : ArrayList<String> {
        val c = Calendar.getInstance()
        val currentDay = c[Calendar.DAY_OF_WEEK]
        return arrayListOf(DateUtilities.getShortDayName(currentDay))
    }

    /**
     * Saturday and Sunday are listed explicitly because currentDay - 1 on Sunday gives 0 and
     * currentDay + 1 on Saturday gives 8, both outside the 1 to 7 weekday codes.
     */
    private fun get3DayList() : ArrayList<String> {
        val c = Calendar.getInstance()
        val currentDay = c[Calendar.DAY_OF_WEEK]
        return when (currentDay) {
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
                    DateUtilities.getShortDayName(currentDay - 1),
                    DateUtilities.getShortDayName(currentDay),
                    DateUtilities.getShortDayName(currentDay + 1),
                )
            }

        }
    }

    /**
     * Rotates the week codes left until today sits at index 3. With codes 1 to 7 and Tuesday (3),
     * the index goes 2, 1, 0, 6, 5, 4, 3 over six rotations, giving Sat, Sun, Mon, Tue, Wed, Thu,
     * Fri, which lines up with make7DayTypeCalList.
     */
    private fun get7DayList() : Collection<String> {
        val c = Calendar.getInstance()
        val currentDay = c[Calendar.DAY_OF_WEEK]
        val codeList = DateUtilities.getFullWeekCodeList()
        // Rearrange the full week list, so that current day should be on index 3
        while (codeList.indexOf(currentDay) != 3) {
            // Each step moves the first code to the end; an empty list breaks out of the loop.
            codeList.firstOrNull()?.let {
                codeList.removeAt(0)
                codeList.add(it)
            } ?: break
        }

        return codeList.map { code -> DateUtilities.getShortDayName(code) }
    }

    /**
     * The 14-day view reuses the full-week header names.
     */
    private fun get14DayList() : Collection<String>
    {
        return getFullWeekShortNameList()
    }

    /**
     * distinctBy runs before filter, keeping the first entry for each id. If the first copy of an
     * id is unselected and a later copy is selected, that id is left out.
     */
    fun getActiveOptionIdList(): List<String> {
        val activeList = mutableListOf<String>()
        _calOptionsList.value.distinctBy {
            it.id
        }.filter {
            it.selected
        }.forEach {
            activeList.add(it.id)
        }
        return activeList
    }

    /**
     * The same dedupe-then-filter as getActiveOptionIdList, but it returns the option objects;
     * getCalendarList sends their ids in this order.
     */
    fun getActiveOptions(): List<CalendarOptions> {
        val activeList = _calOptionsList.value.distinctBy {
            it.id
        }.filter {
            it.selected
        }
        return activeList
    }

    /**
     * Every option once per id, selected or not, in its first-seen order.
     */
    fun getUpdatedCalendarOptions() : List<CalendarOptions>
    {
        val list = arrayListOf<CalendarOptions>()
        _calOptionsList.value.distinctBy {
            it.id
        }.forEachIndexed { index, item ->
            list.add(item)
        }
        return list
    }

    /**
     * Stores "1", which stops init from raising showLocationPermissionsAlert on later starts.
     */
    fun saveLocationsPermissionStatus() {
        dataStoreUtil.saveData(DataStoreKeys.LOCATIONS_PERMISSIONS_OPENED, "1")
    }

    /**
     * A null or empty list is ignored. If the DAO's options flow emits after this write, the
     * collector started in init replaces _calOptionsList with the new rows.
     */
    fun updateCalendarOptionInDB(calendarOptions: List<CalendarOptions>?) {
        calendarOptions?.let {
            if(it.isNotEmpty())
                viewModelScope.launch(Dispatchers.IO) {
                    appDatabase.calendarOptionsDao().updateCalendarOptionsDetails(it)
                }
        }
    }

}
