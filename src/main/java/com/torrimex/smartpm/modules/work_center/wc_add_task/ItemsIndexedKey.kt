/*
 * Turns an index-and-item key function into an index-only one via items.
 */
package com.torrimex.smartpm.modules.work_center.wc_add_task

internal class ItemsIndexedKey(
  private val key: Function2<Int, Any?, Any>,
  private val items: List<Any?>
) : Function1<Int, Any> {
  override operator fun invoke(index: Int): Any = key(index, items[index])
}
