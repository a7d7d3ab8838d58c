package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.util.Log
import androidx.compose.runtime.toMutableStateList
import com.torrimex.smartpm.models.sub_models.Vendor
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for collecting and updating local vendor list.
 * This class is responsible for handling emitted List of Vendor objects from the local data
 * and updating the vendorList in the WcAddTaskVM accordingly.
 */
private class VendorListCollector(private val viewModel: WcAddTaskVM) :
    FlowCollector<List<Vendor>> {

    /**
     * Suspends the collector to handle emitted List of Vendor objects from the local data.
     */
    override suspend fun emit(value: List<Vendor>) {
        // This logs the whole vendor list at error level on every emission. The copy made here is
        // used only for logging.
        Log.e("__list_vendors__", "vendors:${value.toMutableList()}")
        // Update the vendorList when new data is emitted
        viewModel.venderList = value.toMutableStateList()
    }
}
