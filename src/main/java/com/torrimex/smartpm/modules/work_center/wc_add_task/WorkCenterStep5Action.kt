/*
 * Zero-argument action whose body does nothing when invoked.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

internal object WorkCenterStep5Action : () -> Unit {
  override operator fun invoke() {
  }
}
