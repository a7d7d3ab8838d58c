package com.torrimex.smartpm.modules.work_center.wc_add_task

import android.util.Log
import com.torrimex.smartpm.models.sub_models.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for collecting and updating __AssignedTo__ User object.
 * This class is responsible for handling emitted User object from the local data
 * and updating the assignToUser in the WcAddTaskVM accordingly.
 */
private class AssignToUserCollector(private val viewModel: WcAddTaskVM) :
    FlowCollector<User> {

    /**
     * Suspends the collector to handle emitted User object from the local data.
     */
    override suspend fun emit(value: User) {
        // Update the assignToUser when new data is emitted
        viewModel.assignToUser.value = value
        // The value is assigned before it is logged, so the log shows what was just set. The
        // emitted type is non-null, so this collector never clears assignToUser.
        Log.e("assign__to_user","refreshEditData: Assign to User >>${value}")
    }
}
