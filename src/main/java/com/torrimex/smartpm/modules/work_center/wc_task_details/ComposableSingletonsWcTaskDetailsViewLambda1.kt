/*
 * Renders the "Complete Task" text inside a row scope, as the content object that lambda1 wraps.
 * When tracing is on, the Text call sits between a start event and an end event, keyed with the
 * same number lambda1 uses. When the skip check holds, it jumps to the group end and draws
 * nothing.
 */
package com.torrimex.smartpm.modules.work_center.wc_task_details

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt

/**
 * Content of the "Complete Task" button.
 */
@java.lang.SuppressWarnings("squid:S1118")
internal final object ComposableSingletonsWcTaskDetailsViewLambda1 : Function3<RowScope, Composer, Int, Unit> {
  override operator fun invoke(
    p1: RowScope,
    p2: Composer,
    p3: Int
  ) {
    // Skips recomposition when the inputs are unchanged
    if ((p3 and 0x51) != 16 || !p2.skipping) {
      // The start and end trace events must pair up, so both are guarded by the same check.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
            -73334015,
            p3,
            -1,
            "com.torrimex.smartpm.modules.work_center.wc_task_details.ComposableSingletons${'$'}WcTaskDetailsViewKt.lambda-1.<anonymous> (WcTaskDetailsView.kt:149)"
        )
      }
      // Only the label is set. Every other argument is null, zero or false, and p2 is passed so
      // the text joins the current composition.
      TextKt.Text__4IGK_g(
          "Complete Task",
          null,
          0L,
          0L,
          null,
          null,
          null,
          0L,
          null,
          null,
          0L,
          0,
          false,
          0,
          0,
          null,
          null,
          p2,
          6,
          0,
          131070
      )
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    }
    else {
      // Leaving the group unvisited keeps the text from the last composition in place.
      p2.skipToGroupEnd()
    }
  }
}
