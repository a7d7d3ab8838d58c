package com.torrimex.smartpm.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

// ============================================================================
// Shape System
// Rounded corners with Material 3 shape scales for a consistent radius dial.
// ============================================================================

/**
 * Material 3 shape scale with rounded corners.
 * - ExtraSmall: 8dp
 * - Small: 12dp
 * - Medium: 16dp
 * - Large: 20dp
 * - ExtraLarge: 28dp
 */
val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(8.dp),
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(16.dp),
    large = RoundedCornerShape(20.dp),
    extraLarge = RoundedCornerShape(28.dp)
)

// Material 2 shapes
val LegacyShapes = androidx.compose.material.Shapes(
    small = RoundedCornerShape(12.dp),
    medium = RoundedCornerShape(16.dp),
    large = RoundedCornerShape(20.dp)
)

/**
 * Binds the name Shapes to the Material 2 scale, which has only small, medium and large; those
 * radii match AppShapes, so update both together.
 */
val Shapes = LegacyShapes
