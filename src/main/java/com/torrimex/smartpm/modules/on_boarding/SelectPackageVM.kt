/*
 * Holds the form state for the Add Leads/Clients screen. Each text field lives in a private
 * MutableState and is exposed read-only as a State, and some of them are written through the
 * on...Change setters. Each dropdown has an ArrayList paired with an observable selected item. On
 * construction the title is set, a signal goes out on getArgsChannel, and divisions are collected
 * from Room on the IO dispatcher. The stored user is then read from DataStore, and only when a
 * user exists does it start keeping internetAvailable in step with connectivity.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.app.Application
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.ClientClassifications
import com.torrimex.smartpm.models.sub_models.ClientLabels
import com.torrimex.smartpm.models.sub_models.ClientLeadSource
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.JobStatuses
import com.torrimex.smartpm.models.sub_models.JobTypes
import com.torrimex.smartpm.models.sub_models.LeadCategories
import com.torrimex.smartpm.models.sub_models.States
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The class uses title, getArgsChannel, user and internetAvailable without declaring them, so they
 * are inherited through BaseViewModel.
 */
@HiltViewModel
class SelectPackageVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver

) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {

    /**
     * Each field follows the same pattern: a private writable state starting as an empty string,
     * and a public State view of it. Compose readers recompose on change, but only this view model
     * can write.
     */
    private val c_name = mutableStateOf("")
    val CompanyName: State<String> = c_name

    private val ce_email = mutableStateOf("")
    val CompanyEmail: State<String> = ce_email

    private val letter = mutableStateOf("")
    val Letter: State<String> = letter

    private val job = mutableStateOf("")
    val Job: State<String> = job

    private val locations = mutableStateOf("")
    val Locations: State<String> = locations

    private val addline1 = mutableStateOf("")
    val AddAddress1: State<String> = addline1

    private val addline2 = mutableStateOf("")
    val AddAddress2: State<String> = addline2

    private val city = mutableStateOf("")
    val City: State<String> = city

    private val state = mutableStateOf("")
    val State: State<String> = state

    private val country = mutableStateOf("")
    val Country: State<String> = country

    private val zip = mutableStateOf("")
    val Zip: State<String> = zip

    private val cellphone = mutableStateOf("")
    val CellPhone: State<String> = cellphone

    private val workphone = mutableStateOf("")
    val workPhone: State<String> = workphone

    private val emails = mutableStateOf("")
    val Emails: State<String> = emails

    private val jobstatus = mutableStateOf("")
    val JobStatus: State<String> = jobstatus

    private val extphone = mutableStateOf("")
    val Extphone: State<String> = extphone

    private val leadsource = mutableStateOf("")
    val LeadSource: State<String> = leadsource

    private val labels = mutableStateOf("")
    val Labels: State<String> = labels

    private val addtional_cntct = mutableStateOf("")
    val Additional_Contact: State<String> = addtional_cntct

    private val addtional_address = mutableStateOf("")
    val AdditionalAddress: State<String> = addtional_address

    private val category = mutableStateOf("")
    val Category: State<String> = category

    private val jobtype = mutableStateOf("")
    val JobType: State<String> = jobtype

    private val classification = mutableStateOf("")
    val CLassifications: State<String> = classification

    private val sales = mutableStateOf("")
    val Sales: State<String> = sales

    private val _division = mutableStateOf("")
    val division: State<String> = _division
    /**
     * This list is replaced whole by each Room emission in initialize rather than merged.
     */
    var divisionsList = ArrayList<DivisionId>()
    /**
     * This is evaluated once at construction while the list is still empty, so it starts null.
     * Reassigning divisionsList later does not update it.
     */
    var selectedDivision by mutableStateOf(divisionsList.firstOrNull())

    var stateList = ArrayList<States>()
    /**
     * Like selectedDivision, each selected item below starts null because its list is empty when
     * the property is created.
     */
    var selectedState by mutableStateOf(stateList.firstOrNull())

    var categoryList = ArrayList<LeadCategories>()
    var selectedCategory by mutableStateOf(categoryList.firstOrNull())

    var classificationList = ArrayList<ClientClassifications>()
    var selectedClassification by mutableStateOf(classificationList.firstOrNull())

    var jobTypeslist = ArrayList<JobTypes>()
    var selectedJobTypes by mutableStateOf((jobTypeslist.firstOrNull()))

    var leadSourceslist = ArrayList<ClientLeadSource>()
    var selectedLeadSource by mutableStateOf(leadSourceslist.firstOrNull())

    var labelslist = ArrayList<ClientLabels>()
    var selectedLabel by mutableStateOf(labelslist.firstOrNull())

    var jobStatuslist = ArrayList<JobStatuses>()
    var selectedJobStatus by mutableStateOf(jobStatuslist.firstOrNull())

    /**
     * The UI can read this, but only code inside this class can assign it. It starts false.
     */
    var useCustomAddress by mutableStateOf(false)
        private set

    /**
     * The private setter only stops the MutableState reference from being replaced. Anyone holding
     * it can still change its value.
     */
    var isExpandedLocations =  mutableStateOf(true)
        private set


    companion object {
        /**
         * Assigned to the inherited title in init.
         */
        const val TITLE = "Add Leads/Clients"
    }


    init {
        // The title is set before initialize so the screen has it from the first read.
        title.value = TITLE
        initialize()
    }

    private fun initialize() {
        // The send runs in its own coroutine, so init does not wait for a receiver.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }

        // The division flow is collected on the IO dispatcher for as long as viewModelScope lives.
        // An error is logged by catch and ends collection without reaching the app.
        viewModelScope.launch(Dispatchers.IO) {
            appDatabase.divisionDao().getDivisionIdDetails().catch {
                Log.e("GetDivisionsExp", "$it")
            }
                .collect {
                    divisionsList = it as ArrayList<DivisionId>
                }
        }

        // The read reports its result through a callback. If no user is stored, the callback gets
        // null and connectivity is never observed.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            it?.let {
                this.user = it
                // Keep internetAvailable in sync with the connectivity status.
                viewModelScope.launch {
                    // This collection runs until viewModelScope is cancelled when the view model
                    // is cleared.
                    connectivityObserver.observe().collect { status ->
                        when (status) {
                            ConnectivityObserver.Status.Available -> {
                                internetAvailable.value = true
                            }

                            else -> {
                                internetAvailable.value = false
                            }
                        }
                    }
                }


            }
        }
    }

    /**
     * The setters store input as given, with no trimming or validation.
     */
    fun onCompanyChange(Company: String) {
        this.c_name.value = Company
    }

    fun onCompanyEmailChange(CompanyEmail: String) {
        this.ce_email.value = CompanyEmail
    }

    /**
     * This writes the cell phone field. The work phone has no setter here.
     */
    fun onPhoneChange(PhoneNo: String) {
        this.cellphone.value = PhoneNo
    }

    fun onAddressChange(Address: String) {
        this.addline1.value = Address
    }

    fun onCityChange(City: String) {
        this.city.value = City
    }

    /**
     * This sets the typed state text only. selectedState is left unchanged.
     */
    fun onStateChange(State: String) {
        this.state.value = State
    }

    fun onCountryChange(Country: String) {
        this.country.value = Country
    }

    fun onZipChange(Zip: String) {
        this.zip.value = Zip
    }
}
