/*
 * Defines the app palette as top-level Compose Color constants: brand teal, layered light and dark
 * surface tones, and light/dark sets for secondary, accent, success, warning and error roles, each
 * with a main color, an on-color, a container and an on-container color. Every literal is
 * 0xAARRGGBB with alpha FF, so all colors are fully opaque. All values are fixed except
 * Colors.main, which reads the primary color of whichever MaterialTheme color scheme is active at
 * the call site.
 */
package com.torrimex.smartpm.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

// ============================================================================
// Brand Colors
// ============================================================================

/**
 * Primary brand color — teal.
 */
val BrandTeal = Color(0xFF0E7C86)

/** Lighter brand teal variant for the dark theme. */
val BrandTealDark = Color(0xFF4FD1DA)

/** Dark variant for pressed states or high-contrast actions. */
val BrandTealPressed = Color(0xFF0A5F67)

// ============================================================================
// Neutral Colors — Layered Surfaces for Depth
// ============================================================================

// --- Light Theme Surfaces ---
val LightBackground = Color(0xFFF5F7FA)
/**
 * LightSurface and LightSurfaceContainerLowest share one value, so in the light theme the lowest
 * container cannot be told apart from the base surface.
 */
val LightSurface = Color(0xFFFFFFFF)
val LightSurfaceContainerLowest = Color(0xFFFFFFFF)
/**
 * In the light theme the container tones darken step by step from Low to Highest, which gives
 * raised layers visible depth against the white surface.
 */
val LightSurfaceContainerLow = Color(0xFFF1F4F8)
val LightSurfaceContainer = Color(0xFFEBEFF4)
val LightSurfaceContainerHigh = Color(0xFFE4E9F0)
val LightSurfaceContainerHighest = Color(0xFFDDE3EB)
val LightSurfaceVariant = Color(0xFFE2E7EE)
val LightOnBackground = Color(0xFF1A1D21)
/**
 * The on-background and on-surface text colors are identical, so text looks the same on either
 * layer.
 */
val LightOnSurface = Color(0xFF1A1D21)
val LightOnSurfaceVariant = Color(0xFF556070)
val LightOutline = Color(0xFF8B95A3)
val LightOutlineVariant = Color(0xFFD4DAE2)
val LightInverseSurface = Color(0xFF2B3036)
val LightInverseOnSurface = Color(0xFFF0F2F5)
val LightScrim = Color(0xFF000000)

// --- Dark Theme Surfaces ---
val DarkBackground = Color(0xFF0E1114)
val DarkSurface = Color(0xFF15181C)
/**
 * In the dark theme, Lowest is darker than DarkBackground, while Low through Highest each get
 * lighter than DarkSurface.
 */
val DarkSurfaceContainerLowest = Color(0xFF0B0E11)
val DarkSurfaceContainerLow = Color(0xFF181B20)
val DarkSurfaceContainer = Color(0xFF1D2126)
val DarkSurfaceContainerHigh = Color(0xFF262B31)
val DarkSurfaceContainerHighest = Color(0xFF30363D)
val DarkSurfaceVariant = Color(0xFF3A424B)
val DarkOnBackground = Color(0xFFE6EAEF)
val DarkOnSurface = Color(0xFFE6EAEF)
val DarkOnSurfaceVariant = Color(0xFFAAB3BF)
/**
 * DarkOutline has the same value as greyColorDark.
 */
val DarkOutline = Color(0xFF5A636E)
val DarkOutlineVariant = Color(0xFF313841)
/**
 * DarkInverseSurface equals DarkOnSurface, and DarkInverseOnSurface equals LightInverseSurface, so
 * the dark inverse pair mirrors the light one.
 */
val DarkInverseSurface = Color(0xFFE6EAEF)
val DarkInverseOnSurface = Color(0xFF2B3036)
val DarkScrim = Color(0xFF000000)

// ============================================================================
// Semantic Colors — Full Light/Dark Pairs
// ============================================================================

