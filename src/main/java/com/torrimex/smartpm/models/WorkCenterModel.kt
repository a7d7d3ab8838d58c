/*
 * Holds one work-center task's display fields as defaulted strings and is Parcelable, so instances
 * can travel between Android components.
 */
package com.torrimex.smartpm.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WorkCenterModel(
    val id: String = "",
    val title: String = "Vendor",
    val desc: String = "Testing Task",
    val date: String = "28/05/2022",
    val priority: String = "Low",
    val color: String = "007300",
    val price: String = "50"
) : Parcelable
