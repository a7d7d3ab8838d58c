/*
 * Mutable Parcelable pair of email and password strings, both starting empty.
 */
package com.torrimex.smartpm.models.local_models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginModel(
    var email: String = "",
    var password: String = ""
):Parcelable
