/*
 * Parcelable entry with a fixed title and mutable count, type and status, defaulting to 0, -1 and
 * "-1".
 */
package com.torrimex.smartpm.models.local_models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MenuModel(
    val title: String = "",
    var count: Int = 0,
    var type:Int = -1,
    var status:String = "-1"
): Parcelable
