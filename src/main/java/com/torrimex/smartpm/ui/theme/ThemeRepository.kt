package com.torrimex.smartpm.ui.theme

import androidx.compose.ui.graphics.Color
import com.torrimex.smartpm.database.datastore.DataStoreKeys
import com.torrimex.smartpm.database.datastore.DataStoreUtil
import com.torrimex.smartpm.models.sub_models.DivisionId
import com.torrimex.smartpm.utils.setCompanyColor
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Single source of truth for theming state. The chosen mode is persisted in
 * the data store and the company color is read from the stored default
 * division.
 */
@Singleton
class ThemeRepository @Inject constructor(
    private val dataStoreUtil: DataStoreUtil,
) {

    /**
     * Read synchronously at construction, so the first value collectors see is the persisted mode,
     * not a default.
     */
    private val _themeMode = MutableStateFlow(
        ThemeMode.fromKey(dataStoreUtil.readDataSync(DataStoreKeys.THEME_MODE))
    )
    val themeMode: StateFlow<ThemeMode> = _themeMode.asStateFlow()

    private val _companyColor = MutableStateFlow<Color?>(resolveCompanyColor())
    val companyColor: StateFlow<Color?> = _companyColor.asStateFlow()

    fun setThemeMode(mode: ThemeMode) {
        _themeMode.value = mode
        // Saved by enum name, the form ThemeMode.fromKey parses back.
        dataStoreUtil.saveData(DataStoreKeys.THEME_MODE, mode.name)
    }

    /** Re-reads the company color from the stored default division. */
    fun refreshCompanyColor() {
        // Only construction and this call set the flow, so it must be invoked when the stored
        // division changes.
        _companyColor.value = resolveCompanyColor()
    }

    /**
     * Returns null when no division is stored, its colour is blank, or parsing throws.
     */
    private fun resolveCompanyColor(): Color? {
        val division = dataStoreUtil.readObjectSync(
            DataStoreKeys.DEFAULT_DIVISION,
            DivisionId::class.java,
        )
        val hex = division?.settings_color
        if (hex.isNullOrBlank()) return null
        return try {
            hex.setCompanyColor()
        } catch (t: Throwable) {
            null
        }
    }
}