// --- Secondary (Slate Blue) ---
val SecondaryLight = Color(0xFF4C5A6E)
val OnSecondaryLight = Color(0xFFFFFFFF)
val SecondaryContainerLight = Color(0xFFDBE2EC)
val OnSecondaryContainerLight = Color(0xFF141C27)

/**
 * The dark set reverses lightness: the main role color is light and its on-color is dark.
 */
val SecondaryDark = Color(0xFFB6C2D4)
val OnSecondaryDark = Color(0xFF202934)
val SecondaryContainerDark = Color(0xFF2E3846)
/**
 * In every semantic group, the dark on-container color equals the light container color.
 */
val OnSecondaryContainerDark = Color(0xFFDBE2EC)

// --- Accent (Warm Amber) ---
val AccentAmberLight = Color(0xFFB26A00)
val OnAccentAmberLight = Color(0xFFFFFFFF)
val AccentAmberContainerLight = Color(0xFFFFE1B3)
val OnAccentAmberContainerLight = Color(0xFF3A2400)

val AccentAmberDark = Color(0xFFFFB74D)
/**
 * OnAccentAmberDark reuses the value of OnAccentAmberContainerLight.
 */
val OnAccentAmberDark = Color(0xFF3A2400)
val AccentAmberContainerDark = Color(0xFF4A3208)
val OnAccentAmberContainerDark = Color(0xFFFFE1B3)

// --- Success (Green) — distinct from teal ---
val SuccessLight = Color(0xFF2E7D46)
val OnSuccessLight = Color(0xFFFFFFFF)
val SuccessContainerLight = Color(0xFFCDEBD5)
val OnSuccessContainerLight = Color(0xFF0B2C17)

val SuccessDark = Color(0xFF6FD08A)
val OnSuccessDark = Color(0xFF07230F)
val SuccessContainerDark = Color(0xFF1B4029)
val OnSuccessContainerDark = Color(0xFFCDEBD5)

// --- Warning (Amber) ---
val WarningLight = Color(0xFF9A6400)
val OnWarningLight = Color(0xFFFFFFFF)
val WarningContainerLight = Color(0xFFFCE7C2)
val OnWarningContainerLight = Color(0xFF2E1E00)

val WarningDark = Color(0xFFFFC066)
/**
 * OnWarningDark likewise reuses OnWarningContainerLight.
 */
val OnWarningDark = Color(0xFF2E1E00)
val WarningContainerDark = Color(0xFF473107)
val OnWarningContainerDark = Color(0xFFFCE7C2)

// --- Error ---
val ErrorLight = Color(0xFFC5372C)
val OnErrorLight = Color(0xFFFFFFFF)
val ErrorContainerLight = Color(0xFFFBDAD5)
val OnErrorContainerLight = Color(0xFF410E09)

val ErrorDark = Color(0xFFFF8A80)
val OnErrorDark = Color(0xFF3A0A06)
val ErrorContainerDark = Color(0xFF5C1B16)
val OnErrorContainerDark = Color(0xFFFBDAD5)

// ============================================================================
// Legacy Colors
// ============================================================================
val Purple200 = Color(0xFF35495D)
val Purple500 = Color(0xFF5F9EA0)
val Purple700 = Color(0xFF87878D)
val Teal200 = Color(0xFF03DAC5)

// ============================================================================
// Domain-Specific Colors — Roofing company palettes for template theming
// ============================================================================

val Color_Champlain_Roofing = Color(0xFF25334D)
/**
 * These are fixed constants, so unlike Colors.main they do not change with the active color
 * scheme.
 */
val Color_Snow_Country_Roofing = Color(0xFF398723)

// Divider grey on the home tiles.
val greyColorDark = Color(0xFF5A636E)

/** App colors read through the theme, so they follow the company color. */
object Colors {
    // The getter runs on every read, so it tracks the color scheme provided above the caller and
    // can only be read from composable code.
    val main: Color
        // ReadOnlyComposable fits because the getter only reads a composition local and emits
        // nothing, so no restart group is needed.
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.primary
}
