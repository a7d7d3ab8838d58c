/*
 * Holds a payment form's text fields as Compose state, each kept as a private mutable state behind
 * a read-only State view. Construction sets the screen title, then sends a signal on the inherited
 * getArgsChannel. It also reads the stored user, and once a user is present it mirrors
 * connectivity status into internetAvailable. The on...Change handlers write only card name,
 * number, expiry date, CVV and zip.
 */
package com.torrimex.smartpm.modules.on_boarding

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentScreenVM @Inject constructor(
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
         * Copied into the inherited title in init before any other setup runs.
         */
        const val TITLE = "Add Leads/Clients"
    }

    /**
     * Each field starts as an empty string; only this class can write it, while Compose reads the
     * public State and recomposes on change.
     */
    private val card_name= mutableStateOf("")
    val Card_Name: State<String> = card_name

    private val card_number= mutableStateOf("")
    val Card_Number: State<String> = card_number

    private val letter = mutableStateOf("")
    val Letter: State<String> = letter

    private val job = mutableStateOf("")
    val Job: State<String> = job

    private val locations = mutableStateOf("")
    val Locations: State<String> = locations

    private val cvv = mutableStateOf("")
    val CVV: State<String> = cvv

    private val expiry_date= mutableStateOf("")
    val ExpiryDate: State<String> = expiry_date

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



    init{
        // Set before initialize so the title is in place before any launched work starts.
        title.value = TITLE
        initialize()
    }

    private fun initialize(){
        // Sent from a coroutine because send is a suspending call and cannot run directly in init.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
        // Once the stored user is loaded, keep the internet availability flag in sync with connectivity
        dataStoreUtil.readObject(DataStoreKeys.USER_DATA, User::class.java) { user ->
            user?.let {
                // When no user is stored, nothing below runs and this class never updates
                // internetAvailable.
                this.user = it
                // The collection is tied to viewModelScope, so it is cancelled when the view model
                // is cleared.
                viewModelScope.launch {
                    connectivityObserver.observe().collect {
                        // Only Available maps to true, and every other status maps to false.
                        internetAvailable.value = when (it) {
                            ConnectivityObserver.Status.Available -> {
                                true
                            }

                            else -> {
                                false
                            }
                        }
                    }
                }
            }
        }
    }

    fun onCardNameChange(CardName: String) {
        // Input is stored exactly as typed, with no trimming or validation, so "4111 1111" keeps
        // its space.
        card_name.value = CardName
    }

    fun onCardNumberChange(CardNumber: String) {
        card_number.value = CardNumber
    }

    fun onExpiryDateChange(ExpiryDate: String) {
        expiry_date.value = ExpiryDate
    }

    fun onCVVChange(CVV: String) {
        cvv.value = CVV
    }

    fun onBillingZipChange(Zip: String) {
        // Billing zip input goes into the same state exposed as Zip.
        zip.value = Zip
    }

}
