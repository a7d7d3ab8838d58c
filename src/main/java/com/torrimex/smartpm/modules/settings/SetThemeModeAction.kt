/*
 * A zero-argument action holding one ThemeMode; invoking it passes that mode to the theme view
 * model.
 */
package com.torrimex.smartpm.modules.settings

import com.torrimex.smartpm.ui.theme.ThemeMode
import com.torrimex.smartpm.ui.theme.ThemeViewModel

internal class SetThemeModeAction(
    private val themeVm: ThemeViewModel,
    private val mode: ThemeMode,
) : () -> Unit {
    override fun invoke() {
        themeVm.setThemeMode(mode)
    }
}
