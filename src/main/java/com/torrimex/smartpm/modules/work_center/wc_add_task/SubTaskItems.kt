/*
 * Fills the lazy step list with one row per sub-task, and each row is drawn by StepItemContent.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance

internal class SubTaskItems(
    private val vm: WcAddTaskVM
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            // The list is read once here and the rows index into this snapshot. With a null key,
            // each row is identified by its position.
            val stepItems = vm.subTaskList.value
            items(
                count = stepItems.size,
                key = null,
                contentType = ItemContentTypeLambda(stepItems),
                itemContent = composableLambdaInstance(-1091073711, true, StepItemContent(stepItems, vm))
            )
        }
    }
}
