package com.torrimex.smartpm.base

// Default no-op handler.
object SetArgsChannelHandler : (String) -> Unit {
    /**
     * Public singleton; any string passed in is discarded.
     */
    override fun invoke(str: String) {}
}
