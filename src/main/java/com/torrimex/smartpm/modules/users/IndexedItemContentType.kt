package com.torrimex.smartpm.modules.users

class IndexedItemContentType(private val items: List<Any?>) : ((Int) -> Any?) {
    /**
     * The result is null for every index within items.
     */
    override fun invoke(index: Int): Any? {
        // No content type is used for these items
        items[index]
        return null
    }
}
