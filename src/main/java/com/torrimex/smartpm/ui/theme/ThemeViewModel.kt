package com.torrimex.smartpm.ui.theme

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes the theme mode and forwards changes to [ThemeRepository].
 */
class ThemeViewModel @Inject constructor(
    private val themeRepository: ThemeRepository,
) : ViewModel() {

    /**
     * Shares the repository's flow, so every holder sees the same mode.
     */
    val themeMode: StateFlow<ThemeMode> = themeRepository.themeMode

    /**
     * Routed through the repository so the choice is also persisted.
     */
    fun setThemeMode(mode: ThemeMode) = themeRepository.setThemeMode(mode)

    /** Re-reads the company colour once the stored default division has changed. */
    fun refreshCompanyColor() = themeRepository.refreshCompanyColor()
}
