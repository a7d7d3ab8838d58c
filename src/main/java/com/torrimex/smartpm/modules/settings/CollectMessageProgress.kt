/*
 * Collects the view model's message-progress flow, passing each Boolean to an optional callback.
 */
package com.torrimex.smartpm.modules.settings

internal suspend fun collectMessageProgress(
    settingsVm: SettingsVM,
    onMessageProgress: ((Boolean) -> Unit)?,
) {
    settingsVm.messageProgress.collect(MessageProgressCollector(onMessageProgress))
}
