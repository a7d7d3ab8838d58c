/*
 * Runs one API request described by an ApiProcessor and turns the HTTP result into callbacks on
 * that processor. makeCall wraps sendRequest in a flow that runs on the IO dispatcher and collects
 * it on the main dispatcher. It then routes the response by status code: 2xx goes to onResponse,
 * and every other code goes to onError with a message taken from the error body or a string
 * resource. Some branches also show an Alerts message. A 401 also cancels all WorkManager jobs
 * and, when enabled, clears the stored user data and broadcasts a logout intent.
 */
package com.torrimex.smartpm.network

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.work.WorkManager
import com.torrimex.smartpm.R
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.utils.Alerts
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Hilt supplies the collaborators through constructor injection. mContext is the application
 * context, used for string resources, alerts and the logout broadcast.
 */
class Repository @Inject
constructor(
    @ApplicationContext val mContext: Context,
    private val retrofitApi: RetrofitApi,
    val dataStoreUtil: DataStoreUtil,
    val workManager: WorkManager,
    private val appLogger: AppLogger
) {

    // The caller does not wait for a result: this returns at once and reports later through
    // requestProcessor. logoutOnExpire only decides whether a 401 clears USER_DATA and broadcasts
    // the logout intent.
    fun <T> makeCall(
        requestProcessor: ApiProcessor<retrofit2.Response<T>>,
        logoutOnExpire: Boolean = true
    ) {
        // The flow is cold, so sendRequest does not run until the collect below. flowOn moves only
        // this upstream block onto the IO dispatcher.
        val dataResponse = flow {
            val response = requestProcessor.sendRequest(retrofitApi)
            emit(response)
        }.flowOn(Dispatchers.IO)

        // Each call launches in a new scope on the main dispatcher, so onResponse, onError and
        // Alerts all run on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // catch sits upstream of collect, so it only handles failures from sendRequest. In
            // that case nothing is emitted and the processor gets onError.
            dataResponse
                .catch { e ->
                    appLogger.logError("Network", e.message ?: "request failed", e)
                    requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                }
                .collect {
                    // The ranges cover 100 to 399, so the exact 401, 404 and 400 branches below
                    // are still reached. Other 4xx codes, and any code under 100 or from 600 up,
                    // fall to else.
                    when (it.code()) {
                        in 100..199 -> {
                            requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                            Alerts.showMessage(
                                mContext,
                                mContext.resources?.getString(R.string.some_error_occured) ?: ""
                            )
                        }
                        in 200..299 -> {
                            requestProcessor.onResponse(it)
                        }
                        in 300..399 -> {
                            requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                            Alerts.showMessage(
                                mContext,
                                mContext.resources?.getString(R.string.some_error_occured) ?: ""
                            )
                        }

                        401 -> {
                            // Session expired: drop the stored user and tell the app to log out
                            if (logoutOnExpire) {
                                dataStoreUtil.removeKey(
                                    DataStoreKeys.USER_DATA
                                ) {
                                    val i = Intent("logout_on_token_expire")
                                    mContext.sendBroadcast(i)
                                }
                            }
                            // Cancelling work and calling onError happen for every 401, whatever
                            // logoutOnExpire is.
                            workManager.cancelAllWork()
                            requestProcessor.onError("UnAuthorized")
                        }

                        404 -> {
                            requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                            Alerts.showMessage(
                                mContext,
                                mContext.resources?.getString(R.string.some_error_occured) ?: ""
                            )
                        }

                        400 -> {
                            // Read the error body as JSON
                            val errorJson = it.errorBody()?.string()
                            // A missing body becomes an empty string, which JSONObject rejects.
                            // That case and malformed JSON both fall back to an empty object and
                            // the generic message below. Unlike 404, a 400 shows no alert.
                            val errorObj = try { JSONObject(errorJson ?: "") } catch (e: Exception) { JSONObject() }

                            if (errorObj.has("message")) {

                                requestProcessor.onError(errorObj.getString("message"))

                            } else {
                                requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                            }
                        }

                        in 500..599 -> {
                            Log.e("responce_code", "makeCall: ${it.code()}")
                            // The default stays in place unless the body parses and gives a
                            // non-empty message. Any parse exception is swallowed by the catch
                            // below.
                            var serverMsg = "Internal Server Error"
                            try {
                                val errorJson = it.errorBody()?.string()
                                if (!errorJson.isNullOrEmpty()) {
                                    val errorObj = JSONObject(errorJson)
                                    // A nested messages.error wins over a top-level message. For
                                    // example, {"messages":{"error":"Timeout"}} yields "Timeout",
                                    // while an empty error keeps the default. If messages is not
                                    // an object, getJSONObject throws and the catch keeps the
                                    // default.
                                    when {
                                        errorObj.has("messages") -> {
                                            val message = errorObj.getJSONObject("messages").optString("error")
                                            serverMsg = if (message.isNullOrEmpty()) "Internal Server Error" else message
                                        }
                                        errorObj.has("message") -> {
                                            serverMsg = errorObj.getString("message")
                                        }
                                    }
                                }
                            }catch (e: Exception){
                            }
                            // A 5xx response never shows an alert; the caller gets only the
                            // message.
                            requestProcessor.onError(serverMsg)
                        }
                        else -> {
                            // Read the error body as JSON
                            val errorJson = it.errorBody()?.string()
                            val errorObj = try { JSONObject(errorJson ?: "") } catch (e: Exception) { JSONObject() }

                            if (errorObj.has("message")) {
                                requestProcessor.onError(errorObj.getString("message"))
                                // A "Data not found" message, in any letter case, still reaches
                                // onError but skips the alert.
                                if(!errorObj.getString("message").equals("Data not found", ignoreCase = true)){
                                    Alerts.showMessage(
                                        mContext,
                                        errorObj.getString("message")
                                    )
                                }

                            } else {
                                requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                                Alerts.showMessage(
                                    mContext,
                                    mContext.resources?.getString(R.string.some_error_occured) ?: ""
                                )
                            }
                        }
                    }
                }
        }
    }

    private fun getRefreshToken() {

    }


}
