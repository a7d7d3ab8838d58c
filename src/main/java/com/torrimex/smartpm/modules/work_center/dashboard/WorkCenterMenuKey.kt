/*
 * Adapts an (index, item) key function to take only an index, fetching items[index] itself.
 */
package com.torrimex.smartpm.modules.work_center.dashboard

import com.torrimex.smartpm.models.local_models.MenuModel

class WorkCenterMenuKey(
    private val key: (Int, Any) -> Any,
    private val items: List<MenuModel>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
