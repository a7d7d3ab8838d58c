package com.torrimex.smartpm.uiComponents

import android.text.TextUtils
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import java.util.Locale

// Flips the content horizontally when the default locale is left-to-right
fun Modifier.mirror(): Modifier = composed {
    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
        // A negative x scale mirrors the drawing around its centre without changing the layout
        // size.
        scale(-1f, 1f)
    } else {
        this
    }
}
