package com.torrimex.smartpm.base

import android.util.Log
import com.torrimex.smartpm.models.sub_models.JobStatuses
import kotlinx.coroutines.flow.FlowCollector

// Error handler for the job status flow; the collector mirrors the catch receiver.
internal suspend fun handleJobStatusError(
    collector: FlowCollector<List<JobStatuses>>,
    e: Throwable
) {
    // A null message logs as "null". Nothing is emitted, so the flow ends without a value.
    Log.e("GetJobStatusExp", e.message.toString())
}
