/*
 * Immutable Parcelable image record holding id, name, path, size, time and a selection flag, each
 * defaulting to empty, zero or false.
 */
package com.torrimex.smartpm.models.local_models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageModel(
    val id: String = "",
    val name: String = "",
    val path:String = "",
    val width: Float = 0f,
    val height: Float = 0f,
    val time: Long = 0,
    val is_selected:Boolean = false
) : Parcelable
