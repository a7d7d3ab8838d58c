/*
 * Gives every row of the step list a null content type, so all rows share one type for reuse.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.torrimex.smartpm.models.local_models.CreateTaskModel

internal class ItemContentTypeLambda(
    private val items: List<CreateTaskModel>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
