package com.torrimex.smartpm.ui.theme

import androidx.compose.material3.Typography

// ============================================================================
// Type System
// The library's default type scales, for Material 3 and the legacy Material 2 screens.
// ============================================================================

val appTypography = Typography()

// Material 2 typography
val legacyTypography = androidx.compose.material.Typography()
