/*
 * Holds one replaceable composable lambda that ignores its String argument and logs an error.
 */
package com.torrimex.smartpm.modules.camera

import android.util.Log
import androidx.compose.runtime.Composable

object ComposableSingletonsCameraViewKt {
  @JvmField
  var lambda_1: @Composable (String) -> Unit = { it ->
    Log.e("CameraView", "Not")
  }

}
