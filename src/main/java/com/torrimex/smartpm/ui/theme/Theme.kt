/*
 * Resolves the app's colour scheme and supplies it to both the Material 3 and the legacy Material
 * composables. SmartPMTheme picks light or dark from ThemeMode and starts from the matching fixed
 * scheme. When a company colour is given and dynamic colouring is on, withBrand replaces the
 * primary roles. legacyColors then converts the result for a nested legacy MaterialTheme, so both
 * hierarchies share one set of colours.
 */
package com.torrimex.smartpm.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance

/**
 * Fixed light palette; withBrand overwrites its primary roles when a company colour applies.
 */
private val LightScheme = lightColorScheme(
    primary = BrandTeal,
    onPrimary = Color.White,
    primaryContainer = Color(0xFFCDEBEE),
    onPrimaryContainer = Color(0xFF00363B),
    inversePrimary = BrandTealDark,

    secondary = SecondaryLight,
    onSecondary = OnSecondaryLight,
    secondaryContainer = SecondaryContainerLight,
    onSecondaryContainer = OnSecondaryContainerLight,

    tertiary = AccentAmberLight,
    onTertiary = OnAccentAmberLight,
    tertiaryContainer = AccentAmberContainerLight,
    onTertiaryContainer = OnAccentAmberContainerLight,

    background = LightBackground,
    onBackground = LightOnBackground,
    surface = LightSurface,
    onSurface = LightOnSurface,
    surfaceVariant = LightSurfaceVariant,
    onSurfaceVariant = LightOnSurfaceVariant,
    inverseSurface = LightInverseSurface,
    inverseOnSurface = LightInverseOnSurface,

    error = ErrorLight,
    onError = OnErrorLight,
    errorContainer = ErrorContainerLight,
    onErrorContainer = OnErrorContainerLight,

    outline = LightOutline,
    outlineVariant = LightOutlineVariant,
    scrim = LightScrim,
    surfaceTint = BrandTeal,

    surfaceContainer = LightSurfaceContainer,
    surfaceContainerHigh = LightSurfaceContainerHigh,
    surfaceContainerHighest = LightSurfaceContainerHighest,
    surfaceContainerLow = LightSurfaceContainerLow,
    surfaceContainerLowest = LightSurfaceContainerLowest,
)

/**
 * Dark counterpart of LightScheme; primary and inversePrimary swap BrandTeal and BrandTealDark so
 * each theme's inverse matches the other theme's primary.
 */
private val DarkScheme = darkColorScheme(
    primary = BrandTealDark,
    onPrimary = Color(0xFF00363B),
    primaryContainer = Color(0xFF104D52),
    onPrimaryContainer = Color(0xFFCDEBEE),
    inversePrimary = BrandTeal,

    secondary = SecondaryDark,
    onSecondary = OnSecondaryDark,
    secondaryContainer = SecondaryContainerDark,
    onSecondaryContainer = OnSecondaryContainerDark,

    tertiary = AccentAmberDark,
    onTertiary = OnAccentAmberDark,
    tertiaryContainer = AccentAmberContainerDark,
    onTertiaryContainer = OnAccentAmberContainerDark,

    background = DarkBackground,
    onBackground = DarkOnBackground,
    surface = DarkSurface,
    onSurface = DarkOnSurface,
    surfaceVariant = DarkSurfaceVariant,
    onSurfaceVariant = DarkOnSurfaceVariant,
    inverseSurface = DarkInverseSurface,
    inverseOnSurface = DarkInverseOnSurface,

    error = ErrorDark,
    onError = OnErrorDark,
    errorContainer = ErrorContainerDark,
    onErrorContainer = OnErrorContainerDark,

    outline = DarkOutline,
    outlineVariant = DarkOutlineVariant,
    scrim = DarkScrim,
    surfaceTint = BrandTealDark,

    surfaceContainer = DarkSurfaceContainer,
    surfaceContainerHigh = DarkSurfaceContainerHigh,
    surfaceContainerHighest = DarkSurfaceContainerHighest,
    surfaceContainerLow = DarkSurfaceContainerLow,
    surfaceContainerLowest = DarkSurfaceContainerLowest,
)

