package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.runtime.toMutableStateList
import com.torrimex.smartpm.models.sub_models.User
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector implementation for collecting and updating local assign user list.
 * This class is responsible for handling emitted List of User objects from the local data
 * and updating the assignUserList in the WcAddTaskVM accordingly.
 */
private class AssignUserCollector(private val viewModel: WcAddTaskVM) :
    FlowCollector<List<User>> {

    /**
     * Suspends the collector to handle emitted List of User object from the local data.
     */
    override suspend fun emit(value: List<User>) {
        // Each emission replaces assignUserList with a new state list built from the emitted
        // users. Only the latest emission is kept, with no merge with earlier ones.
        viewModel.assignUserList = value.toMutableStateList()
    }
}
