/*
 * Holds the add-lead form as Compose mutable states, turns it into a multipart request and posts
 * it through Repository, then saves the returned lead into Room. On creation it sets the screen
 * title, sends on getArgsChannel, loads divisions from Room and reads the stored user, which
 * starts connectivity tracking. The screen writes text fields through the on...Change setters and
 * picked items through the setSelected... setters. getFormInfoForLeadAPI reads those values and
 * the ids passed by the caller. It needs user to be set before it runs, because the request
 * headers take the token and company code from it. Success alerts the server message, stores the
 * lead and calls the caller's callback, while an error alerts the message as plain text.
 */
package com.torrimex.smartpm.modules.add_lead

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.models.sub_models.ClientClassifications
import com.torrimex.smartpm.models.sub_models.ClientLabels
import com.torrimex.smartpm.models.sub_models.ClientLeadSource
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.JobTypes
import com.torrimex.smartpm.models.sub_models.LeadCategories
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.google.gson.Gson
import com.torrimex.smartpm.models.sub_models.States
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import com.zalrorel.mvvmdemo.utils.Utilities
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import javax.inject.Inject

/**
 * Hilt supplies every constructor argument; application, savedStateHandle and dataStoreUtil are
 * also handed to BaseViewModel, and the other dependencies are used for the network call, the Room
 * reads and writes, and connectivity.
 */
@HiltViewModel
class AddNewLeadVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {
    companion object {
        /**
         * Written into the base title state from init, so the screen header shows it as soon as
         * the model exists.
         */
        const val TITLE = "Add Leads/Clients"

    }

    /**
     * Each field follows the same pattern: a private mutable state that only its setter writes,
     * exposed as a read-only State so Compose recomposes whatever reads it when the value changes;
     * all start as empty strings.
     */
    private val _company = mutableStateOf("")
    val Company: State<String> get() = _company

    private val _f_name = mutableStateOf("")
    val FirstName: State<String> get() = _f_name

    private val _l_name = mutableStateOf("")
    val LastName: State<String> get() = _l_name

    private val _letter = mutableStateOf("")
    val Letter: State<String> get() = _letter

    private val _job = mutableStateOf("")
    val Job: State<String> get() = _job

    /**
     * Set by onLocationChange, but the request's location part is built from the Address argument
     * of getFormInfoForLeadAPI rather than from this value.
     */
    private val _locations = mutableStateOf("")
    val Locations: State<String> get() = _locations

    private val _addline1 = mutableStateOf("")
    val AddAddress1: State<String> get() = _addline1

    private val _addline2 = mutableStateOf("")
    val AddAddress2: State<String> get() = _addline2

    private val _city = mutableStateOf("")
    val City: State<String> get() = _city

    /**
     * Free text that is sent as the state_id part; the picked States object in selectedStateState
     * is held separately.
     */
    private val _state = mutableStateOf("")
    val State: State<String> get() = _state

    private val _zip = mutableStateOf("")
    val Zip: State<String> get() = _zip

    private val _cellphone = mutableStateOf("")
    val CellPhone: State<String> get() = _cellphone

    private val _workphone = mutableStateOf("")
    val workPhone: State<String> get() = _workphone

    private val _emails = mutableStateOf("")
    val Emails: State<String> get() = _emails

    private val _jobstatus = mutableStateOf("")
    val JobStatus: State<String> get() = _jobstatus

    private val _extphone = mutableStateOf("")
    val Extphone: State<String> get() = _extphone

    private val _leadsource = mutableStateOf("")
    val LeadSource: State<String> get() = _leadsource

    private val _labels = mutableStateOf("")
    val Labels: State<String> get() = _labels

    private val _addtional_cntct = mutableStateOf("")
    val Additional_Contact: State<String> get() = _addtional_cntct

    private val _addtional_address = mutableStateOf("")
    val AdditionalAddress: State<String> get() = _addtional_address

    private val _category = mutableStateOf("")
    val Category: State<String> get() = _category

    private val _jobtype = mutableStateOf("")
    val JobType: State<String> get() = _jobtype

    private val _classification = mutableStateOf("")
    val CLassifications: State<String> get() = _classification

    private val _sales = mutableStateOf("")
    val Sales: State<String> get() = _sales

    private val _division = mutableStateOf("")
    val division: State<String> get() = _division

    //lists
    var divisionsList: ArrayList<DivisionId> = ArrayList()
    /**
     * firstOrNull runs while divisionsList is still the empty list created above, so the selection
     * starts as null; replacing divisionsList later from Room does not change it, and only
     * setSelectedDivision does.
     */
    private val selectedDivisionState = mutableStateOf<DivisionId?>(divisionsList.firstOrNull())
    val selectedDivision: DivisionId? get() = selectedDivisionState.value

