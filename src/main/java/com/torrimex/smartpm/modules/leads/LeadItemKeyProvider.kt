/*
 * Turns a key function taking an index and item into a per-index key lookup.
 */
package com.torrimex.smartpm.modules.leads

class LeadItemKeyProvider(
    private val key: (Int, Any?) -> Any?,
    private val items: List<*>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return this.key(index, this.items[index])
    }
}
