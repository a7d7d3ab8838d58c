package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.torrimex.smartpm.models.response_models.WorkTaskListResponce
import com.torrimex.smartpm.utils.storeDataWork

/**
 * Responsible for storing work task data to the local database using AppDatabase.
 */
private class WorkTaskStorer(private val responce: WorkTaskListResponce?, private val viewModel: WcAddTaskVM) {

    /**
     * Suspends the function to store the work task data to the local database.
     */
    suspend fun store() {
        // A null response stores nothing and reports nothing. The completion callback is empty, so
        // the caller gets no signal when storing finishes.
        responce?.let {
            storeDataWork(it, viewModel.appDatabase) { }
        }
    }
}
