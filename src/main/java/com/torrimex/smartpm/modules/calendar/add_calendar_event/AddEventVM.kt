/*
 * Backs a form that creates or edits a calendar event. Every field is held as Compose state or a
 * StateFlow. The pick lists (divisions, sub-calendars, clients, vendors, pre-fills) are kept
 * current from Room flows collected on the IO dispatcher. The id stored under EDIT_EVENT_BY_ID
 * decides the mode: null or empty means add, and otherwise the stored event with that id fills the
 * form and later submits go to the update endpoint. On submit, getFormInfoForAPI turns the fields
 * into text/plain multipart parts plus file parts. It sends them through repository.makeCall only
 * while internetAvailable is true, and calls onSuccess only when the response body reports
 * success.
 */
package com.torrimex.smartpm.modules.calendar.add_calendar_event

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.room_models.CalendarEventsLocalDB
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.EventPreFill
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.TagUser
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.models.sub_models.Vendor
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File
import javax.inject.Inject

/**
 * Hilt injects the DataStore, repository, Room database, WorkManager and connectivity observer.
 * The DataStore is also passed to the base class.
 */
@HiltViewModel
class AddEventVM @Inject constructor(application: Application, savedStateHandle: SavedStateHandle,
                                     val dataStoreUtil: DataStoreUtil,
                                     val repository: Repository,
                                     val appDatabase: AppDatabase,
                                     val workManager: WorkManager,
                                     private val connectivityObserver: ConnectivityObserver
):
    BaseViewModel(application,savedStateHandle,dataStoreUtil)  {

    var leadModel: LeadModel = LeadModel()
    /**
     * Starts empty, so selectedDivision below is null until the first division emission arrives. A
     * null selection yields a null division_id part, which is dropped before sending.
     */
    var divisionsList: ArrayList<DivisionId> = arrayListOf()
    var selectedDivision by mutableStateOf(divisionsList.firstOrNull())

    internal val _eventTitle = mutableStateOf("")
    val eventTitle: State<String> = _eventTitle

    internal val _subTitle = mutableStateOf("")
    val subTitle: State<String> = _subTitle

    internal val _subTitle2 = mutableStateOf("")
    val subTitle2: State<String> = _subTitle2

    val subCalendarValue = mutableStateOf("")
    var subCalendarId = mutableStateOf("")
    private val _stamp = mutableStateOf("")
    val stamp: State<String> = _stamp
    var allDayEvent by mutableStateOf(true)
        internal set

    var makeEventPrivate by mutableStateOf(false)
        private set

    /**
     * Each date and time field has two copies. The underscore-only copy is what the screen shows,
     * and the ForParam copy is what goes into start_date, end_date, start_time and end_time. The
     * on* setters write both copies together.
     */
    internal val _startDateForParam = mutableStateOf("")
    internal val _startDate = mutableStateOf("")
    val startDate: State<String> = _startDate

    internal val _endDateForParam = mutableStateOf("")
    internal val _endDate = mutableStateOf("")
    val endDate: State<String> = _endDate

    internal val _startTimeForParam = mutableStateOf("")
    internal val _startTime = mutableStateOf("")
    val startTime: State<String> = _startTime

    internal val _endTimeForParam = mutableStateOf("")
    internal val _endTime = mutableStateOf("")
    val endTime: State<String> = _endTime

    //Tag user
    private var _tagUser = MutableStateFlow<SnapshotStateList<TagUser>>(mutableStateListOf())
    /**
     * Only each user's id is sent, joined with commas into tag_users. For example, ids "4" and "9"
     * give "4,9", and an empty list gives an empty string.
     */
    val tagUser: StateFlow<SnapshotStateList<TagUser>> = _tagUser

    private val _firstNotification = mutableStateOf("")
    val firstNotification: State<String> = _firstNotification

    private val _secNotification = mutableStateOf("")
    val secNotification: State<String> = _secNotification

    val clientNameValue = mutableStateOf("")
    val clientAddress = mutableStateOf("")

    val clientNameId = mutableStateOf("")
    val clientAddressLat = mutableStateOf("")
    val clientAddressLng = mutableStateOf("")

    val address = mutableStateOf("")
    val selectedMapAddress = mutableStateOf("")
    val selectedMapAddressLat = mutableStateOf("")
    val selectedMapAddressLng = mutableStateOf("")

    val vendorValue = mutableStateOf("")
    val vendorId = mutableStateOf("")

    private val _division = mutableStateOf("")
    val division: State<String> = _division

    val projectValue = mutableStateOf("")
    val projectId = mutableStateOf("")

    private val _predecessorEvent = mutableStateOf("")
    val predecessorEvent: State<String> = _predecessorEvent

    val eventPreFillValue = mutableStateOf("")
    val eventPreFillId = mutableStateOf("")

    private val _locations = mutableStateOf("")
    /**
     * Only onLocations writes this. The "location" part sent to the server comes from the address
     * argument of getFormInfoForAPI, not from this state.
     */
    var locations: State<String> = _locations

    /**
     * The three address flags are read in order client, vendor, custom when building the request,
     * and the first true one wins. selectOnlyOneCheckbox sets only the client and custom flags.
     */
    var useClientAddress by mutableStateOf(false)
        internal set

    var useVendorAddress by mutableStateOf(false)
        internal set

    var useCustomAddress by mutableStateOf(false)
        internal set

    internal val _description = mutableStateOf("")
    val descriptions: State<String> = _description

    var isExpandedLinksReminders = mutableStateOf(true)
        private set
    var isExpandedLocations = mutableStateOf(true)
        private set

    val eventImage = MutableStateFlow("")
    /**
     * Parallel to selectFileUri by index. The upload name and MIME type of each file come from the
     * Uri at the same position, and a missing position gives a null Uri.
     */
    var selectDocFile by mutableStateOf<List<File>?>(null)
    var selectFileUri by mutableStateOf<List<Uri>?>(null)
    /**
     * Set true by onSelecteddocs and set false when onDeleteClicked removes the last selected
     * document.
     */
    val _isDocSelected = MutableStateFlow(false)

    /**
     * Replaced by getLocalEvents when the stored edit id matches a local event. Its id becomes the
     * event_id part and the path argument of the update call, so it must be set before an update
     * is sent.
     */
    var eventDetails = CalendarEventsLocalDB()

    /**
     * Each list is replaced as a whole on every emission of its Room flow.
     */
    internal val _subCalendar = MutableStateFlow<List<CalendarOptions>>(emptyList())
    internal val _clients = MutableStateFlow<List<LeadModel>>(emptyList())
    internal val _vendors = MutableStateFlow<List<Vendor>>(emptyList())
    internal val _eventPreFills = MutableStateFlow<List<EventPreFill>>(emptyList())

    init {
        // The title is chosen from the stored edit id: null or empty gives "Add New Event", and
        // any other value gives "Update Event".
        dataStoreUtil.readData(DataStoreKeys.EDIT_EVENT_BY_ID){s->
            if ((s ?: "").isEmpty()){
                title.value = "Add New Event"
            }else{
                title.value = "Update Event"
            }
        }

        initialize()
    }

    private fun initialize() {
        viewModelScope.launch(Dispatchers.Main) {
            // Sent on the main dispatcher, in its own coroutine, so initialize does not wait for a
            // receiver before the loads below start.
            getArgsChannel.send(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Collection runs until viewModelScope is cancelled. On an upstream error, .catch
            // prints the stack trace and the flow completes, so no further updates arrive.
            appDatabase.divisionDao().getDivisionIdDetails().catch { exception ->
                exception.printStackTrace()
            }.collect {
                divisionsList = it as ArrayList<DivisionId>
                // Every emission resets the selection to the first division. A change to the
                // division table therefore replaces any division already picked.
                selectedDivision = divisionsList.firstOrNull()
            }
        }
        // When the stored user is null, nothing happens: no user is assigned and no connectivity
        // collection starts here. The header in getFormInfoForAPI then uses whatever user the base
        // class holds.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            it.let {
                it?.let { user ->
                    this.user = user
                    // loadUserData suspends for as long as the connectivity flow runs, so it gets
                    // its own coroutine instead of blocking this callback.
                    viewModelScope.launch {
                        loadUserData()
                    }
                }
            }
        }
        // The five loads start at once and each writes only its own state, so their completion
        // order does not matter.
        getSubCalendar()
        getVendors()
        getClients()
        getPreFill()
        getLocalEvents()
    }

    /**
     * The same collect-until-cancelled pattern as the division load applies here and in the three
     * loaders below. An error ends that list's updates and leaves its last value in place.
     */
    private fun getSubCalendar() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.calendarOptionsDao().getCalendarOptionsDetails()
                .catch { exception ->
                    exception.printStackTrace()
                }.collect {
                    _subCalendar.value = it
                }
        }
    }

    fun getClients() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.leadsDao().getLeadsDetails()
                .catch { exception ->
                    exception.printStackTrace()
                }.collect {
                    _clients.value = it
                }
        }
    }

    private fun getPreFill() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.eventPreFillDao().getEventPreFillDetails()
                .catch { exception ->
                    exception.printStackTrace()
                }.collect {
                    _eventPreFills.value = it
                }
        }
    }

    fun getVendors() {
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.vendorDao().getVendorsDetails()
                .catch { exception ->
                    exception.printStackTrace()
                }.collect {
                    _vendors.value = it
                }
        }
    }

    /**
     * Matches the stored edit id against all local events and fills the form from the first match.
     * When the id is empty or has no match, eventDetails and the form stay as they are.
     */
    fun getLocalEvents() {
        viewModelScope.launch {
            val eventList = appDatabase.calendarEventsDao().getAllCalendarEvents()
            dataStoreUtil.readData(DataStoreKeys.EDIT_EVENT_BY_ID) {
                if (it.isNullOrEmpty().not()) {
                    // Comparison is by exact string equality with the stored id. For example, a
                    // stored "12" matches only an event whose id is "12".
                    val editEventList = eventList.filter { filteredData -> filteredData.id == it }
                    val localdata = editEventList.firstOrNull()
                    if (localdata != null) {
                        eventDetails = localdata
                        setEvent(localdata)
                    }
                }
            }
        }
    }

    /**
     * The ids and coordinates arrive as arguments rather than being read from this class's state,
     * so the caller decides which values are sent. onSuccess runs only after a successful add or
     * update response.
     */
    fun getFormInfoForAPI(
        context: Context,
        subCalendarIdValue : String,
        clientNameIdValue : String,
        vendorIdValue : String,
        projectIdValue : String,
        eventPreFillIdValue : String,
        clientAddressLatValue : String,
        clientAddressLngValue : String,
        vendorAddressLatValue : String,
        vendorAddressLngValue : String,
        selectedMapAddressLatValue : String,
        selectedMapAddressLngValue : String,
        address : String,
        onSuccess:()->Unit) {
        // Each field and passed value is written to the log under its own tag before the request
        // is built.
        Log.e("EventTitle", _eventTitle.value)
        Log.e("SubTitle", _subTitle.value)
        Log.e("SubTitle2", _subTitle2.value)
        Log.e("Stamp", _stamp.value)
        Log.e("AllDayEvent", allDayEvent.toString())
        Log.e("MakeEventPrivate", makeEventPrivate.toString())
        Log.e("StartDate", _startDate.value)
        Log.e("EndDate", _endDate.value)
        Log.e("StartTime", _startTime.value)
        Log.e("EndTime", _endTime.value)
        _tagUser.value.map { Log.e("TagUser",it.id) }
        Log.e("FirstNotification", _firstNotification.value)
        Log.e("SecNotification", _secNotification.value)
        Log.e("SelectedDivisionID", selectedDivision?.id.toString())
        Log.e("DivisionName", selectedDivision?.name.toString())
        Log.e("Project", projectValue.value)
        Log.e("PredecessorEvent", _predecessorEvent.value)
        Log.e("UseClientAddress", useClientAddress.toString())
        Log.e("UseVendorAddress", useVendorAddress.toString())
        Log.e("UseCustomAddress", useCustomAddress.toString())
        Log.e("Locations", address)
        Log.e("Description", _description.value)
        Log.e("subCalendarId", subCalendarIdValue)
        Log.e("clientNameId", clientNameIdValue)
        Log.e("vendorId", vendorIdValue)
        Log.e("projectId", projectIdValue)
        Log.e("eventPreFillId", eventPreFillIdValue)
        Log.e("clientAddressLat", clientAddressLatValue)
        Log.e("clientAddressLng", clientAddressLngValue)
        Log.e("vendorAddressLat", vendorAddressLatValue)
        Log.e("vendorAddressLng", vendorAddressLngValue)
        Log.e("selectedMapAddressLat", selectedMapAddressLatValue)
        Log.e("selectedMapAddressLng", selectedMapAddressLngValue)

        val header = HashMap<String, String>()
        // A null token or company code becomes an empty header value, so both headers are always
        // present.
        header["authorization"] = user.token ?: ""
        header["Company-Code"] = user.company_code ?: ""

        // Only the header names are logged, the token stays out of the log
        Log.e("header ==>", header.keys.toString())

        // Values are nullable so that an absent division can be stored as null. Both API methods
        // drop null entries before the call, which means no division_id part is sent at all in
        // that case.
        val params = HashMap<String, RequestBody?>()
        params["title"] = _eventTitle.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["sub_title"] = _subTitle.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["sub_title_2"] = _subTitle2.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["calendar_option"] = subCalendarIdValue.toRequestBody("text/plain".toMediaTypeOrNull())

        // Booleans travel as "1" or "0" text parts.
        if (allDayEvent) {
            params["all_day_event"] = "1".toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            params["all_day_event"] = "0".toRequestBody("text/plain".toMediaTypeOrNull())
        }

        if (makeEventPrivate) {
            params["private_event"] = "1".toRequestBody("text/plain".toMediaTypeOrNull())
        } else {
            params["private_event"] = "0".toRequestBody("text/plain".toMediaTypeOrNull())
        }

        // The ForParam copies are sent here, not the displayed strings.
        params["start_date"] = _startDateForParam.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["end_date"] = _endDateForParam.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["start_time"] = _startTimeForParam.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["end_time"] = _endTimeForParam.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["tag_users"] = _tagUser.value.map { it.id }.joinToString(",").toRequestBody("text/plain".toMediaTypeOrNull())
        params["vendor_id"] = vendorIdValue.toRequestBody("text/plain".toMediaTypeOrNull())
        params["client_id"] = clientNameIdValue.toRequestBody("text/plain".toMediaTypeOrNull())
        params["division_id"] = selectedDivision?.id?.toRequestBody("text/plain".toMediaTypeOrNull())
        params["project_id"] = projectIdValue.toRequestBody("text/plain".toMediaTypeOrNull())
        params["event_pre_fill_id"] = eventPreFillIdValue.toRequestBody("text/plain".toMediaTypeOrNull())
        params["location"] = address.toRequestBody("text/plain".toMediaTypeOrNull())

        // address_option is "1" for client, "2" for vendor and "3" for custom. For example, vendor
        // and custom both true with client false takes the vendor branch, sending "2" and the
        // vendor coordinates. When no flag is set, "3" is sent with no latitude or longitude
        // parts.
        if (useClientAddress){
            params["latitude"] = clientAddressLatValue.toRequestBody("text/plain".toMediaTypeOrNull())
            params["longitude"] = clientAddressLngValue.toRequestBody("text/plain".toMediaTypeOrNull())
            params["address_option"] = "1".toRequestBody("text/plain".toMediaTypeOrNull())
        }else if (useVendorAddress){
            params["latitude"] = vendorAddressLatValue.toRequestBody("text/plain".toMediaTypeOrNull())
            params["longitude"] = vendorAddressLngValue.toRequestBody("text/plain".toMediaTypeOrNull())
            params["address_option"] = "2".toRequestBody("text/plain".toMediaTypeOrNull())
        }else if(useCustomAddress){
            params["latitude"] = selectedMapAddressLatValue.toRequestBody("text/plain".toMediaTypeOrNull())
            params["longitude"] = selectedMapAddressLngValue.toRequestBody("text/plain".toMediaTypeOrNull())
            params["address_option"] = "3".toRequestBody("text/plain".toMediaTypeOrNull())
        }else{
            params["address_option"] = "3".toRequestBody("text/plain".toMediaTypeOrNull())
        }

        params["predecessor_event"] = _predecessorEvent.value.toRequestBody("text/plain".toMediaTypeOrNull())
        params["description"] = _description.value.toRequestBody("text/plain".toMediaTypeOrNull())

        // The edit id is read again at submit time, and all part building and sending happens
        // inside this callback. A null or empty id takes the add path, and any other value takes
        // the update path.
        dataStoreUtil.readData(DataStoreKeys.EDIT_EVENT_BY_ID){
            if ((it ?: "").isEmpty()){
                val photoFiles = arrayListOf<MultipartBody.Part>()
                if (eventImage.value.isNotEmpty()) {
                    val file = File(eventImage.value)
                    val requestImageFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                    photoFiles.add(
                        MultipartBody.Part.createFormData("attachments[]", file.name, requestImageFile)
                    )
                }

                // Each document is handled in its own try block, so an exception skips only that
                // file and the remaining files are still attached.
                selectDocFile?.forEachIndexed { index, file ->
                    try {
                        val fileUri = selectFileUri?.getOrNull(index)
                        val fileName = Utilities.getFileName(context, fileUri)
                        val mimeType = Utilities.getFileMimeType(fileName ?: "")

                        val mediaType = mimeType.toMediaTypeOrNull()
                        val absoluteFile = file.absoluteFile
                        Log.e("test_fileuri", "sendRequest: ${mediaType} >>${fileUri}>>$file>>${absoluteFile}")
                        // A file whose name cannot be resolved is logged and left out of the
                        // upload instead of being sent without a name.
                        if (fileName != null) {
                            val requestFile = file.asRequestBody(mediaType)
                            photoFiles.add(
                                MultipartBody.Part.createFormData(
                                    "attachments[]", fileName, requestFile
                                )
                            )
                        } else {
                            Log.e("ErrorData", "File or filename is null at index $index")
                        }
                    } catch (e: Exception) {
                        Log.e("ErrorData", "Error processing file at index $index: ${e.message}")
                    }
                }

                // When internetAvailable is false, nothing is sent and onSuccess is never called.
                if (internetAvailable.value) {
                    addEventByAPI(header, params, photoFiles){
                        onSuccess()
                    }
                }
            }else{
                // These two parts are sent only on update. event_status is always "0" here.
                params["event_id"] = eventDetails.id.toRequestBody("text/plain".toMediaTypeOrNull())
                params["event_status"] = "0".toRequestBody("text/plain".toMediaTypeOrNull())

                val photoFiles = arrayListOf<MultipartBody.Part>()
                // On update, the image path is sent under "existing_attachments[]", while newly
                // picked documents below still go under "attachments[]".
                if (eventImage.value.isNotEmpty()) {
                    val file = File(eventImage.value)
                    val requestImageFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                    photoFiles.add(
                        MultipartBody.Part.createFormData("existing_attachments[]", file.name, requestImageFile)
                    )
                }

                selectDocFile?.forEachIndexed { index, file ->
                    try {
                        val fileUri = selectFileUri?.getOrNull(index)
                        val fileName = Utilities.getFileName(context, fileUri)
                        val mimeType = Utilities.getFileMimeType(fileName ?: "")

                        val mediaType = mimeType.toMediaTypeOrNull()
                        val absoluteFile = file.absoluteFile
                        Log.e("test_fileuri", "sendRequest: ${mediaType} >>${fileUri}>>$file>>${absoluteFile}")
                        if (fileName != null) {
                            val requestFile = file.asRequestBody(mediaType)
                            photoFiles.add(
                                MultipartBody.Part.createFormData(
                                    "attachments[]", fileName, requestFile
                                )
                            )
                        } else {
                            Log.e("ErrorData", "File or filename is null at index $index")
                        }
                    } catch (e: Exception) {
                        Log.e("ErrorData", "Error processing file at index $index: ${e.message}")
                    }
                }

                // Same rule as the add path: with no connection, the update is not sent and
                // onSuccess does not run.
                if (internetAvailable.value){
                    updateEventByAPI(header, params, photoFiles){
                        onSuccess()
                    }
                }
            }
        }
    }

    /**
     * Turns progress on when the request starts and off in both onResponse and onError. The server
     * message is alerted in either case, and onSuccess runs only when the body's success flag is
     * true.
     */
    private fun addEventByAPI(header: HashMap<String, String>,params: HashMap<String, RequestBody?>,  photoFiles: ArrayList<MultipartBody.Part>, onSuccess: () -> Unit) {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                emitProgress(true)
                // Null parts are removed before the call. For example, a map with title set and
                // division_id null becomes a map holding only title.
                return retrofitApi.addCalenderEventApi(params.mapNotNull { (key, part) -> part?.let { key to it } }.toMap(), photoFiles, header)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                Log.e("addEventNote", "onResponse: ${res.body().toString()}")
                // An alert is raised even when the body or its message is null, in which case the
                // text is an empty string.
                alert(res.body()?.message ?: "")
                emitProgress(false)
                if (res.body()?.success == true) {
                    onSuccess()
                }
            }

            override fun onError(message: String) {
                Log.e("addEventNote", "onError: ${Utilities.htmlToPlainText(message)}")
                // The base handler runs first, then progress is cleared and the message is alerted
                // with its HTML converted to plain text.
                super.onError(message)
                emitProgress(false)
                alert(Utilities.htmlToPlainText(message))
            }
        })
    }

    /**
     * Mirrors addEventByAPI, but also passes eventDetails.id as the first argument. That id is
     * read when the request is sent, so it reflects whatever eventDetails holds at that moment.
     */
    private fun updateEventByAPI(header: HashMap<String, String>,params: HashMap<String, RequestBody?>,  photoFiles: ArrayList<MultipartBody.Part>, onSuccess: () -> Unit) {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                emitProgress(true)
                return retrofitApi.updateCalenderEventApi(eventDetails.id, params.mapNotNull { (key, part) -> part?.let { key to it } }.toMap(), photoFiles, header)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                Log.e("addEventNote", "onResponse: ${res.body().toString()}")
                alert(res.body()?.message ?: "")
                emitProgress(false)
                if (res.body()?.success == true) {
                    onSuccess()
                }
            }

            override fun onError(message: String) {
                Log.e("addEventNote", "onError: ${Utilities.htmlToPlainText(message)}")
                super.onError(message)
                emitProgress(false)
                alert(Utilities.htmlToPlainText(message))
            }
        })
    }

    /**
     * Follows the connection while the form is open: add and update are only sent while
     * internetAvailable is true.
     */
    private suspend fun loadUserData() {
        // The collection suspends until the observer's flow ends or viewModelScope is cancelled,
        // which is why it is launched in its own coroutine.
        connectivityObserver.observe().collect(InternetStatusCollector(this))
    }

    /**
     * Fills the form from the stored event being edited.
     */
    fun setEvent(event: CalendarEventsLocalDB) {
        // The event is wrapped in a one-item list and the handler is invoked with that same
        // event's id.
        LocalEventsHandler(listOf(event), this).invoke(event.id)
    }

    fun onEventTitleChange(eventTitle: String) {
        _eventTitle.value = eventTitle
    }

    fun onSubTitleChange(subTitle: String) {
        _subTitle.value = subTitle
    }

    fun onSubTitle2Change(subTitle2: String) {
        _subTitle2.value = subTitle2
    }

    fun onStampChange(stamp: String) {
        _stamp.value = stamp
    }

    fun toggleAllDayEvent() {
        allDayEvent = !allDayEvent
    }

    fun toggleMakeEventPrivate() {
        makeEventPrivate = !makeEventPrivate
    }

    /**
     * Both copies are written together, so the displayed value and the sent value stay paired.
     */
    fun onStartDate(startDate:String, startDateForParam : String) {
        _startDateForParam.value = startDateForParam
        _startDate.value = startDate
    }

    fun onEndDate(endDate:String, endDateForParam : String) {
        _endDateForParam.value = endDateForParam
        _endDate.value = endDate
    }

    fun onStartTime(startTime:String, startTimeForParam : String) {
        _startTimeForParam.value = startTimeForParam
        _startTime.value = startTime
    }

    fun onEndTime(endTime:String, endTimeForParam : String) {
        _endTimeForParam.value = endTimeForParam
        _endTime.value = endTime
    }

    fun onFirstNotification(firstNotification: String) {
        _firstNotification.value = firstNotification
    }

    fun onSecNotification(secNotification: String) {
        _secNotification.value = secNotification
    }

    fun onPredecessorEvent(predecessorEvent: String) {
        _predecessorEvent.value = predecessorEvent
    }

    /**
     * This only updates the displayed locations state and does not change the "location" part.
     */
    fun onLocations(locations: String) {
        _locations.value = locations
    }

    fun onDescription(description: String) {
        _description.value = description
    }

    fun toggleLinksRemindersExpanded() {
        isExpandedLinksReminders.value = !isExpandedLinksReminders.value
    }

    fun toggleLocationExpanded() {
        isExpandedLocations.value = !isExpandedLocations.value
    }

    /**
     * Client sets useClientAddress true and useCustomAddress false, and Custom does the reverse. A
     * value other than these two clears both. useVendorAddress is never touched here, so it keeps
     * any earlier value.
     */
    fun selectOnlyOneCheckbox(selected: CheckboxOption) {
        useClientAddress = selected == CheckboxOption.Client
        useCustomAddress = selected == CheckboxOption.Custom
    }

    /**
     * The index must be valid for every non-null list passed in. The lists are copied before
     * removal, so the caller's lists are not modified.
     */
    fun onDeleteClicked(
        index: Int,
        selectedMultipleUri: List<Uri>?,
        selectDocFile: List<File>?,
        selectFileUri: List<Uri>?,
        onDelete:(
            selectedUriList: List<Uri>?,
            docFiles: List<File>?,
            fileUris: List<Uri>?
        )->Unit
    ) {
        // When exactly one document is selected, deleting it clears all three lists by passing
        // nulls and resets _isDocSelected.
        if (selectedMultipleUri?.size == 1) {
            _isDocSelected.value = false
            onDelete(null,null,null)
        } else {
            // Removes the same position from each copy so the three lists stay aligned. For
            // example, three items with index 1 leave the original items 0 and 2, and a null list
            // stays null.
            val updatedUriList = selectedMultipleUri?.toMutableList()?.apply { removeAt(index) }
            val updatedDocFiles = selectDocFile?.toMutableList()?.apply { removeAt(index) }
            val updatedFileUris = selectFileUri?.toMutableList()?.apply { removeAt(index) }
            onDelete(updatedUriList,updatedDocFiles,updatedFileUris)
        }
    }

    /**
     * Only marks that documents are selected. The file lists themselves are set elsewhere.
     */
    fun onSelecteddocs(){
        _isDocSelected.value = true
    }
}
