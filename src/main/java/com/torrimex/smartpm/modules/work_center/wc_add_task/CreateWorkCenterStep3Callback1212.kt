/*
 * Receives a String callback value and does nothing with it.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

internal object CreateWorkCenterStep3Callback1212 : (String) -> Unit {
  override operator fun invoke(it: String) {
  }
}
