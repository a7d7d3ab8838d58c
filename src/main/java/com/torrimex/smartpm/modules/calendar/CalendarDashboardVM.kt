/*
 * View model for a screen titled "Calendar Type": it takes injected dependencies and hands the
 * data store and database on to BaseViewModel. On construction it sets the inherited title and
 * then starts a background coroutine in viewModelScope.
 */
package com.torrimex.smartpm.modules.calendar

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.database.room.AppDatabase
import com.torrimex.smartpm.models.sub_models.LeadModel
import com.torrimex.smartpm.network.Repository
import com.torrimex.smartpm.utils.internet.ConnectivityObserver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarDashboardVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val appDatabase: AppDatabase,
    private val connectivityObserver: ConnectivityObserver
) : BaseViewModel(application, savedStateHandle, dataStoreUtil, appDatabase) {
    /**
     * Public and mutable, so other code may replace it; it starts as a freshly constructed
     * LeadModel.
     */
    var leadModel: LeadModel = LeadModel()

    init {
        // Set before initialize runs, so the title is in place without waiting for the background
        // coroutine.
        title.value = TITLE
        initialize()
    }

    private fun initialize() {
        // Runs on the IO dispatcher within viewModelScope, so the coroutine is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {

        }
    }

    companion object {
        const val TITLE = "Calendar Type"
    }
}
