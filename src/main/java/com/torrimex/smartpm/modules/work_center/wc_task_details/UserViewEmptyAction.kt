package com.torrimex.smartpm.modules.work_center.wc_task_details

/**
 * No-op action of the user view.
 */
@java.lang.SuppressWarnings("squid:S1118")
internal final object UserViewEmptyAction : Function0<Unit> {
  /**
   * Does nothing, so it can fill a required callback without side effects.
   */
  override operator fun invoke() {
    return
  }
}
