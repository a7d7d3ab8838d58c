/*
 * Collects the view model's progress flow into an optional Boolean callback.
 */
package com.torrimex.smartpm.modules.settings

internal suspend fun collectProgress(
    settingsVm: SettingsVM,
    onProgress: ((Boolean) -> Unit)?,
) {
    settingsVm.progress.collect(ProgressCollector(onProgress))
}
