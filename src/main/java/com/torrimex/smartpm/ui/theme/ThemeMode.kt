package com.torrimex.smartpm.ui.theme

/** Named color-scheme choices the user can select. */
enum class ThemeMode {
    LIGHT,
    DARK,
    SYSTEM,
    ;

    companion object {
        /**
         * Null or unknown keys, including case mismatches, fall back to SYSTEM.
         */
        fun fromKey(value: String?): ThemeMode =
            values().firstOrNull { it.name == value } ?: SYSTEM
    }
}
