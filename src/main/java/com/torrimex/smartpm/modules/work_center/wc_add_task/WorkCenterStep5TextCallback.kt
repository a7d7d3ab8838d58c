/*
 * Receives a String callback value and does nothing with it.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

internal object WorkCenterStep5TextCallback : (String) -> Unit {
  override operator fun invoke(it: String) {
  }
}
