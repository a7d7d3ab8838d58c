package com.torrimex.smartpm.modules.settings.notification

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class NotificationListVM @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    dataStoreUtil: DataStoreUtil
) : BaseViewModel(application,savedStateHandle,dataStoreUtil) {

    /**
     * Sets the screen title through BaseViewModel's shared title state.
     */
    init {
        title.value=" Notification List "
    }
}
