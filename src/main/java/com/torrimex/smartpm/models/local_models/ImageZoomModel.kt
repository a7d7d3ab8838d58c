/*
 * Pairs an image with Compose state for its scale, rotation and pan offset, so composables reading
 * these values recompose when they change.
 */
package com.torrimex.smartpm.models.local_models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset

/**
 * Defaults describe an untransformed image, and each instance gets its own new state holders.
 */
data class ImageZoomModel(
    val image:Any,
    var scale:MutableState<Float> = mutableFloatStateOf(1f),
    var rotation:MutableState<Float> = mutableFloatStateOf(0f),
    var offset:MutableState<Offset> = mutableStateOf(Offset.Zero),
)
