/*
 * Turns an index into a key by applying key to items[index].
 */
package com.torrimex.smartpm.modules.on_boarding.company_list

class ItemKeyFunction(private val key: (Any) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