/**
 * Returns a foreground colour that is legible on top of [color], choosing dark
 * text for light backgrounds and white for dark ones based on luminance.
 */
fun onColorFor(color: Color): Color =
    if (color.luminance() > 0.45f) Color(0xFF15181C) else Color.White

/**
 * Rebrands a base scheme around a company color. The color becomes the
 * interactive primary; containers are derived as soft tints so content stays
 * legible in both themes.
 */
private fun ColorScheme.withBrand(brand: Color, dark: Boolean): ColorScheme {
    // In dark mode the brand moves 14% toward white so a deep brand colour stays visible on dark
    // surfaces; in light mode the brand is used unchanged.
    val primaryColor = if (dark) lerp(brand, Color.White, 0.14f) else brand
    // Picked by luminance against the 0.45 threshold: a white brand (luminance 1.0) gets
    // near-black text, and a black brand gets white.
    val onPrimary = onColorFor(primaryColor)
    // Dark containers blend 68% toward the scheme's own surface so they sit near the background,
    // while light containers blend 84% toward white for a pale tint.
    val primaryContainer = if (dark) {
        lerp(primaryColor, surface, 0.68f)
    } else {
        lerp(primaryColor, Color.White, 0.84f)
    }
    // Text on the container moves the opposite way from the container, lighter (60% toward white)
    // in dark mode and darker (55% toward black) in light mode, which keeps the contrast.
    val onPrimaryContainer = if (dark) {
        lerp(primaryColor, Color.White, 0.60f)
    } else {
        lerp(primaryColor, Color.Black, 0.55f)
    }
    // Only the primary roles and surfaceTint change; secondary, tertiary, surface and error roles
    // keep the base scheme's values.
    return copy(
        primary = primaryColor,
        onPrimary = onPrimary,
        primaryContainer = primaryContainer,
        onPrimaryContainer = onPrimaryContainer,
        surfaceTint = primaryColor,
    )
}

/**
 * Maps Material 3 roles onto the smaller legacy palette; the legacy secondary comes from the
 * tertiary amber accent, not from the Material 3 secondary.
 */
private fun legacyColors(scheme: ColorScheme, isDark: Boolean): Colors = if (isDark) {
    // Unlike the light branch, this branch does not pass secondaryVariant, so it keeps the
    // darkColors default.
    darkColors(
        primary = scheme.primary,
        primaryVariant = scheme.primaryContainer,
        secondary = scheme.tertiary,
        background = scheme.background,
        surface = scheme.surface,
        error = scheme.error,
        onPrimary = scheme.onPrimary,
        onSecondary = scheme.onTertiary,
        onBackground = scheme.onBackground,
        onSurface = scheme.onSurface,
        onError = scheme.onError,
    )
} else {
    lightColors(
        primary = scheme.primary,
        primaryVariant = scheme.primaryContainer,
        secondary = scheme.tertiary,
        secondaryVariant = scheme.tertiaryContainer,
        background = scheme.background,
        surface = scheme.surface,
        error = scheme.error,
        onPrimary = scheme.onPrimary,
        onSecondary = scheme.onTertiary,
        onBackground = scheme.onBackground,
        onSurface = scheme.onSurface,
        onError = scheme.onError,
    )
}

@Composable
fun SmartPMTheme(
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    companyColor: Color? = null,
    dynamicCompanyColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    // SYSTEM reads the device setting during composition, while LIGHT and DARK ignore it.
    val isDark = when (themeMode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    val base = if (isDark) DarkScheme else LightScheme
    // Both conditions are required; a null colour or disabled dynamic colouring leaves the fixed
    // scheme untouched.
    val colorScheme = if (dynamicCompanyColor && companyColor != null) {
        base.withBrand(companyColor, isDark)
    } else {
        base
    }

    // The legacy theme is nested inside this one and derives its colours from the same colorScheme
    // value computed above.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = appTypography,
        shapes = AppShapes,
    ) {
        // Mirror the resolved scheme into the legacy
        // androidx.compose.material hierarchy so screens still on the old API
        // render in the same brand and flip with light/dark.
        androidx.compose.material.MaterialTheme(
            colors = legacyColors(colorScheme, isDark),
            typography = legacyTypography,
            shapes = LegacyShapes,
            content = content,
        )
    }
}