    var stateList: ArrayList<States> = ArrayList()
    /**
     * Like the division selection, this and the selections below start as null because their lists
     * are empty when the states are created.
     */
    private  val selectedStateState = mutableStateOf<States?>(stateList.firstOrNull())
    val selectedState: States? get() = selectedStateState.value

    var categoryList: ArrayList<LeadCategories> = ArrayList()
    private  val selectedCategoryState = mutableStateOf<LeadCategories?>(categoryList.firstOrNull())
    val selectedCategory: LeadCategories? get() = selectedCategoryState.value

    var classificationList: ArrayList<ClientClassifications> = ArrayList()
    private  val selectedClassificationState = mutableStateOf<ClientClassifications?>(classificationList.firstOrNull())
    val selectedClassification: ClientClassifications? get() = selectedClassificationState.value

    var jobTypeslist: ArrayList<JobTypes> = ArrayList()
    private  val selectedJobTypesState = mutableStateOf<JobTypes?>(jobTypeslist.firstOrNull())
    val selectedJobTypes: JobTypes? get() = selectedJobTypesState.value

    var leadSourceslist: ArrayList<ClientLeadSource> = ArrayList()
    private  val selectedLeadSourceState = mutableStateOf<ClientLeadSource?>(leadSourceslist.firstOrNull())
    val selectedLeadSource: ClientLeadSource? get() = selectedLeadSourceState.value

    var labelslist: ArrayList<ClientLabels> = ArrayList()
    private  val selectedLabelState = mutableStateOf<ClientLabels?>(labelslist.firstOrNull())
    val selectedLabel: ClientLabels? get() = selectedLabelState.value

    var jobStatuslist: ArrayList<JobStatuses> = ArrayList()
    private  val selectedJobStatusState = mutableStateOf<JobStatuses?>(jobStatuslist.firstOrNull())
    val selectedJobStatus: JobStatuses? get() = selectedJobStatusState.value


    /**
     * Only the private setter below writes this, so callers outside the class can read
     * useCustomAddress but not change it.
     */
    private val useCustomAddressState = mutableStateOf(false)
    private fun setUseCustomAddress(value: Boolean) {
        useCustomAddressState.value = value
    }
    val useCustomAddress: Boolean get() = useCustomAddressState.value

    /**
     * Starts expanded; toggleLocationExpanded flips it each time it is called.
     */
    val isExpandedLocations = mutableStateOf(true)

    /**
     * The title is set before initialize() launches its coroutines, so it is in place even while
     * the database and user reads are still pending.
     */
    init {
        this.title.value = TITLE
        initialize()
    }

    private fun initialize() {
        // Sent on the main dispatcher; the base class owns the channel.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
        // The Room query is a flow collected on the IO dispatcher, so each change in the division
        // table replaces divisionsList with the new rows. An exception is logged by catch and ends
        // collection, leaving the last list that was loaded.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.divisionDao().getDivisionIdDetails()
                .catch{
                    Log.e("GetDivisionsExp",it.toString())}
                .collect{
                    // The field is reassigned rather than filled, so code that kept a reference to
                    // the earlier list still sees the old contents.
                    divisionsList = it as ArrayList<DivisionId>
            }
        }
        // The callback gets the stored user or null; on null nothing else happens, so user is not
        // set and connectivity is not observed.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {

                user = it

