/*
 * Backs a lead document preview screen. The init block requests navigation arguments. Once they
 * arrive, afterArgsReceived reads the stored user. If a user exists, it streams one lead document
 * row from Room into Compose state and tracks network status. docId must be set before
 * afterArgsReceived runs, because getDocById reads it at that moment.
 */
package com.torrimex.smartpm.modules.leads_docs.doc_preview

import android.app.Application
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
import com.torrimex.smartpm.models.room_models.LeadDocItem
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.models.sub_models.User
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeadDocPreviewVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataStoreUtil: DataStoreUtil,
    val repository: Repository,
    val appDatabase: AppDatabase,
    val workManager: WorkManager,
    private val connectivityObserver: ConnectivityObserver,
) : BaseViewModel(application, savedStateHandle, dataStoreUtil) {
    var filePath: String? by mutableStateOf(null)
    var leadModel: LeadModel = LeadModel()
    var docId: String? by mutableStateOf(null)
    /**
     * Holds one LeadDocItem despite the name. It stays an empty LeadDocItem until the Room flow
     * emits a row.
     */
    var databaseList: LeadDocItem by mutableStateOf(LeadDocItem())

    init {
        title.value = "Preview"
        // send is a suspending call, so it is launched in viewModelScope instead of being called
        // directly from init.
        viewModelScope.launch(Dispatchers.Main) {
            getArgsChannel.send(true)
        }
    }

    override fun afterArgsReceived() {
        dataStoreUtil.readObject(
            key = DataStoreKeys.USER_DATA,
            clazz = User::class.java
        ) {
            // With no stored user, neither the document load nor connectivity tracking starts.
            if (it != null) {
                this.user = it
                getDocById()
                viewModelScope.launch {
                    // This collect runs as long as viewModelScope lives, so it gets its own
                    // coroutine rather than blocking the callback.
                    connectivityObserver.observe().collect { status: ConnectivityObserver.Status ->
                        when (status) {
                            ConnectivityObserver.Status.Available -> internetAvailable.value = true
                            else -> internetAvailable.value = false
                        }
                    }
                }
            }
        }
    }

    private fun getDocById() {
        viewModelScope.launch(Dispatchers.IO) {
            // docId must parse as a Long for the query below; null or empty skips loading
            // entirely.
            if (!docId.isNullOrEmpty()) {
                appDatabase.leadDocDao()
                    .getSingleLeadDocDetails(docId!!.toLong()).catch {

                    }.collect {
                        // Null emissions, where no matching row exists, are ignored rather than
                        // clearing the state.
                        it?.let {
                            // Compose state is written on Main, while the query itself runs on IO.
                            withContext(Dispatchers.Main) {
                                databaseList = it
                            }
                        }
                    }
            }
        }
    }
}
