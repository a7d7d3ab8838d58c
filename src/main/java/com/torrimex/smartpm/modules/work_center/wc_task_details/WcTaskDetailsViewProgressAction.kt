/*
 * Collects the view model's progress flow for as long as the calling coroutine lives. Each Boolean
 * is logged and passed to the optional callback.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the view model's progress state and forwards each value to the callback.
 */
@java.lang.SuppressWarnings("squid:S1118")
internal class WcTaskDetailsViewProgressAction(
  private val vm: WcTaskDetailsVM,
  private val progress: Function1<Boolean, Unit>?
) : suspend (CoroutineScope) -> Unit {
  /**
   * collect suspends until the flow completes or the coroutine is cancelled, so invoke does not
   * return while progress is being observed.
   */
  override suspend operator fun invoke(p1: CoroutineScope) {
    vm.progress.collect(
        object : FlowCollector<Boolean> {
          override suspend fun emit(p0: Boolean) {
            Log.e("__progress__", " 0 LoginScreenProgress: $p0")
            // With a null callback, values are still logged but not forwarded.
            progress?.invoke(p0)
          }

        }
    )
  }
}
