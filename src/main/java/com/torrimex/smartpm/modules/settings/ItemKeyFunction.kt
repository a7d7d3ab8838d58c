/*
 * Adapts a key lambda that takes an index and an item into a key function that takes only the
 * index.
 */
package com.torrimex.smartpm.modules.settings

internal class ItemKeyFunction(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
