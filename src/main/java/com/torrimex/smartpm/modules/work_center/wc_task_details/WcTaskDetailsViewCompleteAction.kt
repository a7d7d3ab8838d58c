/*
 * Runs when the complete button is pressed. It asks the view model to complete the task, and in
 * the callback it hands over, it pops the back stack and then reloads the work list in a
 * coroutine.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Completes the task, then navigates back and reloads the work list.
 */
@java.lang.SuppressWarnings("squid:S1118")
internal class WcTaskDetailsViewCompleteAction(
  private val vm: WcTaskDetailsVM,
  private val navController: NavHostController,
  private val scope: Ref.ObjectRef<CoroutineScope>
) : Function0<Unit> {
  override operator fun invoke() {
    vm.completeWorkTaskApi {
      navController.popBackStack()
      // The scope is read through the Ref when the callback runs, not when the action was built.
      scope.element.launch {
        vm.callGetWorkApi()
      }
    }
  }
}
