/*
 * Turns an (index, item) key function into an index-only lookup over a list.
 */
package com.torrimex.smartpm.modules.home

class ListItemKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int) = key(i, items[i])
}
