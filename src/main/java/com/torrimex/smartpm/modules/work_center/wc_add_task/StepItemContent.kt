/*
 * Renders one row of the lazy step list by passing StepItem the step at the given index, that
 * index and the current number of sub-tasks. It tracks whether the lazy scope and the index
 * changed since the last composition. It skips the row when neither changed and the composer
 * allows skipping.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.torrimex.smartpm.models.local_models.CreateTaskModel

internal class StepItemContent(
    private val items: List<CreateTaskModel>,
    private val vm: WcAddTaskVM
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        sourceInformation(composer, "C188@8866L26:LazyDsl.kt#428nma")
        var changed = changed
        // When the caller has not settled whether scope changed, it is compared here: 4 marks it
        // changed, 2 unchanged.
        if (changed and 6 == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // The same check for index: 32 marks it changed, 16 unchanged.
        if (changed and 48 == 0)
            changed = changed or if (composer.changed(index)) 32 else 16

        // Skipping needs the masked flags to equal 146, which holds both unchanged marks 2 and 16.
        // A changed scope (4) or index (32) forces the row to compose again.
        if (changed and 147 != 146 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1091073711,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)"
                )
            }
            // collectAsState subscribes to the sub-task list, so adding or removing steps composes
            // the row again with the new total. The 0x70 mask forwards only the index's change
            // flags.
            StepItem(
                items[index],
                index,
                vm.subTaskList.collectAsState().value.size,
                composer,
                (changed and 0x70) or 8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
