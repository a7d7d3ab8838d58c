package com.torrimex.smartpm.modules.work_center.wc_task_details

import android.util.Log
import androidx.navigation.NavHostController

/**
 * Edits the task and hands the response to the selection handler.
 */
@java.lang.SuppressWarnings("squid:S1118")
internal class WcTaskDetailsViewEditAction(
  private val vm: WcTaskDetailsVM,
  private val navController: NavHostController
) : Function1<String, Unit> {
  /**
   * p1 is only logged; editWorkTaskApi never receives it.
   */
  override operator fun invoke(p1: String) {
    Log.e("action_click__", "WcTaskDetailsView: action $p1 ")
    // selectionDone gets the value passed to this callback, plus the same navController and vm.
    vm.editWorkTaskApi({
        selectionDone(navController, vm, it)
    })
  }
}
