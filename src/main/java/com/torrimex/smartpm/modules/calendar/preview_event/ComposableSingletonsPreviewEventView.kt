/*
 * Keeps three composable lambdas as shared values: one renders PreviewEventViewLambda1, the others
 * draw edit and delete icons.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object `ComposableSingletons$PreviewEventViewKt` {
  val lambda_1: @Composable () -> Unit = {
    PreviewEventViewLambda1()
  }

  /**
   * The edit icon is tinted green and the delete icon red, each with a content description.
   */
  val lambda_2: @Composable () -> Unit = {
    Icon(Icons.Default.Edit, "edit", tint = Color.Green)
  }

  val lambda_3: @Composable () -> Unit = {
    Icon(Icons.Default.Delete, "delete", tint = Color.Red)
  }
}
