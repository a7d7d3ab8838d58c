/*
 * Turns an (index, item) key function into an index-only lookup over a String array.
 */
package com.torrimex.smartpm.modules.home

class GridItemKeyLambda(
    private val key: (Int, Any) -> Any,
    private val items: Array<String>
) : (Int) -> Any? {
    override fun invoke(i: Int) = key(i, items[i])
}
