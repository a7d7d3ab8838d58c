/*
 * Turns an index into a list key by calling the supplied key function with that index and its
 * item.
 */
package com.torrimex.smartpm.modules.calendar.preview_event

internal class PhotoListKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override operator fun invoke(index: Int): Any {
        return this.key.invoke(index, this.items.get(index))
    }
}
