package com.torrimex.smartpm.modules.settings

/**
 * An out-of-range index still throws, because items[index] is always read.
 */
internal class ItemContentTypeFunction(
    private val items: List<Any?>,
) : (Int) -> Any? {
    // Items carry no content type; the item is still looked up by index.
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}
