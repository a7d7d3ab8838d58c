/*
 * Keeps the camera resolution choices, with a "Device Default" entry first, and persists the
 * picked one in the data store. updateSupportedList rebuilds the list and restores the saved
 * selection, and changeResolution moves the selection when one is picked. Composables observe the
 * list's elements, since the flow value itself never changes.
 */
package com.torrimex.smartpm.modules.settings.camera_settings

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.torrimex.smartpm.base.BaseViewModel
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.local_models.CameraResolutionModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CameraSettingsVM @Inject constructor(application: Application, savedStateHandle: SavedStateHandle,val dataStoreUtil: DataStoreUtil) : BaseViewModel(application,savedStateHandle,dataStoreUtil){

    /**
     * The flow's value is never reassigned. Every update edits this one snapshot list in place.
     */
    private val _camResolutionList = MutableStateFlow(mutableStateListOf<CameraResolutionModel>())
    val camResolutionList: StateFlow<SnapshotStateList<CameraResolutionModel>> = _camResolutionList

    fun updateSupportedList(list:List<CameraResolutionModel>){
        dataStoreUtil.readObject(DataStoreKeys.CAMERA_SETTING_RESOLUTION,CameraResolutionModel::class.java){resModel->
            _camResolutionList.value.clear()
            if (resModel==null) {
                _camResolutionList.value.add(CameraResolutionModel("Device Default",true))
            } else{
                _camResolutionList.value.add(CameraResolutionModel("Device Default"))
            }
            // Sorted by pixel count, largest first: 1920x1080 (2,073,600) comes before 1280x720
            // (921,600).
            val listModel=list.sortedByDescending { it.height*it.width }
            _camResolutionList.value.addAll(listModel)

            // Mark the previously saved resolution as selected
            resModel?.let {
                // The saved copy was stored with selected=true, so selected is cleared before
                // matching. An index of -1 leaves no entry selected, not even Device Default.
                val index=_camResolutionList.value.indexOf(it.copy(selected=false))

                if (index>=0) _camResolutionList.value[index]=_camResolutionList.value[index].copy(selected=true)
            }

        }
    }
    fun changeResolution(item: CameraResolutionModel){
        // Each entry equal to item, including its selected flag, becomes selected and is saved.
        // Every other entry is cleared.
        for (x in 0..<camResolutionList.value.size){

            if (_camResolutionList.value[x]==item){
                _camResolutionList.value[x]=_camResolutionList.value[x].copy(selected=true)

                // The write runs on the IO dispatcher, and the stored model keeps selected=true.
                viewModelScope.launch(Dispatchers.IO) {
                    dataStoreUtil.saveObject(DataStoreKeys.CAMERA_SETTING_RESOLUTION,_camResolutionList.value[x])
                }
            }else{
                Log.e("Selected Resolution",_camResolutionList.value[x].copy(selected=false).toString())
                _camResolutionList.value[x]=_camResolutionList.value[x].copy(selected=false)
            }
        }
    }



}
