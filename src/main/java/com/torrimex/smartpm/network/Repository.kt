package com.torrimex.smartpm.network

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.work.WorkManager
import com.torrimex.smartpm.R
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.logging.AppLogger
import com.torrimex.smartpm.models.sub_models.CalendarOptions
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.utils.Alerts
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Wraps RetrofitApi calls and maps each HTTP status to an ApiProcessor callback, a user-facing
 * message, or a session logout.
 */
class Repository @Inject
constructor(
    @ApplicationContext val mContext: Context,
    private val retrofitApi: RetrofitApi,
    val dataStoreUtil: DataStoreUtil,
    val workManager: WorkManager,
    private val appLogger: AppLogger,
    private val appDatabase: AppDatabase
) {

    // Each call creates its own Main scope that is not kept, so nothing here can cancel a request
    // once it has started.
    fun <T> makeCall(
        requestProcessor: ApiProcessor<retrofit2.Response<T>>,
        logoutOnExpire: Boolean = true
    ) {
        // flowOn(IO) moves only sendRequest off the main thread. Collection, callbacks and Alerts
        // run on Main.
        val dataResponse = flow {
            val response = requestProcessor.sendRequest(retrofitApi)
            emit(response)
        }.flowOn(Dispatchers.IO)

        CoroutineScope(Dispatchers.Main).launch {
            // catch sits upstream of collect, so it only handles failures from sendRequest. In
            // that case nothing is emitted and no processor callback runs.
            dataResponse
                .catch { e ->
                    appLogger.logError("Network", e.message ?: "request failed", e)
                }
                .collect {
                    // 400, 401 and 404 fall outside the ranges above, so their branches are still
                    // reached. 402, 403 and 405 to 499 go to else.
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
                                // The logout broadcast is sent only after the stored user has been
                                // removed, so receivers never see stale user data.
                                dataStoreUtil.removeKey(
                                    DataStoreKeys.USER_DATA
                                ) {
                                    val i = Intent("logout_on_token_expire")
                                    mContext.sendBroadcast(i)
                                }
                            }
                            // Pending work is cancelled on every 401, even when logoutOnExpire is
                            // false.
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
                            val errorJson = it.errorBody()!!.string()
                            val errorObj = JSONObject(errorJson)

                            if (errorObj.has("message")) {

                                requestProcessor.onError(errorObj.getString("message"))

                            } else {
                                requestProcessor.onError(mContext.resources?.getString(R.string.some_error_occured) ?: "")
                            }
                        }

                        in 500..599 -> {
                            Log.e("responce_code", "makeCall: ${it.code()}")
                            // This default survives an empty body, unparseable JSON or an empty
                            // messages.error. Parse errors are swallowed below.
                            var serverMsg = "Internal Server Error"
                            try {
                                val errorJson = it.errorBody()?.string()
                                if (!errorJson.isNullOrEmpty()) {
                                    val errorObj = JSONObject(errorJson)
                                    when {
                                        // A nested messages.error takes precedence over a
                                        // top-level message.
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
                            requestProcessor.onError(serverMsg)
                        }
                        else -> {
                            // Read the error body as JSON
                            val errorJson = it.errorBody()!!.string()
                            val errorObj = JSONObject(errorJson)

                            if (errorObj.has("message")) {
                                requestProcessor.onError(errorObj.getString("message"))
                                // "Data not found" still reaches onError, but no alert is shown
                                // for it.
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

    /**
     * Fetches the company's calendar options from get-masters, each carrying the "selected" filter
     * flag already stored for it. When the request fails, the stored options are returned.
     */
    suspend fun getCalenderOptions(): SnapshotStateList<CalendarOptions> = withContext(Dispatchers.IO) {
        val stored = appDatabase.calendarOptionsDao().getCalendarOptionsList()
        try {
            val user = dataStoreUtil.readObjectSync(DataStoreKeys.USER_DATA, User::class.java)
            val headers = mapOf(
                "authorization" to (user?.token ?: ""),
                "Company-Code" to (user?.company_code ?: "")
            )
            val res = retrofitApi.getMasterApi(mapOf("data[0][name]" to "calendar_options"), headers)
            val options = res.body()?.data?.calendar_options
            if (res.isSuccessful && res.body()?.success == true && options != null) {
                options.map { option ->
                    option.copy(selected = stored.firstOrNull { it.id == option.id }?.selected ?: false)
                }.toMutableStateList()
            } else stored.toMutableStateList()
        } catch (e: Exception) {
            appLogger.logError("Network", e.message ?: "calendar options request failed", e)
            stored.toMutableStateList()
        }
    }

    /**
     * Inserts new options and updates the stored ones, keeping each row's "selected" flag.
     */
    suspend fun insertCalendarOptionsToDao(list: List<CalendarOptions>) = withContext(Dispatchers.IO) {
        val stored = appDatabase.calendarOptionsDao().getCalendarOptionsList()
        list.forEach { option ->
            val old = stored.firstOrNull { it.id == option.id }
            if (old == null) {
                appDatabase.calendarOptionsDao().insertToRoomDatabase(option)
            } else {
                appDatabase.calendarOptionsDao()
                    .updateCalendarOptionsDetails(listOf(option.copy(selected = old.selected)))
            }
        }
    }

    private fun getRefreshToken() {

    }


}
