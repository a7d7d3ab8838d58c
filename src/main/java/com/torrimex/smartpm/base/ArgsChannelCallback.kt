/*
 * Implements the (Boolean) -> Unit function type; invoking it discards the flag.
 */
package com.torrimex.smartpm.base

// Default no-op handler.
internal object ArgsChannelCallback : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }

}
