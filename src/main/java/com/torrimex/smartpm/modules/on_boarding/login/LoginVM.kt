/*
 * Backs the login screen: on creation it fills the form with saved credentials, stores the
 * messaging token and decides whether to prompt about the power saver. loginClick validates the
 * fields, checks connectivity and calls loginApi; a response carrying a non-empty token is saved
 * as the user, and if the network is still reachable the credentials are saved and the companies
 * list is opened. Progress is shown during the request and cleared on both response and error.
 * savePermAsked records that the power-saver prompt was handled, so later instances do not raise
 * it again.
 */
package com.torrimex.smartpm.modules.on_boarding.login

import android.app.Application
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.local_models.LoginModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.isInternetAvailable
import com.torrimex.smartpm.utils.isValidEmail
import com.google.firebase.messaging.FirebaseMessaging
import com.zalrorel.mvvmdemo.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

class LoginVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val repo: Repository,
    val dataStoreUtil: DataStoreUtil,
    val workManager: WorkManager,
) : BaseViewModel(application, savedStateHandle) {

    var email by mutableStateOf("")
    var password by mutableStateOf("")
    /**
     * Starts false and is set true only in init, when the power saver is on and the stored flag is
     * not "1".
     */
    var showPowerSaverAlert = MutableStateFlow(false)
    /**
     * Holds whatever intent the power-saver check returned; it is assigned even when the saver is
     * off.
     */
    var powerSaverIntent: Intent? = null

    init {
        Log.e("__variantProject__", "buildVariant ===>>release: ")
        getFCMToken()
        // When the callback gets null, email and password keep their empty starting values.
        dataStoreUtil.readObject(DataStoreKeys.LOGIN_DATA, LoginModel::class.java) {
            it?.let {
                email = it.email
                password = it.password
            }
        }
        val (hasPowerSaverEnabled, intent) = Utilities.checkPowerSaverIntent(application)
        if (hasPowerSaverEnabled) {
            // The prompt stays hidden once the stored value equals "1", which savePermAsked
            // writes; any other value shows it.
            dataStoreUtil.readData(DataStoreKeys.POWER_SAVER_OPENED) { savedValue ->
                if (!savedValue.equals("1"))
                    showPowerSaverAlert.value = true
            }
        }
        powerSaverIntent = intent
    }

    fun loginClick() {
        if (checkValidations()) {
            getApplication<Application>().isInternetAvailable(isAvailable = {
                if (it.not()) {
                    alert(R.string.no_internet)
                    return@isInternetAvailable
                }
                loginApi()
            })
        }
    }

    fun loginApi() {
        repo.makeCall(object : ApiProcessor<Response<User>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<User> {
                val map = HashMap<String, String>().apply {
                    put("email", email)
                    put("password", password)
                    put("app_type", "android main app")
                    put("app_version", "2.2")
                }
                // Progress is switched on just before the call; onResponse and onError both switch
                // it off.
                emitProgress(true)
                return retrofitApi.loginApi(map)
            }

            override fun onResponse(res: Response<User>) {
                emitProgress(false)
                // Success is judged only by a non-empty token in the body, not by the HTTP status;
                // a null body or an empty token gives the generic error alert.
                if (res.body()?.token.isNullOrEmpty().not()) {
                    dataStoreUtil.saveObject(DataStoreKeys.USER_DATA, res.body())
                    // Connectivity is checked a second time after the user is saved; if it is lost
                    // here, the user data stays saved, but the credentials are not stored and no
                    // navigation happens.
                    getApplication<Application>().isInternetAvailable(isAvailable = {
                        if (it) {
                            dataStoreUtil.saveObject(DataStoreKeys.LOGIN_DATA, LoginModel(email, password))
                            // The event is sent from a coroutine because send on the base class's
                            // channel suspends.
                            viewModelScope.launch(Dispatchers.IO) {
                                navigationEventChannel.send(Screens.CompaniesList)
                            }
                        } else {
                            alert(R.string.no_internet)
                        }
                    })
                } else {
                    alert(R.string.some_error_occured)
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }

        })
    }

    /**
     * Checks run in order and stop at the first failure. The length check rejects 6 characters or
     * fewer, so "abc123" fails as too short while "abc1234" passes.
     */
    private fun checkValidations(): Boolean {
        return when {
            email.isEmpty() -> {
                alert(R.string.a_enter_email)
                false
            }

            !email.isValidEmail() -> {
                alert(R.string.a_valid_email)
                false
            }

            password.isEmpty() -> {
                alert(R.string.a_enter_password)
                false
            }

            password.length <= 6 -> {
                alert(R.string.a_short_password)
                false
            }

            else -> true
        }
    }

    /**
     * Storing "1" makes the init check skip the power-saver prompt for later instances of this
     * view model.
     */
    fun savePermAsked() {
        dataStoreUtil.saveData(DataStoreKeys.POWER_SAVER_OPENED, "1")
    }

    /**
     * Called from init. On success, the token overwrites FCM_TOKEN; on failure, it is only logged,
     * and any token stored earlier is kept.
     */
    fun getFCMToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.i("FCM_TOKEN_FETCHING_ERROR", "Fetching FCM registration token failed", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            dataStoreUtil.saveData(DataStoreKeys.FCM_TOKEN, token)
        }
    }
}
