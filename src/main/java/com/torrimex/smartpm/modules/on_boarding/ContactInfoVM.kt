/*
 * Holds the editable state of the primary-contact onboarding form, where each field is a private
 * mutable Compose state exposed as a read-only State and written by its onXxxChange handler.
 * Construction sets the screen title and calls initialize, which starts three coroutines in
 * viewModelScope. These signal getArgsChannel, load division IDs from the Room division DAO into
 * divisionsList, and read the stored User from DataStore. Only when a user is found does it start
 * mirroring network status into internetAvailable. Division and state lists are plain fields,
 * while their selections are observable Compose states.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.app.Application
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.models.sub_models.States
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

@HiltViewModel
class ContactInfoVM @Inject constructor(
    application: Application, savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    internal val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(
    application, savedStateHandle, dataStoreUtil
) {
    /**
     * The three launches are independent, so the division list may arrive before or after the user
     * lookup finishes.
     */
    private fun initialize() {
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failing flow is logged, then collection ends, so divisionsList keeps whatever it
            // last held (empty if nothing came).
            appDatabase.divisionDao().getDivisionIdDetails().catch {
                Log.e("GetDivisionsExp", it.toString())
            }.collect {
                // Each emission replaces the whole list reference rather than merging, and
                // collection lasts as long as the flow keeps emitting or the ViewModel lives.
                divisionsList = it as ArrayList<DivisionId>
            }
        }

        // With no stored user the callback skips everything below, so connectivity is never
        // observed and internetAvailable keeps its initial value.
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) {
            if (it != null) {
                this.user = it
                // This runs on viewModelScope, so the connectivity collection is cancelled when
                // the ViewModel is cleared.
                viewModelScope.launch {
                    connectivityObserver.observe().collect { status ->
                        when (status) {
                            ConnectivityObserver.Status.Available -> {
                                // Any status other than Available, whatever it is, maps to false
                                // in the else branch.
                                internetAvailable.value = true
                            }
                            else -> internetAvailable.value = false
                        }
                    }
                }
            }
        }
    }

    private val f_name = mutableStateOf("")
    val firstName: State<String> = f_name
    private val l_name = mutableStateOf("")
    val lastName: State<String> = l_name
    private val e_mail = mutableStateOf("")
    val email: State<String> = e_mail
    private val passwd = mutableStateOf("")
    val password: State<String> = passwd
    private val cfpasswd = mutableStateOf("")
    val confirmPassword: State<String> = cfpasswd
    private val letter = mutableStateOf("")
    val Letter: State<String> = letter
    private val job = mutableStateOf("")
    val Job: State<String> = job
    private val locations = mutableStateOf("")
    val Locations: State<String> = locations
    private val addline1 = mutableStateOf("")
    val addAddress1: State<String> = addline1
    private val addline2 = mutableStateOf("")
    val addAddress2: State<String> = addline2
    private val city = mutableStateOf("")
    val City: State<String> = city
    private val state = mutableStateOf("")
    val State: State<String> = state

    private val country = mutableStateOf("")
    val Country: State<String> = country
    private val zip = mutableStateOf("")
    val Zip: State<String> = zip
    private val ph_no = mutableStateOf("")
    val cellPhone: State<String> = ph_no
    private val _officephno = mutableStateOf("")
    val officePhone: State<String> = _officephno
    private val _divison = mutableStateOf("")
    val division: State<String> = _divison

    private var divisionsList: ArrayList<DivisionId> = arrayListOf()
    /**
     * The list is still empty at this point, so the selection starts as null and is not updated
     * when the DAO later fills divisionsList.
     */
    private val selectedDivision: MutableState<DivisionId?> =
        mutableStateOf(divisionsList.firstOrNull())
    private var stateList: ArrayList<States> = arrayListOf()
    /**
     * stateList is empty here too, so selectedState starts null; stateList is only ever filled
     * through setStateList.
     */
    private val selectedState: MutableState<States?> =
        mutableStateOf(stateList.firstOrNull())
    private val useCustomAddress = mutableStateOf(false)
    val isExpandedLocations = mutableStateOf(true)

    // Runs after all state holders above are initialized
    init {
        // The inherited title state takes the companion constant, so the screen header is fixed
        // for this ViewModel.
        title.value = TITLE
        initialize()
    }

    /**
     * Returns the live list instance, and a later database emission swaps in a new one, so callers
     * holding the old reference do not see it.
     */
    fun getDivisionsList(): ArrayList<DivisionId> {
        return divisionsList
    }

    /**
     * Only reassigns the plain field, which triggers no recomposition; a later DAO emission
     * overwrites the list set here.
     */
    fun setDivisionsList(divisions: ArrayList<DivisionId>) {
        this.divisionsList = divisions
    }

    fun getSelectedDivision(): DivisionId? {
        return selectedDivision.value
    }

    /**
     * Unlike the lists, the selection is Compose state, so writing it recomposes readers of
     * getSelectedDivision.
     */
    fun setSelectedDivision(divisionId: DivisionId?) {
        this.selectedDivision.value = divisionId
    }

    fun getStateList(): ArrayList<States> {
        return stateList
    }

    fun setStateList(states: ArrayList<States>) {
        this.stateList = states
    }

    fun getSelectedState(): States? {
        return selectedState.value
    }

    fun setSelectedState(states: States?) {
        this.selectedState.value = states
    }

    fun getUseCustomAddress(): Boolean {
        return useCustomAddress.value
    }

    /**
     * Private, so callers outside the class can read useCustomAddress but not change it.
     */
    private fun setUseCustomAddress(state: Boolean) {
        this.useCustomAddress.value = state
    }

    fun onFirstnameChange(firstName: String) {
        f_name.value = firstName
    }

    fun onLastNameChange(lastName: String) {
        l_name.value = lastName
    }

    fun onCompanyEmailChange(email: String) {
        e_mail.value = email
    }

    fun onPasswordChange(password: String) {
        passwd.value = password
    }

    fun onConfirmPasswordChange(confirmPassword: String) {
        cfpasswd.value = confirmPassword
    }

    fun onOfficePhoneChange(officePhone: String) {
        _officephno.value = officePhone
    }

    fun onPhoneChange(phoneNo: String) {
        ph_no.value = phoneNo
    }

    /**
     * Writes the first address line only; addAddress2 has no handler here.
     */
    fun onAddressChange(address: String) {
        addline1.value = address
    }

    fun onCityChange(city: String) {
        this.city.value = city
    }

    fun onStateChange(state: String) {
        this.state.value = state
    }

    fun onZipChange(zip: String) {
        this.zip.value = zip
    }

    companion object {
        const val TITLE = "Primary Contact Information"
    }
}