                viewModelScope.launch {
                    // Collection runs for the life of viewModelScope; only Status.Available sets
                    // internetAvailable to true, and every other status sets it to false.
                    connectivityObserver.observe().collect { status ->
                        when (status) {
                            ConnectivityObserver.Status.Available -> internetAvailable.value = true
                            else -> internetAvailable.value = false
                        }
                    }
                }

            }
        }
    }

    /**
     * The dropdown values arrive as id strings from the caller rather than from the selected...
     * states; Address is sent as the location part, and onSuccess runs only after the server
     * reports success.
     */
    fun getFormInfoForLeadAPI(
        ClassificationId: String,
        JobType: String,
        JobStatus: String,
        LeadSourceId: String,
        Category:String,
        LabelID: String,
        Address:String,
        context: Context,
        onSuccess: () -> Unit
    ) {
        // Every form value is written to the error log before the request is built; the division
        // line logs the whole list, not the selected one.
        Log.e("Company", _company.value)
        Log.e("First Name", _f_name.value)
        Log.e("Last Name", _l_name.value)
        Log.e("Letter", _letter.value)
        Log.e("Job KeyWord", _job.value)
        Log.e("Location", Address)
        Log.e("Job Address Line 1", _addline1.value)
        Log.e("Job Address line 2", _addline2.value)
        Log.e("City", _city.value)
        Log.e("State", _state.value)
        Log.e("Zip", _zip.value)
        Log.e("Cell Phone", _cellphone.value)
        Log.e("Work Phone", _workphone.value)
        Log.e("Ext", _extphone.value)
        Log.e("Email", _emails.value)
        Log.e("LeadSources", LeadSourceId)
        Log.e("Job Status", JobStatus)
        Log.e("Label", LabelID)
        Log.e("Additional Party", _addtional_cntct.value)
        Log.e("Additional Address",  AdditionalAddress.value)
        Log.e("Category", Category)
        Log.e("Job Type", JobType)
        Log.e("Classification", ClassificationId)
        Log.e("Sales Rep", _sales.value)
        Log.e("Division", divisionsList.toString())


        // user is read at submit time. A missing token or company code is sent as an empty
        // header value rather than being left out.
        val header = HashMap<String,String>().apply {
            // If user has not been assigned by the stored-user read in initialize(), this access
            // happens before the headers can be built.
            this["authorization"] = user.token ?:""
            this["Company-Code"] = user.company_code ?:""
        }

        Log.e("addLead/Client","on new lead created")
        // Only the header names are logged, never the token itself
        Log.e("header ==>",header.keys.toString())


        // Each field becomes a text/plain part keyed by the server's part name. An empty field is
        // still sent as an empty part; only division_id can be left out.
        val params = HashMap<String,RequestBody>().apply {
            this["company"]  = _company.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["firstname"]  = _f_name.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["lastname"]  = _l_name.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["letter"]  = _letter.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["job_keyword"]  = _job.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["cell_phone"]  = _cellphone.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["work_phone"]  = _workphone.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["ext"]  = _extphone.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["email"]  = _emails.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["location"]  = Address.toRequestBody("text/plain".toMediaTypeOrNull())
            this["address_line_1"]  = _addline1.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["address_line_2"]  = _addline2.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["city"]  = _city.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["lead_source_id"]  = LeadSourceId.toRequestBody("text/plain".toMediaTypeOrNull())
            this["job_status"]  = JobStatus.toRequestBody("text/plain".toMediaTypeOrNull())
            this["label_id"]  = LabelID.toRequestBody("text/plain".toMediaTypeOrNull())
            // The state part carries the typed text from _state; for example, onStateChange("5")
            // sends state_id as "5" regardless of selectedState.
            this["state_id"] = _state.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["zip"]  = _zip.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["category_id"]  = Category.toRequestBody("text/plain".toMediaTypeOrNull())
            this["job_type"]  = JobType.toRequestBody("text/plain".toMediaTypeOrNull())
            this["classification_id"]  = ClassificationId.toRequestBody("text/plain".toMediaTypeOrNull())
            this["sales_rep_id"]  = _sales.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["additional_contact"]  = _addtional_cntct.value.toRequestBody("text/plain".toMediaTypeOrNull())
            this["additional_address"]  = _addtional_address.value.toRequestBody("text/plain".toMediaTypeOrNull())
            // division_id is left out when no division is selected or the selected one has no id.
            val divisionId = selectedDivision?.id
            if(selectedDivision != null && divisionId !=null) this["division_id"] = divisionId.toRequestBody("text/plain".toMediaTypeOrNull())
            // The map already holds a cell_phone entry, so this put replaces it with the same
            // value and one cell_phone part is sent.
            this["cell_phone"]  = _cellphone.value.toRequestBody("text/plain".toMediaTypeOrNull())







        }

        // The callback passed here logs and then calls the caller's onSuccess, so the caller is
        // notified only along the success path of addNewLeadAPI.
        addNewLeadAPI(header = header,params){
            Log.e("addNewLeadPi","created")
            onSuccess()
        }



    }
    /**
     * Wraps the Retrofit call in an ApiProcessor that Repository drives: sendRequest runs the
     * suspend call, then the result goes to onResponse or onError.
     */
    private fun addNewLeadAPI(header:HashMap<String,String>,params:HashMap<String,RequestBody>,
                              onSuccess: () -> Unit,
    ){
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(apiInterface: RetrofitApi): Response<BaseResponse<Any>> {
                // Progress is shown before the request starts and hidden again in both onResponse
                // and onError.
                emitProgress(true)
                return apiInterface.addClientLeadApi(params,header)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                Log.e("AddNewLeadVM","created")
                Log.e("addLead/Client", "onResponse: " + res.body())
                // Every response is alerted, including failed ones; a missing body or message
                // gives an empty alert text.
                alert(res.body()?.message ?: "")
                emitProgress(false)
                // Only a body whose success is exactly true counts; a null body or null success
                // skips storing the lead and the callback.
                if (res.body()?.success == true){
                    // The answer's data is the new lead: stored so the lead list, which reads the
                    // database, shows it without waiting for the next sync.
                    val lead = Gson().run { fromJson(toJson(res.body()?.data), LeadModel::class.java) }
                    viewModelScope.launch(Dispatchers.IO) {
                        // A lead without an id, or with an empty one, is not written to Room.
                        if (!lead?.id.isNullOrEmpty()) appDatabase.leadsDao().insertToRoomDatabase(lead)
                    }
                    // Runs right after the insert coroutine is launched, without waiting for the
                    // write to finish.
                    onSuccess()
                }
            }

            // The error text may contain HTML, so it is converted to plain text for both the log
            // and the alert; the base handling runs before progress is hidden.
            override fun onError(message: String) {
                Log.e("addEventNote", "onError: " + Utilities.htmlToPlainText(message))
                super.onError(message)
                emitProgress(false)
                alert(Utilities.htmlToPlainText(message))

            }
        })
    }
    /**
     * The text setters from here down store the value as given, with no trimming or validation; an
     * empty string is kept and later sent as an empty part.
     */
    fun onCompanyChange(Company:String){
        _company.value = Company
    }
    fun onFirstNameChange(FirstName:String){
        _f_name.value = FirstName
    }
    fun onLastNameChange(LastName:String){
        _l_name.value = LastName
    }
    fun onLetterChange(Letter:String){
        _letter.value = Letter
    }
    fun onJobChange(Job:String){
        _job.value = Job
    }
    /**
     * Updates only the Locations state, which the request does not read.
     */
    fun onLocationChange(Locations:String){
        _locations.value = Locations
    }
    fun onAddress1Change(AddAddress1:String){
        _addline1.value = AddAddress1
    }
    fun onAddress2Change(AddAddress2:String){
        _addline2.value = AddAddress2
    }
    fun onCityChange(City:String){
        _city.value = City
    }
    fun onStateChange(State:String){
        _state.value = State
    }
    fun onZipChange(Zip:String){
        _zip.value = Zip
    }
    fun onCellPhoneChange(CellPhone:String){
        _cellphone.value= CellPhone
    }
    fun onWorkPhoneChange(WorkPhone:String){
        _workphone.value = WorkPhone
    }
    fun onExt(Ext:String){
        _extphone.value = Ext
    }
    fun onEmailChange(Email:String){
        _emails.value = Email
    }
    fun onLeadSourcesChange(LeadSources:String){
        _leadsource.value = LeadSources
    }
    fun onLabelChange(Label:String){
        _labels.value = Label
    }
    fun onAdditionalPartyChange(Additional_Contact:String){
        _addtional_cntct.value = Additional_Contact
    }
    fun onAdditionalAddressChange(AdditionalAddress:String){
        _addtional_address.value = AdditionalAddress
    }
    fun CategoryChange(Category:String){
        _category.value = Category
    }
    fun onJobTYpeChange(JobType:String){
        _jobtype.value = JobType
    }
    fun onClassificationChange(Classifications:String){
        _classification.value = Classifications
    }
    fun onSalesRepoChange(SalesRepo:String){
        _sales.value = SalesRepo
    }

    /**
     * Negates the current value, so two calls return the section to the state it started in.
     */
    fun toggleLocationExpanded(){
        isExpandedLocations.value =  !isExpandedLocations.value
    }


    /**
     * Passing null clears the selection, and getFormInfoForLeadAPI then leaves division_id out of
     * the request.
     */
    fun setSelectedDivision(id: DivisionId?){
        selectedDivisionState.value = id
    }

    /**
     * The remaining selection setters each replace one state read back through its selected...
     * property; null clears it, and the request does not read these selections.
     */
    fun setSelectedState(states: States?){
        selectedStateState.value = states
    }

    fun setSelectedCategory(categories: LeadCategories?){
        selectedCategoryState.value = categories
    }

    fun setSelectedClassification(classifications: ClientClassifications?){
        selectedClassificationState.value = classifications
    }

     fun setSelectedJobTypes(types: JobTypes?){
        selectedJobTypesState.value = types
    }

    fun setSelectedLeadSource(source: ClientLeadSource?){
        selectedLeadSourceState.value = source
    }

    fun setSelectedLabel(labels: ClientLabels?){
        selectedLabelState.value = labels
    }

    fun setSelectedJobStatus(statuses: JobStatuses?){
        selectedJobStatusState.value = statuses
    }

}
