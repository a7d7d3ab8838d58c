/*
 * Holds the editable form state for the onboarding screen titled "Add Leads/Clients": company
 * identity, address, contact and lead-classification values, each kept as Compose state so the
 * screen recomposes when a value changes. Construction sets the title and then calls initialize,
 * which starts three independent jobs: sending a signal on getArgsChannel, collecting division
 * rows from Room on the IO dispatcher, and reading the stored user from the data store.
 * Connectivity is mirrored into internetAvailable only after a stored user is found. The
 * on...Change handlers are the write path for the fields exposed as read-only State.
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
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

class CompanyInformationVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver
) :
    BaseViewModel(application, savedStateHandle, dataStoreUtil) {
    /**
     * The private MutableState holds the value and the public State exposes it read-only, so the
     * UI can only change the company name through onCompanyChange.
     */
    private val c_name = mutableStateOf("")
    val CompanyName: State<String> = c_name

    private val ce_email = mutableStateOf("")
    val CompanyEmail: State<String> = ce_email

    /**
     * These are public vars delegated to mutableStateOf, so the screen assigns them directly and
     * each assignment still triggers recomposition.
     */
    var Subdomain by mutableStateOf("")
    var CompanyWebsite by mutableStateOf("")
    var TaxId by mutableStateOf("")
    var AdditionalInfo by mutableStateOf("")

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
     * This is a plain ArrayList rather than Compose state, so replacing it from initialize does
     * not by itself cause recomposition.
     */
    var divisionsList = ArrayList<DivisionId>()
    /**
     * The initial value is evaluated once at construction, while divisionsList is still empty, so
     * selectedDivision starts as null; later replacing the list does not change it. The same holds
     * for every selected... field below.
     */
    var selectedDivision by mutableStateOf(divisionsList.firstOrNull())
    var stateList = ArrayList<States>()
    var selectedState by mutableStateOf(stateList.firstOrNull())

    var categoryList = ArrayList<LeadCategories>()
    var selectedCategory by mutableStateOf(categoryList.firstOrNull())

    var classificationList = ArrayList<ClientClassifications>()
    var selectedClassification by mutableStateOf(classificationList.firstOrNull())


    var jobTypeslist = ArrayList<JobTypes>()
    var selectedJobTypes by mutableStateOf(jobTypeslist.firstOrNull())


    var leadSourceslist = ArrayList<ClientLeadSource>()
    var selectedLeadSource by mutableStateOf(leadSourceslist.firstOrNull())

    var labelslist = ArrayList<ClientLabels>()
    var selectedLabel by mutableStateOf(labelslist.firstOrNull())


    var jobStatuslist = ArrayList<JobStatuses>()
    var selectedJobStatus by mutableStateOf(jobStatuslist.firstOrNull())

    /**
     * The UI can read this flag, but only code inside this view model can assign it.
     */
    var useCustomAddress by mutableStateOf(false)
        private set

    /**
     * This is exposed as a MutableState so the UI can toggle it directly. It starts as true, so
     * the locations section begins expanded.
     */
    val isExpandedLocations = mutableStateOf(true)


    companion object {
        const val TITLE = "Add Leads/Clients"
    }

    init {
        // title comes from BaseViewModel and is set before initialize runs.
        title.value = TITLE
        initialize()
    }

    private fun initialize() {

        // send is a suspending call, so it has to run inside a coroutine. It is launched on Main,
        // separately from the database and data-store work, so it does not wait for either of
        // them.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A Room flow emits again whenever the queried data changes, and each emission
            // replaces divisionsList. catch only handles errors from upstream of it, meaning the
            // query itself; it logs the error and ends the flow.
            appDatabase.divisionDao().getDivisionIdDetails()
                .catch {
                    Log.e("GetDivisionsExp", it.toString(), it)
                }.collect {
                    divisionsList = it as ArrayList<DivisionId>
                }
        }
        // readObject hands its result to this callback. If no user is stored, user is null and
        // connectivity is never observed, so internetAvailable keeps whatever value BaseViewModel
        // gave it.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            if (user != null) {
                this.user = user
                // Track connectivity once a stored user is available
                viewModelScope.launch {
                    // This collection runs until viewModelScope is cancelled. Every status other
                    // than Available, whether lost or unavailable, sets internetAvailable to
                    // false.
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
     * The handlers overwrite the backing state with the raw input, without trimming or validating
     * it.
     */
    fun onCompanyChange(Company: String) {
        c_name.value = Company
    }


    fun onCompanyEmailChange(CompanyEmail: String) {
        ce_email.value = CompanyEmail
    }

    fun onPhoneChange(PhoneNo: String) {
        cellphone.value = PhoneNo
    }

    fun onAddressChange(Address: String) {
        addline1.value = Address
    }

    fun onCityChange(City: String) {
        city.value = City
    }

    /**
     * The parameter State shadows both the property State and the State type inside this method.
     * Only the backing state field is written here; selectedState is left unchanged.
     */
    fun onStateChange(State: String) {
        state.value = State
    }

    fun onCountryChange(Country: String) {
        country.value = Country
    }

    fun onZipChange(Zip: String) {
        zip.value = Zip
    }

}
