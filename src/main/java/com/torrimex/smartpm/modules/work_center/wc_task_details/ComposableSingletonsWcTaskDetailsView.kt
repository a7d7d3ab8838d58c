/*
 * Holds the task details view's composable lambdas as single shared instances. Each one is built
 * once by wrapping a lambda object with a fixed key. lambda1 wraps the row content that shows the
 * "Complete Task" label.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

/**
 * Composable lambdas of the Work Center task details view.
 */
@java.lang.SuppressWarnings("squid:S1118")
object ComposableSingletonsWcTaskDetailsView {
  /**
   * Content of the "Complete Task" button
   */
  @JvmField
  val lambda1: Function3<RowScope, Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          -73334015,
          false,
          ComposableSingletonsWcTaskDetailsViewLambda1
      ) as Function3<RowScope, Composer, Int, Unit>

  /**
   * Takes only the composer and the change flags, with no RowScope receiver, and uses its own key.
   */
  @JvmField
  val lambda2: Function2<Composer, Int, Unit> =
      ComposableLambdaKt.composableLambdaInstance(
          -1607578199,
          false,
          ComposableSingletonsWcTaskDetailsViewLambda2
      ) as Function2<Composer, Int, Unit>
}
