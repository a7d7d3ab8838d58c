/*
 * ViewModel behind a paged form that creates a new work-center task or edits an existing one.
 * Every form field is Compose state that the screen reads and writes. On creation it reads
 * navigation arguments; if they carry an edit payload, refreshEditData fills the fields. It then
 * keeps users, calendar options and vendors mirrored from Room, and starts watching connectivity
 * once a stored user has been read. addWorkTaskApi and updateApiImpl each turn the current field
 * values into multipart text parts plus an optional image, and send them through
 * repository.makeCall. On a successful response they reset the form and re-fetch the task list
 * into Room.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.app.Application
import android.util.Log

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.local_models.CreateTaskModel
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.response_models.EditWorkTaskApiResponce
import com.torrimex.smartpm.models.response_models.Prediction
import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.Vendor
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.network.common.CommonApi
import com.torrimex.smartpm.utils.storeDataWork
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.zalrorel.mvvmdemo.utils.Utilities

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * Hilt-style constructor injection supplies storage, network and connectivity. The first four are
 * also handed to BaseViewModel.
 */
class WcAddTaskVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    val repository: Repository,
    val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {
    /**
     * Stays "" in create mode. It is set only when getArgs finds both a non-empty workPurpose and
     * a non-empty taskId argument.
     */
    var workPurpose: String = ""
    /**
     * Null in create mode. In edit mode it comes from the navigation argument and is sent by
     * updateApiImpl both as the task_id part and as the taskId call argument. Through toString a
     * null becomes the text "null".
     */
    var taskId: String? = null
    /**
     * Parsed from the "editWorkTaskData" JSON argument. Apart from filling the form, updateApiImpl
     * reads data.status from it for the status part.
     */
    var editWorkTaskModel: EditWorkTaskApiResponce? = null

    /**
     * Starts as "Next" and is never changed in this class.
     */
    var submitButtonText = mutableStateOf("Next")
    /**
     * Zero-based index of the form page. isCurrentPageValid switches on it. Nothing in this class
     * moves it, including clearDataAndNavigateToFirst.
     */
    var currentPage = mutableIntStateOf(0)
    /**
     * Starts with five rows, of which only the first has isGoingOn set.
     */
    var _subTaskList: MutableStateFlow<SnapshotStateList<CreateTaskModel>> =
        MutableStateFlow(
            mutableStateListOf(
                CreateTaskModel(isGoingOn = true),
                CreateTaskModel(),
                CreateTaskModel(),
                CreateTaskModel(),
                CreateTaskModel(),
            )
        )
    /**
     * Read-only view for the UI. Row edits change the SnapshotStateList in place, which Compose
     * tracks. The flow itself emits only when _subTaskList.value is given a new list.
     */
    val subTaskList: StateFlow<SnapshotStateList<CreateTaskModel>> = _subTaskList

    var name = mutableStateOf("")
    var shortName = mutableStateOf("")
    /**
     * Sent as the "resource" part. It starts at 2, but clearDataAndNavigateToFirst resets it to 1
     * and refreshEditData falls back to 1 when the payload has none.
     */
    var resourceType = mutableStateOf(2)
    /**
     * Replaced on every emission of userDao().getUserDetails() in init, so it holds the latest
     * Room rows.
     */
    var assignUserList = mutableStateListOf<User>()
    val assignToUser = mutableStateOf(User())
    val assignByUser = mutableStateOf(User())
    var importanceLevelList: List<String> = listOf("Low", "Normal", "High", "Issue")
    /**
     * Sent as a plain number in the "level" part. Read as an index into importanceLevelList, the
     * start value 1 would be "Normal" and the reset value 0 would be "Low".
     */
    var importanceLevel = mutableStateOf(1)
    /**
     * Sent unchanged as "amount". It starts at "0", resets to "", and edit mode falls back to "0"
     * when the payload has none.
     */
    val amount = mutableStateOf("0")
    /**
     * Both dates must be "dd MMM yyyy" text such as "05 Mar 2024", because handleDatePattern
     * parses them with that pattern before they are sent.
     */
    var startDate = mutableStateOf(today)
    var endDate = mutableStateOf(today)
    /**
     * Pairs a place label with its coordinate. The label is sent as "location" and the coordinate
     * as "latitude"/"longitude". The default is the California label with its coordinate.
     */
    var selectedLocation = mutableStateOf(Pair("California", LatLng(36.7783, -119.4179)))
    /**
     * Time-of-day text sent as-is. refreshEditData overwrites these only when the payload holds a
     * real time.
     */
    val startTime = mutableStateOf("12:10:00")
    val endTime = mutableStateOf("13:10:00")
    /**
     * Place predictions that the UI shows as address suggestions. The whole list is replaced
     * through addAddress.
     */
    private val _addressLiveData = MutableLiveData<SnapshotStateList<Prediction>>()
    val addressLiveData: LiveData<SnapshotStateList<Prediction>> = _addressLiveData

    var note = mutableStateOf("")
    var description = mutableStateOf("")
    var selectedClient = mutableStateOf(User())
    var selectedVendor = mutableStateOf(Vendor())

    /**
     * Users tagged on the task. Their ids are comma-joined into "tag_users", e.g. ids 4 and 9 give
     * "4,9", and an empty list gives "".
     */
    var _usersList: MutableStateFlow<SnapshotStateList<TagUser>> =
        MutableStateFlow(mutableStateListOf())
    var usersList: StateFlow<SnapshotStateList<TagUser>> = _usersList

    val notesImage = MutableStateFlow("")
    /**
     * Sent as "calendar_option". It defaults to 1, and both the reset and the edit fallback use 1
     * as well.
     */
    var selectedCalendarId = mutableIntStateOf(1)
    /**
     * Raised by clearDataAndNavigateToFirst as a signal for the UI to return to the first page.
     * Nothing here lowers it again.
     */
    var goToStartPage = mutableStateOf(false)

    var onMapLongClick = mutableStateOf(true)
    var selectedCalendarOption = mutableStateOf(CalendarOptions())
    /**
     * Replaced on each emission of vendorDao().getVendorsDetails() in init.
     */
    var venderList = mutableStateListOf<Vendor>()

    /**
     * getArgs runs before the Room collectors start. Edit data is therefore applied first, and
     * refreshEditData launches its own lookups.
     */
    init {
        title.value = "Create Task"
        getArgs()
        // This collector stays active for the lifetime of viewModelScope. Clearing before addAll
        // makes each emission replace the list instead of appending to it.
        viewModelScope.launch {
            appDatabase.userDao().getUserDetails().collect {
                assignUserList.clear()
                assignUserList.addAll(it)
            }
        }
        // Collected on the main thread. catch logs the error and ends the flow, so the options
        // list keeps whatever it last held.
        viewModelScope.launch {
            appDatabase.calendarOptionsDao()
                .getCalendarOptionsDetails()
                .catch { error ->
                    error.message?.let { e -> Log.d("calOptionsError", e) }
                }.collect { event ->
                    calOptionsList.value.clear()
                    calOptionsList.value.addAll(event)
                }
        }

        // Same replace-on-emission pattern as the user list, for vendors.
        viewModelScope.launch {
            appDatabase.vendorDao().getVendorsDetails().collect {
                venderList.clear()
                venderList.addAll(it)
            }
        }
        // The callback gets the stored user or null. On null nothing runs, so user keeps its prior
        // value and this class never starts observing connectivity.
        dataStoreUtil.readObject(
            DataStoreKeys.USER_DATA,
            User::class.java
        ) {
            it?.let {
                user = it
                // loadUserDataSuspend keeps collecting for as long as the connectivity flow lasts.
                // It needs its own coroutine so the callback does not block on it.
                viewModelScope.launch {
                    loadUserDataSuspend()
                }
            }
        }
    }

    /**
     * Uses LiveData.setValue, so it must be called on the main thread. Observers receive the new
     * list object.
     */
    fun addAddress(list: SnapshotStateList<Prediction>) {
        _addressLiveData.value = list
    }

    /**
     * Only asks the repository to send the request. The request body is built inside sendRequest,
     * so it reads the fields whenever the repository runs that, not at this call. The log lines
     * only record the values as they are here.
     */
    fun callAddworkApi() {
        addWorkTaskApi()
        Log.e("addworkApi", "callAddworkApi: name>>" + name.value.toString())
        Log.e("addworkApi", "callAddworkApi: shortname>>" + shortName.value.toString())
        Log.e("addworkApi", "callAddworkApi: resourceType>>" + resourceType.value.toString())
        Log.e("addworkApi", "callAddworkApi: asiigntouser>>" + assignToUser.value.toString())
        Log.e("addworkApi", "callAddworkApi: importanceLevel>>" + importanceLevel.value.toString())
        Log.e("addworkApi", "callAddworkApi: amount>>" + amount.value.toString())
        Log.e("addworkApi", "callAddworkApi: selectedLocation>>" + selectedLocation.value.toString())
        Log.e("addworkApi", "callAddworkApi: note>>" + note.value.toString())
        Log.e("addworkApi", "callAddworkApi: selectedClient>>" + selectedClient.value.toString())
        Log.e("addworkApi", "callAddworkApi: notesImage>>" + notesImage.value.toString())
        Log.e("addworkApi", "callAddworkApi: startTime>>" + startTime.value.toString())
        Log.e("addworkApi", "callAddworkApi: endTime>>" + endTime.value.toString())
        Log.e(
            "addworkApi",
            "callAddworkApi: selectedCalendarId.value==>>>>" + selectedCalendarId.intValue
        )
    }

    /**
     * Turns form date text into the "yyyy-MM-dd HH:mm:ss" form the requests send. For example, "05
     * Mar 2024" becomes "2024-03-05 00:00:00". The time part is always midnight, because the input
     * holds no time. Text in another layout, such as "2024-03-05", makes parse throw
     * ParseException, and this method does not catch it. Locale.ENGLISH fixes the month
     * abbreviations regardless of the device language.
     */
    fun handleDatePattern(date: String): String {
        val inputFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)

        // Define the desired output format
        val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

        // Parse the input date
        val inputDate = inputFormat.parse(date)

        // Format the date
        val formattedDate = outputFormat.format(inputDate)

        return formattedDate
    }

    /**
     * Resets the fields a new task needs, in place, so the same state objects stay bound to the
     * UI. Some reset values differ from the initial ones: resourceType becomes 1 rather than 2,
     * importanceLevel 0 rather than 1, and amount "" rather than "0". usersList, the sub-task
     * rows, the times, assignByUser and currentPage are left as they are.
     */
    fun clearDataAndNavigateToFirst() {
        name.value = ""
        shortName.value = ""
        resourceType.value = 1
        assignToUser.value = User()
        importanceLevel.value = 0
        amount.value = ""
        startDate.value = today
        endDate.value = today
        selectedLocation.value = Pair("California", LatLng(36.7783, -119.4179))
        note.value = ""
        selectedClient.value = User()
        notesImage.value = ""
        description.value = ""
        notesImage.value = ""
        selectedCalendarId.intValue = 1
        goToStartPage.value = true
        selectedVendor.value = Vendor()

    }

    /**
     * Creates a task. When internetAvailable is false it only writes a log line, with no alert and
     * no progress change.
     */
    fun addWorkTaskApi() {
        val isConnected = internetAvailable.value
        if (isConnected) {
            repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
                override suspend fun sendRequest(apiService: RetrofitApi): Response<BaseResponse<Any>> {
                    // Both headers come from the stored user, and a missing token or company code
                    // is sent as "".
                    val hashMap: HashMap<String, String> = HashMap()
                    hashMap["authorization"] = user.token ?: ""
                    hashMap["Company-Code"] = user.company_code ?: ""

                    // Every form value becomes a text/plain part keyed by its field name. Because
                    // this is a HashMap, a repeated key replaces the earlier part, so "client_id"
                    // ends up sent once, with the selected client's id.
                    val requestBodyMap = HashMap<String, RequestBody>().apply {
                        Log.e("check_user_data", "sendRequest: >>" + user.company_code)
                        put(
                            "name",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                name.value
                            )
                        )
                        put(
                            "client_id",
                            RequestBody.create("text/plain".toMediaTypeOrNull(), selectedClient.value.id)
                        )
                        put(
                            "short_name",
                            RequestBody.create("text/plain".toMediaTypeOrNull(), shortName.value)
                        )

                        put(
                            "resource",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                resourceType.value.toString()
                            )
                        )

                        put(
                            "assigned_to",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                assignToUser.value.id
                            )
                        )
                        // Fixed values sent with every create request. The same fixed group and
                        // notification values appear again in updateApiImpl.
                        put(
                            "group_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "1"
                            )
                        )

                        put(
                            "level",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                importanceLevel.value.toString()
                            )
                        )
                        // handleDatePattern runs here, inside sendRequest. A date not in "dd MMM
                        // yyyy" form therefore throws before emitProgress(true) is reached.
                        put(
                            "start_date",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                handleDatePattern(startDate.value)
                            )
                        )
                        put(
                            "end_date",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                handleDatePattern(endDate.value)
                            )
                        )
                        put(
                            "start_time",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                startTime.value
                            )
                        )
                        put(
                            "end_time",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                endTime.value
                            )
                        )

                        put(
                            "project_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        // The division comes from defDivision rather than from any field on this
                        // form.
                        put(
                            "division_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                defDivision.value.id
                            )
                        )
                        put(
                            "assigned_by_vendor",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "assigned_by_user",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )

                        put(
                            "amount",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                amount.value
                            )
                        )
                        put(
                            "calendar_option",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedCalendarId.intValue.toString()
                            )
                        )
                        put(
                            "all_day_event",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "address_option",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "first_notification",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "1"
                            )
                        )
                        put(
                            "second_notification",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "2"
                            )
                        )
                        put(
                            "location",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedLocation.value.first
                            )
                        )
                        put(
                            "latitude",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedLocation.value.second.latitude.toString()
                            )
                        )
                        put(
                            "longitude",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedLocation.value.second.longitude.toString()
                            )
                        ) // client_id
                        // Same key as the earlier client_id put with the same value, so the map
                        // content does not change.
                        put(
                            "client_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedClient.value.id
                            )
                        )
                        put(
                            "note",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                note.value
                            )
                        )
                        // Reads the tagged users at send time, and ids are joined without spaces.
                        put(
                            "tag_users",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                usersList.value.map { it.id }.joinToString(",")
                            )
                        )
                        put(
                            "predecessor_tasks",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        // The year is taken from calendar, not from selectedYear, which is the
                        // value used when re-fetching the task list.
                        put(
                            "year",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                calendar.get(Calendar.YEAR).toString()
                            )
                        )

                        put(
                            "vendor_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedVendor.value.id
                            )
                        )
                        put(
                            "description",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                description.value
                            )
                        )

                        put(
                            "category_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                    }


                    // At most one attachment is sent. An empty path gives an empty part list, and
                    // the call is still made.
                    val filePartList = ArrayList<MultipartBody.Part>()
                    if (notesImage.value.isNotEmpty()) {
                        val file = File(notesImage.value)
                        val fileRequestBody = RequestBody.create(
                            "image/*".toMediaTypeOrNull(),
                            file
                        )
                        val filePart = MultipartBody.Part.createFormData(
                            "attachments[]",
                            file.name,
                            fileRequestBody
                        )
                        filePartList.add(filePart)
                    }

                    // Progress is turned on only after all parts have been built, just before the
                    // network call. Both onResponse and onError turn it off.
                    emitProgress(true)

                    return apiService.addWorkTaskApi(
                        requestBodyMap,
                        filePartList,
                        headerParams = hashMap
                    )
                }

                // Every response turns progress off and shows the body's message, or "" when the
                // body is null, as it is for a non-2xx response. Only success == true clears the
                // form and refreshes the stored task list.
                override fun onResponse(res: Response<BaseResponse<Any>>) {
                    Log.e("addEventNote", "onResponse: " + res.body().toString())
                    emitProgress(false)
                    alert(res.body()?.message ?: "")
                    if (res.body()?.success == true) {
                        clearDataAndNavigateToFirst()
                        getWorkCenterTasksApi()
                    }
                }

                // The base handler runs first, then progress is turned off and the error text is
                // shown.
                override fun onError(message: String) {
                    Log.e("addEventNote", "onError: " + message)
                    super.onError(message)
                    emitProgress(false)
                    alert(message)
                }
            })
        } else {
            Log.e("WcAddTaskVM", "addWorkTaskApi: internet not working fine !!")
        }
    }

    /**
     * Gates moving past a page. Page 0 needs both name and shortName to be non-blank, so " "
     * fails. Page 1 needs the assigned user to have a non-blank name, so the empty default User()
     * fails. Every other page, including 2, always passes. The early return exits the whole
     * function, not just the when.
     */
    fun isCurrentPageValid(): Boolean {
        return when (currentPage.intValue) {
            0 -> {
                if (name.value.isBlank() || shortName.value.isBlank()) {
                    return false
                }
                true
            }


            1 -> {
                if (assignToUser.value.name.isNullOrBlank()) {
                    return false
                }
                true
            }

            2 -> {
                true
            }

            else -> true
        }
    }


    /**
     * Re-fetches the work task list for selectedYear. When the callback reports an error, nothing
     * is stored. On success the data is written on Dispatchers.IO, off the main thread.
     */
    private fun getWorkCenterTasksApi() {
        CommonApi.GetWorkTaskListApi(user, repository, selectedYear) { data, error ->
            if (error == null) {
                viewModelScope.launch(Dispatchers.IO) {
                    getWorkCenterTasksWork(data)
                }
            }
        }
    }

    /**
     * Stores the fetched task list in Room, replacing the stored tasks. A null response stores
     * nothing.
     */
    private suspend fun getWorkCenterTasksWork(data: WorkTaskListResponce?) {
        data?.let { storeDataWork(it, appDatabase) { } }
    }

    /**
     * Mirrors connectivity into internetAvailable for as long as viewModelScope lives; the add and
     * update requests are sent only while it is true. Any status other than Available counts as
     * offline.
     */
    private suspend fun loadUserDataSuspend() {
        connectivityObserver.observe().collect {
            when (it) {
                ConnectivityObserver.Status.Available -> internetAvailable.value = true
                else -> internetAvailable.value = false
            }
        }
    }

    /**
     * Edit mode requires both a non-empty workPurpose and a non-empty taskId argument; otherwise
     * it returns and the form keeps its create defaults. If JSON parsing throws, the error is
     * logged and editWorkTaskModel stays null. Gson also yields null for a missing argument.
     */
    private fun getArgs() {
        val _workPurpose = savedStateHandle.get<String>("workPurpose")
        if (_workPurpose.isNullOrEmpty()) {
            return
        }

        val taskId = savedStateHandle.get<String>("taskId")

        if (taskId.isNullOrEmpty()) {
            return
        }
        workPurpose = savedStateHandle.get<String>("workPurpose").toString()
        this.taskId = savedStateHandle.get<String>("taskId").toString()
        try {
            editWorkTaskModel = Gson().fromJson(
                savedStateHandle.get<String>("editWorkTaskData"),
                EditWorkTaskApiResponce::class.java
            )
        } catch (e: Exception) {
            Log.e("editWorkTaskModelExp", "getArgs: " + e.message)
        }

        // Fields are filled only when the payload reports success == true and carries data. A
        // parsed but unsuccessful payload leaves the create defaults while still keeping
        // workPurpose and taskId.
        editWorkTaskModel?.let {
            if (it.success == true) {
                editWorkTaskModel?.let {
                    it.data?.let {
                        refreshEditData(it)
                    }
                }

            }
        }

        Log.e(
            "selectedStatus__",
            "getArgs: " + workPurpose + ">>" + this@WcAddTaskVM.taskId + ">>" + editWorkTaskModel
        )
    }

    /**
     * Copies an existing task into the form. Nullable strings pass through toString, so a missing
     * name arrives as the text "null", not as "". The assignee and the calendar options are loaded
     * asynchronously from Room; every other field is set immediately.
     */
    fun refreshEditData(data: EditWorkTaskApiResponce.Data) {
        Log.e("editData_responce__", "refreshEditData: " + data)
        name.value = data.name.toString()
        shortName.value = data.shortName.toString()
        resourceType.value = data.resourceType?.toInt() ?: 1
        viewModelScope.launch {
            // This collector stays active and rewrites assignToUser each time that user's Room row
            // emits.
            appDatabase.userDao().getSingleUserDetails(data.assignedTo!!.toLong()).collect {
                assignToUser.value = it
            }
        }
        // The code after collect runs only once this flow completes. Until then the coroutine
        // keeps replacing calOptionsList, in the same way as the collector in init.
        viewModelScope.launch {
            appDatabase.calendarOptionsDao().getCalendarOptionsDetails()
                .collect {
                    calOptionsList.value.clear()
                    calOptionsList.value.addAll(it)
                }
            val list = this@WcAddTaskVM.calOptionsList.value.toList()
            val cal_option_data = data.calendarOption
            Log.e(
                "cal_option_data_item__",
                "refreshEditData: " + list + ">>" + cal_option_data + ">>"
            )
        }

        // Sets a property on the existing User instead of assigning a new value, so observers of
        // assignByUser see no state change from this.
        assignByUser.value.name = data.createdUserFullname

        importanceLevel.value = data.level?.toInt()!!

        amount.value = data.amount ?: "0"
        // A missing option falls back to 1, the same default as the create form.
        selectedCalendarId.intValue = data.calendarOption?.toInt() ?: 1
        // Utilities.usDateFormat has to produce the "dd MMM yyyy" text that handleDatePattern
        // parses back when the task is sent.
        startDate.value = Utilities.usDateFormat(data.startDate)
        endDate.value = Utilities.usDateFormat(data.endDate)
        // A missing time arrives as the text "null"; the current value is kept then
        startTime.value =
            if (data.startTime.toString() == "null") startTime.value else data.startTime.toString()
        endTime.value =
            if (data.endTime.toString() == "null") endTime.value else data.endTime.toString()

        // Assigns a new MutableState instead of setting value. Code that already holds the old
        // state object keeps the old pair, while reads through the property see the new one. A
        // missing coordinate becomes 0.0; for example, latitude "34.05" with no longitude gives
        // (34.05, 0.0).
        selectedLocation = mutableStateOf(
            Pair(
                data.location.toString(),
                LatLng(
                    data.latitude?.toDouble() ?: 0.0,
                    data.longitude?.toDouble() ?: 0.0,
                )
            )
        )

        description.value = data.description.toString()
        // Only the vendor name is kept, and the id is "". vendor_id is therefore sent empty unless
        // a vendor is picked again.
        selectedVendor.value = Vendor(id = "", name = data.vendorName.toString())
    }

    /**
     * Updates the task identified by taskId and sends the same form fields as addWorkTaskApi. The
     * request differs in a few ways: it adds task_id, status, task_year and an empty
     * existing_attachments[]. It sends project_id "1", all_day_event "0" and an empty client_id.
     * On success it also pops the back stack.
     */
    fun updateApiImpl() {
        val isConnected = internetAvailable.value
        if (isConnected) {
            repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
                override suspend fun sendRequest(apiService: RetrofitApi): Response<BaseResponse<Any>> {
                    val hashMap: HashMap<String, String> = HashMap()
                    hashMap["authorization"] = user.token ?: ""
                    hashMap["Company-Code"] = user.company_code ?: ""

                    val requestBodyMap = HashMap<String, RequestBody>().apply {
                        Log.e(
                            "updateApiImpl",
                            "sendRequest: >>" + user.company_code + ">>" + taskId
                        )
                        put(
                            "task_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                taskId.toString()
                            )
                        )
                        put(
                            "name",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                name.value
                            )
                        )
                        put(
                            "short_name",
                            RequestBody.create("text/plain".toMediaTypeOrNull(), shortName.value)
                        )

                        put(
                            "resource",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                resourceType.value.toString()
                            )
                        )

                        put(
                            "assigned_to",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                assignToUser.value.id
                            )
                        )
                        put(
                            "group_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "1"
                            )
                        )

                        put(
                            "level",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                importanceLevel.value.toString()
                            )
                        )

                        // The status is not editable on this form. It is sent back as received in
                        // the edit payload, or "" when there is none.
                        put(
                            "status",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                editWorkTaskModel?.data?.status ?: ""
                            )
                        )
                        put(
                            "start_date",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                handleDatePattern(startDate.value)
                            )
                        )
                        put(
                            "end_date",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                handleDatePattern(endDate.value)
                            )
                        )
                        put(
                            "start_time",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                startTime.value
                            )
                        )
                        put(
                            "end_time",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                endTime.value
                            )
                        )

                        put(
                            "project_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "1"
                            )
                        )
                        put(
                            "division_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                defDivision.value.id
                            )
                        )
                        put(
                            "assigned_by_vendor",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "assigned_by_user",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )

                        put(
                            "amount",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                amount.value
                            )
                        )
                        // State<Int>.value boxes the same number that intValue returns, so this
                        // matches the create request.
                        put(
                            "calendar_option",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedCalendarId.value.toString()
                            )
                        )
                        put(
                            "all_day_event",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "0"
                            )
                        )
                        put(
                            "address_option",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "first_notification",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "1"
                            )
                        )
                        put(
                            "second_notification",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                "2"
                            )
                        )
                        put(
                            "location",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedLocation.value.first
                            )
                        )
                        put(
                            "latitude",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedLocation.value.second.latitude.toString()
                            )
                        )
                        put(
                            "longitude",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedLocation.value.second.longitude.toString()
                            )
                        ) // client_id
                        put(
                            "client_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "note",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                note.value
                            )
                        )
                        put(
                            "tag_users",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                usersList.value.map { it.id }.joinToString(",")
                            )
                        )
                        put(
                            "predecessor_tasks",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "year",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                calendar.get(Calendar.YEAR).toString()
                            )
                        )

                        // Carries the same calendar year as the "year" part.
                        put(
                            "task_year",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                calendar.get(Calendar.YEAR).toString()
                            )
                        )

                        put(
                            "vendor_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                selectedVendor.value.id
                            )
                        )
                        put(
                            "description",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                description.value
                            )
                        )

                        put(
                            "category_id",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                        put(
                            "existing_attachments[]",
                            RequestBody.create(
                                "text/plain".toMediaTypeOrNull(),
                                ""
                            )
                        )
                    }


                    val filePartList = ArrayList<MultipartBody.Part>()
                    if (notesImage.value.isNotEmpty()) {
                        val file = File(notesImage.value)
                        val fileRequestBody = RequestBody.create(
                            "image/*".toMediaTypeOrNull(),
                            file
                        )
                        val filePart = MultipartBody.Part.createFormData(
                            "attachments[]",
                            file.name,
                            fileRequestBody
                        )
                        filePartList.add(filePart)
                    }
                    // Logging runs before progress is shown. It calls handleDatePattern again, so
                    // the same parse rules apply.
                    printAllData()

                    emitProgress(true)

                    // taskId is passed as a call argument as well as the task_id part.
                    return apiService.UpdateTaskApi(
                        taskId = taskId.toString(),
                        requestBodyMap,
                        headerParams = hashMap,
                        filePartList
                    )
                }

                override fun onResponse(res: Response<BaseResponse<Any>>) {

                    Log.e("_wwupdateWorktaskapi___", "onResponse: " + res.body().toString())
                    emitProgress(false)
                    alert(res.body()?.message ?: "")
                    // Only success == true clears the form, refreshes the stored list and leaves
                    // the screen. popBackStack is skipped when navHostController is null.
                    if (res.body()?.success == true) {
                        clearDataAndNavigateToFirst()
                        getWorkCenterTasksApi()
                        navHostController?.popBackStack()
                    }
                }

                override fun onError(message: String) {
                    Log.e("addEventNote", "onError: " + message)
                    super.onError(message)
                    emitProgress(false)
                    alert(message)
                }
            })
        } else {
            // Offline, the update only writes a log line. It shows no alert and makes no call.
            Log.e("WcAddTaskVM", "addWorkTaskApi: internet not working fine !!")
        }
    }

    /**
     * Writes the update's field values to the error log. The dates are shown after
     * handleDatePattern, in the same form the request sends, so a malformed date throws here as
     * well.
     */
    fun printAllData() {
        Log.e("updateApiCall___", "task id = :" + taskId + " ")
        Log.e("updateApiCall___", "name  = :" + name.value.toString() + " ")
        Log.e("updateApiCall___", "shortName id = :" + shortName.value.toString() + " ")
        Log.e("updateApiCall___", "resourceType id = :" + resourceType.value.toString() + " ")
        Log.e("updateApiCall___", "assignByUser id = :" + assignByUser.value.id + " ")
        Log.e("updateApiCall___", "assignToUser id = :" + assignToUser.value.toString() + " ")
        Log.e(
            "updateApiCall___",
            "importanceLevel id = :" + importanceLevel.value.toString() + " "
        )
        Log.e("updateApiCall___", "amount id = :" + amount.value.toString() + " ")
        Log.e("updateApiCall___", "selectedCalendarId id = :" + selectedCalendarId.value + " ")
        Log.e("updateApiCall___", "startDate id = :" + handleDatePattern(startDate.value) + " ")
        Log.e("updateApiCall___", "endDate id = :" + handleDatePattern(endDate.value) + " ")
        Log.e("updateApiCall___", "startTime id = :" + startTime.value.toString() + " ")
        Log.e("updateApiCall___", "endTime id = :" + endTime.value.toString() + " ")
        Log.e("updateApiCall___", "selectedLocation id = :" + selectedLocation.value.toString())
        Log.e("updateApiCall___", "selectedYear id = :" + selectedYear + " ")
        Log.e("updateApiCall___", "description id = :" + description.value.toString() + " ")
    }
}
