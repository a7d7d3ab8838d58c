/*
 * Holds the screen model for changing a password; it reuses BaseViewModel's shared state and sets
 * only the screen title.
 */
package com.torrimex.smartpm.modules.settings.change_password

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreUtil

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class ChangePasswordVM @Inject constructor(application: Application, savedStateHandle: SavedStateHandle, dataStoreUtil: DataStoreUtil) :
    BaseViewModel(application, savedStateHandle,dataStoreUtil) {

    init {
        // This runs once per instance, so the title stays fixed for the model's lifetime.
        title.value = "Changed Password"
    }
}
