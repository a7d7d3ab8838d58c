/*
 * Builds a lazy-list key for a position by passing the index and the CreateTaskModel at that index
 * to the supplied key function.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

import com.torrimex.smartpm.models.local_models.CreateTaskModel

internal class ItemKeyLambda(
    private val key: (Int, CreateTaskModel) -> Any,
    private val items: List<CreateTaskModel>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
