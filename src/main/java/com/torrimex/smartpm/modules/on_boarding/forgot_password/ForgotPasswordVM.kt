/*
 * Drives the forgot-password screen: the form fields are Compose state, and forgotClick validates
 * them, checks connectivity and only then calls forgotApi, which posts the company code and email
 * through the repository. The response's message is always shown as an alert, and only a
 * successful response sends a navigation event. Progress is turned on inside the request and off
 * again on both the response and the error path.
 */
package com.torrimex.smartpm.modules.on_boarding.forgot_password

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.R
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.models.response_models.BaseResponse
import com.torrimex.smartpm.navigation.Screens
import com.torrimex.smartpm.network.ApiProcessor
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.network.RetrofitApi
import com.torrimex.smartpm.utils.isInternetAvailable
import com.torrimex.smartpm.utils.isValidEmail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response
import java.util.HashMap
import javax.inject.Inject

class ForgotPasswordVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val repository: Repository,
) : BaseViewModel(application, savedStateHandle) {

    /**
     * Bound to the form; both values are read when sendRequest builds the map, so they are
     * whatever the fields hold at that moment.
     */
    var companyCode by mutableStateOf("")
    var emailId by mutableStateOf("")

    fun forgotClick() {
        if (checkValidations()) {
            // The lambda receives whether the network is reachable; the request is made only when
            // it is true, otherwise a no-internet alert is shown.
            getApplication<Application>().isInternetAvailable(isAvailable = {
                if (it.not()) {
                    alert(R.string.no_internet)
                    return@isInternetAvailable
                }
                forgotApi()
            })
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one alert appears: for example,
     * an empty company code with an empty email reports only the company code.
     */
    private fun checkValidations(): Boolean {
        return when {
            companyCode.isEmpty() -> {
                alert(R.string.a_enter_company_code)
                false
            }

            emailId.isEmpty() -> {
                alert(R.string.a_enter_email)
                false
            }

            !emailId.isValidEmail() -> {
                alert(R.string.a_valid_email)
                false
            }

            else -> true
        }
    }

    fun forgotApi() {
        repository.makeCall(object : ApiProcessor<Response<BaseResponse<Any>>> {
            override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any>> {
                val map = HashMap<String, String>().apply {
                    put("company_code", companyCode)
                    put("email", emailId)
                }
                // Progress is switched on just before the call, and both onResponse and onError
                // switch it off again.
                emitProgress(true)
                return retrofitApi.sendResetPsdLinkApi(map)
            }

            override fun onResponse(res: Response<BaseResponse<Any>>) {
                emitProgress(false)
                val baseResponse = res.body()
                alert(baseResponse?.message ?: "")
                // A null body or a success flag other than true keeps the user on this screen,
                // with the message already shown.
                if (baseResponse?.success == true) {
                    // The event is sent from a coroutine because send on the base class's channel
                    // suspends.
                    viewModelScope.launch(Dispatchers.Main) {
                        navigationEventChannel.send(Screens.NavigateUp)
                    }
                }
            }

            override fun onError(message: String) {
                super.onError(message)
                emitProgress(false)
                alert(message)
            }

        })
    }
}
