/*
 * Maps an index to a key by passing it and items[index] to key.
 */
package com.torrimex.smartpm.modules.users

class IndexedItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any?>) :
    ((Int) -> Any) {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
